/*
 * Listing carries a business listing's text, contact details, rating, related collections,
 * location, social links, attachment and video fields between screens as a Parcelable. The Parcel
 * constructor and writeToParcel handle the fields in the same order and with matching read/write
 * pairs, after Module's shared fields. A new field must go at the same position in both, or every
 * later field reads shifted data. Favorite state lives in favoriteId, and the has* methods decide
 * whether the more-information card has any rows.
 */
package com.solranex.model.module;

import android.os.Parcel;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.solranex.model.Badge;
import com.solranex.model.Category;
import com.solranex.model.ExtraField;
import com.solranex.model.Favoritable;
import com.solranex.model.Geo;
import com.solranex.model.GeoLocation;
import com.solranex.model.Picture;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A business listing. The detail screens read it straight from the parcel, so the parcel carries
 * every field.
 */
public class Listing extends Module implements Favoritable, GeoLocation {
    private String description;
    private String longDescription;
    private String address;
    private String phone;
    private String fax;
    private String email;
    private String url;
    private String features;
    private String hoursWork;
    /**
     * Boxed so null can mean no rating. It goes through writeValue/readValue, which keep a null.
     */
    private Float rating;
    /**
     * Defaults to 0 when a listing is built without review data.
     */
    private int reviews;
    private ArrayList<Badge> badges;
    private ArrayList<Category> categories;
    private ArrayList<Classified> classifieds;
    private ArrayList<Deal> deals;
    private ArrayList<Picture> gallery;
    private Geo geo;
    private Map<String, String> socialNetwork;
    private List<ExtraField> extraFields;
    private String attachmentFile;
    private String attachmentCaption;
    private String videoSnippet;
    private String videoDescription;
    /**
     * 0 means not a favorite; any other value marks it as one (see isFavorite).
     */
    private long favoriteId;

    public Listing() {
    }

    /**
     * Reads after Module's fields, in the order writeToParcel writes them.
     */
    @SuppressWarnings("unchecked")
    protected Listing(Parcel in) {
        // Must run first, because Module's writeToParcel put the shared fields at the front of the
        // parcel.
        super(in);
        description = in.readString();
        longDescription = in.readString();
        address = in.readString();
        phone = in.readString();
        fax = in.readString();
        email = in.readString();
        url = in.readString();
        features = in.readString();
        hoursWork = in.readString();
        // Pairs with writeValue, so a rating written as null reads back as null rather than 0.
        rating = (Float) in.readValue(Float.class.getClassLoader());
        reviews = in.readInt();
        // Each typed list reads back as null when a null list was written, and as an empty list
        // when an empty one was.
        badges = in.createTypedArrayList(Badge.CREATOR);
        categories = in.createTypedArrayList(Category.CREATOR);
        classifieds = in.createTypedArrayList(Classified.CREATOR);
        deals = in.createTypedArrayList(Deal.CREATOR);
        gallery = in.createTypedArrayList(Picture.CREATOR);
        // Uses Geo's class loader. A listing written without geo reads back with geo null.
        geo = in.readParcelable(Geo.class.getClassLoader());
        // A null map was written as a -1 size and reads back as null.
        socialNetwork = in.readHashMap(String.class.getClassLoader());
        extraFields = in.createTypedArrayList(ExtraField.CREATOR);
        attachmentFile = in.readString();
        attachmentCaption = in.readString();
        videoSnippet = in.readString();
        videoDescription = in.readString();
        // Read last because writeToParcel writes it last.
        favoriteId = in.readLong();
    }

    /**
     * Rebuilds a Listing from a parcel, for example when a screen reads one back from an intent
     * extra.
     */
    public static final Creator<Listing> CREATOR = new Creator<Listing>() {
        @Override
        public Listing createFromParcel(Parcel in) {
            return new Listing(in);
        }

        @Override
        public Listing[] newArray(int size) {
            return new Listing[size];
        }
    };

    public String getDescription() {
        return description;
    }

    /**
     * HTML.
     */
    public String getLongDescription() {
        return longDescription;
    }

    public String getAddress() {
        return address;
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

    public String getFeatures() {
        return features;
    }

    public String getHoursWork() {
        return hoursWork;
    }

    /**
     * Null when the listing has no rating.
     */
    public Float getRating() {
        return rating;
    }

    /**
     * Number of reviews.
     */
    public int getReviews() {
        return reviews;
    }

    public ArrayList<Badge> getBadges() {
        return badges;
    }

    public ArrayList<Category> getCategories() {
        return categories;
    }

    public ArrayList<Classified> getClassifieds() {
        return classifieds;
    }

    public ArrayList<Deal> getDeals() {
        return deals;
    }

    public ArrayList<Picture> getGallery() {
        return gallery;
    }

    @Override
    public Geo getGeo() {
        return geo;
    }

    /**
     * URLs by network: "facebook", "twitter", "googleplus".
     */
    public Map<String, String> getSocialNetwork() {
        return socialNetwork;
    }

    public List<ExtraField> getExtraFields() {
        return extraFields;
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

    public boolean hasExtraFields() {
        // A null list and an empty list both count as having no extra fields.
        return extraFields != null && !extraFields.isEmpty();
    }

    /**
     * True when a row of the more-information card has something to show: phone, fax, features,
     * hours or a downloadable attachment (a valid URL).
     */
    public boolean hasMoreInformation() {
        // TextUtils.isEmpty treats null and "" alike. The attachment counts only when URLUtil
        // accepts it as a URL. Example: phone "", fax null, features null, hours null and
        // attachmentFile "menu.pdf" all fail their checks, so the result is false.
        return !TextUtils.isEmpty(phone) || !TextUtils.isEmpty(fax) || !TextUtils.isEmpty(features)
                || !TextUtils.isEmpty(hoursWork) || URLUtil.isValidUrl(attachmentFile);
    }

    /**
     * True when either the fixed rows or the extra fields give the card something to show.
     */
    public boolean hasMoreInformationOrExtraFields() {
        return hasMoreInformation() || hasExtraFields();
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
        // Derived from favoriteId alone. Example: after setFavoriteId(0) this returns false.
        return favoriteId != 0;
    }

    @Override
    public String getModule() {
        // Fixed module name "listing" for this type.
        return "listing";
    }

    @Override
    public long getItemId() {
        // The favorite item id is the listing's own Module id.
        return getId();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes Module's fields first, to mirror the constructor, which calls super(in) before
        // reading.
        super.writeToParcel(dest, flags);
        dest.writeString(description);
        dest.writeString(longDescription);
        dest.writeString(address);
        dest.writeString(phone);
        dest.writeString(fax);
        dest.writeString(email);
        dest.writeString(url);
        dest.writeString(features);
        dest.writeString(hoursWork);
        // writeValue rather than writeFloat, so a null rating can be written.
        dest.writeValue(rating);
        dest.writeInt(reviews);
        // A null list is written as a marker that createTypedArrayList turns back into null.
        dest.writeTypedList(badges);
        dest.writeTypedList(categories);
        dest.writeTypedList(classifieds);
        dest.writeTypedList(deals);
        dest.writeTypedList(gallery);
        dest.writeParcelable(geo, flags);
        dest.writeMap(socialNetwork);
        dest.writeTypedList(extraFields);
        dest.writeString(attachmentFile);
        dest.writeString(attachmentCaption);
        dest.writeString(videoSnippet);
        dest.writeString(videoDescription);
        dest.writeLong(favoriteId);
    }
}
