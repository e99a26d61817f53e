/*
 * Shows listings as data-bound rows, one row per element of an internal list, and reports row taps
 * to the listener given at construction. Callers replace the contents by calling clear and then
 * addAll, and each of those calls redraws every row.
 */
package com.solranex.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.databinding.FeaturedListingItemViewBinding;
import com.solranex.model.module.Listing;

import java.util.ArrayList;
import java.util.Collection;

class ListingAdapter extends RecyclerView.Adapter<ListingViewHolder>{
    private final ArrayList<Listing> data = new ArrayList<>();
    private final OnFeaturedListingClickListener listener;

    ListingAdapter(OnFeaturedListingClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ListingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ListingViewHolder(FeaturedListingItemViewBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(ListingViewHolder holder, int position) {
        // A new click listener is set on every bind because view holders are recycled. Each
        // listener captures the listing for this position, so a reused row never reports the
        // listing it showed before.
        final Listing listing = data.get(position);
        holder.binding.setListing(listing);
        // Applies the binding now rather than on the next frame, so a recycled row does not
        // briefly show its old listing.
        holder.binding.executePendingBindings();
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onFeaturedListingClicked(listing, v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    void addAll(Collection<Listing> listings) {
        data.addAll(listings);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }
}
