/*
 * Favorite classified row, holding its data binding through the shared ModuleViewHolder base.
 */
package com.solranex.ui.favorites;

import com.solranex.databinding.FavoriteClassifiedItemViewBinding;

class ClassifiedViewHolder extends ModuleViewHolder<FavoriteClassifiedItemViewBinding> {

    ClassifiedViewHolder(FavoriteClassifiedItemViewBinding binding) {
        super(binding);
    }
}
