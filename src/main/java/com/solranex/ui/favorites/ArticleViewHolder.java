/*
 * Favorite article row; the binding-taking constructor makes the binding's root view the row's
 * itemView.
 */
package com.solranex.ui.favorites;

import com.solranex.databinding.FavoriteArticleItemViewBinding;

class ArticleViewHolder extends ModuleViewHolder<FavoriteArticleItemViewBinding> {

    ArticleViewHolder(FavoriteArticleItemViewBinding binding) {
        super(binding);
    }
}
