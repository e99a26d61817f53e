/*
 * Serves search suggestions from the search_suggest table as a ContentProvider under
 * DirectoryContract's authority. Each call runs the URI through URI_MATCHER, which knows only the
 * search_suggest_query path, and throws IllegalArgumentException for any other path. Queries turn
 * the first argument into a prefix pattern, group by suggestion text and sort by last access;
 * insert, update and delete write through SQLiteDatabase or SelectionBuilder and then notify
 * observers of the same URI. mOpenHelper is set in onCreate, which the platform calls before the
 * other methods.
 */
package com.solranex.provider;

import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.support.annotation.Nullable;

import com.solranex.util.SelectionBuilder;

public class DirectoryProvider extends ContentProvider {
    private static final UriMatcher URI_MATCHER = buildUriMatcher();
    private DirectoryDatabase                mOpenHelper;


    public static final int     SEARCH_SUGGEST_CODE                 = 100;

    public static final String  SEARCH_SUGGEST_TYPE                 = "search_suggest_query";

    /**
     * Build and return a {@link android.content.UriMatcher} that catches all {@link android.net.Uri}
     * variations supported by this {@link android.content.ContentProvider}.
     */
    private static UriMatcher buildUriMatcher() {
        // Unmatched URIs give NO_MATCH (-1), which no case handles, so they reach the default
        // branches.
        final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
        final String authority = DirectoryContract.CONTENT_AUTHORITY;

        // This literal must stay equal to the path in DirectoryContract so that CONTENT_URI
        // matches code 100.
        matcher.addURI(authority, "search_suggest_query", SEARCH_SUGGEST_CODE);
        return matcher;
    }


    @Override
    public boolean onCreate() {
        mOpenHelper = new DirectoryDatabase(getContext());
        return true;
    }

    @Nullable
    @Override
    public String getType(Uri uri) {
        final int match = URI_MATCHER.match(uri);
        switch (match) {
            case SEARCH_SUGGEST_CODE:
                return SEARCH_SUGGEST_TYPE;
            default:
                throw new IllegalArgumentException("Unknown uri : " + uri);
        }
    }

    @Nullable
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The first call opens storage.db and runs DirectoryDatabase's onCreate or onUpgrade when
        // needed.
        final SQLiteDatabase db = mOpenHelper.getReadableDatabase();
        final int match = URI_MATCHER.match(uri);

        switch (match) {
            case SEARCH_SUGGEST_CODE: {
                SelectionBuilder builder = new SelectionBuilder();
                // Rewrites the caller's array in place, and only its first element: "caf" becomes
                // "caf%", which matches prefixes when the caller's selection compares with LIKE.
                if (selectionArgs!=null)
                    selectionArgs[0] = selectionArgs[0] + "%";//change to prefix search
                builder.table(DirectoryDatabase.Tables.SEARCH_SUGGEST);
                builder.where(selection, selectionArgs);

                // Null when the URI carries no limit parameter.
                String limit = uri.getQueryParameter(android.app.SearchManager.SUGGEST_PARAMETER_LIMIT);

                // Grouping on the first text column folds repeated suggestions into one row; the
                // caller's sortOrder is not used, and DEFAULT_SORT always applies.
                return builder.groupBy(SearchManager.SUGGEST_COLUMN_TEXT_1).query(db, true, projection, DirectoryContract.SearchSuggest.DEFAULT_SORT, limit);
            }
            default:
                throw new IllegalArgumentException("Unknown uri : " + uri);
        }
    }

    @Nullable
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        final SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        final int match = URI_MATCHER.match(uri);

        switch (match) {
            case SEARCH_SUGGEST_CODE: {
                // Throws SQLException rather than returning -1, for example when values lacks the
                // NOT NULL text column.
                db.insertOrThrow(DirectoryDatabase.Tables.SEARCH_SUGGEST, null, values);
                notifyChange(uri);
                // Returns the collection URI, not one that names the new row.
                return DirectoryContract.SearchSuggest.CONTENT_URI;
            }
            default:
                throw new IllegalArgumentException("Unknown uri : " + uri);
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        final SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        // Checks the URI and picks the table before any write, so an unknown URI throws without
        // touching the database.
        final SelectionBuilder builder = buildSimpleSelection(uri);
        int retVal = builder.where(selection, selectionArgs).delete(db);
        // Observers are notified even when no row matched.
        notifyChange(uri);
        return retVal;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        final SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        final SelectionBuilder builder = buildSimpleSelection(uri);
        int retVal = builder.where(selection, selectionArgs).update(db, values);
        notifyChange(uri);
        return retVal;
    }

    private void notifyChange(Uri uri) {
        Context context = getContext();
        context.getContentResolver().notifyChange(uri, null);
    }

    private SelectionBuilder buildSimpleSelection(Uri uri) {
        final SelectionBuilder builder = new SelectionBuilder();
        final int match = URI_MATCHER.match(uri);
        switch (match) {
            case SEARCH_SUGGEST_CODE: {
                return builder.table(DirectoryDatabase.Tables.SEARCH_SUGGEST);
            }
            default:
                throw new IllegalArgumentException("Unknown uri : " + uri);
        }
    }
}
