/*
 * Declares the contract between the result screen and its presenter. View covers progress,
 * results, errors, clearing, switching between list and map, and opening search, filter or detail
 * with a Bundle or the tapped view. UserActionListener covers loading results from such a Bundle,
 * paging at the end of the list, refreshing, cancelling and switching presentation.
 */
package com.solranex.ui.search.result;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.solranex.model.module.Module;

import java.util.ArrayList;

public interface ResultContract {

    interface View {
        void setProgressIndicator(boolean active);

        void setResults(@Nullable ArrayList<Module> results);

        void clear();

        void showError(@NonNull Throwable throwable);

        void showResultInMap();

        void showResultInList();

        void openSearch(@NonNull Bundle args);

        void openFilter(@NonNull android.view.View view, @NonNull Bundle args);

        void openDetail(@NonNull android.view.View view, @NonNull Module module, int position);
    }

    interface UserActionListener {
        void loadResults(@NonNull Bundle args);

        void onClickResultItem(@NonNull android.view.View view, @NonNull Module module, int position);

        void onClickFilterButton(@NonNull android.view.View view);

        void onClickEditKeyword();

        void onClickVoiceSearch();

        void onClickEditLocation();

        void onClickResultsAsList();

        void onClickResultsAsMap();

        void onScrollResultUntilEnd();

        void cancelRequest();

        void refreshResults();

        /**
         * The map area arrives as its top-left and bottom-right corners, each already formatted as
         * a string.
         */
        void setFilterWithBounds(String topLeft, String bottomRight);
    }
}
