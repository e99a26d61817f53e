package com.solranex.ui.search.result;

import android.support.annotation.NonNull;

import com.solranex.model.module.Module;

import java.util.ArrayList;

/**
 * A presentation of the search results (list or map) hosted by ResultActivity, which feeds it
 * through Callback.
 */
public interface ViewMode {

    void notifyDataSetChanged();

    void showProgressIndicator(boolean active);

    void showError(Throwable throwable);

    void showEmpty(boolean active);

    void setUserLocation();

    interface Callback {
        void onRefresh();

        void onLoadMoreResults();

        void onClickResultItem(@NonNull android.view.View view, @NonNull Module module, int position);

        @NonNull
        ArrayList<Module> getDataSet();
    }
}
