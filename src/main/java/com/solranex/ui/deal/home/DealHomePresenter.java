/*
 * Loads featured categories and paged deals through ApiService and reports them to the bound view
 * once no request is pending. A refresh starts both requests at once, and a separate flag for each
 * lets setDataView wait until both have finished. A failed categories request is tolerated, but a
 * failed deals request shows an error. The page number in the last search result decides whether
 * data is delivered as a fresh list (page 1) or appended. unbind must be called when the view goes
 * away; it nulls the view and cancels in-flight calls.
 */
package com.solranex.ui.deal.home;

import android.support.annotation.NonNull;
import android.view.View;

import com.solranex.client.ApiService;
import com.solranex.model.Category;
import com.solranex.model.FeaturedCategoryResult;
import com.solranex.model.SearchResult;
import com.solranex.model.module.Deal;
import com.solranex.model.module.Module;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DealHomePresenter implements DealHomeContract.UserActionListener {

    private final ApiService mService;
    private DealHomeContract.View mView;
    private Call<FeaturedCategoryResult> mCategoriesCall;
    private Call<SearchResult> mSearchCall;

    /**
     * Both flags must be false before setDataView reports anything to the view.
     */
    private boolean mIsCategoriesLoading = false;
    private boolean mIsDealsLoading = false;

    private FeaturedCategoryResult mCategoryResult;
    private SearchResult mLastSearchResult;

    /**
     * Only failures while loading deals count as errors. A failure while loading categories just
     * leaves the categories out.
     */
    private boolean mHasErrorWhileLoadingDeals = false;

    DealHomePresenter(@NonNull ApiService service, @NonNull DealHomeContract.View view) {
        mService = service;
        mView = view;
    }

    void unbind() {
        mView = null;
        if (mCategoriesCall != null) {
            mCategoriesCall.cancel();
        }
        if (mSearchCall != null) {
            mSearchCall.cancel();
        }
    }

    private void loadCategories() {
        mIsCategoriesLoading = true;
        mCategoriesCall = mService.featuredCategories("deal");
        mCategoriesCall.enqueue(new Callback<FeaturedCategoryResult>() {
            @Override public void onResponse(Call<FeaturedCategoryResult> call,
                                             Response<FeaturedCategoryResult> response) {
                if (response.isSuccessful()) {
                    // An unsuccessful response leaves any earlier mCategoryResult in place.
                    mCategoryResult = response.body();
                }
                mIsCategoriesLoading = false;
                // Categories are loaded only during a refresh, so the full-screen progress is the
                // one to hide.
                setDataView(true);
            }

            @Override public void onFailure(Call<FeaturedCategoryResult> call, Throwable t) {
                mIsCategoriesLoading = false;
                setDataView(true);
            }
        });
    }

    private void loadDeals(int page, final boolean refreshing) {
        mIsDealsLoading = true;
        Map<String, String> options = new HashMap<>();
        options.put("module", "deal");
        options.put("page", Integer.toString(page));

        mSearchCall = mService.search(options);
        mSearchCall.enqueue(new Callback<SearchResult>() {
            @Override public void onResponse(Call<SearchResult> call, Response<SearchResult> response) {
                // On failure mLastSearchResult is not updated, so lastPage still reports the last
                // page that loaded.
                mHasErrorWhileLoadingDeals = !response.isSuccessful();
                if (!mHasErrorWhileLoadingDeals) {
                    mLastSearchResult = response.body();
                }
                mIsDealsLoading = false;
                setDataView(refreshing);
            }

            @Override public void onFailure(Call<SearchResult> call, Throwable t) {
                mHasErrorWhileLoadingDeals = true;
                mIsDealsLoading = false;
                setDataView(refreshing);
            }
        });
    }

    private void setDataView(boolean refreshing) {
        if (mView != null && !mIsDealsLoading && !mIsCategoriesLoading) {
            mView.setProgressIndicatorVisible(false, refreshing);
            if (mHasErrorWhileLoadingDeals) {
                mView.setErrorVisible(true);
            }
            else {
                // The first page goes through setData together with the categories. Later pages,
                // for example page 3, are appended through addDeals.
                if (lastPage() < 2) {
                    mView.setData(mCategoryResult, getLastDeals());
                    mView.setContentsVisible(true);
                }
                else {
                    mView.addDeals(getLastDeals());
                    mView.setContentsVisible(true);
                }
            }
        }
    }

    private int lastPage() {
        // Defaults to 1 before any result arrives, which makes the first delivery go through
        // setData.
        return mLastSearchResult != null ? mLastSearchResult.getPaging().getPage() : 1;
    }

    @NonNull private ArrayList<Deal> getLastDeals() {
        // Keeps only the modules that are deals. A new list is returned on each call, and it is
        // empty when there is no result or no data.
        ArrayList<Deal> data = new ArrayList<>();
        if (mLastSearchResult != null && mLastSearchResult.getData() != null) {
            for (Module module : mLastSearchResult.getData()) {
                if (module instanceof Deal) {
                    data.add((Deal) module);
                }
            }
        }
        return data;
    }

    @Override public void retry() {
        // Because a failed page leaves mLastSearchResult unchanged, this asks for the same page
        // again. For example, if page 2 loaded and page 3 failed, page 3 is requested again.
        loadMoreDeals();
    }

    @Override public void refreshResults() {
        // Hides the content and the error, shows the full-screen progress, and then starts both
        // requests in parallel.
        mView.setContentsVisible(false);
        mView.setErrorVisible(false);
        mView.setProgressIndicatorVisible(true, true);

        loadCategories();
        loadDeals(1, true);
    }

    @Override public void loadMoreDeals() {
        // Does nothing until a first result exists or after the last page. With 5 pages and page 3
        // loaded, page 4 is requested.
        boolean shouldResolve = mLastSearchResult != null &&
                mLastSearchResult.getPaging().getPages() > lastPage();
        if (shouldResolve) {
            mView.setErrorVisible(false);
            mView.setProgressIndicatorVisible(true, false);
            int page = lastPage() + 1;
            loadDeals(page, false);
        }
    }

    @Override public void onSearchClicked() {
        mView.openSearch();
    }

    @Override public void onHomeClicked() {
        mView.openHome();
    }

    @Override public void onBrowseByCategoryClicked() {
        mView.openCategories();
    }

    @Override public void onSearchByCategory(@NonNull Category category, @NonNull View view) {
        mView.openResults(category, view);
    }

    @Override public void onDealClicked(@NonNull Deal deal, @NonNull View view) {
        mView.openDealDetail(deal, view);
    }
}
