package com.solranex.model.module;

import android.os.Parcel;

import java.util.Date;

/**
 * A blog post. Its detail screen shows the HTML content straight from the parcel.
 */
public class Blog extends Module {
    private String content;
    private Date publishDate;

    public Blog() {
    }

    /**
     * Reads after Module's fields, in the order writeToParcel writes them.
     */
    protected Blog(Parcel in) {
        super(in);
        content = in.readString();
        publishDate = (Date) in.readSerializable();
    }

    public static final Creator<Blog> CREATOR = new Creator<Blog>() {
        @Override
        public Blog createFromParcel(Parcel in) {
            return new Blog(in);
        }

        @Override
        public Blog[] newArray(int size) {
            return new Blog[size];
        }
    };

    /**
     * HTML.
     */
    public String getContent() {
        return content;
    }

    public Date getPublishDate() {
        return publishDate;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(content);
        dest.writeSerializable(publishDate);
    }
}
