/*
 * Handles loading and deleting one user's reviews against the API and reports every outcome to a
 * single view. Each action puts the view into a loading state, enqueues a Retrofit request, and
 * calls back the success or error method that matches. Loading and deletion are separate requests
 * with separate view callbacks; the presenter keeps no state beyond the service and view
 * references.
 */
package com.solranex.ui.myreviews;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.solranex.client.ApiService;
import com.solranex.model.Result;
import com.solranex.model.Review;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter for the current user's reviews. Loading hides its progress indicator on both success
 * and failure before it reports to the view; on deletion the view dismisses its own dialog.
 */
public class MyReviewsPresenter implements MyReviewsContract.UserActionListener {

    private final ApiService mService;

    private MyReviewsContract.View mView;

    public MyReviewsPresenter(@NonNull ApiService service, @NonNull MyReviewsContract.View view) {
        mService = service;
        mView = view;
    }

    @Override
    public void loadReviews(long userId) {
        mView.showIntermittentProgress(true);
        // Retrofit calls back asynchronously. A non-2xx reply still arrives in onResponse, so
        // isSuccessful splits server errors from data, while onFailure covers network or
        // conversion failures.
        mService.getMyReviews(userId).enqueue(new Callback<Result<ArrayList<Review>>>() {
            @Override
            public void onResponse(Call<Result<ArrayList<Review>>> call, Response<Result<ArrayList<Review>>> response) {
                mView.showIntermittentProgress(false);
                if (response.isSuccessful()) {
                    mView.setData(response.body().getData());
                } else {
                    mView.showError();
                }
            }

            @Override
            public void onFailure(Call<Result<ArrayList<Review>>> call, Throwable t) {
                mView.showIntermittentProgress(false);
                mView.showError();
            }
        });
    }

    @Override
    public void refresh(long userId) {
        // Refresh has no path of its own: it re-runs the full load, including showing the progress
        // indicator again.
        loadReviews(userId);
    }

    @Override
    public void deleteReviews(long accountId, @NonNull Long[] ids) {
        mView.showReviewsDeletionLoading();
        // The ids go out as one comma-separated string, e.g. {4L, 9L} becomes "4,9". The response
        // body is ignored and only the HTTP status decides success.
        mService.delReviews(accountId, TextUtils.join(",", ids)).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.isSuccessful()) {
                    mView.onReviewsDeletionSuccess();
                } else {
                    mView.showReviewsDeletionError();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                mView.showReviewsDeletionError();
            }
        });
    }
}
