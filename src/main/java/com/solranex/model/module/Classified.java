/*
 * Classified ad as a module item. It adds text, price, contact, attachment and video fields,
 * categories, gallery, a position, an optional offering listing and favourite state to Module's
 * fields. Parcelling appends these after Module's own data, and the parcel constructor reads them
 * back in exactly that order, nesting the Geo and Listing as Parcelables. getGeo returns its own
 * geo, unlike a type that borrows its listing's.
 */
package com.solranex.model.module;

import android.os.Parcel;

import com.solranex.model.Category;
import com.solranex.model.Favoritable;
import com.solranex.model.Geo;
import com.solranex.model.GeoLocation;
import com.solranex.model.Picture;

import java.util.ArrayList;

/**
 * A classified ad, possibly offered by a listing (null otherwise).
 */
public class Classified extends Module implements Favoritable, GeoLocation {
    private String summary;
    private String description;
    /**
     * A plain double with no currency. It defaults to 0 when absent.
     */
    private double price;
    private String address;
    private String contactName;
    private String phone;
    private String fax;
    private String email;
    private String url;
    private String attachmentFile;
    private String attachmentCaption;
    private String videoSnippet;
    private String videoDescription;
    private ArrayList<Category> categories;
    private ArrayList<Picture> gallery;
    private Geo geo;
    /**
     * The listing offering this ad, if any. It is parcelled whole, so the listing's own fields
     * travel with the ad.
     */
    private Listing listing;
    /**
     * Zero means not a favourite, as isFavorite checks.
     */
    private long favoriteId;

    public Classified() {
    }

    /**
     * Reads after Module's fields, in the order writeToParcel writes them.
     */
    protected Classified(Parcel in) {
        // Module's fields lead the parcel, so super(in) must run before the reads below.
        super(in);
        summary = in.readString();
        description = in.readString();
        price = in.readDouble();
        address = in.readString();
        contactName = in.readString();
        phone = in.readString();
        fax = in.readString();
        email = in.readString();
        url = in.readString();
        attachmentFile = in.readString();
        attachmentCaption = in.readString();
        videoSnippet = in.readString();
        videoDescription = in.readString();
        // Both lists come back null if they were null when written.
        categories = in.createTypedArrayList(Category.CREATOR);
        gallery = in.createTypedArrayList(Picture.CREATOR);
        // Each nested object needs its own class's loader to be rebuilt. A null written for either
        // reads back as null.
        geo = in.readParcelable(Geo.class.getClassLoader());
        listing = in.readParcelable(Listing.class.getClassLoader());
        favoriteId = in.readLong();
    }

    public static final Creator<Classified> CREATOR = new Creator<Classified>() {
        @Override
        public Classified createFromParcel(Parcel in) {
            return new Classified(in);
        }

        @Override
        public Classified[] newArray(int size) {
            return new Classified[size];
        }
    };

    public String getSummary() {
        return summary;
    }

    public String getDescription() {
        return description;
    }

    public double getPrice() {
        return price;
    }

    public String getAddress() {
        return address;
    }

    public String getContactName() {
        return contactName;
    }

    public String getPhone() {
        return phone;
    }

    public String getFax() {
        return fax;
    }

    public String getEmail() {
        return email;
    }

    public String getUrl() {
        return url;
    }

    public String getAttachmentFile() {
        return attachmentFile;
    }

    public String getAttachmentCaption() {
        return attachmentCaption;
    }

    /**
     * HTML embed.
     */
    public String getVideoSnippet() {
        return videoSnippet;
    }

    public String getVideoDescription() {
        return videoDescription;
    }

    public ArrayList<Category> getCategories() {
        return categories;
    }

    public ArrayList<Picture> getGallery() {
        return gallery;
    }

    /**
     * The ad's own position, not the listing's. It may be null.
     */
    @Override
    public Geo getGeo() {
        return geo;
    }

    /**
     * May be null; callers must check before reading listing fields.
     */
    public Listing getListing() {
        return listing;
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
        // Example: favoriteId 0 gives false, and 12 gives true.
        return favoriteId != 0;
    }

    @Override
    public String getModule() {
        // Fixed module key for classifieds.
        return "classified";
    }

    @Override
    public long getItemId() {
        // The favourite item id equals the module id.
        return getId();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Super writes first; each write below is matched by a read in the parcel constructor at
        // the same position.
        super.writeToParcel(dest, flags);
        dest.writeString(summary);
        dest.writeString(description);
        dest.writeDouble(price);
        dest.writeString(address);
        dest.writeString(contactName);
        dest.writeString(phone);
        dest.writeString(fax);
        dest.writeString(email);
        dest.writeString(url);
        dest.writeString(attachmentFile);
        dest.writeString(attachmentCaption);
        dest.writeString(videoSnippet);
        dest.writeString(videoDescription);
        dest.writeTypedList(categories);
        dest.writeTypedList(gallery);
        // geo and then listing, the order readParcelable uses them in the constructor.
        dest.writeParcelable(geo, flags);
        dest.writeParcelable(listing, flags);
        dest.writeLong(favoriteId);
    }
}
