/*
 * Stores a latitude and longitude, carries them between screens as a Parcelable, and converts them
 * to the maps library's LatLng for display.
 */
package com.solranex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

/**
 * A point. Callers treat (0, 0) as no position; this class does not.
 */
public class Geo implements Parcelable {
    private double lat;
    private double lng;

    public Geo() {
    }

    protected Geo(Parcel in) {
        lat = in.readDouble();
        // Latitude first, then longitude, matching writeToParcel.
        lng = in.readDouble();
    }

    public static final Creator<Geo> CREATOR = new Creator<Geo>() {
        @Override
        public Geo createFromParcel(Parcel in) {
            return new Geo(in);
        }

        @Override
        public Geo[] newArray(int size) {
            return new Geo[size];
        }
    };

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public LatLng getLatLng() {
        // A new LatLng is built on each call; an unset Geo gives (0, 0), because double fields
        // default to 0.
        return new LatLng(lat, lng);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeDouble(lat);
        parcel.writeDouble(lng);
    }
}
