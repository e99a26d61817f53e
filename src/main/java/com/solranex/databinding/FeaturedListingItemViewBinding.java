/*
 * Binds one listing to a card layout showing its image, title, star rating and a popup menu
 * anchor. setListing sets bit 0x1 and invalidateAll sets 0x2 in mDirtyFlags, and both request a
 * rebind. executeBindings reads and clears the bits. When either bit is set (mask 0x3), it writes
 * all bound views from the current listing in one pass.
 */
package com.solranex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.solranex.R;
import com.solranex.model.module.Listing;

public class FeaturedListingItemViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because all five bound views are found by binding tag, none by id.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final CardView mboundView0;
    private final ImageView mboundView1;
    public final ImageView more;
    public final RatingBar rating;
    public final TextView title;
    private Listing mListing;
    /**
     * Starts with every bit set, so bindings count as pending until invalidateAll in the
     * constructor narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    public FeaturedListingItemViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots, 0 to 4. The casts below assume the layout's card, image, title, menu icon
        // and rating bar sit at those indices.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.more = (ImageView) bindings[3];
        this.more.setTag(null);
        this.rating = (RatingBar) bindings[4];
        this.rating.setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1 with 0x2. No work is lost, because the single 0x3
                // mask treats both bits alike.
                mDirtyFlags = 0x2L;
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
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 27 is accepted and forwarded to setListing; other ids return false.
        switch(variableId) {
            case 27 :
                setListing((Listing) variable);
                return true;
        }
        return false;
    }

    /**
     * Stores before flagging, so the scheduled rebind reads the new listing. Null is accepted and
     * clears the views.
     */
    public void setListing(Listing Listing) {
        this.mListing = Listing;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public Listing getListing() {
        return mListing;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock lets a setter that runs during this pass
            // set a fresh bit and trigger another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Listing listing = mListing;
        String imageUrl = null;
        String title = null;
        Float rating = null;
        // The rating arrives as a boxed Float, which can be null. DynamicUtil.safeUnbox turns null
        // into 0, so an unrated or null listing shows zero stars instead of throwing on unboxing.
        float unboxedRating = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null listing skips these reads, leaving image URL, title and rating null.
                if (listing != null) {
                    // read listing.rating
                    rating = listing.getRating();
                    // read listing.imageUrl
                    imageUrl = listing.getImageUrl();
                    // read listing.title
                    title = listing.getTitle();
                }


                // read safeUnbox(listing.rating)
                unboxedRating = DynamicUtil.safeUnbox(rating);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.solranex.Bindings.imageUrl(this.mboundView1, imageUrl, getDrawableFromResource(mboundView1, R.drawable.image_holder), getDrawableFromResource(mboundView1, R.drawable.image_broken), (ProgressBar) null);
            com.solranex.Bindings.popupMenu(this.more, listing);
            // ratingVisibility gets the whole listing, possibly null, to decide the bar's
            // visibility. setRating below is called either way with the unboxed value.
            com.solranex.Bindings.ratingVisibility(this.rating, listing);
            android.databinding.adapters.RatingBarBindingAdapter.setRating(this.rating, unboxedRating);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, title);
        }
    }
    public static FeaturedListingItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FeaturedListingItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FeaturedListingItemViewBinding)DataBindingUtil.<FeaturedListingItemViewBinding>inflate(inflater, com.solranex.R.layout.featured_listing_item_view, root, attachToRoot, bindingComponent);
    }
    public static FeaturedListingItemViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FeaturedListingItemViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's layout params are not resolved against one.
        return bind(inflater.inflate(com.solranex.R.layout.featured_listing_item_view, null, false), bindingComponent);
    }
    public static FeaturedListingItemViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FeaturedListingItemViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Refuses any view whose tag is not this layout's marker, for instance a deal or event
        // item view, before the constructor casts its children.
        if (!"layout/featured_listing_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FeaturedListingItemViewBinding(bindingComponent, view);
    }
}
