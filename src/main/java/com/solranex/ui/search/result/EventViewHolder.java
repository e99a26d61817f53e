/*
 * Result row holder for events, keeping the typed event binding for its row.
 */
package com.solranex.ui.search.result;

import com.solranex.databinding.ResultEventItemViewBinding;

class EventViewHolder extends ModuleViewHolder<ResultEventItemViewBinding> {

    EventViewHolder(ResultEventItemViewBinding binding) {
        super(binding);
    }
}
