/*
 * Result row holder for listings; the listing binding's root becomes the row view.
 */
package com.solranex.ui.search.result;

import com.solranex.databinding.ResultListingItemViewBinding;

class ListingViewHolder extends ModuleViewHolder<ResultListingItemViewBinding> {

    ListingViewHolder(ResultListingItemViewBinding binding) {
        super(binding);
    }
}
