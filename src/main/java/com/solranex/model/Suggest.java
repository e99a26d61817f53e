/*
 * Represents one search suggestion with an id, title, friendly URL and type string, and carries it
 * through an Android Parcel. Derived getters read the type: one tells whether it names a category,
 * and the other strips the category marker for display.
 */
package com.solranex.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class Suggest implements Parcelable{
    private long id;
    private String title;
    private String friendlyUrl;
    private String type;

    public Suggest() {
    }

    @SuppressWarnings("WeakerAccess")
    protected Suggest(Parcel in) {
        id = in.readLong();
        title = in.readString();
        friendlyUrl = in.readString();
        type = in.readString();
    }

    public static final Parcelable.Creator<Suggest> CREATOR = new Parcelable.Creator<Suggest>() {
        public Suggest createFromParcel(Parcel source) {
            return new Suggest(source);
        }

        public Suggest[] newArray(int size) {
            return new Suggest[size];
        }
    };

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getFriendlyUrl() {
        return friendlyUrl;
    }

    public String getType() {
        // Removes every "Category" substring, so "ProductCategory" gives "Product" and "Category"
        // gives an empty string. Null or empty input returns "" rather than null.
        return !TextUtils.isEmpty(type) ? type.replaceAll("Category", "") : "";
    }

    public boolean isCategory() {
        // True only when type contains "Category", for example "ProductCategory"; null or empty is
        // false.
        return !TextUtils.isEmpty(type) && type.contains("Category");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id, title, friendlyUrl, type, which is the order the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(title);
        dest.writeString(friendlyUrl);
        dest.writeString(type);
    }
}
