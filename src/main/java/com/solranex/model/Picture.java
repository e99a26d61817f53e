/*
 * Holds one gallery image URL and its optional caption, and carries both across Android parcels.
 * The parcel constructor reads the two strings in the same order that writeToParcel writes them.
 */
package com.solranex.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Gallery picture; the caption may be null.
 */
public class Picture implements Parcelable {
    private String imageUrl;
    private String caption;

    public Picture() {
    }

    /**
     * Only the URL is set here, so caption stays null until the object is read from JSON or a
     * parcel.
     */
    public Picture(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * The read order must match writeToParcel (URL first, then caption). Otherwise the two values
     * arrive swapped.
     */
    protected Picture(Parcel in) {
        imageUrl = in.readString();
        caption = in.readString();
    }

    public static final Creator<Picture> CREATOR = new Creator<Picture>() {
        @Override
        public Picture createFromParcel(Parcel in) {
            return new Picture(in);
        }

        @Override
        public Picture[] newArray(int size) {
            return new Picture[size];
        }
    };

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCaption() {
        return caption;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Parcel strings keep null, so a missing caption is still null after the round trip.
        parcel.writeString(imageUrl);
        parcel.writeString(caption);
    }
}
