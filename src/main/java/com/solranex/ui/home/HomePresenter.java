/*
 * Loads the home screen data and drives HomeContract.View. loadData shows progress, starts a
 * single asynchronous Retrofit call and, when it finishes, hides progress and either delivers the
 * data or shows an error. refresh repeats the same load. unbind drops the view and cancels the
 * most recent call, and every callback checks for a dropped view before touching it.
 */
package com.solranex.ui.home;

import android.support.annotation.NonNull;

import com.solranex.client.ApiService;
import com.solranex.model.Home;
import com.solranex.model.Result;
import com.solranex.util.TestUtil;
import com.google.common.base.Preconditions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class HomePresenter implements HomeContract.UserActionListener {

    private final ApiService mService;
    /**
     * Not final: unbind sets it to null, and each callback must check for that.
     */
    private HomeContract.View mView;

    /**
     * Holds only the latest call, which is the one unbind cancels.
     */
    private Call<Result<Home>> mCallHome;

    HomePresenter(@NonNull ApiService service, @NonNull HomeContract.View view) {
        mService = Preconditions.checkNotNull(service);
        mView = Preconditions.checkNotNull(view);
    }

    void unbind() {
        mView = null;
        if (mCallHome != null) {
            mCallHome.cancel();
        }
    }

    public void loadData() {
        mView.showIntermittentProgress(true);

        // Each increment here is matched by one decrement in whichever callback runs, before the
        // view check, so the two stay paired even after unbind.
        TestUtil.increment();
        mCallHome = mService.home();
        mCallHome.enqueue(new Callback<Result<Home>>() {
            @Override
            public void onResponse(Call<Result<Home>> call, Response<Result<Home>> response) {
                TestUtil.decrement();

                if (mView == null) {
                    return;
                }

                mView.showIntermittentProgress(false);

                if (response.isSuccessful()) {
                    Result<Home> home = response.body();
                    if (home != null) {
                        // A successful response with a null body passes nothing to the view.
                        mView.setData(home.getData());
                    }
                } else {
                    // A non-2xx response shows the error view but leaves progress hidden.
                    mView.showError();
                }
            }

            @Override
            public void onFailure(Call<Result<Home>> call, Throwable t) {
                // Retrofit also reports a cancelled call here, so after unbind this branch ends at
                // the null check below.
                TestUtil.decrement();
                if (mView == null) {
                    return;
                }

                mView.showIntermittentProgress(false);
                mView.showError();
            }
        });
    }

    @Override
    public void refresh() {
        loadData();
    }

    @Override
    public void clickSearchIcon() {
        mView.showSearch();
    }
}
