/*
 * Embed data for a video: iframe markup plus its pixel width and height. It is mutable through
 * setters and parcelled as two ints followed by the string.
 */
package com.solranex.model.custom.video;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Embed of a video (oEmbed-like): the iframe markup and its size, which gives the aspect ratio.
 */
public class VideoInfo implements Parcelable {
    /**
     * Width and height are kept only as a pair for the ratio. For example, 640 by 360 gives 640 /
     * 360 ≈ 1.78, which is 16:9. Both default to 0 when absent, which gives no usable ratio.
     */
    private int width;
    private int height;
    private String html;

    public VideoInfo() {
    }

    /**
     * Reads width, height, then html, the order writeToParcel writes them. Changing one side alone
     * corrupts every value that follows.
     */
    protected VideoInfo(Parcel in) {
        width = in.readInt();
        height = in.readInt();
        html = in.readString();
    }

    public static final Creator<VideoInfo> CREATOR = new Creator<VideoInfo>() {
        @Override
        public VideoInfo createFromParcel(Parcel in) {
            return new VideoInfo(in);
        }

        @Override
        public VideoInfo[] newArray(int size) {
            return new VideoInfo[size];
        }
    };

    public int getWidth() {
        return width;
    }

    /**
     * The setters let the embed be built or adjusted in code rather than only parsed.
     */
    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The ints are written before the string. The parcel constructor reads them back in that
        // order.
        parcel.writeInt(width);
        parcel.writeInt(height);
        parcel.writeString(html);
    }
}
