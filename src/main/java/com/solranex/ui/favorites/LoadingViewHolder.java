/*
 * Loading row built through the view-only constructor, so its binding stays null.
 */
package com.solranex.ui.favorites;

import android.databinding.ViewDataBinding;
import android.view.View;

class LoadingViewHolder extends ModuleViewHolder<ViewDataBinding> {

    LoadingViewHolder(View itemView) {
        super(itemView);
    }
}
