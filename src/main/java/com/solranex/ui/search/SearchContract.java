/*
 * Declares the contract between the search screen and its presenter, and the column layouts of its
 * suggestion cursors. View holds the calls that fill the screen: suggestions with a flag saying
 * whether they are locations, the chosen keyword or location, the nearby hint, and opening results
 * or a detail page. UserActionListener holds taps and the requests to load history or typed
 * suggestions through a LoaderManager. The projections fix the column order that both sides read
 * by index.
 */
package com.solranex.ui.search;

import android.app.SearchManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.support.v4.app.LoaderManager;

public interface SearchContract {

    interface View {
        Bundle getSearchArgs();

        void setSuggestions(Cursor cursor, boolean isLocation);

        void setLocationSelected(String key, String id);

        void setKeyword(String item);

        void setNearbySuggestion(boolean suggest);

        void openResultsWithArgs(Bundle args);

        void openDetailWithUri(Uri uri);
    }

    interface UserActionListener {
        void onNearbyClicked();

        void onSuggestionClicked(Context context, Cursor cursor, int position);

        void onClickSearch(Context context);

        void onLocationFocus(boolean isFocusing);

        void loadKeywordHistorySuggestions(Context context, LoaderManager manager);

        void loadLocationHistorySuggestions(Context context, LoaderManager manager);

        void loadKeywordSuggestions(Context context, LoaderManager manager, String string);

        void loadLocationSuggestions(Context context, LoaderManager manager, String string);
    }

    /**
     * Search history rows: text at 1, type (keyword or location) at 4, location id at 5.
     */
    interface HistorySuggestionQuery {
        /**
         * Indices count from _ID at 0, so inserting a column here shifts every index that readers
         * of these rows use.
         */
        String[] PROJECTION = {
                BaseColumns._ID,
                SearchManager.SUGGEST_COLUMN_TEXT_1,
                SearchManager.SUGGEST_COLUMN_ICON_1,
                SearchManager.SUGGEST_COLUMN_LAST_ACCESS_HINT,
                SearchManager.SUGGEST_COLUMN_FLAGS,
                SearchManager.SUGGEST_COLUMN_TEXT_2
        };
    }

    /**
     * Online suggestion rows: id, title, icon, friendly url, type, is category (1 or 0).
     */
    interface KeywordSuggestionQuery {
        /**
         * is_category has no SearchManager constant and sits last, at index 5.
         */
        String[] PROJECTION = {
                BaseColumns._ID,
                SearchManager.SUGGEST_COLUMN_TEXT_1,
                SearchManager.SUGGEST_COLUMN_ICON_1,
                SearchManager.SUGGEST_COLUMN_INTENT_DATA,
                SearchManager.SUGGEST_COLUMN_INTENT_EXTRA_DATA,
                "is_category"
        };
    }

    interface LocationSuggestionQuery {
        /**
         * Location suggestions reuse this very array, so a cursor of either kind has the same
         * columns at the same indices.
         */
        String[] PROJECTION = KeywordSuggestionQuery.PROJECTION;
    }
}
