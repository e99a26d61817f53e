/*
 * Home screen that shows an image slider above five featured sections: articles, classifieds,
 * deals, events and listings. HomePresenter loads the data in onPostCreate and on pull-to-refresh,
 * then calls back with showIntermittentProgress, setData or showError. setData hands each list to
 * its fragment, shows or hides each section, and switches between the content and the empty view.
 * While loading, the app bar is collapsed and locked. It is unlocked and expanded only when the
 * slider has images. The swipe gesture is disabled during a refresh until setData or showError
 * turns it back on.
 */
package com.solranex.ui.home;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.BaseRootActivity;
import com.solranex.R;
import com.solranex.client.ServiceCreatorImpl;
import com.solranex.databinding.ActHomeBinding;
import com.solranex.databinding.HomeBinding;
import com.solranex.model.Home;
import com.solranex.ui.search.SearchActivity;
import com.solranex.ui.widget.DisableAppBarLayoutBehavior;
import com.solranex.ui.widget.slider.SliderImage;

public class HomeActivity extends BaseRootActivity implements
        HomeContract.View,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Request code passed when starting SearchActivity for a result.
     */
    private static final int REQUEST_SEARCH_TEXT = 202;

    private HomePresenter mPresenter;
    /**
     * Last data received from the presenter, which getItemCount reads. It is null until the first
     * setData.
     */
    private Home mData;

    private HomeBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActHomeBinding content = DataBindingUtil.setContentView(this, R.layout.act_home);
        // The home views sit inside an included layout, so all later lookups go through this inner
        // binding.
        binding = content.home;

        binding.swipeRefresh.setOnRefreshListener(this);
        binding.errorView.errorView.setText(R.string.something_wrong);

        // now time to change slider height
        ViewGroup.LayoutParams lp = binding.sliderImage.getLayoutParams();

        // adjust height so slider image will good look in every device
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // use 4:3 image aspect ratio
        lp.height = Double.valueOf(3f / 4f * metrics.widthPixels).intValue();
        // A 1080-pixel-wide screen gives a height of 0.75 × 1080 = 810 pixels.
        binding.sliderImage.setLayoutParams(lp);

        // Creating the presenter here lets onPostCreate and the menu handlers use it, and
        // onDestroy unbinds it.
        mPresenter = new HomePresenter(new ServiceCreatorImpl().getService(),this);
    }

    @Override
    protected void onDestroy() {
        // Unbinding first detaches this view from the presenter, so a response arriving during or
        // after destruction is ignored.
        mPresenter.unbind();
        super.onDestroy();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate has set up the bindings, which the presenter's first
        // showIntermittentProgress call uses.
        mPresenter.loadData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_search:
                mPresenter.clickSearchIcon();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    private void collapseToolbar() {
        // The collapse is requested before the behavior is disabled, so the bar animates shut and
        // then stays locked.
        binding.appbar.setExpanded(false, true);
        // lock on collapse scrolling
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) binding.appbar.getLayoutParams();
        DisableAppBarLayoutBehavior behavior = (DisableAppBarLayoutBehavior) lp.getBehavior();
        behavior.setEnabled(false);
    }

    public void expandToolbar() {
        // unlock to expand
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) binding.appbar.getLayoutParams();
        DisableAppBarLayoutBehavior behavior = (DisableAppBarLayoutBehavior) lp.getBehavior();
        // The behavior is re-enabled first, so the bar can open and be dragged again afterwards.
        behavior.setEnabled(true);

        // just expand it
        binding.appbar.setExpanded(true, true);
    }

    /**
     * Sums the sizes of the five lists, counting null lists as 0. For example, 2 articles, 0 deals
     * and null for the rest give 2, so content is shown.
     */
    private int getItemCount() {
        int total = 0;

        if (mData.getArticles() != null) {
            total += mData.getArticles().size();
        }

        if (mData.getClassifieds() != null) {
            total += mData.getClassifieds().size();
        }

        if (mData.getDeals() != null) {
            total += mData.getDeals().size();
        }

        if (mData.getEvents() != null) {
            total += mData.getEvents().size();
        }

        if (mData.getListings() != null) {
            total += mData.getListings().size();
        }

        return total;
    }

    // Presenter Callback

    @Override
    public void setData(Home data) {
        mData = data;

        // fill slider
        SliderImage sliderImage = findViewById(R.id.sliderImage);
        // The slider reads its images from the data and reports how many it holds through getSize.
        sliderImage.setData(data.getSliders());
        // when slider has at least one image, expand the toolbar over it
        if (sliderImage.getSize() > 0) {
            expandToolbar();
        }

        ArticlesFeaturedFragment articlesFeatured =
                (ArticlesFeaturedFragment) getSupportFragmentManager().findFragmentById(R.id.featured_articles);
        // setData makes the fragment's view visible whenever the fragment is added. The check
        // below runs afterwards, so a null or empty list ends up GONE.
        articlesFeatured.setData(data.getArticles());

        if (data.getArticles() != null && !data.getArticles().isEmpty()) {
            findViewById(R.id.featured_articles).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.featured_articles).setVisibility(View.GONE);
        }

        ClassifiedFeaturedFragment classifiedFeatured =
                (ClassifiedFeaturedFragment) getSupportFragmentManager().findFragmentById(R.id.featured_classifieds);
        // Same order as for articles: fill first, then set visibility from the list itself.
        classifiedFeatured.setData(data.getClassifieds());

        if (data.getClassifieds() != null && !data.getClassifieds().isEmpty()) {
            findViewById(R.id.featured_classifieds).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.featured_classifieds).setVisibility(View.GONE);
        }

        DealsFeaturedFragment dealsFeatured =
                (DealsFeaturedFragment) getSupportFragmentManager().findFragmentById(R.id.featured_deals);
        dealsFeatured.setData(data.getDeals());

        if (data.getDeals() != null && !data.getDeals().isEmpty()) {
            findViewById(R.id.featured_deals).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.featured_deals).setVisibility(View.GONE);
        }

        EventFeaturedFragment eventFeatured =
                (EventFeaturedFragment) getSupportFragmentManager().findFragmentById(R.id.featured_events);
        // EventFeaturedFragment shows its view before refilling, and this check still decides the
        // final state.
        eventFeatured.setData(data.getEvents());

        if (data.getEvents() != null && !data.getEvents().isEmpty()) {
            findViewById(R.id.featured_events).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.featured_events).setVisibility(View.GONE);
        }

        ListingFeaturedFragment listingFeatured =
                (ListingFeaturedFragment) getSupportFragmentManager().findFragmentById(R.id.featured_listings);
        // Listings follow the same fill-then-show-or-hide pattern as the other four sections.
        listingFeatured.setData(data.getListings());

        if (data.getListings() != null && !data.getListings().isEmpty()) {
            findViewById(R.id.featured_listings).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.featured_listings).setVisibility(View.GONE);
        }

        // we will have two group view to show
        boolean contentVisible = getItemCount() > 0;
        binding.emptyView.emptyHome.setVisibility(contentVisible ? View.GONE : View.VISIBLE);
        binding.content.setVisibility(contentVisible ? View.VISIBLE : View.GONE);

        // Turns the swipe back on, after onRefresh disabled it.
        binding.swipeRefresh.setEnabled(true);
    }

    @Override
    public void showIntermittentProgress(boolean active) {
        if (active) {
            // Only the loading state collapses the app bar and hides the error and content. Hiding
            // the progress leaves them as they are for setData or showError to set.
            collapseToolbar();
            binding.errorView.errorView.setVisibility(View.GONE);
            binding.content.setVisibility(View.GONE);
        }

        binding.loadingView.loadingView.setVisibility(active ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError() {
        binding.errorView.errorView.setVisibility(View.VISIBLE);
        // Re-enables the swipe after a failed load so the user can retry.
        binding.swipeRefresh.setEnabled(true);
    }

    @Override
    public void showSearch() {
        Intent intent = new Intent(this, SearchActivity.class);
        // The zero transition below replaces the default activity animation.
        ActivityCompat.startActivityForResult(this, intent, REQUEST_SEARCH_TEXT, null);
        overridePendingTransition(0, 0);
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is dismissed at once, and the presenter's loading view shows progress
        // instead. Swiping stays disabled until setData or showError re-enables it.
        binding.swipeRefresh.setRefreshing(false);
        binding.swipeRefresh.setEnabled(false);
        mPresenter.refresh();
    }
}
