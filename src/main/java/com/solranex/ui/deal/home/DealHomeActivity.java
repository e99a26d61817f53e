/*
 * Shows deals and featured categories in a two-column staggered grid and acts as the view half of
 * a presenter that fetches the data and calls back into it. onCreate builds the presenter, the
 * adapter and the scroll and refresh listeners, then asks for the first load. The presenter later
 * drives the screen through setProgressIndicatorVisible, setData or addDeals, setContentsVisible
 * and setErrorVisible. Pull-to-refresh clears the adapter before loading again. Reaching the end
 * of the list asks for the next page, guarded by the scroll listener's loading flag, which
 * setContentsVisible clears once deals are shown. onDestroy unbinds the presenter so that late
 * responses no longer reach this activity.
 */
package com.solranex.ui.deal.home;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.solranex.BaseRootActivity;
import com.solranex.R;
import com.solranex.client.ServiceCreatorImpl;
import com.solranex.databinding.ActDealHomeBinding;
import com.solranex.databinding.BlogDealHomeBinding;
import com.solranex.model.Category;
import com.solranex.model.FeaturedCategoryResult;
import com.solranex.model.module.Deal;
import com.solranex.ui.category.CategoryActivity;
import com.solranex.ui.deal.detail.DealDetailActivity;
import com.solranex.ui.home.HomeActivity;
import com.solranex.ui.search.SearchActivity;
import com.solranex.ui.search.result.ResultActivity;
import com.solranex.ui.widget.EndlessScrollListener;
import com.solranex.ui.widget.StaggeredSpaceItemDecoration;
import com.solranex.util.Util;

import java.util.ArrayList;

