/*
 * Loads a listing by id through the API service and drives the detail view. It shows progress
 * first; when the call completes it hides the progress and either passes the data on or shows an
 * error. refresh reuses the same load, and the search action is passed straight to the view.
 */
package com.solranex.ui.listing.detail;

import android.support.annotation.NonNull;

import com.solranex.client.ApiService;
import com.solranex.model.Result;
import com.solranex.model.module.Listing;
import com.solranex.util.TestUtil;
import com.google.common.base.Preconditions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListingDetailPresenter implements ListingDetailContract.UserActionListener{
    private final ApiService mService;
    private ListingDetailContract.View mView;

    public ListingDetailPresenter(@NonNull ApiService service, @NonNull ListingDetailContract.View view) {
        // Both arguments are checked at construction, so later calls can use them without null
        // checks.
        mService = Preconditions.checkNotNull(service);
        mView = Preconditions.checkNotNull(view);
    }

    @Override
    public void loadListing(long id) {
        mView.showIntermittentProgress(true);
        // This counter is paired with the decrement in onResponse and onFailure.
        TestUtil.increment();
        mService.getListing(id).enqueue(new Callback<Result<Listing>>() {
            @Override
            public void onResponse(Call<Result<Listing>> call, Response<Result<Listing>> response) {
                TestUtil.decrement();
                // Runs before setData so the content is visible again when the data is bound.
                mView.showIntermittentProgress(false);
                if(response.isSuccessful()) {
                    Result<Listing> result = response.body();
                    // A successful response with no body only hides the progress, and the view
                    // keeps whatever it already showed.
                    if (result != null) {
                        mView.setData(result.getData());
                    }
                } else {
                    mView.showError();
                }
            }

            // A network failure ends in the same error state as a non-success HTTP response.
            @Override
            public void onFailure(Call<Result<Listing>> call, Throwable t) {
                TestUtil.decrement();
                mView.showIntermittentProgress(false);
                mView.showError();
            }
        });
    }

    @Override
    public void refresh(long id) {
        loadListing(id);
    }

    @Override
    public void clickSearchIcon() {
        mView.showSearch();
    }
}
