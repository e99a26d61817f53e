/*
 * Fills one listing card, a CardView with an image, a title and a rating bar, from a Listing.
 * setListing stores the listing, sets dirty bit 0x2 and queues a pass. executeBindings then reads
 * imageUrl, rating and title once and writes all four views together, hiding the image when its
 * URL fails URLUtil.isValidUrl. A pos value is accepted through setVariable or setPos but is only
 * stored, so it never queues a pass. There are no includes or observed fields.
 */
package com.solranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.model.module.Listing;

/**
 * Binding for listing_home_item_view, one card of the listing home grid: image, title and rating.
 */
public class ListingHomeItemViewBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final android.widget.ImageView image;
    public final android.widget.TextView title;
    private final android.support.v7.widget.CardView mboundView0;
    /**
     * No id, so it is private and reached only by its slot, 3.
     */
    private final android.support.v7.widget.AppCompatRatingBar mboundView3;
    // variables
    private java.lang.Integer mPos;
    /**
     * Null is allowed: executeBindings then leaves the title and URL null, unboxes the rating to
     * 0f and hides the image.
     */
    private Listing mListing;
    private long mDirtyFlags = -1L;

    public ListingHomeItemViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observed local fields, so onFieldChange has no cases.
        super(bindingComponent, root, 0);
        // Four slots: 0 the card, 1 the image, 2 the title and 3 the rating bar, each matched by
        // the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.image = (android.widget.ImageView) bindings[1];
        this.image.setTag(null);
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.support.v7.widget.AppCompatRatingBar) bindings[3];
        this.mboundView3.setTag(null);
        this.title = (android.widget.TextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; executeBindings tests it with the listing bit
                // through the mask 0x6.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 33 goes to setPos and id 27 to setListing; any other id stores nothing and
            // returns false.
            case 33 :
                setPos((java.lang.Integer) variable);
                break;
            case 27 :
                setListing((Listing) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setPos(java.lang.Integer Pos) {
        // No expression reads pos, so the value is only stored.
        this.mPos = Pos;
    }
    public java.lang.Integer getPos() {
        return mPos;
    }
    public void setListing(Listing Listing) {
        this.mListing = Listing;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Announces property 27, the id setVariable routes to setListing.
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public Listing getListing() {
        return mListing;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String listingImageUrl = null;
        java.lang.Float listingRating = null;
        float listingRatingUnboxed = 0f;
        java.lang.String listingTitle = null;
        boolean imageUrlValid = false;
        // Read once, so every value in this pass comes from one Listing even if setListing runs
        // during it.
        com.solranex.model.module.Listing listing = mListing;
        int imageUrlValidImageVisibility = 0;

        // 0x6 covers listing (0x2) and invalidate all (0x4).
        if ((dirtyFlags & 0x6L) != 0) {
                // With a null listing the three reads are skipped and the locals stay null.
                if (listing != null) {
                    // read listing.imageUrl
                    listingImageUrl = listing.getImageUrl();
                    // read listing.rating
                    listingRating = listing.getRating();
                    // read listing.title
                    listingTitle = listing.getTitle();
                }
            // A null rating unboxes to 0f.
            listingRatingUnboxed = android.databinding.DynamicUtil.safeUnbox(listingRating);
            // read URLUtil.isValidUrl(listing.imageUrl)
            imageUrlValid = android.webkit.URLUtil.isValidUrl(listingImageUrl);
                if((dirtyFlags & 0x6L) != 0) {
                    if(imageUrlValid) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
            // read URLUtil.isValidUrl(listing.imageUrl) ? View.VISIBLE : View.GONE
            imageUrlValidImageVisibility = ((imageUrlValid) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Views are written only when the listing changed or all was invalidated; a pass with
        // neither bit set leaves them as they are.
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: a null imageUrl fails isValidUrl, so the image is GONE; a URL that passes
            // makes it VISIBLE. The URL is handed to Bindings.imageUrl either way, with three null
            // arguments.
            this.image.setVisibility(imageUrlValidImageVisibility);
            com.solranex.Bindings.imageUrl(this.image, listingImageUrl, null, null, null);
            // The rating bar receives the whole listing, possibly null, for ratingVisibility, and
            // the unboxed rating for its value.
            com.solranex.Bindings.ratingVisibility(this.mboundView3, listing);
            android.databinding.adapters.RatingBarBindingAdapter.setRating(this.mboundView3, listingRatingUnboxed);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, listingTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): pos
        flag 1 (0x2L): listing
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): URLUtil.isValidUrl(listing.imageUrl) is false
        flag 4 (0x10L): URLUtil.isValidUrl(listing.imageUrl) is true
    flag mapping end*/

    public static ListingHomeItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListingHomeItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates listing_home_item_view through DataBindingUtil, attaching to root only if
        // attachToRoot is true.
        return (ListingHomeItemViewBinding)android.databinding.DataBindingUtil.<ListingHomeItemViewBinding>inflate(inflater, com.solranex.R.layout.listing_home_item_view, root, attachToRoot, bindingComponent);
    }
    public static ListingHomeItemViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListingHomeItemViewBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and validates through bind.
        return bind(inflater.inflate(com.solranex.R.layout.listing_home_item_view, null, false), bindingComponent);
    }
    public static ListingHomeItemViewBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListingHomeItemViewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view without the layout/listing_home_item_view_0 tag, such as a card already bound,
        // throws RuntimeException.
        if (!"layout/listing_home_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListingHomeItemViewBinding(bindingComponent, view);
    }
}
