/*
 * Result row holder for deals, keeping the typed deal binding for its row.
 */
package com.solranex.ui.search.result;

import com.solranex.databinding.ResultDealItemViewBinding;

class DealViewHolder extends ModuleViewHolder<ResultDealItemViewBinding> {

    DealViewHolder(ResultDealItemViewBinding binding) {
        super(binding);
    }
}
