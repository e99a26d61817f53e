/*
 * Loads the user's deals through the API service and drives the view's loading, content and error
 * states, while turning item clicks into navigation calls on the view. The view stays attached
 * from construction until unbind, which also cancels the request. Each load hides content and
 * error, shows progress and enqueues the call. The callback then shows either the deals or the
 * error view. Both callbacks check the view first, so a reply that arrives after unbind is
 * ignored.
 */
package com.solranex.ui.mydeals;

import android.support.annotation.NonNull;
import android.view.View;

import com.solranex.client.ApiService;
import com.solranex.model.MyDeal;
import com.solranex.model.MyDeals;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class MyDealsPresenter implements MyDealsContract.UserActionListener {
    private final ApiService mService;
    private MyDealsContract.View mView;
    /**
     * Holds only the most recent request, so unbind can cancel only that one.
     */
    private Call<MyDeals> mMyDealsCall;

    MyDealsPresenter(ApiService service, MyDealsContract.View view) {
        this.mService = service;
        this.mView = view;
    }

    void unbind() {
        mView = null;
        if(mMyDealsCall != null) {
            mMyDealsCall.cancel();
        }
    }

    private void loadMyDeals(long accountId, final boolean pullToRefresh) {
        // Content and error are hidden before progress is shown, so a reload never shows a stale
        // list or error next to the spinner.
        mView.setContentVisible(false);
        mView.setErrorVisible(false);
        mView.setProgressIndicatorVisible(true, pullToRefresh);
        mMyDealsCall = mService.getMyDeals(accountId);
        mMyDealsCall.enqueue(new Callback<MyDeals>() {
            @Override
            public void onResponse(Call<MyDeals> call, Response<MyDeals> response) {
                // The view is null once unbind has run, and then the reply is dropped.
                if(mView != null) {
                    mView.setProgressIndicatorVisible(false, pullToRefresh);
                    // A non-2xx response counts as an error, while a 2xx response with a null body
                    // still goes to setMyDeals.
                    if (response.isSuccessful()) {
                        mView.setMyDeals(response.body());
                        mView.setContentVisible(true);
                    } else {
                        mView.setErrorVisible(true);
                    }
                }
            }

            @Override
            public void onFailure(Call<MyDeals> call, Throwable t) {
                if(mView != null) {
                    mView.setProgressIndicatorVisible(false, pullToRefresh);
                    mView.setErrorVisible(true);
                }
            }
        });
    }

    @Override
    public void refreshMyDeals(long accountId) {
        // Every load from this screen goes through here, always marked as a pull-to-refresh.
        loadMyDeals(accountId, true);
    }

    @Override
    public void onMyDealClicked(@NonNull MyDeal deal, @NonNull View view) {
        mView.openDealDetail(deal, view);
    }

    @Override
    public void onClipBoardCopyClicked(@NonNull String text) {
        mView.copyTextToClipBoard(text);
    }

    @Override
    public void onHomeClicked() {
        mView.openHome();
    }
}
