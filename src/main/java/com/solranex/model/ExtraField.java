/*
 * Carries one label and value pair of a listing between screens as a Parcelable; neither field is
 * checked, so either may be null.
 */
package com.solranex.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A free label and value pair of a listing.
 */
public class ExtraField implements Parcelable {
    private String label;
    private String value;

    public ExtraField() {
    }

    protected ExtraField(Parcel in) {
        // Label is read before value, the same order writeToParcel uses; reversing one side alone
        // would swap the two strings.
        label = in.readString();
        value = in.readString();
    }

    public static final Creator<ExtraField> CREATOR = new Creator<ExtraField>() {
        @Override
        public ExtraField createFromParcel(Parcel in) {
            return new ExtraField(in);
        }

        @Override
        public ExtraField[] newArray(int size) {
            return new ExtraField[size];
        }
    };

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(label);
        parcel.writeString(value);
    }
}
