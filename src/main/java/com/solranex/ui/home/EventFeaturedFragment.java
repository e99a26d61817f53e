/*
 * Shows featured events in a horizontal card list and passes the user's location to each card.
 * LocationHelper is built in onCreate with this fragment as host and callback. The fragment
 * forwards onStart, onStop and permission results to it, and it reports a location through
 * onLastLocation, which the adapter applies to all rows. Event data arrives through setData from
 * HomeActivity. Because the adapter keeps the location and the list separately, either one can
 * arrive first.
 */
package com.solranex.ui.home;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.R;
import com.solranex.databinding.FragEventsFeaturedBinding;
import com.solranex.helper.LocationHelper;
import com.solranex.model.module.Event;
import com.solranex.ui.search.result.ResultActivity;
import com.solranex.ui.widget.HorizontalSpaceItemDecoration;
import com.solranex.ui.widget.SnapScrollListener;
import com.solranex.util.IntentUtil;

import java.util.ArrayList;

public class EventFeaturedFragment extends Fragment implements LocationHelper.Callback, EventAdapter.OnItemClickListener {

    private FragEventsFeaturedBinding mBinding;

    LocationHelper locationHelper;
    /**
     * Lives as long as the fragment, so it keeps both the events and the last location across view
     * rebuilds.
     */
    final EventAdapter adapter = new EventAdapter();

    public EventFeaturedFragment() {
        // Set once, since this adapter instance is never replaced.
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before onStart, which forwards to it. The helper gets this fragment both as
        // its host and as its Callback.
        locationHelper = new LocationHelper(this, this);
    }

    @Override
    public void onStart() {
        super.onStart();
        locationHelper.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The stop call runs after super.onStop, matching the forwarding in onStart.
        locationHelper.onStop();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results the helper asked for come back to the fragment, so they are passed on
        // here.
        locationHelper.onRequestPermissionResult(requestCode, permissions, grantResults);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = FragEventsFeaturedBinding.inflate(inflater, container, false);
        mBinding.setHandlers(new Handlers());
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hidden until setData runs.
        view.setVisibility(View.GONE);
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setNestedScrollingEnabled(false);
        int horizontalSpace = getResources().getDimensionPixelSize(R.dimen.card_space_horizontal);
        // The decoration and the snap listener get the same card spacing in pixels.
        mBinding.recyclerView.addItemDecoration(new HorizontalSpaceItemDecoration(horizontalSpace));
        mBinding.recyclerView.addOnScrollListener(new SnapScrollListener(horizontalSpace));
    }

    public void setData(ArrayList<Event> data) {
        // Unlike the other featured sections, the view is shown before the list is refilled.
        // Either way, with an empty list HomeActivity's check that follows hides it again.
        if (isAdded()) {
            getView().setVisibility(View.VISIBLE);
        }

        // Replaces the events. A null list leaves the adapter empty.
        adapter.clear();
        if (data != null) {
            adapter.addAll(data);
        }
    }

    @Override
    public void onLastLocation(Location userLocation) {
        // Rebinds every row, with or without events loaded.
        adapter.setUserLocation(userLocation);
    }

    @Override
    public void onItemClicked(Event event, View view) {
        IntentUtil.moduleDetail(getContext(), event, view);
    }

    public class Handlers {

        public void onMoreClick(View view) {
            Intent intent = new Intent(getContext(), ResultActivity.class);
            // "event" selects the event module in ResultActivity.
            intent.putExtra("module", "event");
            startActivity(intent);
        }

    }
}
