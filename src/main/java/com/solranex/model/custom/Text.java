/*
 * Single markdown string shared by heading, list and text blocks of a custom page. It round-trips
 * through a parcel by writing and reading that one string.
 */
package com.solranex.model.custom;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Markdown text of a heading, list or text block.
 */
public class Text implements Parcelable {
    private String text;

    public Text() {
    }

    /**
     * Reads the one string writeToParcel writes. A null text stays null.
     */
    protected Text(Parcel in) {
        text = in.readString();
    }

    public static final Creator<Text> CREATOR = new Creator<Text>() {
        @Override
        public Text createFromParcel(Parcel in) {
            return new Text(in);
        }

        @Override
        public Text[] newArray(int size) {
            return new Text[size];
        }
    };

    public String getText() {
        return text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(text);
    }
}
