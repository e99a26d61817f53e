/*
 * Article as a module item, adding text, author, date, rating, review count, categories, gallery
 * and favourite state to Module's fields. It parcels by letting Module write first and then
 * appending its own fields, so the parcel constructor calls super(in) before reading its own.
 * Favourite state is kept only as favoriteId.
 */
package com.solranex.model.module;

import android.os.Parcel;

import com.solranex.model.Category;
import com.solranex.model.Favoritable;
import com.solranex.model.Picture;

import java.util.ArrayList;
import java.util.Date;

/**
 * An article. Unlike a listing's, its rating is a plain float (0 when unrated).
 */
public class Article extends Module implements Favoritable {
    private String abstractText;
    private String content;
    private String author;
    private Date publicationDate;
    private float rating;
    private int reviews;
    private ArrayList<Category> categories;
    private ArrayList<Picture> gallery;
    /**
     * Zero means not a favourite. Any other value is the id isFavorite and setFavoriteId work
     * with.
     */
    private long favoriteId;

    public Article() {
    }

    /**
     * Reads after Module's fields, in the order writeToParcel writes them.
     */
    protected Article(Parcel in) {
        // Module's fields come first in the parcel, so super must read before anything below.
        super(in);
        abstractText = in.readString();
        content = in.readString();
        author = in.readString();
        // The date travels serialized. A null publication date reads back as null.
        publicationDate = (Date) in.readSerializable();
        rating = in.readFloat();
        reviews = in.readInt();
        // createTypedArrayList returns null when writeTypedList was given null, so both lists may
        // be null after unparcelling.
        categories = in.createTypedArrayList(Category.CREATOR);
        gallery = in.createTypedArrayList(Picture.CREATOR);
        favoriteId = in.readLong();
    }

    public static final Creator<Article> CREATOR = new Creator<Article>() {
        @Override
        public Article createFromParcel(Parcel in) {
            return new Article(in);
        }

        @Override
        public Article[] newArray(int size) {
            return new Article[size];
        }
    };

    public String getAbstractText() {
        return abstractText;
    }

    /**
     * HTML.
     */
    public String getContent() {
        return content;
    }

    public String getAuthor() {
        return author;
    }

    public Date getPublicationDate() {
        return publicationDate;
    }

    public float getRating() {
        return rating;
    }

    /**
     * Number of reviews.
     */
    public int getReviews() {
        return reviews;
    }

    public ArrayList<Category> getCategories() {
        return categories;
    }

    public ArrayList<Picture> getGallery() {
        return gallery;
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
        // Example: favoriteId 0 gives false, and favoriteId 57 gives true. Clearing a favourite
        // means setting it back to 0.
        return favoriteId != 0;
    }

    @Override
    public String getModule() {
        // Fixed module key for this type; Classified and Event return their own keys.
        return "article";
    }

    @Override
    public long getItemId() {
        // The favourite item id is the module id itself.
        return getId();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Module writes first so the parcel constructor's super(in) reads the matching bytes.
        super.writeToParcel(dest, flags);
        dest.writeString(abstractText);
        dest.writeString(content);
        dest.writeString(author);
        dest.writeSerializable(publicationDate);
        dest.writeFloat(rating);
        dest.writeInt(reviews);
        dest.writeTypedList(categories);
        dest.writeTypedList(gallery);
        dest.writeLong(favoriteId);
    }
}
