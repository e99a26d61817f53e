/*
 * Binds each Badge of a list into a data-bound item view, inflating one BadgeItemViewBinding per
 * holder.
 */
package com.solranex.ui.widget;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.solranex.databinding.BadgeItemViewBinding;
import com.solranex.model.Badge;

import java.util.List;

public class BadgeAdapter extends RecyclerView.Adapter<BadgeViewHolder> {
    /**
     * The list is kept by reference, and a null list shows no items.
     */
    private final List<Badge> badges;

    public BadgeAdapter(List<Badge> badges) {
        this.badges = badges;
    }

    @Override
    public BadgeViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        return new BadgeViewHolder(BadgeItemViewBinding.inflate(layoutInflater, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(BadgeViewHolder holder, int position) {
        holder.binding.setBadge(badges.get(position));
        // Applies the binding now instead of on the next frame, so a recycled holder does not
        // briefly show its previous badge.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return badges != null ? badges.size() : 0;
    }
}
