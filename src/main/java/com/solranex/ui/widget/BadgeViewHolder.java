/*
 * Row holder for a badge list; the binding's root becomes the item view and the binding stays
 * package-visible.
 */
package com.solranex.ui.widget;

import android.support.v7.widget.RecyclerView;

import com.solranex.databinding.BadgeItemViewBinding;

public class BadgeViewHolder extends RecyclerView.ViewHolder {

    final BadgeItemViewBinding binding;

    public BadgeViewHolder(BadgeItemViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
