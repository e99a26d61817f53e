package com.solranex.ui.search.result;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holder of one result row. The binding is null for the loading row, which has nothing to bind.
 */
public class ModuleViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {

    final T binding;

    ModuleViewHolder(T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    ModuleViewHolder(View itemView) {
        super(itemView);
        this.binding = null;
    }
}
