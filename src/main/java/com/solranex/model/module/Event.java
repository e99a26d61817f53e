/*
 * Event as a module item. It adds description, contact, place, start/end dates and times,
 * recurrence, categories, gallery, video snippet, position and favourite state to Module's fields.
 * Parcelling writes Module first and then these in a fixed sequence that the parcel constructor
 * reads back one for one. Dates go through writeSerializable and the lists through typed-list
 * writes, so null values survive the round trip.
 */
package com.solranex.model.module;

import android.os.Parcel;

import com.solranex.model.Category;
import com.solranex.model.Favoritable;
import com.solranex.model.Geo;
import com.solranex.model.GeoLocation;
import com.solranex.model.Picture;

import java.util.ArrayList;
import java.util.Date;

/**
 * An event. The parcel carries every field; dates travel serialized, so null stays null.
 */
public class Event extends Module implements Favoritable, GeoLocation {
    private String description;
    private String summary;
    private String contactName;
    private String email;
    private String phone;
    private String url;
    private String address;
    private String locationName;
    private String location;
    /**
     * Dates and times are separate Date fields. Any of them may be null.
     */
    private Date startDate;
    private Date endDate;
    private Date startTime;
    private Date endTime;
    /**
     * For a recurring event this may differ from startDate. See getNextEventDay for the fallback.
     */
    private Date nextEventDay;
    /**
     * Readable text, not a rule to compute dates from.
     */
    private String recurrent;
    private ArrayList<Category> categories;
    private ArrayList<Picture> gallery;
    private String videoSnippet;
    private Geo geo;
    /**
     * Zero means not a favourite.
     */
    private long favoriteId;

    public Event() {
    }

    /**
     * Reads after Module's fields, in the order writeToParcel writes them.
     */
    protected Event(Parcel in) {
        // Module's data precedes everything in the parcel, so this read must come first.
        super(in);
        description = in.readString();
        summary = in.readString();
        contactName = in.readString();
        email = in.readString();
        phone = in.readString();
        url = in.readString();
        address = in.readString();
        locationName = in.readString();
        location = in.readString();
        // Five serialized dates in a row. Their order here must match the five writes in
        // writeToParcel, or the values land in the wrong fields with no error.
        startDate = (Date) in.readSerializable();
        endDate = (Date) in.readSerializable();
        startTime = (Date) in.readSerializable();
        endTime = (Date) in.readSerializable();
        nextEventDay = (Date) in.readSerializable();
        recurrent = in.readString();
        // Null lists written as null come back null.
        categories = in.createTypedArrayList(Category.CREATOR);
        gallery = in.createTypedArrayList(Picture.CREATOR);
        videoSnippet = in.readString();
        // Geo's loader rebuilds the nested position. A null written reads back as null.
        geo = in.readParcelable(Geo.class.getClassLoader());
        favoriteId = in.readLong();
    }

    public static final Creator<Event> CREATOR = new Creator<Event>() {
        @Override
        public Event createFromParcel(Parcel in) {
            return new Event(in);
        }

        @Override
        public Event[] newArray(int size) {
            return new Event[size];
        }
    };

    /**
     * HTML.
     */
    public String getDescription() {
        return description;
    }

    public String getSummary() {
        return summary;
    }

    public String getContactName() {
        return contactName;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getUrl() {
        return url;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Name of the venue.
     */
    public String getLocationName() {
        return locationName;
    }

    /**
     * Free-form place, shown when there is no address.
     */
    public String getLocation() {
        return location;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public Date getStartTime() {
        return startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    /**
     * Next day a recurring event takes place; null falls back to the start date.
     */
    public Date getNextEventDay() {
        return nextEventDay;
    }

    /**
     * Readable recurrence; when not empty it is shown instead of the start date.
     */
    public String getRecurrent() {
        return recurrent;
    }

    public ArrayList<Category> getCategories() {
        return categories;
    }

    public ArrayList<Picture> getGallery() {
        return gallery;
    }

    public String getVideoSnippet() {
        return videoSnippet;
    }

    @Override
    public Geo getGeo() {
        return geo;
    }

    @Override
    public long getFavoriteId() {
        return favoriteId;
    }

    @Override
    public void setFavoriteId(long favoriteId) {
        this.favoriteId = favoriteId;
    }

    @Override
    public boolean isFavorite() {
        // Example: favoriteId 0 gives false, and 8 gives true.
        return favoriteId != 0;
    }

    @Override
    public String getModule() {
        // Fixed module key for events.
        return "event";
    }

    @Override
    public long getItemId() {
        // The favourite item id equals the module id.
        return getId();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Super writes first; every write below has its read at the same position in the parcel
        // constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(description);
        dest.writeString(summary);
        dest.writeString(contactName);
        dest.writeString(email);
        dest.writeString(phone);
        dest.writeString(url);
        dest.writeString(address);
        dest.writeString(locationName);
        dest.writeString(location);
        // Serialized so a null date is kept as null rather than turned into a value.
        dest.writeSerializable(startDate);
        dest.writeSerializable(endDate);
        dest.writeSerializable(startTime);
        dest.writeSerializable(endTime);
        dest.writeSerializable(nextEventDay);
        dest.writeString(recurrent);
        dest.writeTypedList(categories);
        dest.writeTypedList(gallery);
        dest.writeString(videoSnippet);
        dest.writeParcelable(geo, flags);
        dest.writeLong(favoriteId);
    }
}