public class DealHomeActivity extends BaseRootActivity
        implements DealHomeContract.View, SwipeRefreshLayout.OnRefreshListener,
        EndlessScrollListener.OnEndlessListener {

    private BlogDealHomeBinding mBinding;
    private DealHomeAdapter mAdapter;
    private EndlessScrollListener mScrollListener;
    private DealHomePresenter mPresenter;
    private Snackbar mSnackbarError;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActDealHomeBinding binding = DataBindingUtil
                .setContentView(this, R.layout.act_deal_home);

        // The presenter keeps a reference to this activity until unbind is called in onDestroy.
        mPresenter = new DealHomePresenter(new ServiceCreatorImpl().getService(), this);
        mBinding = binding.blogDealHome;
        // The empty state's button goes through the presenter to openHome, which replaces this
        // screen with the home activity.
        mBinding.emptyViewLayout.emptyButton
                .setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        mPresenter.onHomeClicked();
                    }
                });

        int spanCount = 2;
        int space = getResources().getDimensionPixelSize(R.dimen.card_space_vertical);
        StaggeredGridLayoutManager layoutManager =
                new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
        mBinding.recyclerView.setLayoutManager(layoutManager);

        // Col width
        int displayWidth = getResources().getDisplayMetrics().widthPixels;
        // Both outer edges and the gap between the columns each take one space, so three spaces
        // are subtracted for two columns. For example, a 1080 px screen with a 15 px space gives
        // (1080 - 45) / 2 = 517.5, rounded up to 518.
        double colWidth = ((double) displayWidth - (space * (spanCount + 1))) / spanCount;
        colWidth = Math.ceil(colWidth);

        mAdapter = new DealHomeAdapter((int) colWidth);
        // Taps on cells are forwarded to the presenter, which calls back into the open* methods
        // below.
        mAdapter.setUserActionListener(mPresenter);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.addItemDecoration(new StaggeredSpaceItemDecoration(space));
        mScrollListener = new EndlessScrollListener(this);
        mBinding.recyclerView.addOnScrollListener(mScrollListener);

        mBinding.swipeRefresh.setOnRefreshListener(this);

        // This must stay last, because refreshResults synchronously calls setContentsVisible,
        // setErrorVisible and setProgressIndicatorVisible, and those read mBinding and mAdapter.
        mPresenter.refreshResults();
    }

    @Override protected void onDestroy() {
        // Unbinding first nulls the presenter's view and cancels its pending calls before the
        // activity is torn down.
        mPresenter.unbind();
        super.onDestroy();
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.deal_home, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_search:
                mPresenter.onSearchClicked();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The adapter is emptied first because the presenter's page-1 result is delivered through
     * setData, which appends deals rather than replacing them.
     */
    @Override public void onRefresh() {
        mAdapter.setFeaturedCategoryResult(null);
        mAdapter.removeAllDeals();
        mPresenter.refreshResults();
    }

    /**
     * Stops repeated end-of-list events from requesting the same page again while a request is
     * still in flight.
     */
    @Override public void onEndOfList() {
        if (!mScrollListener.isLoadingData()) {
            mScrollListener.setLoadingData(true);
            mPresenter.loadMoreDeals();
        }
    }

    /**
     * When content is shown with no deals, the empty-module layout appears instead of the list.
     * The scroll listener's loading flag is released only when deals are present.
     */
    @Override public void setContentsVisible(boolean visible) {
        if (visible) {
            mBinding.swipeRefresh.setEnabled(true);
            if (mAdapter.getDealCount() > 0) {
                mBinding.recyclerView.setVisibility(View.VISIBLE);
                mScrollListener.setLoadingData(false);
            }
            else {
                mBinding.emptyViewLayout.emptyHomeModule.setVisibility(View.VISIBLE);
            }
        }
        else {
            mBinding.emptyViewLayout.emptyHomeModule.setVisibility(View.GONE);
            mBinding.recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * With no deals on screen the error becomes inline text. Otherwise an indefinite snackbar
     * keeps the loaded deals visible and offers a retry, which reloads the next page. Hiding the
     * error also dismisses the last snackbar.
     */
    @Override public void setErrorVisible(boolean visible) {
        if (visible) {
            if (mAdapter.getDealCount() == 0) {
                mBinding.errorViewLayout.errorView.setVisibility(View.VISIBLE);
                mBinding.errorViewLayout.errorView.setText(R.string.something_wrong);
            }
            else {
                mSnackbarError = Snackbar
                        .make(mBinding.getRoot(), R.string.something_wrong, Snackbar.LENGTH_INDEFINITE);
                mSnackbarError.setAction(R.string.try_again, new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        mPresenter.retry();
                    }
                }).show();
            }
        }
        else {
            mBinding.errorViewLayout.errorView.setVisibility(View.GONE);
            if (mSnackbarError != null) {
                mSnackbarError.dismiss();
            }
        }
    }

    @Override public void setProgressIndicatorVisible(boolean active, boolean refreshing) {
        // The pull-to-refresh spinner is always stopped, and swiping is disabled while a load is
        // active. A refresh uses the full-screen loading view, while a next-page load uses the
        // adapter's footer cell.
        mBinding.swipeRefresh.setRefreshing(false);
        mBinding.swipeRefresh.setEnabled(!active);

        if (refreshing) {
            mBinding.brandLayout.loadingView.setVisibility(active ? View.VISIBLE : View.GONE);
        }
        else {
            mAdapter.setLoading(active);
        }
    }

    @Override public void setData(@Nullable FeaturedCategoryResult categoryResult,
                                  @NonNull ArrayList<Deal> deals) {
        // Deals are appended, so a fresh list depends on the adapter having been emptied, either
        // at creation or in onRefresh.
        mAdapter.setFeaturedCategoryResult(categoryResult);
        mAdapter.addDeals(deals);
    }

    @Override public void addDeals(@NonNull ArrayList<Deal> deals) {
        mAdapter.addDeals(deals);
    }

    @Override public void openDealDetail(@NonNull Deal deal, @NonNull View view) {
        Intent intent = new Intent(this, DealDetailActivity.class);
        intent.putExtra("deal", deal);
        // The tapped view is passed along with the intent that carries the deal.
        Util.startSecondLevelActivity(this, view, intent);
    }

    @Override public void openResults(@NonNull Category category, @NonNull View view) {
        Intent intent = new Intent(this, ResultActivity.class);
        // The results screen receives the category's friendly URL and the module name "deal".
        intent.putExtra("category", category.getFriendlyUrl());
        intent.putExtra("module", "deal");
        startActivity(intent);
    }

    @Override public void openCategories() {
        Intent intent = new Intent(this, CategoryActivity.class);
        intent.putExtra("title", getTitle());
        intent.putExtra("module", "deal");
        startActivity(intent);
    }

    @Override public void openSearch() {
        Intent intent = new Intent(this, SearchActivity.class);
        startActivity(intent);
        // Zero animations switch to the search screen with no transition.
        overridePendingTransition(0, 0);
    }

    @Override public void openHome() {
        Intent it = new Intent(this, HomeActivity.class);
        startActivity(it);
        // Finishing removes this screen, so going back does not return to it.
        finish();
    }
}
