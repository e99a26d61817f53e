/*
 * Shows a list of FilterItem rows through data binding and keeps selection in the items' own
 * checked flags. In multiple-choice mode a tap toggles the item; otherwise a tap on an unchecked
 * item makes it the only checked one. getSelectedItemsParamValue then joins the checked values
 * into one string.
 */
package com.solranex.ui.search.filter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.databinding.FilterModuleTypeItemViewBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FilterItemAdapter extends RecyclerView.Adapter<FilterItemAdapter.ItemViewHolder> {

    private final List<FilterItem> items;
    private final boolean mMultipleChoice;

    public FilterItemAdapter(List<FilterItem> items, boolean multipleChoice) {
        this.items = items;
        this.mMultipleChoice = multipleChoice;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ItemViewHolder(FilterModuleTypeItemViewBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        final FilterItem item = items.get(position);
        holder.binding.setItem(item);
        // Applies the binding now, so a recycled row doesn't show the previous item for a frame.
        holder.binding.executePendingBindings();

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMultipleChoice) {
                    item.setChecked(!item.isChecked());
                    notifyDataSetChanged();
                } else if (!item.isChecked()) {
                    setSelected(item);
                }
            }
        });
    }

    /**
     * Returns the checked values joined by commas in list order, e.g. "a,b"; null when nothing is
     * checked or items is null.
     */
    public String getSelectedItemsParamValue() {
        String paramValue = null;
        if (items != null) {
            Collection<String> itemValues = new ArrayList<>();
            for (FilterItem item : items) {
                if (item.isChecked()) {
                    itemValues.add(item.getValue());
                }
            }
            if (!itemValues.isEmpty()) {
                paramValue = TextUtils.join(",", itemValues);
            }
        }
        return paramValue;
    }

    private void setSelected(FilterItem selected) {
        for (FilterItem item : items) {
            // FilterItem doesn't override equals, so this is identity: only the tapped instance
            // stays checked.
            item.setChecked(selected.equals(item));
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        final FilterModuleTypeItemViewBinding binding;

        public ItemViewHolder(FilterModuleTypeItemViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
