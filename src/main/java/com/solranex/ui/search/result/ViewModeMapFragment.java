/*
 * Shows the results that have a location as Google Maps markers, with a horizontally snapping card
 * list beneath, and keeps the two in step. Unlike the list mode, the data comes from the fragment
 * arguments and is filtered on every read to modules implementing GeoLocation with a non-null geo.
 * The map arrives asynchronously in onMapReady, which calls notifyDataSetChanged. That call
 * rebuilds the markers, the marker-module pairs and a new card adapter in the same order. Tapping
 * a marker scrolls the cards to its module, and a card settling after a scroll highlights its
 * marker. Tapping the empty map shows or hides the cards, and info window taps go to the host
 * Callback.
 */
package com.solranex.ui.search.result;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.solranex.DirectoryApp;
import com.solranex.R;
import com.solranex.databinding.FragResultViewModeMapBinding;
import com.solranex.model.Geo;
import com.solranex.model.GeoLocation;
import com.solranex.model.module.Module;
import com.solranex.util.Util;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;
import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ViewModeMapFragment extends Fragment implements ViewMode,
        ResultAdapter.OnResultItemClickListener, OnMapReadyCallback {

    private static final String ARG_DATA_SET = "dataSet";
    private static final String USER_LOCATION = "userLocation";


    /**
     * zoom used when highlighting a marker
     */
    public static final float DEFAULT_MARKER_ZOOM = 12f;

    private FragResultViewModeMapBinding binding;

    private GoogleMap mMap;

    private ViewMode.Callback mCallback;

    private final Handler handler = new Handler();
    private final SnapHelper mSnapHelper = new LinearSnapHelper();
    /**
     * Filled only while a map is present; the card adapter is built from this list, so a card's
     * position is also its index here and in getDataSet().
     */
    private final List<Pair<Marker, Module>> mMarkerData = new ArrayList<>();


    /**
     * The full list is stored; modules without a location are dropped later by getDataSet, not
     * here.
     */
    public static ViewModeMapFragment newInstance(@NonNull ArrayList<Module> dataSet) {
        final Bundle args = new Bundle(1);
        args.putSerializable(ARG_DATA_SET, dataSet);
        final ViewModeMapFragment fragment = new ViewModeMapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * fetch data set from arguments, keeping only items with a geo location
     *
     * @return data set from arguments
     * @throws java.lang.IllegalStateException if arguments not available
     */
    @NonNull
    private ArrayList<Module> getDataSet() {
        ArrayList<Module> dataSet = null;
        if (getArguments() != null) {
            // noinspection unchecked
            dataSet = (ArrayList<Module>) getArguments().getSerializable(ARG_DATA_SET);
        }
        if (dataSet == null) {
            throw new IllegalStateException("Missing data set argument");
        }
        // Collections2.filter returns a live view, so copying it into a new ArrayList gives a
        // snapshot. The filter keeps the original order, so each call yields the same sequence and
        // indexOf results line up with card positions.
        final Collection<Module> locationDataSet = Collections2.filter(dataSet, new Predicate<Module>() {
            @Override
            public boolean apply(Module input) {
                return input instanceof GeoLocation && ((GeoLocation) input).getGeo() != null;
            }
        });
        return new ArrayList<>(locationDataSet);
    }

    private Collection<GeoLocation> getGeoLocations() {
        // The cast cannot fail because getDataSet keeps only GeoLocation instances; transform
        // returns a lazy view, so the cast is applied while iterating.
        return Collections2.transform(getDataSet(), new Function<Module, GeoLocation>() {
            @Nullable
            @Override
            public GeoLocation apply(Module input) {
                return (GeoLocation) input;
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!(context instanceof Callback)) {
            throw new IllegalArgumentException(context.getClass().getName()
                    + " must implements "
                    + Callback.class.getName());
        }
        mCallback = (Callback) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        binding = FragResultViewModeMapBinding.inflate(inflater, container, false);
        binding.setHandlers(new Handlers());
        binding.recyclerView.addItemDecoration(new ResultItemDecoration(getContext()));
        // Together with the snap helper, this listener makes each settle land on one card, which
        // findSnapView then returns to choose the marker to highlight.
        binding.recyclerView.addOnScrollListener(mResultScrollListener);
        mSnapHelper.attachToRecyclerView(binding.recyclerView);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final SupportMapFragment mapFragment = (SupportMapFragment)
                getChildFragmentManager().findFragmentById(R.id.map);
        // The map loads asynchronously; until onMapReady runs, mMap is null and no markers exist.
        mapFragment.getMapAsync(this);
        setUserLocation();
    }

    @Override
    public void notifyDataSetChanged() {
        // Old markers are cleared before new ones are added. Without a map, mMarkerData is left as
        // it was and the adapter is rebuilt from it.
        if (mMap != null) {
            mMap.clear();
        }
        final Collection<GeoLocation> locations = getGeoLocations();
        // isAdded guards the getContext call used to build each marker icon.
        if (mMap != null && isAdded()) {
            final LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
            mMarkerData.clear();
            for (GeoLocation location : locations) {
                final Geo geo = location.getGeo();
                final Marker marker = mMap.addMarker(new MarkerOptions()
                        .icon(Util.createCustomMarker(getContext(), location))
                        .title(location.getTitle())
                        .position(geo.getLatLng())
                );
                mMarkerData.add(new Pair<>(marker, (Module) location));
                boundsBuilder.include(marker.getPosition());
            }
            if (!mMarkerData.isEmpty()) {
                // Fits the camera to all markers with 200px padding. It is skipped when no markers
                // exist, because LatLngBounds.Builder.build throws if no point was included.
                mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 200));
            }
            mMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
                @Override
                public void onInfoWindowClick(Marker marker) {
                    final Module module = findModuleForMarker(marker);
                    if (module != null) {
                        // There is no position because the click came from an info window, not
                        // from a list row.
                        mCallback.onClickResultItem(binding.getRoot(), module, RecyclerView.NO_POSITION);
                    }
                }
            });
            mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    showModuleInListForMarker(marker);
                    // Returning false keeps the map's default marker handling, which centres the
                    // camera and opens the info window, alongside the list scroll.
                    return false;
                }
            });
            mMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
                @Override
                public void onCameraIdle() {
                    Log.d("MAP", "onCameraIdle:");
                }
            });
            // A bottom padding equal to the card list height keeps camera centring and map
            // controls clear of the cards; a list not yet laid out has height 0.
            mMap.setPadding(0, 0, 0, binding.recyclerView.getHeight());
            mMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    toggleResultList();
                }
            });
        }

        // Cards are built from the marker pairs rather than getDataSet, so the adapter is empty
        // until markers exist.
        final Collection<Module> dataSet = Collections2.transform(mMarkerData,
                new Function<Pair<Marker, Module>, Module>() {
                    @Nullable
                    @Override
                    public Module apply(Pair<Marker, Module> input) {
                        return input.second;
                    }
                });

        final ResultAdapter adapter = new ResultAdapter(new ArrayList<>(dataSet));
        adapter.setOnResultItemClickListener(this);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Hiding removes the map's bottom padding, and showing restores it to the list height, so the
     * camera always centres within the area the cards leave free.
     */
    private void toggleResultList() {
        if (binding.recyclerView.getVisibility() == View.VISIBLE) {
            if (getContext() != null) {
                final Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.slide_to_bottom);
                binding.recyclerView.startAnimation(anim);
            }
            binding.recyclerView.setVisibility(View.GONE);
            mMap.setPadding(0, 0, 0, 0);
        } else if (!mMarkerData.isEmpty()) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            final Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.slide_from_bottom);
            binding.recyclerView.startAnimation(anim);
            mMap.setPadding(0, 0, 0, binding.recyclerView.getHeight());
        }
    }

    /**
     * Returns null until the map is ready, so callers must handle null.
     */
    VisibleRegion getMapVisibleRegion() {
        return mMap != null ? mMap.getProjection().getVisibleRegion() : null;
    }

    @Override
    public void showProgressIndicator(boolean active) {
        binding.loadingView.setVisibility(active ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError(Throwable throwable) {
        binding.messageView.setVisibility(View.VISIBLE);
        binding.message.setText(R.string.something_wrong);
    }

    @Override
    public void showEmpty(boolean active) {
        binding.messageView.setVisibility(active ? View.VISIBLE : View.GONE);
        binding.message.setText(R.string.no_results_found_in_this_area);
    }

    @Override
    public void setUserLocation() {
        // Does nothing until notifyDataSetChanged has set a ResultAdapter; when called from
        // onViewCreated, no adapter is present yet.
        final RecyclerView.Adapter adapter = binding.recyclerView.getAdapter();
        if (adapter instanceof ResultAdapter) {
            ((ResultAdapter) adapter).setUserLocation(DirectoryApp.getInstance().getLastLocation());
        }
    }


    @Override
    public void onResultItemClicked(int position, Module module, View view) {
        mCallback.onClickResultItem(view, module, position);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        if (googleMap != null) {
            mMap = googleMap;
            enableMyLocationButton();
            notifyDataSetChanged();
        }
    }

    /**
     * enable user location when permissions granted
     */
    private void enableMyLocationButton() {
        // Either fine or coarse location permission is enough to turn on the my-location layer.
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mMap.setMyLocationEnabled(true);
        }
    }


    private void highlightMarkerForModule(Module module) {
        final Marker marker = findMarkerForModule(module);
        if (marker != null) {
            // If the info window is already open, the camera only recentres and keeps its zoom;
            // otherwise the window opens and the camera zooms to DEFAULT_MARKER_ZOOM.
            if (marker.isInfoWindowShown()) {
                mMap.animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
            } else {
                marker.showInfoWindow();
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), DEFAULT_MARKER_ZOOM));
            }
        }
    }


    private void showModuleInListForMarker(Marker marker) {
        final Module module = findModuleForMarker(marker);
        if (module != null) {
            // The index in a fresh getDataSet() equals the card position, because the adapter
            // follows the same filtered order; -1 means the module is not in the current data.
            final int index = getDataSet().indexOf(module);
            if (index != -1) {
                // Removed during the programmatic scroll so that reaching idle does not run
                // highlightMarkerForModule and move the camera again for the card just chosen from
                // the map.
                binding.recyclerView.removeOnScrollListener(mResultScrollListener);
                final LinearSmoothScroller smoothScroller = new LinearSmoothScroller(getContext()) {
                    @Override
                    protected void onStop() {
                        super.onStop();
                        // Waits 500ms after the scroller stops so snapping can finish before the
                        // listener is back; removing it first keeps only one registration.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // re-attach scroll listener, keeping a single registration
                                binding.recyclerView.removeOnScrollListener(mResultScrollListener);
                                binding.recyclerView.addOnScrollListener(mResultScrollListener);
                                // show result list if not already
                                if (binding.recyclerView.getVisibility() != View.VISIBLE) {
                                    toggleResultList();
                                }
                            }
                            // wait additional half second before re-claim any change in view status
                        }, 500);
                    }
                };
                smoothScroller.setTargetPosition(index);
                binding.recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
            }
        }
    }

    /**
     * grab the marker object for [module]
     *
     * @param module to find marker for it
     * @return the [Marker] object for the [module], or [null] of not found
     */
    @Nullable
    private Marker findMarkerForModule(@NonNull final Module module) {
        Marker marker = null;
        for (Pair<Marker, Module> markerDatum : mMarkerData) {
            // Matches by equals and returns the first pair found, so equal modules resolve to the
            // first of their markers.
            if (markerDatum.second.equals(module)) {
                marker = markerDatum.first;
                break;
            }
        }
        return marker;
    }

    /**
     * grab the module object for [marker]
     *
     * @param marker to find module for it
     * @return the [Module] object for the [marker], or [null] of not found
     */
    @Nullable
    private Module findModuleForMarker(@NonNull final Marker marker) {
        Module module = null;
        for (Pair<Marker, Module> markerDatum : mMarkerData) {
            // Matches by marker id rather than by object identity.
            if (marker.getId().equals(markerDatum.first.getId())) {
                module = markerDatum.second;
                break;
            }
        }
        return module;
    }

    private static class ResultItemDecoration extends RecyclerView.ItemDecoration {

        private final int size;
        private final int cardWidth;

        ResultItemDecoration(Context context) {
            size = context.getResources().getDimensionPixelSize(R.dimen.card_space_horizontal);
            final int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            // Each card is 80% of the screen width, rounded up; on a 1080px screen that is 864px,
            // leaving 216px for spacing and part of the next card.
            cardWidth = (int) Math.ceil(screenWidth * 0.8);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            final int position = parent.getLayoutManager().getPosition(view);

            if (position == 0) {
                outRect.left = size;
            }
            outRect.right = size;

            final RecyclerView.LayoutParams lp =
                    (RecyclerView.LayoutParams) view.getLayoutParams();
            // The width is forced on every item as it is laid out, whatever the item layout
            // declares.
            lp.width = cardWidth;
            view.setLayoutParams(lp);
        }
    }

    public class Handlers {

        /**
         * Bound through data binding to the message view's dismiss action.
         */
        public void onClickEmptyDialogDismiss() {
            binding.messageView.setVisibility(View.GONE);
        }
    }

    @NonNull
    private RecyclerView.OnScrollListener mResultScrollListener =
            new RecyclerView.OnScrollListener() {

                // Starts at -1 so the first change into idle counts as a transition.
                private int oldState = -1;

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    // Acts only when the state enters idle, so each settle highlights one marker
                    // once rather than on repeated idle reports.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                            oldState != RecyclerView.SCROLL_STATE_IDLE) {
                        final View view = mSnapHelper.findSnapView(layoutManager);
                        if (view != null) {
                            final int position = layoutManager.getPosition(view);
                            // Assumes the adapter is the ResultAdapter set by
                            // notifyDataSetChanged; the position comes from the snapped view.
                            final Module module = ((ResultAdapter) recyclerView.getAdapter()).getItem(position);
                            highlightMarkerForModule(module);
                        }
                    }
                    oldState = newState;
                }
            };

}
