/*
 * Video block of a custom page: the hosting source, the video's id there and an optional embed.
 * All three travel through a parcel in a fixed order, with the embed nested as its own Parcelable.
 */
package com.solranex.model.custom;

import android.os.Parcel;
import android.os.Parcelable;

import com.solranex.model.custom.video.VideoInfo;

/**
 * A video block. source is "youtube" or "vimeo" (any case) and remoteId the video's id there;
 * without videoInfo the page builds the embed itself.
 */
public class Video implements Parcelable {
    private String source;
    private String remoteId;
    private VideoInfo videoInfo;

    public Video() {
    }

    /**
     * The order (source, remoteId, videoInfo) must match writeToParcel.
     */
    protected Video(Parcel in) {
        source = in.readString();
        remoteId = in.readString();
        // videoInfo is optional. readParcelable returns null when writeToParcel wrote a null
        // embed.
        videoInfo = in.readParcelable(VideoInfo.class.getClassLoader());
    }

    public static final Creator<Video> CREATOR = new Creator<Video>() {
        @Override
        public Video createFromParcel(Parcel in) {
            return new Video(in);
        }

        @Override
        public Video[] newArray(int size) {
            return new Video[size];
        }
    };

    public String getSource() {
        return source;
    }

    public String getRemoteId() {
        return remoteId;
    }

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }

    /**
     * Unlike source and remoteId, the embed can be replaced after the block is built.
     */
    public void setVideoInfo(VideoInfo videoInfo) {
        this.videoInfo = videoInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(source);
        parcel.writeString(remoteId);
        // Nested write that carries the class name, so a null embed round-trips as null.
        parcel.writeParcelable(videoInfo, i);
    }
}
