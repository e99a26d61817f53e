/*
 * Wraps the code of a redeemed deal so it can ride inside a parcelled deal. The single string is
 * written by writeToParcel and read back by the parcel constructor.
 */
package com.solranex.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The user's redeem of a deal; a deal not yet redeemed has none.
 */
public class Redeem implements Parcelable {
    private String code;

    public Redeem() {
    }

    /**
     * Reads the one string writeToParcel wrote. A null code stays null.
     */
    protected Redeem(Parcel in) {
        code = in.readString();
    }

    public static final Creator<Redeem> CREATOR = new Creator<Redeem>() {
        @Override
        public Redeem createFromParcel(Parcel in) {
            return new Redeem(in);
        }

        @Override
        public Redeem[] newArray(int size) {
            return new Redeem[size];
        }
    };

    public String getCode() {
        return code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Any new field must be written here and read in the parcel constructor, in the same
        // position.
        parcel.writeString(code);
    }
}
