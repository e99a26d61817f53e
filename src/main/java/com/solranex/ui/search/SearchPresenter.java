/*
 * Turns search-screen actions into suggestion loads and navigation, holding the view through a
 * WeakReference and calling it back. Suggestions come through three loader ids that share one
 * callback. One id serves a history CursorLoader over the local suggestion provider, filtered by
 * type. The other two run AsyncTaskLoaders that call the remote API and build MatrixCursor rows.
 * Each load first destroys all three loaders so only one source feeds the list. A tapped row is
 * read differently for online MatrixCursor rows and history rows, and a submitted search stores
 * its keyword and location in history before results open.
 */
package com.solranex.ui.search;

import android.app.SearchManager;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.AsyncTaskLoader;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.text.TextUtils;

import com.solranex.R;
import com.solranex.client.ApiService;
import com.solranex.model.Result;
import com.solranex.model.Suggest;
import com.solranex.provider.DirectoryContract;
import com.solranex.util.Util;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

class SearchPresenter implements SearchContract.UserActionListener {

    private final ApiService mService;
    /**
     * Held weakly so the presenter does not keep the activity alive. get() is dereferenced without
     * a null check, so calls must arrive while the view exists.
     */
    private final WeakReference<SearchContract.View> mViewRef;
    private static final String SUGGESTION_TYPE_KEYWORD = "keyword";
    /**
     * Used both as the flags value stored with location history rows and as the type that marks a
     * history row as a location.
     */
    private static final String SUGGESTION_TYPE_LOCATION = "suggestionLocationV2";
    private SuggestionCallback mSuggestionCallback;

    private static final String ARG_QUERY = "query";
    private static final String ARG_TYPE = "type";

    // Loader ids: local history, online keyword suggestions, online location suggestions
    private static final int SUGGESTION_LOADER_ID_LOCAL = 3;
    /**
     * Keyword and location history share the local id and differ only by the type argument. The
     * online id and the location id select the two network loaders.
     */
    private static final int SUGGESTION_LOADER_ID_ONLINE = 6;
    private static final int SUGGESTION_LOADER_ID_LOCATION = 9;

    SearchPresenter(ApiService service, SearchContract.View view) {
        mService = service;
        mViewRef = new WeakReference<>(view);
    }

    @Override
    public void onNearbyClicked() {
        // Nearby results open with an empty bundle, meaning no keyword and no where.
        Bundle bundle = new Bundle();
        mViewRef.get().openResultsWithArgs(bundle);
    }

    @Override
    public void onSuggestionClicked(Context context, Cursor c, int position) {
        c.moveToPosition(position);
        // Online rows come in MatrixCursors laid out as id, title, icon, friendly url, type and
        // category flag. A null category cell reads as 0 in a MatrixCursor, so a row counts as a
        // location when it is not a category and its id is 0.
        if (c instanceof MatrixCursor) {
            final boolean isCategory = c.getInt(5) == 1;
            final boolean isLocation = !isCategory && c.getLong(0) == 0;
            final String suggestedCategory = c.getString(3);
            final String suggestedType = c.getString(4);
            final long suggestionId = c.getLong(0);
            if (isCategory) {
                // A category search keeps the current where or location arguments but swaps the
                // keyword for the category and module values taken from the row.
                Bundle bundle = mViewRef.get().getSearchArgs();
                bundle.remove("q");
                bundle.putString("category", suggestedCategory);
                bundle.putString("module", suggestedType);
                mViewRef.get().openResultsWithArgs(bundle);
            } else if (isLocation) {
                final String location = c.getString(1);
                // For a location row, column 3 is passed as the location id and the title as the
                // visible text. The search then starts at once.
                mViewRef.get().setLocationSelected(location, suggestedCategory);
                onClickSearch(context);
            } else {
                final Uri uri = Uri.parse("x-detail://" + suggestedType + "/" + suggestionId);
                mViewRef.get().openDetailWithUri(uri);
            }
        } else {
            // History rows are read by position. Column 4 is compared with the location flags
            // value, and column 5 is used as the location id.
            boolean isLocation = SUGGESTION_TYPE_LOCATION.equals(c.getString(4));
            String query = c.getString(1);
            if (isLocation) {
                final String location_id = c.getString(5);
                mViewRef.get().setLocationSelected(query, location_id);
            } else {
                mViewRef.get().setKeyword(query);
            }
            onClickSearch(context);
        }
    }

