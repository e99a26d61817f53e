/*
 * Image block of a custom page. It nests a File holding the URL, mirroring the two-level JSON
 * shape, and parcels that File as a nested Parcelable.
 */
package com.solranex.model.custom;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An image block: JSON {"file": {"url": "..."}}.
 */
public class Image implements Parcelable {
    /**
     * Null when the JSON has no "file" object, so getFile().getUrl() needs a null check.
     */
    private File file;

    public Image() {
    }

    protected Image(Parcel in) {
        // File's class loader is needed to rebuild the nested object. A null written by
        // writeToParcel reads back as null.
        file = in.readParcelable(File.class.getClassLoader());
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };

    public File getFile() {
        return file;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeParcelable also writes the class name, which the parcel constructor matches with
        // readParcelable.
        parcel.writeParcelable(file, i);
    }

    /**
     * Inner level of the JSON: just the url string, parcelled on its own so Image can nest it.
     */
    public static class File implements Parcelable {
        private String url;

        public File() {
        }

        protected File(Parcel in) {
            url = in.readString();
        }

        public static final Creator<File> CREATOR = new Creator<File>() {
            @Override
            public File createFromParcel(Parcel in) {
                return new File(in);
            }

            @Override
            public File[] newArray(int size) {
                return new File[size];
            }
        };

        public String getUrl() {
            return url;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(url);
        }
    }
}
