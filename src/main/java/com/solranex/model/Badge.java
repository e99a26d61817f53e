/*
 * Carries a badge's name and icon URL between screens as a Parcelable, with nothing beyond the
 * getters.
 */
package com.solranex.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Badge of a listing; icon is an image URL.
 */
public class Badge implements Parcelable {
    private String name;
    private String icon;

    public Badge() {
    }

    protected Badge(Parcel in) {
        // Read in the order writeToParcel writes, name then icon; the two methods must change
        // together.
        name = in.readString();
        icon = in.readString();
    }

    public static final Creator<Badge> CREATOR = new Creator<Badge>() {
        @Override
        public Badge createFromParcel(Parcel in) {
            return new Badge(in);
        }

        @Override
        public Badge[] newArray(int size) {
            return new Badge[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeString(icon);
    }
}
