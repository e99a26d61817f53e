/*
 * Result row holder for articles; the article binding's root becomes the row view.
 */
package com.solranex.ui.search.result;

import com.solranex.databinding.ResultArticleItemViewBinding;

class ArticleViewHolder extends ModuleViewHolder<ResultArticleItemViewBinding> {

    ArticleViewHolder(ResultArticleItemViewBinding binding) {
        super(binding);
    }
}
