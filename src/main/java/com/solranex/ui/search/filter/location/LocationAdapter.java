/*
 * Lists one level of the location tree. Each row has a chevron that opens the location's children,
 * and a checkbox and a radio button that both set the location's selected flag and report it. The
 * dialog swaps the list with setDataset when moving between levels. After a selection it adjusts
 * the rest of the tree through its listener and refreshes this adapter.
 */
package com.solranex.ui.search.filter.location;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.solranex.R;
import com.solranex.databinding.FilterLocationItemViewBinding;
import com.solranex.model.result.filter.LocationValue;

import java.util.ArrayList;

public class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.LocationItemViewHolder> {

  private final OnLocationSelectionListener listener;
  /**
   * The caller's list, not a copy; setDataset replaces it and it may be null, which shows no rows.
   */
  private ArrayList<LocationValue> dataset;

  LocationAdapter(ArrayList<LocationValue> dataset, OnLocationSelectionListener listener) {
    this.dataset = dataset;
    this.listener = listener;
  }

  /**
   * A full refresh is needed because the new level can differ completely in size and content from
   * the old one.
   */
  public void setDataset(ArrayList<LocationValue> dataset) {
    this.dataset = dataset;
    notifyDataSetChanged();
  }

  LocationValue getItem(int position) {
    return dataset.get(position);
  }

  @Override public LocationItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    return new LocationItemViewHolder(FilterLocationItemViewBinding.inflate(inflater, parent, false));
  }

  @Override public void onBindViewHolder(LocationItemViewHolder holder, int position) {
    final LocationValue locationValue = getItem(position);
    // Old listeners are removed before binding, so any checked state the binding applies does not
    // run a listener that still refers to the row's previous location.
    holder.checkbox.setOnCheckedChangeListener(null);
    holder.radio.setOnCheckedChangeListener(null);
    holder.binding.setLocation(locationValue);
    holder.binding.executePendingBindings();
    holder.chevron.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(final View v) {
        listener.onLocationChoose(locationValue);
      }
    });
    // Both buttons write the same flag and report the same way; the listener then decides which
    // other locations to clear.
    holder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        locationValue.setSelected(isChecked);
        listener.onLocationSelected(locationValue);
      }
    });
    holder.radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        locationValue.setSelected(isChecked);
        listener.onLocationSelected(locationValue);
      }
    });
  }

  @Override public int getItemCount() {
    // A null dataset is shown as empty.
    return dataset != null ? dataset.size() : 0;
  }

  final class LocationItemViewHolder extends RecyclerView.ViewHolder {

    final FilterLocationItemViewBinding binding;
    final CheckBox checkbox;
    final RadioButton radio;
    final View chevron;

    LocationItemViewHolder(FilterLocationItemViewBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
      checkbox = itemView.findViewById(R.id.checkbox);
      radio = itemView.findViewById(R.id.radio);
      chevron=itemView.findViewById(R.id.chevron);
    }
  }
}
