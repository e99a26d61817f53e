/*
 * Holds one featured classified row and keeps its data binding for later binding; the binding's
 * root becomes the row's itemView.
 */
package com.solranex.ui.classified.home;

import android.support.v7.widget.RecyclerView;

import com.solranex.databinding.FeaturedClassifiedItemViewBinding;

public class ClassifiedViewHolder extends RecyclerView.ViewHolder {

    final FeaturedClassifiedItemViewBinding binding;

    public ClassifiedViewHolder(FeaturedClassifiedItemViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
