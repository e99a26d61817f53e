/*
 * Shows the breadcrumb trail used to move through the location tree. Position 0 is a root crumb
 * bound to null, and later positions are bound to chosen LocationValues. Tapping a crumb sends its
 * value to onLocationChoose. The picker dialog then calls set() for a location or
 * removeAllLocations() for the root crumb, and also calls set() when it restores the path to an
 * existing selection.
 */
package com.solranex.ui.search.filter.location;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.R;
import com.solranex.databinding.FilterLocationTitleBinding;
import com.solranex.model.result.filter.LocationValue;

import java.util.ArrayList;
import java.util.List;

public class BreadcrumbAdapter extends RecyclerView.Adapter<BreadcrumbAdapter.BreadcrumbViewHolder> {

  private final OnLocationSelectionListener listener;
  /**
   * Chosen locations from the top level down; the root crumb is not stored, so adapter position p
   * maps to index p - 1.
   */
  private final ArrayList<LocationValue> dataset=new ArrayList<>();

  BreadcrumbAdapter(OnLocationSelectionListener listener) {
    this.listener = listener;
  }

  @Override public BreadcrumbViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    return new BreadcrumbViewHolder(FilterLocationTitleBinding.inflate(inflater,parent,false));
  }

  @Override public void onBindViewHolder(BreadcrumbViewHolder holder, int position) {
    final LocationValue value;
    // The root crumb at position 0 is bound and reported with a null location.
    if (position > 0) {
      value = dataset.get(position - 1);
    } else {
      value=null;
    }
    Boolean isFirst = position == 0;
    Boolean isLast = (position + 1) == getItemCount();
    holder.binding.setLocation(value);
    holder.binding.setIsFirst(isFirst);
    holder.binding.setIsLast(isLast);
    holder.binding.executePendingBindings();
    holder.text.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        listener.onLocationChoose(value);
      }
    });
  }

  /**
   * Resets to just the root crumb; set() has no null branch, so the root case comes through here
   * instead.
   */
  public void removeAllLocations() {
    dataset.clear();
    notifyDataSetChanged();
  }

  /**
   * A location already in the trail cuts off every crumb after it, and a new one is appended. For
   * example, [X, Y, Z] becomes [X, Y] after set(Y), and [X] becomes [X, W] after set(W).
   */
  public void set(LocationValue value) {
    if (dataset.contains(value)) {
      removeSince(value);
    } else {
      dataset.add(value);
    }
    notifyDataSetChanged();
  }

  /**
   * Only entries after the first match are collected, so the matched location remains as the last
   * crumb.
   */
  private void removeSince(LocationValue value) {
    List<LocationValue> items=new ArrayList<>();
    boolean found=false;
    for (LocationValue item : dataset) {
      if (found) {
        items.add(item);
      }
      else if (value.equals(item)) {
        found = true;
      }
    }
    dataset.removeAll(items);
  }

  @Override public int getItemCount() {
    // Adds the root crumb, so the count is at least 1 and the last crumb's position is
    // getItemCount() - 1.
    return dataset.size() + 1;
  }

  final class BreadcrumbViewHolder extends RecyclerView.ViewHolder {

    final FilterLocationTitleBinding binding;
    final View text;

    BreadcrumbViewHolder(FilterLocationTitleBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
      text=itemView.findViewById(R.id.text);
    }
  }
}
