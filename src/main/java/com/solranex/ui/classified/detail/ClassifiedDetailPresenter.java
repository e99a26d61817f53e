/*
 * Fetches one classified by id asynchronously and drives the view through progress, data and error
 * states. Each load shows progress first, then the enqueued callback hides it and either passes
 * the body's data to setData or calls showError; refresh simply repeats the same load.
 */
package com.solranex.ui.classified.detail;

import android.support.annotation.NonNull;

import com.solranex.client.ApiService;
import com.solranex.model.Result;
import com.solranex.model.module.Classified;
import com.solranex.util.TestUtil;
import com.google.common.base.Preconditions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads one classified through ApiService and reports the result to the view.
 */
public class ClassifiedDetailPresenter implements ClassifiedDetailContract.UserActionListener {
    private final ApiService mService;
    private ClassifiedDetailContract.View mView;

    public ClassifiedDetailPresenter(@NonNull ApiService service, @NonNull ClassifiedDetailContract.View view) {
        // checkNotNull throws NullPointerException at construction, so the presenter cannot be
        // built without both a service and a view.
        mService = Preconditions.checkNotNull(service);
        mView = Preconditions.checkNotNull(view);
    }

    @Override
    public void loadClassified(long id) {
        mView.showIntermittentProgress(true);
        // Paired with the decrement in onResponse or onFailure.
        TestUtil.increment();
        mService.getClassified(id).enqueue(new Callback<Result<Classified>>() {
            @Override
            public void onResponse(Call<Result<Classified>> call, Response<Result<Classified>> response) {
                TestUtil.decrement();
                mView.showIntermittentProgress(false);
                // Any non-2xx status goes to showError; a 2xx response with a null body only hides
                // progress and leaves the view's data unchanged.
                if (response.isSuccessful()) {
                    Result<Classified> result = response.body();
                    if (result != null) {
                        mView.setData(result.getData());
                    }
                } else {
                    mView.showError();
                }
            }

            @Override
            public void onFailure(Call<Result<Classified>> call, Throwable t) {
                TestUtil.decrement();
                mView.showIntermittentProgress(false);
                // Transport failures end here, so the view shows the same error state as it does
                // for an unsuccessful status.
                mView.showError();
            }
        });
    }

    @Override
    public void refresh(long id) {
        loadClassified(id);
    }

    @Override
    public void clickSearchIcon() {
        mView.showSearch();
    }
}
