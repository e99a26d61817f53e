package com.solranex.model.custom;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A block of a custom page: JSON {"type": "...", "data": {...}}. Gson picks the subclass from
 * "type" (see ServiceCreatorImpl); the subclass fixes the class of data.
 */
public abstract class AbstractType<T extends Parcelable> implements Parcelable {
    private T data;

    protected AbstractType() {
    }

    /**
     * clazz gives the class loader that rebuilds the payload written by writeToParcel.
     */
    protected AbstractType(Parcel source, Class<T> clazz) {
        data = source.readParcelable(clazz.getClassLoader());
    }

    public T getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(data, flags);
    }
}
