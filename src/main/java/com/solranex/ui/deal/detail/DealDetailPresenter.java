/*
 * Drives the deal screen by making Retrofit calls on ApiService and reporting the results to a
 * DealDetailContract.View. loadDeal wraps each request in showIntermittentProgress(true) and
 * showIntermittentProgress(false) and ends with either setData or showError; refresh simply reuses
 * it. redeem starts with showRedeemLoading and ends with either setRedeemCode or showRedeemError.
 */
package com.solranex.ui.deal.detail;

import com.solranex.client.ApiService;
import com.solranex.model.CreateRedeemResult;
import com.solranex.model.Result;
import com.solranex.model.module.Deal;
import com.solranex.util.TestUtil;
import com.google.common.base.Preconditions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DealDetailPresenter implements DealDetailContract.UserActionListener {

    private final ApiService mApi;
    private DealDetailContract.View mView;


    public DealDetailPresenter(ApiService api, DealDetailContract.View view) {
        // Both dependencies are required; checkNotNull throws NullPointerException on null.
        mApi = Preconditions.checkNotNull(api);
        mView = Preconditions.checkNotNull(view);
    }

    @Override
    public void loadDeal(long id) {
        mView.showIntermittentProgress(true);
        // The TestUtil counter is incremented before enqueue and decremented in both callbacks, so
        // each request leaves it balanced.
        TestUtil.increment();
        mApi.getDeal(id).enqueue(new Callback<Result<Deal>>() {
            @Override
            public void onResponse(Call<Result<Deal>> call, Response<Result<Deal>> response) {
                TestUtil.decrement();
                // Progress is cleared before showError because showIntermittentProgress(false)
                // hides the error view.
                mView.showIntermittentProgress(false);
                if (response.isSuccessful()) {
                    Result<Deal> result = response.body();
                    // The data is passed on even if null; the view then keeps whatever deal it
                    // already shows.
                    mView.setData(result.getData());
                } else {
                    mView.showError();
                }
            }

            @Override
            public void onFailure(Call<Result<Deal>> call, Throwable t) {
                TestUtil.decrement();
                mView.showIntermittentProgress(false);
                mView.showError();
            }
        });
    }

    @Override
    public void refresh(long id) {
        loadDeal(id);
    }

    @Override
    public void clickSearchIcon() {
        mView.showSearch();
    }

    @Override
    public void redeem(long accountId, long itemId) {
        mView.showRedeemLoading();
        mApi.doRedeem(accountId, itemId).enqueue(new Callback<CreateRedeemResult>() {
            @Override
            public void onResponse(Call<CreateRedeemResult> call, Response<CreateRedeemResult> response) {
                if (response.isSuccessful()) {
                    CreateRedeemResult result = response.body();
                    // A successful HTTP response without a code still counts as a redeem error,
                    // reported with the response's status message.
                    if (result.getData().getCode() != null) {
                        mView.setRedeemCode(result.getData().getCode());
                    } else {
                        mView.showRedeemError(response.message());
                    }
                } else {
                    mView.showRedeemError(response.message());
                }
            }

            @Override
            public void onFailure(Call<CreateRedeemResult> call, Throwable t) {
                // Network or conversion failures surface the throwable's message to the user.
                mView.showRedeemError(t.getMessage());
            }
        });
    }
}