    @Override
    public void onClickSearch(Context context) {
        // Both the keyword and the location are saved to history before results open.
        // saveSuggestion skips empty values.
        Bundle bundle = mViewRef.get().getSearchArgs();
        final String keyword = bundle.getString("q");
        saveSuggestion(context, keyword, null, false);
        String where = bundle.getString("where");
        String locationId = null;
        Bundle locationBundle = bundle.getBundle("location");
        // A nested location bundle overrides the flat where value and supplies the id stored with
        // the history row.
        if (locationBundle != null && !locationBundle.isEmpty()) {
            where = locationBundle.getString("where");
            locationId = locationBundle.getString("location");
        }
        saveSuggestion(context, where, locationId, true);
        mViewRef.get().openResultsWithArgs(bundle);
    }

    @Override
    public void onLocationFocus(boolean isFocusing) {
        mViewRef.get().setNearbySuggestion(isFocusing);
    }

    @Override
    public void loadKeywordHistorySuggestions(Context context, LoaderManager manager) {
        // Destroying every loader first keeps an older load from delivering late and overwriting
        // the list the user now expects.
        destroyAllLoaders(manager);
        Bundle bundle = new Bundle();
        bundle.putString(ARG_TYPE, SUGGESTION_TYPE_KEYWORD);
        manager.restartLoader(SUGGESTION_LOADER_ID_LOCAL, bundle, getSuggestionCallback(context));
    }

    @Override
    public void loadLocationHistorySuggestions(Context context, LoaderManager manager) {
        destroyAllLoaders(manager);
        Bundle bundle = new Bundle();
        bundle.putString(ARG_TYPE, SUGGESTION_TYPE_LOCATION);
        manager.restartLoader(SUGGESTION_LOADER_ID_LOCAL, bundle, getSuggestionCallback(context));
    }

    @Override
    public void loadKeywordSuggestions(Context context, LoaderManager manager, String string) {
        destroyAllLoaders(manager);
        Bundle bundle = new Bundle(1);
        bundle.putString(ARG_QUERY, string);
        manager.restartLoader(SUGGESTION_LOADER_ID_ONLINE, bundle, getSuggestionCallback(context));
    }

    @Override
    public void loadLocationSuggestions(Context context, LoaderManager manager, String string) {
        // Location suggestions load only when Util.hasVersion(2) holds. Otherwise the call does
        // nothing and the current list stays.
        if (Util.hasVersion(2)) {
            destroyAllLoaders(manager);
            Bundle bundle = new Bundle(1);
            bundle.putString(ARG_QUERY, string);
            manager.restartLoader(SUGGESTION_LOADER_ID_LOCATION, bundle, getSuggestionCallback(context));
        }
    }

    private void destroyAllLoaders(LoaderManager manager) {
        manager.destroyLoader(SUGGESTION_LOADER_ID_LOCAL);
        manager.destroyLoader(SUGGESTION_LOADER_ID_ONLINE);
        manager.destroyLoader(SUGGESTION_LOADER_ID_LOCATION);
    }

    private void saveSuggestion(Context context, String string, String extra, boolean isLocation) {
        // Null or empty text is skipped. Text is lowercased before storing, so "Pizza" and "pizza"
        // store the same text. The time of access drives the newest-first order of history
        // queries.
        if (!TextUtils.isEmpty(string)) {
            final ContentValues values = new ContentValues(1);
            values.put(SearchManager.SUGGEST_COLUMN_TEXT_1, string.toLowerCase());
            values.put(SearchManager.SUGGEST_COLUMN_TEXT_2, extra);
            values.put(SearchManager.SUGGEST_COLUMN_ICON_1, R.drawable.ic_schedule);
            values.put(SearchManager.SUGGEST_COLUMN_LAST_ACCESS_HINT, System.currentTimeMillis());
            values.put(SearchManager.SUGGEST_COLUMN_FLAGS, isLocation ? SUGGESTION_TYPE_LOCATION : SUGGESTION_TYPE_KEYWORD);
            context.getContentResolver().insert(DirectoryContract.SearchSuggest.CONTENT_URI, values);
        }
    }

    private SuggestionCallback getSuggestionCallback(Context context) {
        // Created once and kept, so every later load uses the context passed on the first call.
        if (mSuggestionCallback == null) {
            mSuggestionCallback = new SuggestionCallback(context);
        }
        return mSuggestionCallback;
    }

    private class SuggestionCallback implements LoaderManager.LoaderCallbacks<Cursor> {

        final Context mContext;

