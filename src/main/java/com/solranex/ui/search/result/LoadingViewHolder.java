/*
 * Loading row holder built from a plain view, so its binding stays null.
 */
package com.solranex.ui.search.result;

import android.databinding.ViewDataBinding;
import android.view.View;

class LoadingViewHolder extends ModuleViewHolder<ViewDataBinding> {

    LoadingViewHolder(View itemView) {
        super(itemView);
    }
}
