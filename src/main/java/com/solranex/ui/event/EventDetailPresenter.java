/*
 * Loads an event through ApiService and reports the result to the view. Progress is turned on and
 * an asynchronous call is enqueued. Progress is then turned off, followed by setData with the
 * response's data, or by showError on an HTTP error or network failure. refresh reloads the same
 * way, and a search tap is passed straight back to the view.
 */
package com.solranex.ui.event;

import com.solranex.client.ApiService;
import com.solranex.model.Result;
import com.solranex.model.module.Event;
import com.solranex.util.TestUtil;
import com.google.common.base.Preconditions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EventDetailPresenter implements EventDetailContract.UserActionListener {

    private final ApiService mService;
    private EventDetailContract.View mView;

    public EventDetailPresenter(ApiService service, EventDetailContract.View view) {
        // Both dependencies are required; a null throws at construction.
        mService = Preconditions.checkNotNull(service);
        mView = Preconditions.checkNotNull(view);
    }

    @Override
    public void loadEvent(long id) {
        mView.showIntermittentProgress(true);
        // Paired with the decrement in onResponse and onFailure.
        TestUtil.increment();
        mService.event(id).enqueue(new Callback<Result<Event>>() {
            @Override
            public void onResponse(Call<Result<Event>> call, Response<Result<Event>> response) {
                TestUtil.decrement();
                mView.showIntermittentProgress(false);

                // Only an unsuccessful HTTP status counts as an error here. A successful response
                // hands its data over even when it is null, and the view then keeps its previous
                // event.
                if (response.isSuccessful()) {
                    mView.setData(response.body().getData());
                } else {
                    mView.showError();
                }
            }

            @Override
            public void onFailure(Call<Result<Event>> call, Throwable t) {
                TestUtil.decrement();
                mView.showIntermittentProgress(false);
                mView.showError();
            }
        });
    }

    @Override
    public void refresh(long id) {
        // A refresh is exactly a new load, including the progress display and toolbar collapse.
        loadEvent(id);
    }

    @Override
    public void clickSearchIcon() {
        mView.showSearch();
    }
}
