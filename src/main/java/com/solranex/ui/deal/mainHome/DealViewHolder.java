/*
 * Holds one featured deal row together with its data binding; the binding's root view is passed up
 * as the row's itemView.
 */
package com.solranex.ui.deal.mainHome;

import android.support.v7.widget.RecyclerView;

import com.solranex.databinding.FeaturedDealItemViewBinding;

public class DealViewHolder extends RecyclerView.ViewHolder {

    final FeaturedDealItemViewBinding binding;

    public DealViewHolder(FeaturedDealItemViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
