/*
 * Favorite event row that stores its data binding in the ModuleViewHolder base.
 */
package com.solranex.ui.favorites;

import com.solranex.databinding.FavoriteEventItemViewBinding;

class EventViewHolder extends ModuleViewHolder<FavoriteEventItemViewBinding> {

    EventViewHolder(FavoriteEventItemViewBinding binding) {
        super(binding);
    }
}
