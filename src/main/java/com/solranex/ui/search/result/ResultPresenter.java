/*
 * Turns search arguments into API requests and drives the result view through ResultContract.View.
 * mSearchArgs holds the arguments of the latest request, so loadResults must have run before any
 * handler clones it. The click handlers clone it to open the search or filter screen, paging
 * clones it with the next page number, and refreshResults and setFilterWithBounds edit it in
 * place. Responses are appended through setResults, and the paging data decides whether scrolling
 * to the end loads another page.
 */
package com.solranex.ui.search.result;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.solranex.client.ApiService;
import com.solranex.client.ServiceCreatorImpl;
import com.solranex.model.SearchResult;
import com.solranex.model.module.Module;
import com.solranex.model.result.Paging;
import com.solranex.ui.search.SearchActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ResultPresenter implements ResultContract.UserActionListener {

    private final ApiService mApiService = new ServiceCreatorImpl().getService();

    /**
     * Held weakly so that a pending request does not keep the activity alive; the network
     * callbacks drop their work when the view is gone.
     */
    private final WeakReference<ResultContract.View> mViewRef;

    private Bundle mSearchArgs;

    private SearchResult mLastSearchResult;

    /**
     * Updated from each response's paging; it starts true so paging works before the first
     * response.
     */
    private boolean mHasMoreResults = true;

    private Call<SearchResult> mSearchCall;

    ResultPresenter(ResultContract.View view) {
        mViewRef = new WeakReference<>(view);
    }

    @Override
    public void loadResults(@NonNull Bundle args) {
        // Each non-empty extra becomes a string option, while a nested "location" bundle gives
        // only its "location" string; extras q=pizza and page=2 give the options {q: "pizza",
        // page: "2"}.
        mSearchArgs = args;
        Map<String, String> options = new HashMap<>();
        for (String key : args.keySet()) {
            Object value = args.get(key);
            if ("location".equals(key) && value instanceof Bundle) {
                Bundle locationBundle = (Bundle) value;
                if (locationBundle != null) {
                    options.put("location", locationBundle.getString("location"));
                }
            } else {
                if (value != null && !TextUtils.isEmpty(value.toString())) {
                    options.put(key, value.toString());
                }
            }
        }
        // When "location" is a plain string rather than a bundle, it wins over the where text, so
        // where is dropped.
        if (!TextUtils.isEmpty(args.getString("location"))) {
            options.remove("where");
        }
        mSearchCall = mApiService.search(options);

        mViewRef.get().setProgressIndicator(true);
        mSearchCall.enqueue(new Callback<SearchResult>() {

            @Override
            public void onResponse(Call<SearchResult> call, Response<SearchResult> response) {
                ResultContract.View view = mViewRef.get();
                if (view == null) {
                    return;
                }
                view.setProgressIndicator(false);
                if (response.isSuccessful()) {
                    mLastSearchResult = response.body();
                    view.setResults((ArrayList) mLastSearchResult.getData());
                    Paging paging = mLastSearchResult.getPaging();
                    // More pages remain while the current page is below the page count: page 3 of
                    // 5 gives true, page 5 of 5 gives false.
                    mHasMoreResults = paging.getPage() < paging.getPages();
                } else {
                    view.showError(new Exception(response.message()));
                }
            }

            @Override
            public void onFailure(Call<SearchResult> call, Throwable t) {
                // A failure with the message "Canceled", as produced by cancelRequest, is ignored,
                // so no error shows and the progress state is left to the request that replaced
                // it.
                if (t != null && "Canceled".equals(t.getMessage())) {
                    return;
                }
                ResultContract.View view = mViewRef.get();
                if (view == null) {
                    return;
                }
                view.setProgressIndicator(false);
                view.showError(t);
            }
        });
    }

    @Override
    public void onClickResultItem(@NonNull View view, @NonNull Module module, int position) {
        mViewRef.get().openDetail(view, module, position);
    }

    @Override
    public void onClickFilterButton(@NonNull View view) {
        // Cloned so the extras added for the next screen never leak into the stored search
        // arguments. The page is left out, so the new filters start from the first result.
        Bundle args = (Bundle) mSearchArgs.clone();
        args.remove("page");
        if (mLastSearchResult != null) {
            // The last response's filtering and sorting options go along as serializable extras
            // for the filter screen.
            args.putSerializable("filtering", mLastSearchResult.getFiltering());
            args.putSerializable("sorting", mLastSearchResult.getSorting());
        }
        mViewRef.get().openFilter(view, args);
    }

    @Override
    public void onClickEditKeyword() {
        Bundle args = (Bundle) mSearchArgs.clone();
        // Each edit action clones the arguments and adds a focus value that tells the search
        // screen which control to focus.
        args.putInt("focus", SearchActivity.FOCUS_KEYWORD);
        mViewRef.get().openSearch(args);
    }

    @Override
    public void onClickVoiceSearch() {
        Bundle args = (Bundle) mSearchArgs.clone();
        args.putInt("focus", SearchActivity.FOCUS_MIC);
        mViewRef.get().openSearch(args);
    }

    @Override
    public void onClickEditLocation() {
        Bundle args = (Bundle) mSearchArgs.clone();
        args.putInt("focus", SearchActivity.FOCUS_LOCATION);
        mViewRef.get().openSearch(args);
    }

    @Override
    public void onClickResultsAsList() {
        mViewRef.get().showResultInList();
    }

    @Override
    public void onClickResultsAsMap() {
        mViewRef.get().showResultInMap();
    }

    @Override
    public void onScrollResultUntilEnd() {
        if (mHasMoreResults) {
            // The clone becomes mSearchArgs inside loadResults; with no page extra the default is
            // 1, so the next request asks for page 2.
            Bundle args = (Bundle) mSearchArgs.clone();
            int page = args.getInt("page", 1);
            ++page;
            args.putInt("page", page);
            loadResults(args);
        }
    }

    @Override
    public void cancelRequest() {
        if (mSearchCall != null) {
            mSearchCall.cancel();
        }
    }

    @Override
    public void refreshResults() {
        // Cancels the running request, empties the list and reloads page 1 with the stored
        // arguments, which are changed in place.
        cancelRequest();
        mViewRef.get().clear();
        mSearchArgs.putInt("page", 1);
        loadResults(mSearchArgs);
    }

    @Override
    public void setFilterWithBounds(String topLeft, String bottomRight) {
        // The bounds replace where and location, so the search covers only the map rectangle; this
        // takes effect on the next loadResults or refreshResults.
        mSearchArgs.putString("topLeft", topLeft);
        mSearchArgs.putString("bottomRight", bottomRight);
        mSearchArgs.remove("where");
        mSearchArgs.remove("location");
    }

}
