/*
 * Collects a table name, where clauses joined with AND with their positional arguments, and a
 * group-by, then passes them to SQLiteDatabase query, update or delete. Each setter returns the
 * builder so calls chain. The table must be set before any of those three calls; without it they
 * throw IllegalStateException. Nothing is ever reset, so one builder carries its clauses into
 * every later call.
 */
package com.solranex.util;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;

/**
 * Builds a SQL selection for one table from where clauses joined with AND. Values always go in as
 * arguments, never into the clause text.
 */
public class SelectionBuilder {

    private String mTable;
    private String mGroupBy;
    /**
     * Grows only by appending, so the order of the clauses matches the order of the arguments
     * below.
     */
    private final StringBuilder mSelection = new StringBuilder();
    private final ArrayList<String> mSelectionArgs = new ArrayList<>();

    public SelectionBuilder table(String table) {
        mTable = table;
        return this;
    }

    /**
     * Appends a clause, in parentheses, with its arguments. An empty clause adds nothing.
     */
    public SelectionBuilder where(String selection, String... selectionArgs) {
        if (TextUtils.isEmpty(selection)) {
            return this;
        }
        // For example, where("a=?", "1") then where("b=?", "2") gives (a=?) AND (b=?) with
        // arguments [1, 2]. The parentheses keep an OR inside one clause from binding across the
        // AND.
        if (mSelection.length() > 0) {
            mSelection.append(" AND ");
        }
        mSelection.append('(').append(selection).append(')');
        // A null varargs array adds no arguments, but the clause's ? marks must still add up to
        // the total argument count.
        if (selectionArgs != null) {
            for (String arg : selectionArgs) {
                mSelectionArgs.add(arg);
            }
        }
        return this;
    }

    public SelectionBuilder groupBy(String groupBy) {
        mGroupBy = groupBy;
        return this;
    }

    public Cursor query(SQLiteDatabase db, boolean distinct, String[] columns, String orderBy, String limit) {
        return db.query(distinct, getTable(), columns, getSelection(), getSelectionArgs(), mGroupBy, null, orderBy, limit);
    }

    public int update(SQLiteDatabase db, ContentValues values) {
        return db.update(getTable(), values, getSelection(), getSelectionArgs());
    }

    public int delete(SQLiteDatabase db) {
        return db.delete(getTable(), getSelection(), getSelectionArgs());
    }

    private String getTable() {
        if (mTable == null) {
            throw new IllegalStateException("Table not specified");
        }
        return mTable;
    }

    private String getSelection() {
        return mSelection.toString();
    }

    private String[] getSelectionArgs() {
        return mSelectionArgs.toArray(new String[mSelectionArgs.size()]);
    }
}
