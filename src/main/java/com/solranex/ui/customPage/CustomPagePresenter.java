/*
 * Loads a custom page through the API service and reports back to the fragment's view.
 * loadCustomPage shows progress and enqueues the request. On reply it hides progress, then either
 * hands over the block list or shows the error. refresh reuses the same path.
 */
package com.solranex.ui.customPage;

import com.solranex.client.ApiService;
import com.solranex.model.Result;
import com.solranex.model.custom.AbstractType;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomPagePresenter implements CustomPageContract.UserActionListener {
    private final ApiService service;
    private CustomPageContract.View view;

    public CustomPagePresenter(ApiService service, CustomPageContract.View view) {
        this.service = service;
        this.view = view;
    }

    @Override
    public void loadCustomPage(long id) {
        view.showIntermittentProgress(true);
        service.getCustomPage(id).enqueue(new Callback<Result<ArrayList<AbstractType>>>() {
            @Override
            public void onResponse(Call<Result<ArrayList<AbstractType>>> call, Response<Result<ArrayList<AbstractType>>> response) {
                view.showIntermittentProgress(false);
                // Any unsuccessful status ends in showError, as does a network or parsing failure
                // in onFailure; progress is hidden first in both callbacks.
                if (response.isSuccessful()) {
                    view.setData(response.body().getData());
                } else {
                    view.showError();
                }
            }

            @Override
            public void onFailure(Call<Result<ArrayList<AbstractType>>> call, Throwable t) {
                view.showIntermittentProgress(false);
                view.showError();
            }
        });
    }

    @Override
    public void refresh(long id) {
        // A refresh repeats a full load, including the progress view.
        loadCustomPage(id);
    }
}
