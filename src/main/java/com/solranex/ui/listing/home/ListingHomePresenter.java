/*
 * Drives the listing home screen by fetching featured categories, slider items and a page of
 * listings at the same time, and renders only when none of them is still in flight. Each request
 * sets its loading flag, and its callback clears the flag and calls setViewData. setViewData
 * returns early while any flag is still set, so the last callback to finish does the rendering.
 * Later pages reuse the listing request and append to the view, while refreshResults restarts all
 * three from page one. Results are cached in fields so whichever callback renders sees all the
 * data.
 */
package com.solranex.ui.listing.home;

import android.view.View;

import com.solranex.client.ApiService;
import com.solranex.model.FeaturedCategoryResult;
import com.solranex.model.ListingResult;
import com.solranex.model.Result;
import com.solranex.model.SliderItem;
import com.solranex.model.module.Listing;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ListingHomePresenter implements ListingHomeContract.UserActionListener {
    private final ApiService mService;

    private ListingHomeContract.View mView;

    // Request data
    private List<Listing> mListings;
    private FeaturedCategoryResult mCategoryResult;
    private ArrayList<SliderItem> mSliderItems;
    /**
     * Last successful listing page. Its paging block decides both the next page to request and
     * whether setViewData replaces or appends content.
     */
    private ListingResult mLastListingResult;

    // Request calls
    private Call<FeaturedCategoryResult> mCategoryCall;
    private Call<Result<ArrayList<SliderItem>>> mSliderCall;
    private Call<ListingResult> mListingCall;

    // Request state variables
    private boolean mIsLoadingCategories = false;
    private boolean mIsLoadingListings = false;
    private boolean mIsLoadingSlider = false;
    /**
     * Set by any failed or unsuccessful listing response and cleared by the next successful one.
     * It is checked before paging, so an error takes precedence over rendering content.
     */
    private boolean mHasErrorLoadingListings = false;

    ListingHomePresenter(ApiService service, ListingHomeContract.View view) {
        this.mService = service;
        this.mView = view;

    }

    /**
     * Drops the view first so that callbacks still arriving stop at setViewData's null check, then
     * cancels whichever requests were started.
     */
    public void unbind() {
        mView = null;
        if (mCategoryCall != null) mCategoryCall.cancel();
        if (mSliderCall != null) mSliderCall.cancel();
        if (mListingCall != null) mListingCall.cancel();
    }

    private void loadCategories() {
        mIsLoadingCategories = true;

        mCategoryCall = mService.featuredCategories("listing");
        mCategoryCall.enqueue(new Callback<FeaturedCategoryResult>() {
            @Override
            public void onResponse(Call<FeaturedCategoryResult> call, Response<FeaturedCategoryResult> response) {
                // On an unsuccessful status the previous categories are kept. Either way the flag
                // is cleared so this request no longer blocks rendering.
                if (response.isSuccessful()) {
                    mCategoryResult = response.body();
                }

                mIsLoadingCategories = false;
                setViewData(true);
            }

            @Override
            public void onFailure(Call<FeaturedCategoryResult> call, Throwable t) {
                mIsLoadingCategories = false;
                setViewData(true);
            }
        });
    }

    private void loadSliderItems() {
        mIsLoadingSlider = true;

        mSliderCall = mService.sliderListings();
        mSliderCall.enqueue(new Callback<Result<ArrayList<SliderItem>>>() {
            @Override
            public void onResponse(
                    Call<Result<ArrayList<SliderItem>>> call, Response<Result<ArrayList<SliderItem>>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    Result<ArrayList<SliderItem>> result = response.body();
                    ArrayList<SliderItem> data = result.getData();
                    // A successful response with no data becomes an empty list, so the view gets a
                    // list rather than null once a slider load has succeeded.
                    mSliderItems = data == null ? new ArrayList<SliderItem>() : data;
                }
                mIsLoadingSlider = false;
                setViewData(true);
            }

            @Override
            public void onFailure(Call<Result<ArrayList<SliderItem>>> call, Throwable t) {
                mIsLoadingSlider = false;
                setViewData(true);
            }
        });
    }

    /**
     * refreshing is forwarded to showProgressIndicator so the view can tell a full refresh from a
     * next-page load.
     */
    private void loadListings(int page, final boolean refreshing) {
        mIsLoadingListings = true;

        mListingCall = mService.listings(page);
        mListingCall.enqueue(new Callback<ListingResult>() {
            @Override
            public void onResponse(Call<ListingResult> call, Response<ListingResult> response) {
                mHasErrorLoadingListings = !response.isSuccessful();
                if (!mHasErrorLoadingListings && response.body() != null) {
                    mLastListingResult = response.body();
                    // mListings holds only the latest page, not an accumulated list; pages after
                    // the first are appended in the view through addListings.
                    mListings = mLastListingResult.getData();
                }

                mIsLoadingListings = false;
                setViewData(refreshing);
            }

            @Override
            public void onFailure(Call<ListingResult> call, Throwable t) {
                mHasErrorLoadingListings = true;
                mIsLoadingListings = false;
                setViewData(refreshing);
            }
        });
    }

    private void setViewData(boolean refreshing) {
        // Rendering waits while any request is running. With all three in flight, the first two
        // callbacks return here and only the third passes.
        if (mView == null || mIsLoadingCategories || mIsLoadingSlider || mIsLoadingListings) return;

        // Defaults to page 1 when no listing page has arrived yet, for example when the first
        // listing request failed.
        int listingPage = 1;
        if (mLastListingResult != null) {
            listingPage = mLastListingResult.getPaging().getPage();
        }

        if (mHasErrorLoadingListings) {
            mView.showProgressIndicator(false, refreshing);
            mView.setErrorVisible(true);
        } else if (listingPage > 1) {
            mView.showProgressIndicator(false, refreshing);
            mView.addListings(mListings);
        } else if (listingPage == 1) {
            // Page 1 means a full refresh, so all three data sets replace the view contents before
            // the content is made visible.
            mView.setData(mSliderItems, mCategoryResult, mListings);
            mView.showProgressIndicator(false, refreshing);
            mView.setContentsVisible(true);
        }
    }

    // Interactions

    @Override
    public void onSearchClick() {
        mView.showSearch();
    }

    @Override
    public void refreshResults() {
        // Hides old content and errors and shows the refreshing indicator before the three
        // concurrent requests start; rendering waits for all of them.
        mView.setContentsVisible(false);
        mView.setErrorVisible(false);
        mView.showProgressIndicator(true, true);

        loadCategories();
        loadSliderItems();
        loadListings(1, true);
    }

    @Override
    public void retry() {
        mView.showProgressIndicator(true, false);
        // Requests the page after the last successful one, or page 1 if none has loaded. For
        // example, a last page of 2 gives a request for page 3.
        int page = mLastListingResult == null ? 1 : mLastListingResult.getPaging().getPage() + 1;
        loadListings(page, false);
    }

    @Override
    public void loadMoreListings() {
        // More pages exist when nothing has loaded yet or the current page is below the total. For
        // example, page 4 of 4 requests nothing.
        boolean hasMoreResults = mLastListingResult == null ||
                mLastListingResult.getPaging().getPage() < mLastListingResult.getPaging().getPages();

        if (hasMoreResults) {
            mView.showProgressIndicator(true, false);
            int page = mLastListingResult == null ? 1 : mLastListingResult.getPaging().getPage() + 1;
            loadListings(page, false);
        }
    }

    @Override
    public void onListingClicked(Listing listing, View view) {
        mView.showListingDetail(listing, view);
    }
}
