/*
 * A list content block whose element class is Text, rebuilt from a Parcel by CREATOR through the
 * private constructor that forwards the Parcel and Text.class to AbstractType.
 */
package com.solranex.model.custom;

import android.os.Parcel;
import android.os.Parcelable;

public class ListType extends AbstractType<Text> {

    public static final Parcelable.Creator<ListType> CREATOR = new Parcelable.Creator<ListType>() {
        @Override
        public ListType createFromParcel(Parcel source) {
            return new ListType(source);
        }

        @Override
        public ListType[] newArray(int size) {
            return new ListType[size];
        }
    };

    public ListType() {}

    private ListType(Parcel source) {
        super(source, Text.class);
    }

}
