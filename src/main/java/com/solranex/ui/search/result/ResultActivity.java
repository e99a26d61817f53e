/*
 * Shows search results and lets the user switch between a list fragment and a map fragment that
 * both render one shared result list. The activity is the view of a presenter: layout clicks pass
 * through Handlers to ResultPresenter, which fetches pages and calls back setProgressIndicator,
 * setResults, clear and the open methods. Search arguments arrive as Intent extras. They come
 * first from the launching intent in onPostCreate and later from the search and filter screens
 * through onActivityResult. handleIntent fills the bound ModelView and starts a fresh load, and
 * the corners of a map-area search are kept in fields so they can be reapplied after a new search.
 */
package com.solranex.ui.search.result;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import com.solranex.R;
import com.solranex.databinding.ActResultBinding;
import com.solranex.helper.LocationHelper;
import com.solranex.model.Geo;
import com.solranex.model.GeoLocation;
import com.solranex.model.module.Module;
import com.solranex.ui.search.SearchActivity;
import com.solranex.ui.search.filter.FilterActivity;
import com.solranex.util.IntentUtil;
import com.google.android.gms.maps.model.VisibleRegion;
import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

public class ResultActivity extends AppCompatActivity implements ResultContract.View, LocationHelper.Callback, ViewMode.Callback {

    private static final int RC_FILTER = 100;
    private static final int RC_SEARCH = 200;

    /**
     * Target of the layout's click bindings; each method forwards to the presenter, so clicks rely
     * on onCreate having assigned mUserActionListener.
     */
    public class Handlers {
        public void onClickEditKeyword() {
            mUserActionListener.onClickEditKeyword();
        }

        public void onClickEditLocation() {
            mUserActionListener.onClickEditLocation();
        }

        public void onClickVoiceSearch() {
            mUserActionListener.onClickVoiceSearch();
        }

        public void onClickMapIcon() {
            mUserActionListener.onClickResultsAsMap();
        }

        public void onClickListIcon() {
            mUserActionListener.onClickResultsAsList();
        }

        public void onClickBackButton() {
            onBackPressed();
        }

        public void onClickFilterButton(View view) {
            mUserActionListener.onClickFilterButton(view);
        }

        /**
         * Acts only in map mode with a known visible region: it labels the location as the
         * selected map area, stores the far-left and near-right corners as "lat,lng" strings, and
         * has the presenter swap its location filters for these bounds and reload from page one.
         */
        public void onClickSearchThisAreaButton() {
            if (getCurrentViewMode() instanceof ViewModeMapFragment) {
                ViewModeMapFragment frag = (ViewModeMapFragment) getCurrentViewMode();
                VisibleRegion bounds = frag.getMapVisibleRegion();
                if (bounds != null) {
                    mModelView.where.set(getString(R.string.selected_map_area));
                    // Locale.ENGLISH keeps a dot as the decimal separator; with nine decimals a
                    // corner at latitude 40.5, longitude -3.25 becomes
                    // "40.500000000,-3.250000000".
                    mTopLeft = String.format(Locale.ENGLISH, "%1$.09f,%2$.09f", bounds.farLeft.latitude, bounds.farLeft.longitude);
                    mBottomRight = String.format(Locale.ENGLISH, "%1$.09f,%2$.09f", bounds.nearRight.latitude, bounds.nearRight.longitude);
                    mUserActionListener.setFilterWithBounds(mTopLeft, mBottomRight);
                    mUserActionListener.refreshResults();
                }
            }
        }
    }

    /**
     * Observable state read by the layout through data binding; setting a field updates the bound
     * views without further calls.
     */
    public class ModelView {
        public final ObservableField<String> keyword = new ObservableField<>();
        public final ObservableField<String> where = new ObservableField<>();
        public final ObservableField<String> location = new ObservableField<>();
        public final ObservableBoolean mapView = new ObservableBoolean(false);
        public final ObservableBoolean hasResultWithGeoLocation = new ObservableBoolean(false);
    }


    private final ModelView mModelView = new ModelView();

    private ActResultBinding mBinding;
    private final Handlers mHandlers = new Handlers();

    /**
     * The one result list: the presenter appends to it through setResults, the map fragment
     * receives it at creation, and getDataSet returns this same instance.
     */
    private final ArrayList<Module> mDataSet = new ArrayList<>();

    private ResultContract.UserActionListener mUserActionListener;

    private ViewMode mCurrentViewMode;
    /**
     * Remembered so that setResults does not show the empty state while a request is still
     * running.
     */
    private boolean mProgressIndicatorActive;

