/*
 * Lists one level of the category tree with two tap targets per row: select reports
 * onCategorySelected, which the picker uses to toggle the item, and choose reports
 * onCategoryChoose, which opens its children. The list passed in is held as is, not copied, so
 * changes the listener makes to its items show after a notifyDataSetChanged.
 */
package com.solranex.ui.search.filter.category;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.R;
import com.solranex.databinding.CategoryFilterItemViewBinding;
import com.solranex.model.result.filter.CategoryValue;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

  private final OnCategorySelectionListener mListener;
  /**
   * May be null, in which case the adapter reports no rows.
   */
  private final ArrayList<CategoryValue> mDataSet;

  public CategoryAdapter(ArrayList<CategoryValue> dataSet,OnCategorySelectionListener listener) {
    mDataSet=dataSet;
    mListener=listener;
  }

  @Override public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater=LayoutInflater.from(parent.getContext());

    return new CategoryViewHolder(CategoryFilterItemViewBinding.inflate(inflater,parent,false));
  }

  @Override public void onBindViewHolder(CategoryViewHolder holder, int position) {
    // Captured as final by both click listeners; because the listeners are set again on each bind,
    // a recycled row always reports the category it now shows.
    final CategoryValue category=mDataSet.get(position);
    holder.binding.setCategory(category);
    holder.binding.executePendingBindings();
    holder.select.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        mListener.onCategorySelected(category);
      }
    });

    holder.choose.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        mListener.onCategoryChoose(category);
      }
    });
  }

  @Override public int getItemCount() {
    // A null list is shown as an empty list rather than failing.
    return mDataSet!=null? mDataSet.size():0;
  }

  class CategoryViewHolder extends RecyclerView.ViewHolder {
    final CategoryFilterItemViewBinding binding;
    final View choose;
    final View select;

    CategoryViewHolder(CategoryFilterItemViewBinding binding) {
      super(binding.getRoot());
      this.binding=binding;
      select=itemView.findViewById(R.id.select);
      choose=itemView.findViewById(R.id.choose);
    }
  }
}
