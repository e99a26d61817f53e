/*
 * Coordinates the two requests behind the classifieds home screen: featured categories and paged
 * classifieds. Each goes through a Retrofit call whose callback clears its own loading flag and
 * then calls setDataView. setDataView does nothing while either request is pending, so a refresh
 * updates the view once, after both have finished. A page-1 result replaces the screen content,
 * and any later page is appended. unbind drops the view and cancels both calls, so callbacks after
 * that return early.
 */
package com.solranex.ui.classified.home;

import android.support.annotation.NonNull;
import android.view.View;

import com.solranex.client.ApiService;
import com.solranex.model.Category;
import com.solranex.model.ClassifiedResult;
import com.solranex.model.FeaturedCategoryResult;
import com.solranex.model.module.Classified;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implementation for home screen.
 * <p/>
 * Steps:
 * <br>- Load categories
 * <br>- Load classifieds
 * <br>- Check if everything loaded correctly
 * <br>- Show data
 */
class ClassifiedHomePresenter implements ClassifiedHomeContract.UserActionListener {
    private final ApiService mService;
    private ClassifiedHomeContract.View mView;

    // Categories variables
    private Call<FeaturedCategoryResult> mCategoryResultCall;
    /**
     * Assigned only on a successful response. After a failed category request the earlier result
     * is kept, or null if none arrived, and handed to setData.
     */
    private FeaturedCategoryResult mCategoryResult;
    private boolean mIsLoadingCategories = false;

    // loadClassifieds variables
    private Call<ClassifiedResult> mClassifiedsCall;
    /**
     * Assigned only on success. Its paging page and page count decide both load-more and whether
     * setDataView replaces or appends.
     */
    private ClassifiedResult mLastClassifiedResult;
    // True while the last classifieds request is a refresh's first page.
    private boolean mLastLoadWasRefresh;
    private boolean mIsLoadingClassifieds = false;
    /**
     * Recomputed on every classifieds response, so one success clears an earlier error.
     */
    private boolean mHasErrorToLoadClassified = false;

    ClassifiedHomePresenter(ApiService classifiedService, ClassifiedHomeContract.View view) {
        this.mService = classifiedService;
        this.mView = view;
    }

    void unbind() {
        mView = null;
        if (mCategoryResultCall != null) {
            mCategoryResultCall.cancel();
        }
        if (mClassifiedsCall != null) {
            mClassifiedsCall.cancel();
        }
    }

    private void loadCategories() {
        mIsLoadingCategories = true;
        mCategoryResultCall = mService.featuredCategories("classified");
        mCategoryResultCall.enqueue(new Callback<FeaturedCategoryResult>() {
            @Override
            public void onResponse(Call<FeaturedCategoryResult> call, Response<FeaturedCategoryResult> response) {
                if (response.isSuccessful()) {
                    mCategoryResult = response.body();
                }

                mIsLoadingCategories = false;
                // Categories are loaded only by a refresh, so this always asks for the full-screen
                // form. Whichever callback runs last decides what setDataView does.
                setDataView(true);
            }

            @Override
            public void onFailure(Call<FeaturedCategoryResult> call, Throwable t) {
                mIsLoadingCategories = false;
                setDataView(true);
            }
        });
    }

    private void loadClassifieds(int newPage, final boolean showingView) {
        mIsLoadingClassifieds = true;
        // Remembered so that retry repeats a refresh or a page load, whichever came last.
        mLastLoadWasRefresh = showingView;
        mClassifiedsCall = mService.classifieds(newPage);
        mClassifiedsCall.enqueue(new Callback<ClassifiedResult>() {
            @Override
            public void onResponse(Call<ClassifiedResult> call, Response<ClassifiedResult> response) {
                // An HTTP error status counts as a failure like a network error, and the previous
                // result stays in place.
                mHasErrorToLoadClassified = !response.isSuccessful();
                if (!mHasErrorToLoadClassified) {
                    mLastClassifiedResult = response.body();
                }

                mIsLoadingClassifieds = false;
                setDataView(showingView);
            }

            @Override
            public void onFailure(Call<ClassifiedResult> call, Throwable t) {
                mHasErrorToLoadClassified = true;
                mIsLoadingClassifieds = false;
                setDataView(showingView);
            }
        });
    }

    private void setDataView(boolean showingDataView) {
        // Waiting on both flags turns the two responses into one view update. A null view means
        // unbind already ran.
        if (mView == null || mIsLoadingCategories || mIsLoadingClassifieds) {
            return;
        }

        // On error nothing is added or replaced, so items already loaded stay, and progress is
        // still hidden below.
        if (mHasErrorToLoadClassified) {
            mView.setErrorVisible(true);
        } else if (mLastClassifiedResult.getPaging().getPage() == 1) {
            mView.setData(mCategoryResult, getLastClassifieds());
            mView.setContentsVisible(true);
        } else {
            mView.addClassifieds(getLastClassifieds());
        }
        // Always runs after a completed load. The flag picks the full-screen loading view or the
        // adapter's spinner row to hide.
        mView.setProgressIndicatorVisible(false, showingDataView);
    }

    @NonNull
    private List<Classified> getLastClassifieds() {
        // Falls back to an empty list so setData and addClassifieds always get a list.
        return mLastClassifiedResult != null && mLastClassifiedResult.getData() != null ?
                mLastClassifiedResult.getData() : new ArrayList<Classified>();
    }

    @Override
    public void refreshResults() {
        // Content and errors are hidden and full-screen progress is shown before either request
        // starts. Both loading flags are then set so setDataView waits for both responses.
        mView.setContentsVisible(false);
        mView.setErrorVisible(false);
        mView.setProgressIndicatorVisible(true, true);
        loadCategories();
        loadClassifieds(1, true);
    }

    @Override
    public void loadMoreClassifieds() {
        // Requires a loaded result whose page is below the page count. For example, page 2 of 5
        // requests page 3, while page 5 of 5 requests nothing.
        boolean loadMore = mLastClassifiedResult != null && mLastClassifiedResult.getPaging().getPage() < mLastClassifiedResult.getPaging().getPages();

        if (loadMore) {
            int newPage = mLastClassifiedResult.getPaging().getPage() + 1;
            mView.setErrorVisible(false);
            mView.setProgressIndicatorVisible(true, false);
            loadClassifieds(newPage, false);
        }
    }

    @Override
    public void retry() {
        // A failed refresh keeps the old items behind the retry, so it is refreshed again.
        // Otherwise retries by asking for the page after the last loaded one, which is the page that failed.
        if (mLastLoadWasRefresh) {
            refreshResults();
        } else {
            loadMoreClassifieds();
        }
    }

    @Override
    public void onClassifiedClicked(@NonNull Classified classified, @NonNull View view) {
        // Each of these handlers forwards straight to the matching view navigation method, with no
        // state or checks of its own.
        mView.openClassifiedDetail(classified, view);
    }

    @Override
    public void onCategoryClicked(@NonNull Category category) {
        mView.openResultsForCategory(category);
    }

    @Override
    public void onMoreCategoriesClicked() {
        mView.openBrowseByCategory();
    }

    @Override
    public void onSearchClicked() {
        mView.openSearch();
    }

    @Override
    public void onHomeClicked() {
        mView.openHome();
    }
}
