/*
 * A video content block typed to Video; CREATOR restores it from a Parcel by handing the Parcel
 * and Video.class to the AbstractType constructor, while the public constructor builds an empty
 * one.
 */
package com.solranex.model.custom;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoType extends AbstractType<Video> {

    public static final Parcelable.Creator<VideoType> CREATOR = new Parcelable.Creator<VideoType>() {
        @Override
        public VideoType createFromParcel(Parcel source) {
            return new VideoType(source);
        }

        @Override
        public VideoType[] newArray(int size) {
            return new VideoType[size];
        }
    };

    public VideoType() {}

    private VideoType(Parcel source) {
        super(source, Video.class);
    }

}
