/*
 * Wraps one RedeemResult so it can travel between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel carry only that nested object.
 */
package com.solranex.model;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("WeakerAccess")
public class CreateRedeemResult implements Parcelable {

    private RedeemResult data;

    public CreateRedeemResult() {
    }

    protected CreateRedeemResult(Parcel in) {
        // Uses RedeemResult's class loader so the nested Parcelable can be resolved; a null
        // written by writeParcelable reads back as null.
        data = in.readParcelable(RedeemResult.class.getClassLoader());
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        // The nested object is always written with flags 0; the incoming flags value is not passed
        // on.
        parcel.writeParcelable(data, 0);
    }

    public static final Creator<CreateRedeemResult> CREATOR = new Creator<CreateRedeemResult>() {
        public CreateRedeemResult createFromParcel(Parcel source) {
            return new CreateRedeemResult(source);
        }

        public CreateRedeemResult[] newArray(int size) {
            return new CreateRedeemResult[size];
        }
    };

    public RedeemResult getData() {
        return data;
    }

    public void setData(RedeemResult data) {
        this.data = data;
    }
}
