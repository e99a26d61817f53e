/*
 * An image content block typed to Image; the platform finds CREATOR by name, and its private
 * constructor passes the Parcel and Image.class to the AbstractType constructor.
 */
package com.solranex.model.custom;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageType extends AbstractType<Image> {

    public static final Parcelable.Creator<ImageType> CREATOR = new Parcelable.Creator<ImageType>() {
        @Override
        public ImageType createFromParcel(Parcel source) {
            return new ImageType(source);
        }

        @Override
        public ImageType[] newArray(int size) {
            return new ImageType[size];
        }
    };

    public ImageType() {}

    private ImageType(Parcel source) {
        super(source, Image.class);
    }

}