    /**
     * Corners of the last "search this area" region; they survive handleIntent so that a search
     * returning with the selected-map-area label can apply them again.
     */
    private String mTopLeft, mBottomRight;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.act_result);
        mBinding.setHandlers(mHandlers);
        mBinding.setModel(mModelView);

        // List mode is set up before the presenter exists; the first load comes later, from
        // onPostCreate.
        showResultInList();

        mUserActionListener = new ResultPresenter(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the search or filter screen replaces the current search; a
        // cancelled return keeps the results already shown.
        if ((requestCode == RC_FILTER || requestCode == RC_SEARCH) && resultCode == Activity.RESULT_OK) {
            handleIntent(data);
        }
    }

    /**
     * Builds the location label from the "where" extra plus the "where" inside the optional
     * "location" bundle, joined by a comma, so "Downtown" and "Lisbon" give "Downtown, Lisbon";
     * empty parts are skipped.
     */
    private void handleIntent(Intent intent) {
        String keyword = intent.getStringExtra("q");
        mModelView.keyword.set(keyword);

        String where = intent.getStringExtra("where");
        List<String> wheres = new ArrayList<>();
        if (!TextUtils.isEmpty(where)) {
            wheres.add(where);
        }

        Bundle locationBundle = intent.getBundleExtra("location");
        if (locationBundle != null) {
            String location = locationBundle.getString("location");
            mModelView.location.set(location);

            String locationWhere = locationBundle.getString("where");
            if (!TextUtils.isEmpty(locationWhere)) {
                wheres.add(locationWhere);
            }
        }

        mModelView.where.set(TextUtils.join(", ", wheres));

        // The nearby and selected-map-area labels are display text only, so they are removed
        // before the extras become request options; the label already set in ModelView stays.
        if (getString(R.string.nearby).equals(intent.getStringExtra("where")) || getString(R.string.selected_map_area).equals(intent.getStringExtra("where"))) {
            intent.removeExtra("where");
        }

        // Clearing first means the new load starts from an empty list instead of appending to the
        // previous search's items.
        clear();
        mUserActionListener.loadResults(intent.getExtras());

        // A return still labelled as the selected map area applies the stored bounds again, which
        // strips where and location from the presenter's arguments and cancels and replaces the
        // request just started with a page-one request.
        if (getString(R.string.selected_map_area).equals(mModelView.where.get()) && !TextUtils.isEmpty(mTopLeft) && !TextUtils.isEmpty(mBottomRight)) {
            mUserActionListener.setFilterWithBounds(mTopLeft, mBottomRight);
            mUserActionListener.refreshResults();
        }

        showResultInList();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Runs after onCreate, so the presenter and the initial list fragment exist when the
        // launching intent is loaded.
        handleIntent(getIntent());
    }

    @Override
    public void onRefresh() {
        mUserActionListener.refreshResults();
    }

    @Override
    public void onLoadMoreResults() {
        mUserActionListener.onScrollResultUntilEnd();
    }

    @Override
    public void onClickResultItem(@NonNull View view, @NonNull Module module, int position) {
        mUserActionListener.onClickResultItem(view, module, position);
    }

    @NonNull
    @Override
    public ArrayList<Module> getDataSet() {
        return mDataSet;
    }

    @Override
    public void onLastLocation(Location userLocation) {
        getCurrentViewMode().setUserLocation();
    }

    /**
     * Hides the empty state and disables the map, list, search-this-area and filter buttons while
     * a request runs, so the mode and filters cannot change mid-request.
     */
    @Override
    public void setProgressIndicator(boolean active) {
        getCurrentViewMode().showProgressIndicator(active);
        getCurrentViewMode().showEmpty(false);
        mProgressIndicatorActive = active;

        mBinding.viewAsMap.setEnabled(!active);
        mBinding.viewAsList.setEnabled(!active);
        mBinding.searchInThisArea.setEnabled(!active);
        mBinding.filter.setEnabled(!active);
    }

    @Override
    public void setResults(@Nullable ArrayList<Module> results) {
        // Appends rather than replaces: each new page is added to the end, and a fresh search
        // relies on clear having emptied the list first. A null page only refreshes the views.
        if (results != null) {
            mDataSet.addAll(results);
        }
        getCurrentViewMode().notifyDataSetChanged();
        mModelView.hasResultWithGeoLocation.set(hasResultWithGeoLocation());
        
        // In map mode the empty state shows whenever no result has coordinates, even if the list
        // has items; otherwise it shows only for an empty list while no request is running.
        if (isMapViewMode() && !hasResultWithGeoLocation()) {
            getCurrentViewMode().showEmpty(true);
        } else {
            getCurrentViewMode().showEmpty((mDataSet.size() == 0) && !mProgressIndicatorActive);
        }
    }

    @Override
    public void clear() {
        mDataSet.clear();
        getCurrentViewMode().notifyDataSetChanged();
    }

    @Override
    public void showError(@NonNull Throwable throwable) {
        getCurrentViewMode().showError(throwable);
    }

    @Override
    public void showResultInMap() {
        // The map fragment is rebuilt on every call with the current data set; with only the snap
        // flag and no scroll flag, the search form stays in place above the map.
        mBinding.appbarLayout.setExpanded(true, true);
        ((AppBarLayout.LayoutParams) mBinding.searchForm.getLayoutParams()).setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
        ViewModeMapFragment fragment = ViewModeMapFragment.newInstance(mDataSet);
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment, "map").commit();
        mCurrentViewMode = fragment;
        mModelView.mapView.set(true);
    }

    @Override
    public void showResultInList() {
        // Skips the transaction when the list is already shown, so repeated calls do not recreate
        // the fragment.
        Fragment currentFrag = getSupportFragmentManager().findFragmentById(R.id.content);
        if (!(currentFrag instanceof ViewModeListFragment)) {
            ViewModeListFragment fragment = ViewModeListFragment.newInstance();
            getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment, "list").commit();
            mCurrentViewMode = fragment;
            mBinding.appbarLayout.setExpanded(true, true);
            ((AppBarLayout.LayoutParams) mBinding.searchForm.getLayoutParams()).setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
            mModelView.mapView.set(false);
        }
    }

    @Override
    public void openSearch(@NonNull Bundle args) {
        Intent intent = new Intent(this, SearchActivity.class);
        intent.putExtras(args);
        // A map-area search has no where or location left in the presenter's arguments, so the
        // label and location are added back for the search screen.
        if (getString(R.string.selected_map_area).equals(mModelView.where.get())) {
            intent.putExtra("where", mModelView.where.get());
            intent.putExtra("location", mModelView.location.get());
        }
        ActivityCompat.startActivityForResult(this, intent, RC_SEARCH, null);
    }

    @Override
    public void openFilter(@NonNull View view, @NonNull Bundle args) {
        Intent intent = new Intent(this, FilterActivity.class);
        intent.putExtras(args);
        if (getString(R.string.selected_map_area).equals(mModelView.where.get())) {
            intent.putExtra("where", mModelView.where.get());
            intent.putExtra("location", mModelView.location.get());
        }
        // Passes the screen centre of the clicked view: a 48x48 view at (100, 200) gives startX
        // 124 and startY 224, and ceil rounds an odd size up, so 47/2 = 23.5 becomes 24.
        int[] pos = new int[2];
        view.getLocationOnScreen(pos);
        int x = pos[0] + (int) Math.ceil(view.getWidth() / 2f);
        int y = pos[1] + (int) Math.ceil(view.getHeight() / 2f);
        intent.putExtra("startX", x);
        intent.putExtra("startY", y);
        ActivityCompat.startActivityForResult(this, intent, RC_FILTER, null);
    }

    @Override
    public void openDetail(@NonNull View view, @NonNull Module module, int position) {
        IntentUtil.moduleDetail(this, module, view);
    }

    /**
     * Keeps only GeoLocation results whose Geo is present and not at 0,0; a point with one zero
     * coordinate, such as lat 0 and lng 12, still counts.
     */
    private ArrayList<Module> getResultWithGeoLocation() {
        Collection<Module> resultWithGeoLocation = Collections2.filter(mDataSet, new Predicate<Module>() {
            @Override
            public boolean apply(Module input) {
                if (input instanceof GeoLocation) {
                    GeoLocation geoLocation = (GeoLocation) input;
                    Geo geo = geoLocation.getGeo();
                    return geo != null && (geo.getLat() != 0 || geo.getLng() != 0);
                }
                return false;
            }
        });
        // Collections2.filter returns a live view over mDataSet, so the matches are copied into a
        // new list.
        return new ArrayList<>(resultWithGeoLocation);
    }

    private boolean hasResultWithGeoLocation() {
        return !getResultWithGeoLocation().isEmpty();
    }

    private boolean isMapViewMode() {
        return mModelView.mapView.get();
    }

    /**
     * Resolves the mode lazily from the fragment in the content container, and creates the list
     * fragment if there is none. A fragment commit is asynchronous, so the field, set during each
     * switch, is the reference that is valid right away.
     */
    @NonNull
    private ViewMode getCurrentViewMode() {
        if (mCurrentViewMode == null) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);
            if (fragment != null) {
                mCurrentViewMode = (ViewMode) fragment;
            } else {
                showResultInList();
            }
        }
        return mCurrentViewMode;
    }
}
