/*
 * Favorite listing row, keeping its data binding in the ModuleViewHolder base class.
 */
package com.solranex.ui.favorites;

import com.solranex.databinding.FavoriteListingItemViewBinding;

class ListingViewHolder extends ModuleViewHolder<FavoriteListingItemViewBinding> {

    ListingViewHolder(FavoriteListingItemViewBinding binding) {
        super(binding);
    }
}
