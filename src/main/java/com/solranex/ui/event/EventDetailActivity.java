/*
 * Shows one event's details: the data-bound layout, a map of its location, share and favorite menu
 * actions, and tap handlers for description, phone, website and address. onCreate wires the views
 * and takes the event id from a parcelable event, a long extra or the last segment of the intent's
 * data URI, and onPostCreate then asks the presenter to load that id. The presenter drives
 * showIntermittentProgress, setData and showError, while onMapReady and onPrepareOptionsMenu
 * arrive on their own schedule. For that reason setupViews runs from several places and checks
 * which of the map, share provider and favorite provider exist yet.
 */
package com.solranex.ui.event;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.solranex.NavigationHelper;
import com.solranex.R;
import com.solranex.client.ServiceCreatorImpl;
import com.solranex.databinding.ActEventDetailBinding;
import com.solranex.model.Geo;
import com.solranex.model.module.Event;
import com.solranex.ui.HtmlTextActivity;
import com.solranex.ui.MapViewActivity;
import com.solranex.ui.search.SearchActivity;
import com.solranex.ui.widget.DisableAppBarLayoutBehavior;
import com.solranex.ui.widget.FavoriteActionProvider;
import com.solranex.ui.widget.ShareActionProvider;
import com.solranex.util.IntentUtil;
import com.solranex.util.Util;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class EventDetailActivity extends AppCompatActivity implements EventDetailContract.View, OnMapReadyCallback,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Intent extras read in onCreate. EXTRA_EVENT is checked first, so when both are present the
     * parcelable event wins and EXTRA_EVENT_ID is ignored.
     */
    public static final String EXTRA_EVENT_ID = "eventId";
    public static final String EXTRA_EVENT = "event";

    /**
     * Id passed to the presenter on load and refresh; it stays 0 when no extra or URI supplies
     * one.
     */
    private long mEventId;
    /**
     * Event currently shown. It is set from the intent extra or from each non-null setData result,
     * and read by setupViews and the menu.
     */
    private Event mEvent;
    private ActEventDetailBinding binding;
    private NavigationHelper mNavHelper;

    @SuppressWarnings("VisibleForTests")
    private EventDetailContract.UserActionListener userActionListener;
    /**
     * Both providers come from the menu and are null until onPrepareOptionsMenu first runs.
     */
    private FavoriteActionProvider mFavoriteActionProvider;
    private ShareActionProvider mShareActionProvider;
    private SupportMapFragment mMapFragment;
    /**
     * Last share intent built by setupViews, kept so later menu rebuilds can reapply it.
     */
    private Intent shareIntent;
    private GoogleMap mMap;
    /**
     * Hides share and favorite while a load is in progress. showIntermittentProgress flips it,
     * then invalidates the menu so onPrepareOptionsMenu applies it.
     */
    private boolean isFavoriteAndShareMenusVisible = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_event_detail);
        binding.contentView.setOnRefreshListener(this);
        // The presenter calls back into this activity through the View contract, so binding must
        // already be set here.
        userActionListener = new EventDetailPresenter(new ServiceCreatorImpl().getService(), this);

        mMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // onMapReady runs later and reruns setupViews once the map exists.
        mMapFragment.getMapAsync(this);

        mNavHelper = new NavigationHelper(this);
        setSupportActionBar(binding.toolbar);

        //noinspection ConstantConditions
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mEvent = getIntent().getParcelableExtra(EXTRA_EVENT);
        // An event passed whole is shown right away, before the presenter's load replaces it with
        // fresh data.
        if (mEvent != null) {
            mEventId = mEvent.getId();
            setupViews();
        } else if (getIntent().hasExtra(EXTRA_EVENT_ID)) {
            mEventId = getIntent().getLongExtra(EXTRA_EVENT_ID, 0);
        } else {
            Uri uri = getIntent().getData();
            if (uri != null) {
                String eventId = uri.getLastPathSegment();
                if (!TextUtils.isEmpty(eventId)) {
                    // An empty last segment leaves the id at 0.
                    mEventId = Util.parseId(eventId);
                }
            }
        }

        /**LONG CLICK ON PHONE TO COPY TEXT*/
        binding.txtphone.setOnLongClickListener(new View.OnLongClickListener() {
            @SuppressWarnings("deprecation")
            @Override
            public boolean onLongClick(View v) {
                TextView textView1 = (TextView) v;
                String item = textView1.getText().toString();
                // Versions before Honeycomb use the older text clipboard and show no toast; later
                // ones store a plain-text ClipData and confirm with a toast.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                    android.text.ClipboardManager clipboard =
                            (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText(item);
                } else {

                    android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                            getSystemService(EventDetailActivity.this.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Copied Text", item);
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(EventDetailActivity.this, getString(R.string.copied_text), Toast.LENGTH_SHORT).show();
                }
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // mFavoriteActionProvider is assigned in onPrepareOptionsMenu and may not exist yet.
        if (mFavoriteActionProvider != null) {
            mFavoriteActionProvider.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.event_detail, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        // Runs on first display and after each supportInvalidateOptionsMenu, and the provider
        // fields are reassigned each time. The saved shareIntent is reapplied so the provider
        // fetched here carries the intent setupViews last built.
        MenuItem shareMenu = menu.findItem(R.id.action_share);
        shareMenu.setVisible(isFavoriteAndShareMenusVisible);
        shareMenu.setEnabled(isFavoriteAndShareMenusVisible);
        mShareActionProvider = (ShareActionProvider)
                MenuItemCompat.getActionProvider(menu.findItem(R.id.action_share));
        if (shareIntent != null) {
            mShareActionProvider.setShareIntent(shareIntent);
        }

        MenuItem favoriteMenu = menu.findItem(R.id.action_favorite);
        favoriteMenu.setVisible(isFavoriteAndShareMenusVisible);
        favoriteMenu.setEnabled(isFavoriteAndShareMenusVisible);

        mFavoriteActionProvider = (FavoriteActionProvider)
                MenuItemCompat.getActionProvider(menu.findItem(R.id.action_favorite));
        // mEvent is null until the intent or the first successful load supplies it; setupViews
        // sets up the provider once it does.
        if (mEvent != null) {
            mFavoriteActionProvider.setup(this, mEvent);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes with a zoom-out exit animation. Search goes through the presenter, which
        // calls back showSearch. Anything else is offered to NavigationHelper and then the
        // superclass, and false is returned if neither handles it.
        boolean handled = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                super.onOptionsItemSelected(item);
                finish();
                overridePendingTransition(0, R.anim.zoom_out);
                return true;
            case R.id.action_search:
                userActionListener.clickSearchIcon();
                return true;
            default:
                if (mNavHelper.onOptionsItemSelected(item) || super.onOptionsItemSelected(item)) {
                    handled = true;
                }
        }
        return handled;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate, so every load, including the first, starts with binding, toolbar
        // and map fragment already in place.
        userActionListener.loadEvent(mEventId);
    }


    @Override
    public void setData(Event data) {
        // A null result keeps the event already held, so one passed in the intent stays on screen.
        // The toolbar is re-expanded only when new data arrives.
        if (data != null) {
            mEvent = data;
            expandToolbar();
        }
        binding.setEvent(mEvent);
        setupViews();
    }

    @Override
    public void showIntermittentProgress(boolean active) {
        // While active, the loading view replaces the content, the error view and the share and
        // favorite items are hidden, and the app bar is collapsed and locked. When inactive the
        // content returns, but the app bar stays locked until setData expands it.
        binding.loadingView.loadingView.setVisibility(active ? View.VISIBLE : View.GONE);
        binding.content.setVisibility(active ? View.GONE : View.VISIBLE);
        binding.errorView.setVisibility(View.GONE);
        isFavoriteAndShareMenusVisible = !active;
        supportInvalidateOptionsMenu();
        if (active) {
            collapseToolbar();
        }
    }

    @Override
    public void showError() {
        // Leaves the loading view alone, because the presenter calls
        // showIntermittentProgress(false) before each showError.
        binding.content.setVisibility(View.GONE);
        binding.errorView.setVisibility(View.VISIBLE);
        binding.errorView.setText(R.string.something_wrong);
    }

    @Override
    public void showSearch() {
        Intent searchIntent = new Intent(this, SearchActivity.class);
        ActivityCompat.startActivity(this, searchIntent, null);
        // Zero animations make the switch to search instant.
        overridePendingTransition(0, 0);
    }

    private void setupViews() {
        if (mEvent != null) {
            // A fresh Handlers instance is bound on each pass, so taps use the current mEvent.
            binding.setHandlers(new Handlers(mEvent));
            IntentUtil.bindSendEmailClick(this, binding.buttonSendEmail, "event", mEvent.getId());
            //noinspection ConstantConditions
            getSupportActionBar().setTitle("");
            if (mShareActionProvider != null) {
                // Built only once the share provider exists, and onPrepareOptionsMenu reapplies it
                // after later menu rebuilds. The shared text is the title and the detail URL on
                // two lines.
                shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, mEvent.getTitle() + "\n" + mEvent.getDetailUrl());
                mShareActionProvider.setShareIntent(shareIntent);
            }
            if (mFavoriteActionProvider != null) {
                mFavoriteActionProvider.setup(this, mEvent);
            }
            // The map is configured only if onMapReady has already run. onMapReady calls
            // setupViews again once the map exists, so an earlier marker is cleared first.
            if (mMap != null && mEvent.getGeo() != null) {
                mMap.clear();
                LatLng eventLatLng = mEvent.getGeo().getLatLng();

                // When both coordinates are exactly 0, no marker is placed. Once the tiles load, a
                // snapshot is blurred into mapBlur and shown, and the live map fragment is
                // removed. Otherwise a custom marker is added and the camera jumps to it at zoom
                // 14.
                if (eventLatLng.latitude == 0 && eventLatLng.longitude == 0) {
                    mMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                        @Override
                        public void onMapLoaded() {
                            mMap.snapshot(new GoogleMap.SnapshotReadyCallback() {
                                @Override
                                public void onSnapshotReady(Bitmap bitmap) {
                                    Bitmap blurBitmap = Util.fastblur(bitmap, 0.4f, 7.5f);
                                    binding.mapBlur.setImageBitmap(blurBitmap);
                                    binding.mapBlur.setVisibility(View.VISIBLE);
                                    getSupportFragmentManager().beginTransaction().remove(mMapFragment).commit();
                                }
                            });
                        }
                    });
                } else {
                    mMap.addMarker(new MarkerOptions()
                            .icon(Util.createCustomMarker(this, mEvent))
                            .position(eventLatLng)
                            .title(mEvent.getTitle()));
                    mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(eventLatLng, 14));
                }
                // Tapping the map opens the full map screen with the bound event and the event
                // overlay theme.
                mMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                    @Override
                    public void onMapClick(LatLng latLng) {
                        MapViewActivity.open(EventDetailActivity.this, binding.getEvent(), R.style.AppThemeOverlay_Event);
                    }
                });

                if (!TextUtils.isEmpty(mEvent.getAddress())) {
                    // When an address is present, bottom padding of map_padding_bottom shifts the
                    // map's controls and camera centering upward.
                    final int mapPaddingBottom = getResources().getDimensionPixelSize(R.dimen.map_padding_bottom);
                    mMap.setPadding(0, 0, 0, mapPaddingBottom);
                }
            }

            if (mMap != null && mEvent.getGeo() == null) {
                // With no location at all, the map animates to a fixed fallback position at zoom
                // 10 and is made inert: the map toolbar, gestures and clicks on the fragment view
                // are all turned off.
                LatLng DEFAULT_CAMERA_POSITION = new LatLng(42.7848854, -75.9603358);
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(DEFAULT_CAMERA_POSITION, 10));
                mMap.getUiSettings().setMapToolbarEnabled(false);
                mMap.getUiSettings().setAllGesturesEnabled(false);
                mMapFragment.getView().setClickable(false);
            }
        }
    }

    /**
     * Click targets for the data-bound layout. Each handler reads the event captured at
     * construction and starts an activity from the tapped view's context.
     */
    public static final class Handlers {
        private Event mEvent;

        Handlers(Event event) {
            mEvent = event;
        }

        void setEvent(Event event) {
            mEvent = event;
        }

        public void onClickDescription(View view) {
            Context context = view.getContext();
            Intent intent = new Intent(context, HtmlTextActivity.class);
            intent.putExtra(Intent.EXTRA_TITLE, mEvent.getTitle());
            intent.putExtra(Intent.EXTRA_HTML_TEXT, mEvent.getDescription());
            // The theme extra passes the event-detail style to the HTML screen.
            intent.putExtra("theme", R.style.AppTheme_EventDetail);
            context.startActivity(intent);
        }

        public void onClickPhone(View view) {
            Context context = view.getContext();
            Intent callIntent = IntentUtil.dial(context, mEvent.getPhone());
            // A null intent from IntentUtil is skipped, so the tap then does nothing; the website
            // handler below follows the same rule.
            if (callIntent != null) context.startActivity(callIntent);
        }

        public void onClickUrl(View view) {
            Context context = view.getContext();
            Intent intent = IntentUtil.visitWebsite(context, mEvent.getUrl());
            if (intent != null) context.startActivity(intent);
        }

        public void onClickAddress(View view) {
            Context context = view.getContext();
            Geo geo = mEvent.getGeo();
            // Without a location, tapping the address does nothing.
            if (geo != null) {
                Intent intent = IntentUtil.getDirections(context, geo.getLat(), geo.getLng());
                if (intent != null) context.startActivity(intent);
            }
        }

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stores the map and reruns setupViews, so the marker or fallback camera is applied if the
        // event is already known.
        mMap = googleMap;
        setupViews();
    }

    @Override
    public void onRefresh() {
        // The swipe spinner stops at once because the reload shows its own loading view through
        // showIntermittentProgress.
        binding.contentView.setRefreshing(false);
        userActionListener.refresh(mEventId);
    }

    private void collapseToolbar() {
        // Collapses with animation, then disables the DisableAppBarLayoutBehavior; expandToolbar
        // re-enables it.
        binding.appbar.setExpanded(false, true);

        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) binding.appbar.getLayoutParams();
        DisableAppBarLayoutBehavior behavior = (DisableAppBarLayoutBehavior) lp.getBehavior();
        behavior.setEnabled(false);
    }

    private void expandToolbar() {
        // Works in the reverse order of collapseToolbar: the behavior is enabled before the app
        // bar animates open.
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) binding.appbar.getLayoutParams();
        DisableAppBarLayoutBehavior behavior = (DisableAppBarLayoutBehavior) lp.getBehavior();
        behavior.setEnabled(true);
        binding.appbar.setExpanded(true, true);
    }

}
