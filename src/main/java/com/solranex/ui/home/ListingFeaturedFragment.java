/*
 * Shows a block of listings. The first listing with a valid image URL becomes a large main card,
 * and the rest go to a horizontally scrolling list fed by ListingAdapter. The view starts hidden
 * and is made visible when setData runs. Taps on the main card or on a list row open the detail
 * screen, and the 'more' control opens the result screen for the listing module.
 */
package com.solranex.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;

import com.solranex.R;
import com.solranex.databinding.FragListingsFeaturedBinding;
import com.solranex.model.module.Listing;
import com.solranex.ui.listing.detail.ListingDetailActivity;
import com.solranex.ui.search.result.ResultActivity;
import com.solranex.ui.widget.HorizontalSpaceItemDecoration;
import com.solranex.ui.widget.SnapScrollListener;
import com.solranex.util.Util;

import java.util.ArrayList;
import java.util.List;

public class ListingFeaturedFragment extends Fragment
        implements OnFeaturedListingClickListener, View.OnClickListener {
    private FragListingsFeaturedBinding binding;
    private final ListingAdapter adapter = new ListingAdapter(this);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragListingsFeaturedBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stays hidden until setData makes it visible.
        view.setVisibility(View.GONE);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
        int horizontalSpace = getResources().getDimensionPixelSize(R.dimen.card_space_horizontal);
        binding.recyclerView.addOnScrollListener(new SnapScrollListener(horizontalSpace));
        binding.recyclerView.addItemDecoration(new HorizontalSpaceItemDecoration(horizontalSpace));
        binding.more.setOnClickListener(this);
    }

    /**
     * binding is used without a null check, so this must run after onCreateView. Example: for [A
     * without a valid image URL, B with one, C with one], B becomes the main listing and the list
     * gets [A, C]; once a main listing is chosen, every later listing goes to the list. With null
     * data, or with no valid URL, the main listing is null and every given listing lands in the
     * list.
     */
    public void setData(ArrayList<Listing> data) {
        if (isAdded()) {
            binding.getRoot().setVisibility(View.VISIBLE);
        }
        Listing mainListing = null;
        List<Listing> otherListings = new ArrayList<>();
        if (data != null) {
            for (Listing listing: data) {
                if (mainListing == null && URLUtil.isValidUrl(listing.getImageUrl())) {
                    mainListing = listing;
                } else {
                    otherListings.add(listing);
                }
            }
        }
        // A final copy is needed so the anonymous click listener can capture the chosen listing.
        final Listing listing = mainListing;
        binding.setListing(mainListing);
        binding.mainListing.listingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDetail(listing, view);
            }
        });
        // Clearing first makes each call replace the previous rows instead of appending to them.
        adapter.clear();
        adapter.addAll(otherListings);
        // The horizontal list is hidden when no listings were given, or when the only one went to
        // the main card.
        binding.recyclerView.setVisibility(otherListings.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void openDetail(Listing listing, View view) {
        Intent intent = new Intent(getContext(), ListingDetailActivity.class);
        intent.putExtra("listing", listing);
        Util.startSecondLevelActivity(getActivity(), view, intent);
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(getContext(), ResultActivity.class);
        intent.putExtra("module", "listing");
        startActivity(intent);
    }

    @Override
    public void onFeaturedListingClicked(Listing listing, View view) {
        openDetail(listing, view);
    }
}
