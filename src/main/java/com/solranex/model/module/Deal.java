package com.solranex.model.module;

import android.os.Parcel;

import com.solranex.model.Geo;
import com.solranex.model.GeoLocation;
import com.solranex.model.Redeem;

import java.util.Date;

/**
 * A deal offered by a listing. It has no place of its own: address, distance and map pin come
 * from its listing, which may be null.
 */
public class Deal extends Module implements GeoLocation {
    private String name;
    private String description;
    private String longDescription;
    private String conditions;
    private double dealValue;
    private double realValue;
    private int discount;
    private int amount;
    private Date endDate;
    private Listing listing;
    private Redeem redeem;

    public Deal() {
    }

    /**
     * Reads after Module's fields, in the order writeToParcel writes them.
     */
    protected Deal(Parcel in) {
        super(in);
        name = in.readString();
        description = in.readString();
        longDescription = in.readString();
        conditions = in.readString();
        dealValue = in.readDouble();
        realValue = in.readDouble();
        discount = in.readInt();
        amount = in.readInt();
        endDate = (Date) in.readSerializable();
        listing = in.readParcelable(Listing.class.getClassLoader());
        redeem = in.readParcelable(Redeem.class.getClassLoader());
    }

    public static final Creator<Deal> CREATOR = new Creator<Deal>() {
        @Override
        public Deal createFromParcel(Parcel in) {
            return new Deal(in);
        }

        @Override
        public Deal[] newArray(int size) {
            return new Deal[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    /**
     * HTML.
     */
    public String getLongDescription() {
        return longDescription;
    }

    public String getConditions() {
        return conditions;
    }

    /**
     * Price with the deal.
     */
    public double getDealValue() {
        return dealValue;
    }

    /**
     * Price without the deal.
     */
    public double getRealValue() {
        return realValue;
    }

    public int getDiscount() {
        return discount;
    }

    public int getAmount() {
        return amount;
    }

    public Date getEndDate() {
        return endDate;
    }

    public Listing getListing() {
        return listing;
    }

    /**
     * Null until the user has redeemed the deal.
     */
    public Redeem getRedeem() {
        return redeem;
    }

    /**
     * The listing's position; null without a listing.
     */
    @Override
    public Geo getGeo() {
        return listing != null ? listing.getGeo() : null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(longDescription);
        dest.writeString(conditions);
        dest.writeDouble(dealValue);
        dest.writeDouble(realValue);
        dest.writeInt(discount);
        dest.writeInt(amount);
        dest.writeSerializable(endDate);
        dest.writeParcelable(listing, flags);
        dest.writeParcelable(redeem, flags);
    }
}
