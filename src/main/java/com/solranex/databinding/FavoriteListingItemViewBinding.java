/*
 * Connects a favorite-listing card layout to a listing object and a checked flag, writing the
 * listing's title, image and rating and a fixed type label into the card's views. Each setter
 * stores its value, sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes
 * and clears those bits and refreshes only the views whose inputs changed. Bit 0x1 marks the
 * listing, 0x2 the checked flag and 0x4 a full refresh, and each group of views is gated by a mask
 * of the bits it reads. Instances come from the static inflate and bind methods, which check the
 * root view's layout tag before building the binding.
 */
package com.solranex.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.URLUtil;

import com.solranex.R;

public class FavoriteListingItemViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.support.v7.widget.CardView cardview;
    public final android.support.v7.widget.AppCompatTextView favoritType;
    /**
     * The private image view shows the listing picture and is hidden when the image URL is not
     * valid.
     */
    private final android.widget.ImageView mboundView4;
    /**
     * The overlay view is shown only when the checked flag is true and is set to GONE otherwise,
     * including when the flag is null.
     */
    private final android.view.View mboundView5;
    public final android.support.v7.widget.AppCompatRatingBar ratingBar;
    public final android.widget.TextView title;
    // variables
    private com.solranex.model.module.Listing mListing;
    private java.lang.Boolean mChecked;

    public FavoriteListingItemViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings returns the layout's six bound views by index, and each cast below must
        // match the view type at that index or the constructor throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.cardview = (android.support.v7.widget.CardView) bindings[0];
        this.cardview.setTag(null);
        this.favoritType = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.favoritType.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.ratingBar = (android.support.v7.widget.AppCompatRatingBar) bindings[2];
        this.ratingBar.setTag(null);
        this.title = (android.widget.TextView) bindings[1];
        this.title.setTag(null);
        // setRootTag stores this binding on the root view, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces every bit, including the all-ones start value, with the single
            // full-refresh bit 0x4, which each mask in executeBindings contains.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 8 :
                setChecked((java.lang.Boolean) variable);
                break;
            case 27 :
                setListing((com.solranex.model.module.Listing) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setListing(com.solranex.model.module.Listing Listing) {
        this.mListing = Listing;
        synchronized (this) {
            // Only bit 0x1 is set, so the next pass redraws the listing views and leaves the
            // overlay and type label untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public com.solranex.model.module.Listing getListing() {
        return mListing;
    }
    public void setChecked(java.lang.Boolean checked) {
        this.mChecked = checked;
        synchronized (this) {
            // Example: setChecked(true) sets 0x2, so in executeBindings 0x2 & 0x5 is 0 and the
            // listing views are skipped, while 0x2 & 0x6 is nonzero and mboundView5 becomes
            // VISIBLE.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public java.lang.Boolean getChecked() {
        return mChecked;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter called while views are
        // being written sets a fresh bit and gets another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solranex.model.module.Listing listing = mListing;
        java.lang.Boolean checked = mChecked;
        java.lang.String listingTitle = null;
        java.lang.String listingImageUrl = null;
        java.lang.Float listingRating = null;
        int checkedViewVISIBLEViewGONEChecked = 0;
        boolean UrisValidUrlListingImageUrl = false;
        int listingImageUrlViewVISIBLEViewGONEListingImageUrl = 0;
        float ratingBarRatingListingRatingFloatgetListingRating = 0f;
        boolean checkedBooleanValue = false;

        // This runs when the listing changed or on a full refresh; with a null listing every local
        // keeps its default, giving a null title, a rating of 0 and a hidden image.
        if ((dirtyFlags & 0x5L) != 0) {



                if (listing != null) {
                    // read listing.title
                    listingTitle = listing.getTitle();
                    // read listing.imageUrl
                    listingImageUrl = listing.getImageUrl();
                    // read listing.rating
                    listingRating = listing.getRating();
                }


                if (listingRating != null) {
                    // unbox listing.rating, a missing rating stays 0
                    ratingBarRatingListingRatingFloatgetListingRating = listingRating;
                }


                // read URLUtil.isValidUrl(listing.imageUrl)
                UrisValidUrlListingImageUrl = URLUtil.isValidUrl(listingImageUrl);
            // URLUtil.isValidUrl returns false for a null or malformed URL, and that makes the
            // image view GONE below.
            if((dirtyFlags & 0x5L) != 0) {
                if(UrisValidUrlListingImageUrl) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read URLUtil.isValidUrl(listing.imageUrl)?View.VISIBLE:View.GONE
                listingImageUrlViewVISIBLEViewGONEListingImageUrl = ((UrisValidUrlListingImageUrl) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x6L) != 0) {



                if (checked != null) {
                    // read checked.booleanValue(), a missing value stays false
                    checkedBooleanValue = checked;
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(checkedBooleanValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read checked?View.VISIBLE:View.GONE
                checkedViewVISIBLEViewGONEChecked = ((checkedBooleanValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView5.setVisibility(checkedViewVISIBLEViewGONEChecked);
        }
        // The type label reads only fixed string and color resources, so it is written on a full
        // refresh and never when just the listing or the checked flag changes.
        if ((dirtyFlags & 0x4L) != 0) {

            com.solranex.Bindings.favoriteType(this.favoritType, this.favoritType.getResources().getString(R.string.listing), getColorFromResource(this.favoritType, R.color.listing));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView4.setVisibility(listingImageUrlViewVISIBLEViewGONEListingImageUrl);
            // The placeholder and broken-image drawables are passed with a null progress bar, and
            // the image is still loaded when the URL is invalid, after the view has already been
            // hidden.
            com.solranex.Bindings.imageUrl(this.mboundView4, listingImageUrl, getDrawableFromResource(this.mboundView4, R.drawable.image_holder), getDrawableFromResource(this.mboundView4, R.drawable.image_broken), (android.widget.ProgressBar) null);
            // A null rating has become 0 by this point, so the bar is reset to 0 instead of
            // keeping an earlier value.
            android.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, ratingBarRatingListingRatingFloatgetListingRating);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, listingTitle);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;

    public static FavoriteListingItemViewBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FavoriteListingItemViewBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FavoriteListingItemViewBinding>inflate(inflater, R.layout.favorite_listing_item_view, root, attachToRoot, bindingComponent);
    }
    public static FavoriteListingItemViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FavoriteListingItemViewBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, and bind then checks the new root's tag.
        return bind(inflater.inflate(R.layout.favorite_listing_item_view, null, false), bindingComponent);
    }
    public static FavoriteListingItemViewBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FavoriteListingItemViewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view inflated from any other layout throws
        // RuntimeException naming the tag it found.
        if (!"layout/favorite_listing_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FavoriteListingItemViewBinding(bindingComponent, view);
    }
}
