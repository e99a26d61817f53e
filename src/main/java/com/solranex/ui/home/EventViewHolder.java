/*
 * Holds one featured event row and its data binding; the binding's root is handed to the base
 * class as itemView.
 */
package com.solranex.ui.home;

import android.support.v7.widget.RecyclerView;

import com.solranex.databinding.FeaturedEventItemViewBinding;

class EventViewHolder extends RecyclerView.ViewHolder {

    final FeaturedEventItemViewBinding binding;

    EventViewHolder(FeaturedEventItemViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
