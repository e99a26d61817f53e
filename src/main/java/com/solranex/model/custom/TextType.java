/*
 * A plain text content block typed to Text; CREATOR restores it from a Parcel by handing the
 * Parcel and Text.class to the AbstractType constructor.
 */
package com.solranex.model.custom;

import android.os.Parcel;
import android.os.Parcelable;

public class TextType extends AbstractType<Text> {

    public static final Parcelable.Creator<TextType> CREATOR = new Parcelable.Creator<TextType>() {
        @Override
        public TextType createFromParcel(Parcel source) {
            return new TextType(source);
        }

        @Override
        public TextType[] newArray(int size) {
            return new TextType[size];
        }
    };

    public TextType() {}

    private TextType(Parcel source) {
        super(source, Text.class);
    }

}
