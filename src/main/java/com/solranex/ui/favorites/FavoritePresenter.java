/*
 * Connects the favorites screen to the API: it loads a user's favorites and deletes a set of them,
 * reporting each outcome back to the view. Loading brackets the request with
 * showIntermittentProgress(true) and then (false) before handing over the data or the error.
 * Deletion reports only success or error, and the view reloads after a success.
 */
package com.solranex.ui.favorites;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.solranex.client.ApiService;
import com.solranex.model.Result;
import com.solranex.model.module.Module;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FavoritePresenter implements FavoriteContract.UserActionListener {

    private final ApiService mService;
    private FavoriteContract.View mView;

    public FavoritePresenter(ApiService service, FavoriteContract.View view) {
        mService = service;
        mView = view;
    }

    @Override
    public void loadFavorites(long userId) {
        mView.showIntermittentProgress(true);
        // Progress is turned off before the data or the error reaches the view, so the view can
        // reset its list in that call and then fill it.
        mService.getFavorites(userId).enqueue(
                new Callback<Result<ArrayList<Module>>>() {
                    @Override
                    public void onResponse(Call<Result<ArrayList<Module>>> call,
                            Response<Result<ArrayList<Module>>> response) {
                        mView.showIntermittentProgress(false);
                        if (response.isSuccessful()) {
                            mView.setData(response.body().getData());
                        } else {
                            mView.showError();
                        }
                    }

                    @Override
                    public void onFailure(Call<Result<ArrayList<Module>>> call, Throwable t) {
                        mView.showIntermittentProgress(false);
                        mView.showError();
                    }
                });
    }

    @Override
    public void refresh(long userId) {
        // Refreshing sends the same request as the first load.
        loadFavorites(userId);
    }

    @Override
    public void deleteFavorites(long userId, @NonNull Long[] ids) {

        mView.showFavoritesDeletionLoading();

        // The API takes the favorite ids as one comma-separated string; for example {4, 9} becomes
        // "4,9".
        String favoriteIds = TextUtils.join(",", ids);

        Call<Object> objectCall = mService.delFavorites(userId, favoriteIds);
        objectCall.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // Any successful HTTP status counts as deleted, and the response body is not read.
                if(response.isSuccessful()) {
                    mView.onFavoritesDeletionSuccess();
                } else {
                    mView.showFavoritesDeletionError();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                mView.showFavoritesDeletionError();
            }
        });
    }
}
