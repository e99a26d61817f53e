/*
 * Result row holder for blogs, keeping the typed blog binding for its row.
 */
package com.solranex.ui.search.result;

import com.solranex.databinding.ResultBlogItemViewBinding;

class BlogViewHolder extends ModuleViewHolder<ResultBlogItemViewBinding> {

    BlogViewHolder(ResultBlogItemViewBinding binding) {
        super(binding);
    }
}
