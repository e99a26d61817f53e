/*
 * Adapts a list of Deal objects held by the adapter itself to RecyclerView rows built from
 * FeaturedDealItemViewBinding. Each bind pushes one deal into its row and attaches a click handler
 * that forwards the deal and tapped view to an optional listener. addAll and clear change the list
 * and redraw every row.
 */
package com.solranex.ui.deal.mainHome;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.databinding.FeaturedDealItemViewBinding;
import com.solranex.model.module.Deal;

import java.util.ArrayList;
import java.util.Collection;

public class DealAdapter extends RecyclerView.Adapter<DealViewHolder> {
    /**
     * Owned by the adapter. addAll appends rather than replaces, so repeated deals are kept; call
     * clear first to replace the contents.
     */
    private final ArrayList<Deal> data = new ArrayList<Deal>();
    private OnDealClickListener onDealClickListener;

    @Override
    public DealViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new DealViewHolder(FeaturedDealItemViewBinding.inflate(layoutInflater,parent, false));
    }

    @Override
    public void onBindViewHolder(DealViewHolder holder, int position) {
        final Deal deal = data.get(position);
        holder.binding.setDeal(deal);
        // Applies the new deal at once instead of waiting for the next frame, so a recycled row
        // never shows its previous deal.
        holder.binding.executePendingBindings();

        // The listener field is read at click time, so a listener set after binding still takes
        // effect, and a tap with no listener is ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDealClickListener != null) {
                    onDealClickListener.onDealClicked(deal, v);
                }
            }
        });
    }

    public void setOnDealClickListener(OnDealClickListener onDealClickListener) {
        this.onDealClickListener = onDealClickListener;
    }

    public interface OnDealClickListener {
        void onDealClicked(Deal deal, View view);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void addAll(Collection<Deal> result) {
        // notifyDataSetChanged redraws all rows, not only the appended ones.
        data.addAll(result);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }
}
