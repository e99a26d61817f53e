/*
 * Holds one node of the category tree with its children nested inside it, and passes the whole
 * subtree between screens as a Parcelable.
 */
package com.solranex.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A category and its sub-categories. A null or empty children list marks a leaf.
 */
public class Category implements Parcelable {
    private String title;
    private String friendlyUrl;
    private String imageUrl;
    private ArrayList<Category> children;

    public Category() {
    }

    /**
     * The children travel with the parcel, so the next level shows without a new request.
     */
    protected Category(Parcel in) {
        title = in.readString();
        friendlyUrl = in.readString();
        imageUrl = in.readString();
        // writeTypedList writes a null list as a marker that createTypedArrayList turns back into
        // null, so a leaf stays null or empty just as it was sent.
        children = in.createTypedArrayList(Category.CREATOR);
    }

    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getFriendlyUrl() {
        return friendlyUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public ArrayList<Category> getChildren() {
        return children;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(title);
        parcel.writeString(friendlyUrl);
        parcel.writeString(imageUrl);
        // Each child is written through its own writeToParcel, so every level below this node adds
        // to the size of the parcel.
        parcel.writeTypedList(children);
    }
}
