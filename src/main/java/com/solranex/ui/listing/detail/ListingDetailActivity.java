/*
 * Displays one listing in full: a gallery header, a map, an embedded video snippet, descriptive
 * content, and share and favourite menu actions. onCreate works out the listing id and starts the
 * asynchronous map load. Every onResume and each swipe refresh asks the presenter to load the
 * listing, and the presenter answers through showIntermittentProgress, setData, showError and
 * showSearch. setData and onMapReady can arrive in either order, so both call setUpMap, which acts
 * only once the map and the listing are both present. The Handlers object is handed to the layout
 * binding and starts the activities behind the content's tap targets.
 */
package com.solranex.ui.listing.detail;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.solranex.NavigationHelper;
import com.solranex.R;
import com.solranex.client.ServiceCreatorImpl;
import com.solranex.databinding.ActListingDetailBinding;
import com.solranex.model.Favoritable;
import com.solranex.model.module.Listing;
import com.solranex.ui.HtmlTextActivity;
import com.solranex.ui.MapViewActivity;
import com.solranex.ui.review.list.ReviewActivity;
import com.solranex.ui.search.SearchActivity;
import com.solranex.ui.widget.DisableAppBarLayoutBehavior;
import com.solranex.ui.widget.FavoriteActionProvider;
import com.solranex.ui.widget.ShareActionProvider;
import com.solranex.util.IntentUtil;
import com.solranex.util.Util;
import com.solranex.util.VideoUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class ListingDetailActivity extends AppCompatActivity
        implements ListingDetailContract.View, SwipeRefreshLayout.OnRefreshListener, OnMapReadyCallback {
    /**
     * Intent extra keys read in onCreate: EXTRA_LISTING carries a parcelable Listing and EXTRA_ID
     * a long.
     */
    public static final String EXTRA_LISTING = "listing";
    public static final String EXTRA_ID = "id";

    private ListingDetailContract.UserActionListener userActionListener;
    private ActListingDetailBinding mBinding;
    private ShareActionProvider mShareActionProvider;
    private FavoriteActionProvider mFavoriteActionProvider;
    private WebView mWebView;
    private NavigationHelper mNavHelper;
    /**
     * Passed to every load and refresh; it is 0 when no intent source supplied an id.
     */
    private long mListingId;
    /**
     * Set by showIntermittentProgress and read in onPrepareOptionsMenu. The share and favourite
     * actions stay hidden and disabled while a load is in progress.
     */
    private boolean isFavoriteAndShareMenusVisible = false;
    private GoogleMap mMap;
    /**
     * Kept so that a share action provider created after setData, during a later menu preparation,
     * still receives the share intent.
     */
    private Intent mShareIntent;
    private SupportMapFragment mMapFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.act_listing_detail);
        userActionListener = new ListingDetailPresenter(new ServiceCreatorImpl().getService(), this);
        mBinding.contentView.setOnRefreshListener(this);
        ViewGroup.LayoutParams lp = mBinding.gallery.getLayoutParams();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The gallery height is three quarters of the screen width, giving a 4:3 header; for
        // example, 1080 px wide gives 810 px.
        lp.height = Double.valueOf(metrics.widthPixels * 3.0f / 4.0f).intValue();
        mBinding.gallery.setLayoutParams(lp);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("");
        mWebView = mBinding.webView;
        mNavHelper = new NavigationHelper(this);
        // Id sources in order of precedence: a parceled listing, then EXTRA_ID, then the last path
        // segment of the data URI. A non-numeric segment is ignored. If no source applies,
        // mListingId stays 0.
        Listing listing = getIntent().getParcelableExtra(EXTRA_LISTING);
        if (listing != null) {
            mListingId = listing.getId();
        } else if (getIntent().hasExtra(EXTRA_ID)){
            mListingId = getIntent().getLongExtra(EXTRA_ID, 0);
        } else if (getIntent().getData() != null) {
            Uri data = getIntent().getData();
            String listingId = data.getLastPathSegment();
            if (!TextUtils.isEmpty(listingId)) {
                mListingId = Util.parseId(listingId);
            }
        }
        mMapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // onMapReady arrives later. Until then mMap is null and setUpMap does nothing.
        mMapFragment.getMapAsync(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded only once the menu has been prepared, because the provider is created in
        // onPrepareOptionsMenu.
        if (mFavoriteActionProvider != null) {
            mFavoriteActionProvider.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.listing_detail, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Runs again after every supportInvalidateOptionsMenu. The providers are fetched afresh each
     * time, and the stored share intent and the currently bound listing are reapplied to them.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem shareMenu = menu.findItem(R.id.action_share);
        shareMenu.setVisible(isFavoriteAndShareMenusVisible);
        shareMenu.setEnabled(isFavoriteAndShareMenusVisible);
        mShareActionProvider = (ShareActionProvider) MenuItemCompat
                .getActionProvider(menu.findItem(R.id.action_share));
        if (mShareIntent != null) {
            mShareActionProvider.setShareIntent(mShareIntent);
        }
        MenuItem favoriteMenu = menu.findItem(R.id.action_favorite);
        favoriteMenu.setVisible(isFavoriteAndShareMenusVisible);
        favoriteMenu.setEnabled(isFavoriteAndShareMenusVisible);
        mFavoriteActionProvider = (FavoriteActionProvider) MenuItemCompat
                .getActionProvider(menu.findItem(R.id.action_favorite));
        if (mBinding.getListing() != null) {
            mFavoriteActionProvider.setup(this, mBinding.getListing());
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            case R.id.action_search:
                userActionListener.clickSearchIcon();
                handled = true;
                break;
            case android.R.id.home:
                // Up closes the screen with the zoom-out exit animation.
                super.onOptionsItemSelected(item);
                finish();
                overridePendingTransition(0, R.anim.zoom_out);
                handled = true;
                break;
            default:
                // Items not handled here go to NavigationHelper first, and to the framework only
                // if NavigationHelper declines them.
                handled = mNavHelper.onOptionsItemSelected(item) ||
                        super.onOptionsItemSelected(item);
        }
        return handled;
    }

    /**
     * Does nothing before the menu is prepared. In that case onPrepareOptionsMenu later sets up
     * the provider from the bound listing.
     */
    private void setFavoritable(Favoritable favoritable) {
        if (mFavoriteActionProvider != null) {
            mFavoriteActionProvider.setup(this, favoritable);
        }
    }

    /**
     * Before the menu exists, the intent is only kept in mShareIntent, and onPrepareOptionsMenu
     * applies it later.
     */
    private void setShareIntent(Intent shareIntent) {
        if (mShareActionProvider != null) {
            mShareActionProvider.setShareIntent(shareIntent);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        setUpMap();
    }

    /**
     * Called from both onMapReady and setData. When the listing has a location, earlier markers
     * are cleared first, so repeated loads do not stack them.
     */
    private void setUpMap() {
        Listing listing = mBinding.getListing();
        if (mMap != null && listing != null && listing.getGeo() != null ) {
            mMap.clear();
            LatLng position = listing.getGeo().getLatLng();
            // A location of exactly (0, 0) is treated as having no real position.
            if (position.latitude == 0 && position.longitude == 0) {
                // no real position: show a blurred snapshot of the map instead
                mMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                    @Override
                    public void onMapLoaded() {
                        mMap.snapshot(new GoogleMap.SnapshotReadyCallback() {
                            @Override
                            public void onSnapshotReady(Bitmap bitmap) {
                                Bitmap blurBitmap = Util.fastblur(bitmap, 0.4f, 7.5f);
                                mBinding.mapBlur.setImageBitmap(blurBitmap);
                                mBinding.mapBlur.setVisibility(View.VISIBLE);
                                // The snapshot is taken only after the map reports it has loaded.
                                // Once the blurred image is shown, the live map fragment is
                                // removed and only the still image remains.
                                getSupportFragmentManager().beginTransaction().remove(mMapFragment).commit();
                            }
                        });
                    }
                });
            } else {
                mMap.addMarker(new MarkerOptions()
                    .position(position)
                    .icon(Util.createCustomMarker(this, listing)));
                // Centres on the marker at zoom level 15.
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 15));
                mBinding.mapBlur.setVisibility(View.GONE);
            }
            // Tapping the map opens the full map screen. The listing is read at tap time, so the
            // screen shows whichever listing setData bound most recently.
            mMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                @Override
                public void  onMapClick(LatLng latLng) {
                    MapViewActivity.open(ListingDetailActivity.this, mBinding.getListing(),
                            R.style.AppThemeOverlay_Listing);
                }
            });
            // Bottom padding is added only when the listing has a non-empty address.
            if (!TextUtils.isEmpty(listing.getAddress())) {
                int padding = getResources().getDimensionPixelSize(R.dimen.map_padding_bottom);
                mMap.setPadding(0, 0, 0, padding);
            }
        }
        if (mMap != null && listing != null && listing.getGeo() == null) {
            // no location: show a fixed default area with interaction disabled
            mMap.animateCamera(CameraUpdateFactory
                    .newLatLngZoom(new LatLng(42.7848854, -75.9603358), 10));
            mMap.getUiSettings().setMapToolbarEnabled(false);
            mMap.getUiSettings().setAllGesturesEnabled(false);
            // Guarded because the fragment's view can be null.
            if (mMapFragment.getView() != null) {
                mMapFragment.getView().setClickable(false);
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mBinding.buttonEmail.setAlpha(1.0f);
        // Loads on every resume, not only on first creation, so returning to this screen reloads
        // the listing.
        userActionListener.loadListing(mListingId);
    }

    /**
     * Collapses the app bar with animation, then turns the custom behaviour off; expandToolbar
     * turns it back on before expanding. The loading state collapses the bar and only a listing
     * with gallery images expands it again, so a listing without images keeps it collapsed.
     */
    private void collapseToolbar() {
        mBinding.appbarLayout.setExpanded(false, true);
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) mBinding.appbarLayout.getLayoutParams();
        ((DisableAppBarLayoutBehavior)lp.getBehavior()).setEnabled(false);
    }

    private void expandToolbar() {
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) mBinding.appbarLayout.getLayoutParams();
        ((DisableAppBarLayoutBehavior)lp.getBehavior()).setEnabled(true);
        mBinding.appbarLayout.setExpanded(true, true);
    }

    @Override
    public void setData(Listing data) {
        // Null data leaves the screen as it is.
        if (data == null) {
            return;
        }
        mBinding.setListing(data);
        mBinding.setHandlers(new Handlers(this));
        // Scrolls back to the top so that a refresh or reload starts at the header.
        mBinding.nestedScrollView.scrollTo(0, 0);
        boolean hasGalleryImage = data.getGallery() != null && !data.getGallery().isEmpty();
        if (hasGalleryImage) {
            expandToolbar();
        }
        setUpMap();
        setupWebView();
        setFavoritable(data);
        // Ties the send-email button to this listing's id under the 'listing' module name.
        IntentUtil.bindSendEmailClick(this, mBinding.buttonSendEmail, "listing", data.getId());
        // The shared text is the title, a newline, then the detail URL. Because of string
        // concatenation, a missing title or URL appears as the text null.
        mShareIntent = new Intent(Intent.ACTION_SEND);
        mShareIntent.setType("text/plain");
        mShareIntent.putExtra(Intent.EXTRA_TEXT, data.getTitle() + "\n" + data.getDetailUrl());
        setShareIntent(mShareIntent);
    }

    /**
     * Every call hides the error view. While a load is active, the loading view replaces the
     * content and the bar collapses. Each call invalidates the menu so the action visibility
     * follows. showError must come after the inactive call, as the presenter does it, or the
     * content would reappear over the error.
     */
    @Override
    public void showIntermittentProgress(boolean active) {
        mBinding.loadingView.loadingView.setVisibility(active ? View.VISIBLE : View.GONE);
        mBinding.content.setVisibility(active ? View.GONE : View.VISIBLE);
        mBinding.errorView.errorView.setVisibility(View.GONE);
        isFavoriteAndShareMenusVisible = !active;
        supportInvalidateOptionsMenu();
        if (active) {
            collapseToolbar();
        }
    }

    /**
     * Hides the content but leaves the loading view as it is.
     */
    @Override
    public void showError() {
        mBinding.content.setVisibility(View.GONE);
        mBinding.errorView.errorView.setVisibility(View.VISIBLE);
        mBinding.errorView.errorView.setText(R.string.something_wrong);
    }

    @Override
    public void showSearch() {
        Intent intent = new Intent(this, SearchActivity.class);
        ActivityCompat.startActivity(this, intent, null);
        overridePendingTransition(0, 0);
    }

    /**
     * Requires a bound listing; it is called only from setData, after setListing.
     */
    private void setupWebView() {
        VideoUtil.setupWebView(mWebView, mBinding.getListing().getVideoSnippet(), 0);
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is stopped at once; the loading view shown during the presenter's load
        // indicates progress instead.
        mBinding.contentView.setRefreshing(false);
        userActionListener.refresh(mListingId);
    }

    /**
     * Click handlers referenced by the layout binding. Each one starts an activity from the
     * activity given at construction.
     */
    public static class Handlers {
        final Activity activity;

        public Handlers(Activity activity) {
            this.activity = activity;
        }

        public void onClickOpenUrl(String url) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            activity.startActivity(intent);
        }

        /**
         * Opens the more-information screen with the listing under the key 'listing'.
         */
        public void onClickMoreInfo(Listing listing) {
            Intent intent = new Intent(activity, ListingMoreInformation.class);
            intent.putExtra("listing", listing);
            Util.startThirdLevelActivity(activity, intent);
        }

        /**
         * Shows the long HTML description with the listing title and the listing theme overlay.
         */
        public void onClickReadMore(Listing listing) {
            Intent intent = new Intent(activity, HtmlTextActivity.class);
            intent.putExtra(Intent.EXTRA_TITLE, listing.getTitle());
            intent.putExtra(Intent.EXTRA_HTML_TEXT, listing.getLongDescription());
            intent.putExtra("theme", R.style.AppThemeOverlay_Listing);
            Util.startThirdLevelActivity(activity, intent);
        }

        public void onClickCall(String phoneNumber) {
            Intent dial = IntentUtil.dial(activity, phoneNumber);
            activity.startActivity(dial);
        }

        public void onClickWebsite(String url) {
            Intent website = IntentUtil.visitWebsite(activity, url);
            activity.startActivity(website);
        }

        /**
         * The review screen receives the listing under the key 'module'.
         */
        public void onClickRating(Listing listing) {
            Intent intent = new Intent(activity, ReviewActivity.class);
            intent.putExtra("module", listing);
            activity.startActivity(intent);
        }
    }

    /**
     * Applies the zoom-out exit animation to every finish, whatever triggers it.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.zoom_out); }
}
