/*
 * Holds the directory's contact details and location, and moves them between screens as a
 * Parcelable. The Parcel constructor reads the fields in exactly the order writeToParcel writes
 * them, so any field added or moved must change in both places. As a GeoLocation, the card can be
 * placed on a map through getTitle and getGeo.
 */
package com.solranex.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Patterns;
import android.webkit.URLUtil;

/**
 * The directory's own contact card, from the configuration. The isValid* checks decide which
 * contact rows show; a null or empty value is never valid.
 */
public class About implements Parcelable, GeoLocation {
    private String title;
    private String cover;
    private String address;
    private String text;
    private String phone;
    private String email;
    private String website;
    private Geo geo;

    public About() {
    }

    protected About(Parcel in) {
        title = in.readString();
        cover = in.readString();
        address = in.readString();
        text = in.readString();
        phone = in.readString();
        email = in.readString();
        website = in.readString();
        // writeParcelable also records the class, so the value is read back with Geo's class
        // loader; a null geo comes back as null.
        geo = in.readParcelable(Geo.class.getClassLoader());
    }

    public static final Creator<About> CREATOR = new Creator<About>() {
        @Override
        public About createFromParcel(Parcel in) {
            return new About(in);
        }

        @Override
        public About[] newArray(int size) {
            return new About[size];
        }
    };

    @Override
    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getAddress() {
        return address;
    }

    public String getText() {
        return text;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getWebsite() {
        return website;
    }

    @Override
    public Geo getGeo() {
        return geo;
    }

    public boolean isValidPhone() {
        // The emptiness test runs first, so a null phone never reaches the matcher.
        return !TextUtils.isEmpty(phone) && Patterns.PHONE.matcher(phone).matches();
    }

    public boolean isValidEmail() {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Only a full URL (with its scheme) counts, since it is opened as it is.
     */
    public boolean isValidWebSite() {
        // URLUtil.isValidUrl returns false for null or empty input, so no separate check is
        // needed.
        return URLUtil.isValidUrl(website);
    }

    @Override
    public int describeContents() {
        // Nothing in the parcel is a file descriptor, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(title);
        parcel.writeString(cover);
        parcel.writeString(address);
        parcel.writeString(text);
        parcel.writeString(phone);
        parcel.writeString(email);
        parcel.writeString(website);
        parcel.writeParcelable(geo, i);
    }
}
