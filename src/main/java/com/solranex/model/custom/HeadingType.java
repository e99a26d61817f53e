/*
 * A heading content block typed to Text that can be sent in a Parcel; CREATOR rebuilds it through
 * the private constructor, which hands the Parcel and Text.class to AbstractType.
 */
package com.solranex.model.custom;

import android.os.Parcel;
import android.os.Parcelable;

public class HeadingType extends AbstractType<Text> implements Parcelable {

    public static final Creator<HeadingType> CREATOR = new Creator<HeadingType>() {
        @Override
        public HeadingType createFromParcel(Parcel source) {
            return new HeadingType(source);
        }

        @Override
        public HeadingType[] newArray(int size) {
            return new HeadingType[size];
        }
    };

    public HeadingType() {}

    private HeadingType(Parcel source) {
        super(source, Text.class);
    }
}