        SuggestionCallback(Context context) {
            mContext = context;
        }

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            // History bundles carry no query, so it defaults to "". Online bundles carry no type,
            // so type is null there, but only the history branch reads it.
            final String query = args.getString(ARG_QUERY, "");
            final String type = args.getString(ARG_TYPE);
            // Any id other than the online and location ids falls through to the local history
            // query, matched on the flags column and ordered newest first.
            return id == SUGGESTION_LOADER_ID_ONLINE ? new SuggestLoader(mContext, mService, query) :
                    id == SUGGESTION_LOADER_ID_LOCATION ? new LocationLoader(mContext, mService, query)
                    : new CursorLoader(mContext,
                            DirectoryContract.SearchSuggest.CONTENT_URI,
                            SearchContract.HistorySuggestionQuery.PROJECTION,
                            SearchManager.SUGGEST_COLUMN_FLAGS + " like ?",
                            new String[]{type},
                            SearchManager.SUGGEST_COLUMN_LAST_ACCESS_HINT + " DESC");
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            // The flag tells the view whether the rows came from the location loader.
            final boolean isLocation = SUGGESTION_LOADER_ID_LOCATION == loader.getId();
            mViewRef.get().setSuggestions(data, isLocation);
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {

        }
    }

    private static class SuggestLoader extends AsyncTaskLoader<Cursor> {

        final protected String mQuery;
        final protected ApiService mService;

        public SuggestLoader(Context context, ApiService service, String query) {
            super(context);
            mService = service;
            mQuery = query;
        }

        @Override
        protected void onStartLoading() {
            // Results are not cached, so each start triggers a fresh network call.
            super.onStartLoading();
            forceLoad();
        }

        @Override
        public Cursor loadInBackground() {
            Cursor cursor;
            try {
                Call<Result<ArrayList<Suggest>>> call;
                // Util.hasVersion(2) chooses between the two keyword suggestion endpoints. Both
                // return the same result type.
                if (Util.hasVersion(2)) {
                    call = mService.suggestionV2(mQuery);
                } else {
                    call = mService.suggestionV1(mQuery);
                }

                Response<Result<ArrayList<Suggest>>> response = call.execute();
                if (response.isSuccessful()) {
                    Result<ArrayList<Suggest>> result = response.body();
                    cursor = new MatrixCursor(SearchContract.KeywordSuggestionQuery.PROJECTION);
                    for (Suggest suggest : result.getData()) {
                        // The icon is looked up by name from the suggestion type. getIdentifier
                        // returns 0 when no such drawable exists.
                        int icon = getContext().getResources().getIdentifier("ic_filter_" + suggest.getType(),
                                "drawable", getContext().getPackageName());
                        // The value order must match the column positions that onSuggestionClicked
                        // reads, including the category flag stored as 1 or 0 in the last column.
                        Object[] columnValues = new Object[]{
                                suggest.getId(),
                                suggest.getTitle(),
                                icon,
                                suggest.getFriendlyUrl(),
                                suggest.getType(),
                                suggest.isCategory() ? 1 : 0
                        };
                        ((MatrixCursor) cursor).addRow(columnValues);
                    }
                    return cursor;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // An unsuccessful response or an IOException yields null, which onLoadFinished passes
            // on and so clears the suggestion list.
            return null;
        }
    }

    /**
     * Reuses the parent's fields and force-load-on-start behaviour, and replaces only the network
     * call and row building.
     */
    private static class LocationLoader extends SuggestLoader {

        public LocationLoader(Context context, ApiService service, String query) {
            super(context, service, query);
        }

        @Override
        public Cursor loadInBackground() {
            Cursor cursor;
            try {
                Response<Result<ArrayList<Suggest>>> response = mService.suggestionLocationV2(mQuery).execute();
                if (response.isSuccessful()) {
                    Result<ArrayList<Suggest>> result = response.body();
                    cursor = new MatrixCursor(SearchContract.LocationSuggestionQuery.PROJECTION);
                    for (Suggest suggest : result.getData()) {
                        int icon = R.drawable.ic_near_me_black_24dp;
                        // Each row gets the same pin icon. Type and category are null, so
                        // onSuggestionClicked reads the category as 0 and then branches on the id.
                        Object[] columnValues = new Object[]{
                                suggest.getId(),
                                suggest.getTitle(),
                                icon,
                                suggest.getFriendlyUrl(),
                                null,
                                null
                        };
                        ((MatrixCursor) cursor).addRow(columnValues);
                    }
                    return cursor;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}
