/*
 * Quote block of a custom page holding markdown text and its citation, both parcelled as strings.
 * The parcel constructor must read them in the order writeToParcel writes them.
 */
package com.solranex.model.custom;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A quote block: markdown text and who said it.
 */
public class Quote implements Parcelable {
    private String text;
    private String cite;

    public Quote() {
    }

    /**
     * Text comes first, then cite, as in writeToParcel. Swapping the order would swap the values.
     * Null values stay null.
     */
    protected Quote(Parcel in) {
        text = in.readString();
        cite = in.readString();
    }

    public static final Creator<Quote> CREATOR = new Creator<Quote>() {
        @Override
        public Quote createFromParcel(Parcel in) {
            return new Quote(in);
        }

        @Override
        public Quote[] newArray(int size) {
            return new Quote[size];
        }
    };

    public String getText() {
        return text;
    }

    public String getCite() {
        return cite;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(text);
        parcel.writeString(cite);
    }
}
