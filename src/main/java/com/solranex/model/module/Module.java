package com.solranex.model.module;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Base of the six modules. Gson picks the subclass from the JSON "type" (see ServiceCreatorImpl),
 * so an unknown type cannot be read as a plain Module. Parcelable only: a Serializable module
 * would make putExtra(String, module) ambiguous.
 */
public abstract class Module implements Parcelable {
    private long id;
    private String title;
    private String imageUrl;
    private String detailUrl;

    protected Module() {
    }

    /**
     * Reads the shared fields in the order writeToParcel writes them. Subclasses read their own
     * fields after calling this.
     */
    protected Module(Parcel in) {
        id = in.readLong();
        title = in.readString();
        imageUrl = in.readString();
        detailUrl = in.readString();
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Subclasses call this first, then write their own fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(title);
        dest.writeString(imageUrl);
        dest.writeString(detailUrl);
    }
}
