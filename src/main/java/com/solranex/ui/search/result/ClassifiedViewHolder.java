/*
 * Result row holder for classifieds; the classified binding's root becomes the row view.
 */
package com.solranex.ui.search.result;

import com.solranex.databinding.ResultClassifiedItemViewBinding;

class ClassifiedViewHolder extends ModuleViewHolder<ResultClassifiedItemViewBinding> {

    ClassifiedViewHolder(ResultClassifiedItemViewBinding binding) {
        super(binding);
    }
}
