/*
 * Fetches pages of blog posts through the search API and feeds them to the blog home view.
 * loadData builds the request options, reports progress, and on success casts each returned module
 * to Blog before adding the posts and showing content; errors go to setErrorVisible. The last
 * successful result holds the paging state that loadMorePosts and retry use to pick the next page.
 * unbind clears the view and cancels the current call, and both callbacks skip all work once the
 * view is gone.
 */
package com.solranex.ui.blog.home;

import android.support.annotation.NonNull;
import android.view.View;

import com.solranex.client.ApiService;
import com.solranex.model.SearchResult;
import com.solranex.model.module.Blog;
import com.solranex.model.module.Module;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BlogHomePresenter implements BlogHomeContract.UserActionListener {
    private final ApiService mService;
    private BlogHomeContract.View mView;
    /**
     * Only the most recent request is kept, so unbind can cancel just that one.
     */
    private Call<SearchResult> mSearchCall;
    /**
     * Source of the current page number and page count for later page requests.
     */
    private SearchResult mLastSearchResult;

    BlogHomePresenter(ApiService service, BlogHomeContract.View view) {
        this.mService = service;
        this.mView = view;
    }

    public void unbind() {
        // Cleared first so callbacks arriving after cancellation see no view.
        mView = null;
        if (mSearchCall != null) {
            mSearchCall.cancel();
        }
    }

    /**
     * Page 1 with refreshing true is the full reload; later pages use false so the view shows the
     * footer loader instead.
     */
    public void loadData(int page, final boolean refreshing) {
        Map<String, String> options = new HashMap<>();
        options.put("module", "blog");
        options.put("page", Integer.toString(page));

        mView.setProgressIndicator(true, refreshing);

        mSearchCall = mService.search(options);

        mSearchCall.enqueue(new Callback<SearchResult>() {
            @Override
            public void onResponse(Call<SearchResult> call, Response<SearchResult> response) {
                // Null after unbind, in which case the response is dropped.
                if (mView != null) {
                    mView.setProgressIndicator(false, refreshing);

                    if (response.isSuccessful()) {
                        mLastSearchResult = response.body();
                        ArrayList<Blog> posts = new ArrayList<>();
                        if (mLastSearchResult.getData() != null) {
                            // Assumes every module in a blog search is a Blog; any other subtype
                            // would fail the cast.
                            for (Module module : mLastSearchResult.getData()) {
                                posts.add((Blog)module);
                            }
                        }
                        mView.addPosts(posts);

                        mView.setContentsVisible(true);
                    } else {
                        mView.setErrorVisible(true);
                    }
                }
            }

            @Override
            public void onFailure(Call<SearchResult> call, Throwable t) {
                if (mView != null) {
                    mView.setProgressIndicator(false, refreshing);
                    mView.setErrorVisible(true);
                }
            }
        });
    }

    @Override
    public void loadMorePosts() {
        // Another page exists only while the current page is below the total, for example page 2
        // of 5 gives true and page 5 of 5 gives false.
        boolean loadMore = mLastSearchResult != null &&
                mLastSearchResult.getPaging().getPage() < mLastSearchResult.getPaging().getPages();

        if (loadMore) {
            // Page 2 of 5 requests page 3.
            int page = mLastSearchResult.getPaging().getPage() + 1;

            loadData(page, false);
        }
    }


    @Override
    public void retry() {
        // Retries the page after the last one that succeeded, since a failed request never
        // replaces mLastSearchResult.
        int page = mLastSearchResult.getPaging().getPage() + 1;

        mView.setErrorVisible(false);

        loadData(page, false);
    }
    @Override
    public void refreshResults() {
        // Content and errors are hidden before the first page is requested so the loader shows
        // alone.
        mView.setContentsVisible(false);
        mView.setErrorVisible(false);
        loadData(1, true);
    }


    @Override
    public void onSearchClicked() {
        mView.openSearch();
    }

    @Override
    public void onHomeClicked() {
        mView.openHome();
    }

    @Override
    public void onBrowseByCategoryClicked() {
        mView.openBrowseByCategory();
    }

    @Override
    public void onPostItemClicked(@NonNull Blog blog, @NonNull View view) {
        mView.openPostDetail(blog, view);
    }

}
