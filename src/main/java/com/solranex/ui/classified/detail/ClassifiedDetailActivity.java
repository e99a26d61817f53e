/*
 * The activity reads a classified id from the intent in onCreate, starts the asynchronous map
 * load, and asks the presenter to load the classified in onPostCreate. The presenter answers
 * through showIntermittentProgress, setData or showError. setData stores the classified in the
 * binding, which is the shared state read by the map setup, the menu providers and the call and
 * read-more clicks. Map and data can arrive in either order: both paths call setUpMap, which
 * returns early until the map exists, so whichever arrives second draws the map.
 */
package com.solranex.ui.classified.detail;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.solranex.NavigationHelper;
import com.solranex.R;
import com.solranex.client.ServiceCreatorImpl;
import com.solranex.databinding.ActClassifiedDetailBinding;
import com.solranex.model.Geo;
import com.solranex.model.module.Classified;
import com.solranex.ui.HtmlTextActivity;
import com.solranex.ui.MapViewActivity;
import com.solranex.ui.search.SearchActivity;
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

/**
 * Detail screen for one classified. The presenter loads it by id; the binding draws its fields,
 * and this activity adds the map, send-email, directions, share and favorite.
 */
public class ClassifiedDetailActivity extends AppCompatActivity
        implements ClassifiedDetailContract.View, SwipeRefreshLayout.OnRefreshListener, OnMapReadyCallback {
    /**
     * Intent extra key for a parcelled Classified.
     */
    public static final String EXTRA_CLASSIFIED = "classified";

    private ClassifiedDetailContract.UserActionListener userActionListener;
    private ActClassifiedDetailBinding binding;
    private ShareActionProvider mShareActionProvider;
    private FavoriteActionProvider mFavoriteActionProvider;
    private NavigationHelper mNavHelper;
    /**
     * Also reused by onRefresh to reload the same classified.
     */
    private long mClassifiedId;
    /**
     * False until loading ends. onPrepareOptionsMenu reads it on each menu rebuild.
     */
    private boolean isFavoriteAndShareMenusVisible = false;
    /**
     * Null until onMapReady. setUpMap returns early while it is null.
     */
    private GoogleMap mMap;
    /**
     * Kept so a provider created on a later menu rebuild gets the same intent.
     */
    private Intent mShareIntent;
    /**
     * Kept so it can be removed after the snapshot and made unclickable when there is no geo.
     */
    private SupportMapFragment mMapFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_classified_detail);
        userActionListener = new ClassifiedDetailPresenter(new ServiceCreatorImpl().getService(), this);
        // A swipe down calls onRefresh.
        binding.contentView.setOnRefreshListener(this);
        setSupportActionBar(binding.toolbar);
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Clears the activity label from the toolbar.
        setTitle("");
        mNavHelper = new NavigationHelper(this);
        // The id comes from a parcelled classified, else from the last path segment of a detail
        // link. If neither gives one, id 0 is loaded.
        Classified classified = getIntent().getParcelableExtra(EXTRA_CLASSIFIED);
        if (classified != null) {
            mClassifiedId = classified.getId();
        } else if (getIntent().getData() != null) {
            String classifiedId = getIntent().getData().getLastPathSegment();
            if (!TextUtils.isEmpty(classifiedId)) {
                mClassifiedId = Util.parseId(classifiedId);
            }
        }
        mMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // Asynchronous; onMapReady runs later with the map.
        mMapFragment.getMapAsync(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Loads in onPostCreate, after onCreate has set up the binding and the id.
        userActionListener.loadClassified(mClassifiedId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded so the favorite provider can handle results of activities it started.
        super.onActivityResult(requestCode, resultCode, data);
        if (mFavoriteActionProvider != null) {
            mFavoriteActionProvider.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only inflates; the action providers are attached in onPrepareOptionsMenu.
        getMenuInflater().inflate(R.menu.classified_detail, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Share and favorite stay hidden while loading. The providers are fetched anew each time,
        // so the stored share intent and the classified are applied to the current instances.
        MenuItem shareMenu = menu.findItem(R.id.action_share);
        shareMenu.setVisible(isFavoriteAndShareMenusVisible);
        shareMenu.setEnabled(isFavoriteAndShareMenusVisible);
        mShareActionProvider = (ShareActionProvider) MenuItemCompat.getActionProvider(shareMenu);
        if (mShareIntent != null) {
            mShareActionProvider.setShareIntent(mShareIntent);
        }
        MenuItem favoriteMenu = menu.findItem(R.id.action_favorite);
        favoriteMenu.setVisible(isFavoriteAndShareMenusVisible);
        favoriteMenu.setEnabled(isFavoriteAndShareMenusVisible);
        mFavoriteActionProvider = (FavoriteActionProvider) MenuItemCompat.getActionProvider(favoriteMenu);
        // The classified is null before setData, so favorite setup waits until then.
        if (binding.getClassified() != null) {
            mFavoriteActionProvider.setup(this, binding.getClassified());
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_search:
                userActionListener.clickSearchIcon();
                return true;
            case android.R.id.home:
                super.onOptionsItemSelected(item);
                // Finishes explicitly, which also runs the overridden finish and its zoom-out
                // transition.
                finish();
                return true;
            default:
                // Other items go to NavigationHelper first, then to the default handling.
                return mNavHelper.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // When data is not here yet, setData calls setUpMap later.
        if (binding.getClassified() != null) {
            setUpMap();
        }
    }

    private void setUpMap() {
        final Classified classified = binding.getClassified();
        if (mMap == null) {
            // The map is not ready; onMapReady calls this again once data is set.
            return;
        }
        if (classified.getGeo() != null) {
            // Removes earlier markers so a refresh does not stack them.
            mMap.clear();
            LatLng position = classified.getGeo().getLatLng();
            // A position of exactly 0,0 is treated as having no real location.
            if (position.latitude == 0 && position.longitude == 0) {
                // no real position: show a blurred snapshot of the map instead
                mMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                    @Override
                    public void onMapLoaded() {
                        mMap.snapshot(new GoogleMap.SnapshotReadyCallback() {
                            @Override
                            public void onSnapshotReady(Bitmap bitmap) {
                                Bitmap blurBitmap = Util.fastblur(bitmap, 0.4f, 7.5f);
                                binding.mapBlur.setImageBitmap(blurBitmap);
                                binding.mapBlur.setVisibility(View.VISIBLE);
                                // Once the blurred image is visible, the live map fragment is
                                // removed.
                                getSupportFragmentManager().beginTransaction().remove(mMapFragment).commit();
                            }
                        });
                    }
                });
            } else {
                mMap.addMarker(new MarkerOptions()
                        .position(position)
                        .icon(Util.createCustomMarker(this, classified)));
                // Centers on the marker at zoom level 15.
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 15));
                // Hides the blurred image so the live map shows.
                binding.mapBlur.setVisibility(View.GONE);
            }
            // Any tap on the map opens the full map screen for the current classified, in the
            // classified theme.
            mMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    MapViewActivity.open(ClassifiedDetailActivity.this, binding.getClassified(),
                            R.style.AppThemeOverlay_Classified);
                }
            });
            // Bottom padding only when there is an address. Map padding moves the camera center
            // and the map controls up by map_padding_bottom.
            if (!TextUtils.isEmpty(classified.getAddress())) {
                int padding = getResources().getDimensionPixelSize(R.dimen.map_padding_bottom);
                mMap.setPadding(0, 0, 0, padding);
            }
        } else {
            // no location: show a fixed default area with interaction disabled
            mMap.animateCamera(CameraUpdateFactory
                    .newLatLngZoom(new LatLng(42.7848854, -75.9603358), 10));
            // Turns off the toolbar and all gestures so the fixed area cannot be moved.
            mMap.getUiSettings().setMapToolbarEnabled(false);
            mMap.getUiSettings().setAllGesturesEnabled(false);
            // The fragment's view can be null before it is created.
            if (mMapFragment.getView() != null) {
                mMapFragment.getView().setClickable(false);
            }
        }
    }

    @Override
    public void setData(final Classified data) {
        if (data == null) {
            // Null data is ignored, and the earlier state stays on screen.
            return;
        }
        binding.setClassified(data);
        // Draws the map now if onMapReady has already run.
        setUpMap();
        // Wires the send-email button with the module name and the classified id.
        IntentUtil.bindSendEmailClick(this, binding.buttonSendEmail, "classified", data.getId());
        binding.buttonDirections.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the classified captured when setData ran.
                Geo geo = data.getGeo();
                // Without geo, the directions click does nothing.
                if (geo != null) {
                    Intent intent = IntentUtil.getDirections(v.getContext(), geo.getLat(), geo.getLng());
                    // A null intent means nothing is started.
                    if (intent != null) startActivity(intent);
                }
            }
        });
        if (mFavoriteActionProvider != null) {
            // The provider may not exist yet. In that case onPrepareOptionsMenu sets it up from
            // the binding.
            mFavoriteActionProvider.setup(this, data);
        }
        // Share text is the title, a newline, then the detail URL. It is stored so
        // onPrepareOptionsMenu can reapply it to a recreated provider.
        mShareIntent = new Intent(Intent.ACTION_SEND);
        mShareIntent.setType("text/plain");
        mShareIntent.putExtra(Intent.EXTRA_TEXT, data.getTitle() + "\n" + data.getDetailUrl());
        if (mShareActionProvider != null) {
            mShareActionProvider.setShareIntent(mShareIntent);
        }
    }

    @Override
    public void showIntermittentProgress(boolean active) {
        // Progress and content swap visibility, and any earlier error view is hidden.
        binding.loadingView.loadingView.setVisibility(active ? View.VISIBLE : View.GONE);
        binding.content.setVisibility(active ? View.GONE : View.VISIBLE);
        binding.errorView.setVisibility(View.GONE);
        // Menus become visible when loading ends. The invalidate reruns onPrepareOptionsMenu to
        // apply this.
        isFavoriteAndShareMenusVisible = !active;
        supportInvalidateOptionsMenu();
    }

    @Override
    public void showError() {
        binding.content.setVisibility(View.GONE);
        binding.errorView.setVisibility(View.VISIBLE);
        binding.errorView.setText(R.string.something_wrong);
    }

    @Override
    public void showSearch() {
        Intent intent = new Intent(this, SearchActivity.class);
        ActivityCompat.startActivity(this, intent, null);
        overridePendingTransition(0, 0);
    }

    @Override
    public void onRefresh() {
        // The swipe indicator is stopped at once; the reload shows its own progress view.
        binding.contentView.setRefreshing(false);
        // Reloads the same id as the first load.
        userActionListener.refresh(mClassifiedId);
    }

    /**
     * The clicks of the call button and of "read more", named by the layout's android:onClick.
     */
    public void onClickCall(View view) {
        Intent intent = IntentUtil.dial(this, binding.getClassified().getPhone());
        // A null intent from dial means nothing is started.
        if (intent != null) startActivity(intent);
    }

    public void onClickReadMore(View view) {
        // Opens the description as HTML text, titled with the classified title, in the classified
        // theme.
        Intent intent = new Intent(this, HtmlTextActivity.class);
        intent.putExtra(Intent.EXTRA_TITLE, binding.getClassified().getTitle());
        intent.putExtra(Intent.EXTRA_HTML_TEXT, binding.getClassified().getDescription());
        intent.putExtra("theme", R.style.AppThemeOverlay_Classified);
        Util.startThirdLevelActivity(this, intent);
    }

    /**
     * The type the layout's binding holds under its handlers variable. The layout calls no
     * handler method.
     */
    public static class Handlers {
    }

    @Override
    public void finish() {
        // super.finish first, then the transition override replaces the exit animation.
        super.finish();
        // The zoom-out exit applies to every finish path, including the one from the up button.
        overridePendingTransition(0, R.anim.zoom_out);
    }
}
