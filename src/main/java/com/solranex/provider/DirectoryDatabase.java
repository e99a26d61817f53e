/*
 * Opens storage.db at version 2 with one search_suggest table laid out in the platform's search
 * suggestion columns; both creation and upgrade end with the version-2 columns added.
 */
package com.solranex.provider;

import android.app.SearchManager;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DirectoryDatabase extends SQLiteOpenHelper {
    private final Context mContext;

    private static final int    DATABASE_VERSION    = 2;
    private static final String DATABASE_NAME       = "storage.db";

    interface Tables {
        String  SEARCH_SUGGEST = "search_suggest";

    }

    public DirectoryDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        mContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(" CREATE TABLE " + Tables.SEARCH_SUGGEST +
                " (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                SearchManager.SUGGEST_COLUMN_TEXT_1 + " TEXT NOT NULL," +
                SearchManager.SUGGEST_COLUMN_ICON_1 + " INTEGER," +
                SearchManager.SUGGEST_COLUMN_LAST_ACCESS_HINT + " INTEGER)");

        // A new database is built with the version-1 columns and then altered, so fresh and
        // upgraded installs end with the same columns.
        updateToVersion2(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (newVersion > 1) updateToVersion2(db);
    }

    /**
     * ADD COLUMN fails if the column already exists, so this must run once per database; it adds
     * the flags and second-line text columns as TEXT.
     */
    private void updateToVersion2(SQLiteDatabase db) {
        db.execSQL(" ALTER TABLE " + Tables.SEARCH_SUGGEST + " ADD COLUMN " + SearchManager.SUGGEST_COLUMN_FLAGS + " TEXT");
        db.execSQL(" ALTER TABLE " + Tables.SEARCH_SUGGEST + " ADD COLUMN " + SearchManager.SUGGEST_COLUMN_TEXT_2 + " TEXT");
    }
}
