/*
 * Shows the breadcrumb trail used to move through the category tree. Position 0 is a root crumb
 * with no value, and each later position holds one chosen CategoryValue. set() either extends or
 * trims the trail. Tapping a crumb sends its value (null for the root) to onCategoryChoose, which
 * in the picker dialog calls set() again.
 */
package com.solranex.ui.search.filter.category;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.R;
import com.solranex.databinding.BreadcrumbItemViewBinding;
import com.solranex.model.result.filter.CategoryValue;

import java.util.ArrayList;
import java.util.List;

public class BreadcrumbAdapter extends RecyclerView.Adapter<BreadcrumbAdapter.BreadcrumbViewHolder> {

  private final OnCategorySelectionListener listener;
  /**
   * Chosen categories from the top level down; the root crumb is not stored here, so adapter
   * position p maps to index p - 1.
   */
  private final ArrayList<CategoryValue> mDataSet = new ArrayList<>();

  BreadcrumbAdapter(OnCategorySelectionListener listener) {
    this.listener = listener;
  }

  @Override public BreadcrumbViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    return new BreadcrumbViewHolder(BreadcrumbItemViewBinding.inflate(inflater,parent,false));
  }

  @Override public void onBindViewHolder(BreadcrumbViewHolder holder, int position) {
    final CategoryValue value;
    // Position 0 is the root crumb, so it gets a null value, a null label and a null argument on
    // tap.
    if (position > 0) {
      value=mDataSet.get(position - 1);
    } else {
      value=null;
    }
    Boolean isFirst = position == 0;
    Boolean isLast = (position + 1) == getItemCount();
    holder.binding.setLabel(value != null ? value.getLabel() : null);

    holder.binding.setIsFirst(isFirst);
    holder.binding.setIsLast(isLast);
    holder.binding.executePendingBindings();

    holder.text.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        listener.onCategoryChoose(value);
      }
    });
  }

  /**
   * A null value clears the trail back to the root, a value already in the trail cuts off every
   * crumb after it, and any other value is appended. For example, [A, B, C] becomes [A] after
   * set(A) and [A, B, C, D] after set(D).
   */
  public void set(CategoryValue value) {
    if (value==null) {
      mDataSet.clear();
    } else if (mDataSet.contains(value)) {
      removeSince(value);
    } else {
      mDataSet.add(value);
    }
    notifyDataSetChanged();
  }

  /**
   * Collects the entries after the first one equal to value and removes them, so value itself
   * stays as the last crumb; if value is already last, nothing is removed.
   */
  private void removeSince(CategoryValue value) {
    List<CategoryValue> items=new ArrayList<>();
    boolean found=false;
    for (CategoryValue item : mDataSet) {
      if (found) {
        items.add(item);
      }
      else if (value.equals(item)) {
        found = true;
      }
    }
    mDataSet.removeAll(items);
  }

  @Override public int getItemCount() {
    // One extra slot for the root crumb, so the count is never below 1 even with an empty trail.
    return mDataSet.size() + 1;
  }

  final class BreadcrumbViewHolder extends RecyclerView.ViewHolder {

    final BreadcrumbItemViewBinding binding;
    final View text;

    BreadcrumbViewHolder(BreadcrumbItemViewBinding binding) {
      super(binding.getRoot());
      this.binding=binding;
      text=itemView.findViewById(R.id.text);
    }
  }
}
