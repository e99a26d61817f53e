/*
 * Holds one featured listing row along with its data binding, whose root view becomes the holder's
 * itemView.
 */
package com.solranex.ui.home;

import android.support.v7.widget.RecyclerView;

import com.solranex.databinding.FeaturedListingItemViewBinding;

class ListingViewHolder extends RecyclerView.ViewHolder {

    final FeaturedListingItemViewBinding binding;

    ListingViewHolder(FeaturedListingItemViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
