/*
 * Shows one listing as a card, filling its image, rating bar, overflow icon and title from a
 * single Listing object. The constructor looks up the five views once. After that, setListing or
 * invalidateAll set bits in a shared dirty-flag word and ask for a rebind. executeBindings then
 * takes and clears those bits under the object's lock, reads the listing's rating, image URL and
 * title, and pushes them to the views. The static inflate and bind helpers create instances over
 * the featured_listing_main_item_view layout.
 */
package com.solranex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.solranex.R;

public class FeaturedListingMainItemViewBinding extends ViewDataBinding {
  
    /**
     * Both stay null, so mapBindings is given no included layouts and no extra id-only views;
     * every view comes from the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final android.support.v7.widget.CardView listingView;
    private final android.widget.ImageView image;
    private final android.support.v7.widget.AppCompatRatingBar rating;
    public final android.widget.ImageView more;
    public final android.widget.TextView title;
    // variables
    private com.solranex.model.module.Listing mListing;
    // dirty flags, all set until the first binding
    private long mDirtyFlags = -1L;

    public FeaturedListingMainItemViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots, one per bound view; the index each field reads must match the layout, for
        // example slot 0 is the root card and slot 4 the rating bar.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.listingView = (android.support.v7.widget.CardView) bindings[0];
        this.listingView.setTag(null);
        this.image = (android.widget.ImageView) bindings[1];
        this.image.setTag(null);
        this.rating = (android.support.v7.widget.AppCompatRatingBar) bindings[4];
        this.rating.setTag(null);
        this.more = (android.widget.ImageView) bindings[3];
        this.more.setTag(null);
        this.title = (android.widget.TextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x2, which lies inside the 0x3 mask that executeBindings tests, so every view
     * is rebound; a pending 0x1 bit is overwritten, and it would have triggered the same work.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Starts true because the flags begin at -1L, and turns false only after executeBindings
     * clears the word.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only id 27 and returns false for any other; a value of another type for id 27 fails
     * the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (27 == variableId) {
                setListing((com.solranex.model.module.Listing) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * The reference is stored before bit 0x1 is set, so the pass this rebind request leads to
     * reads the new value; null is allowed and makes that pass hide the card.
     */
    public void setListing(com.solranex.model.module.Listing Listing) {
        this.mListing = Listing;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public com.solranex.model.module.Listing getListing() {
        return mListing;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a setter running during this pass
        // marks bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float listingRating = 0f;
        java.lang.String listingImageUrl = null;
        java.lang.String listingTitle = null;
        com.solranex.model.module.Listing listing = mListing;
        java.lang.Float listingRatingBoxed = null;

        if ((dirtyFlags & 0x3L) != 0) {
                    

                // With a null listing the locals keep their defaults: null image URL and title,
                // and a rating of 0 once safeUnbox turns the null Float into 0f.
                if (listing != null) {
                    // read listing.rating
                    listingRatingBoxed = listing.getRating();
                    // read listing.imageUrl
                    listingImageUrl = listing.getImageUrl();
                    // read listing.title
                    listingTitle = listing.getTitle();
                }


                // read safeUnbox(listing.rating)
                listingRating = android.databinding.DynamicUtil.safeUnbox(listingRatingBoxed);
        }
        // The card is VISIBLE only when a listing is set, else GONE; the other views are still
        // updated with the default values.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.listingView.setVisibility(((listing) != (null)) ? android.view.View.VISIBLE : android.view.View.GONE);
            com.solranex.Bindings.imageUrl(this.image, listingImageUrl, (android.graphics.drawable.Drawable)null, getDrawableFromResource(image, R.drawable.image_broken), (android.widget.ProgressBar)null);
            // The rating-bar visibility and the overflow popup both receive the whole listing
            // object, null included.
            com.solranex.Bindings.ratingVisibility(this.rating,listing);
            android.databinding.adapters.RatingBarBindingAdapter.setRating(this.rating, listingRating);
            com.solranex.Bindings.popupMenu(this.more,listing);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, listingTitle);
        }
    }
    public static FeaturedListingMainItemViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FeaturedListingMainItemViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FeaturedListingMainItemViewBinding)android.databinding.DataBindingUtil
            .<FeaturedListingMainItemViewBinding>inflate(inflater, R.layout.featured_listing_main_item_view, root, attachToRoot, bindingComponent);
    }
    public static FeaturedListingMainItemViewBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FeaturedListingMainItemViewBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.featured_listing_main_item_view, null, false), bindingComponent);
    }
    public static FeaturedListingMainItemViewBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FeaturedListingMainItemViewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly the tag layout/featured_listing_main_item_view_0; any other
        // view, or one with no tag, throws RuntimeException.
        if (!"layout/featured_listing_main_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FeaturedListingMainItemViewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): listing
        flag 1 (0x2L): null
    flag mapping end*/
}
