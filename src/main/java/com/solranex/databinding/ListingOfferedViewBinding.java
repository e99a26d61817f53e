/*
 * Binds a Listing to a small card made of a root layout, an image and a title text. A caller sets
 * the listing through setListing or setVariable, which marks a dirty bit and asks for a rebind.
 * Later, executeBindings takes and clears the bits under the object's lock. When the listing bit
 * or the invalidate-all bit is set, it writes the image URL, title and visibility into the three
 * views. The constructor marks everything dirty so the first pass fills the card, and the static
 * inflate and bind methods are the ways to create an instance.
 */
package com.solranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.model.module.Listing;

/**
 * Binding for listing_offered_view, the card of the listing that offers a deal or classified. A tap
 * opens the listing; the card is hidden when there is no listing.
 */
public class ListingOfferedViewBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // variables
    private Listing mListing;
    // views
    private final android.widget.LinearLayout linearLayout0;
    private final android.widget.ImageView mboundView1;
    private final android.widget.TextView mboundView2;
    /**
     * Bit set of pending changes, guarded by synchronized(this); 0x1 means the listing changed and
     * 0x2 means every view must be rewritten, as in the flag mapping below.
     */
    private long mDirtyFlags = -1L;

    public ListingOfferedViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots are filled: index 0 is the root layout, 1 the image and 2 the title; each
        // view is located by its tag, which is then cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.linearLayout0 = (android.widget.LinearLayout) bindings[0];
        this.linearLayout0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Forces the first pass to write every view even when setListing is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the bits, since 0x2 alone is enough for executeBindings
                // to rewrite all three views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll until the next executeBindings clears the
            // bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 27 is known, the same id setListing announces; any other id returns false so the
        // caller can tell the variable was not applied.
        switch (variableId) {
            case 27 :
                setListing((Listing) variable);
                return true;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setListing(Listing Listing) {
        // Null is accepted here and is handled in executeBindings.
        this.mListing = Listing;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of id 27 are told before the rebind is requested; the views themselves change
        // only when executeBindings runs.
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public Listing getListing() {
        return mListing;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never requests a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are read and reset in one locked step, so a setListing that arrives during the
            // pass sets fresh bits and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String listingImageUrl = null;
        java.lang.String listingTitle = null;
        // The listing is read once into a local, so the whole pass works on a single value.
        com.solranex.model.module.Listing listing = mListing;
        boolean listingNull = false;
        int listingNullViewGONEViewVISIBLE = 0;

        // 0x3 covers listing (0x1) and invalidate all (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            // read listing == null
            listingNull = (listing) == (null);
                if((dirtyFlags & 0x3L) != 0) {
                    if(listingNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                // With a listing, the 0x1 bit gives 0x1 & 0x3 = 0x1, so the URL and title are read
                // and visibility becomes VISIBLE; with null both strings stay null, are still
                // passed on below, and the root gets GONE.
                if (listing != null) {
                    // read listing.imageUrl
                    listingImageUrl = listing.getImageUrl();
                    // read listing.title
                    listingTitle = listing.getTitle();
                }
            // read listing == null ? View.GONE : View.VISIBLE
            listingNullViewGONEViewVISIBLE = ((listingNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Same 0x3 mask as above, so either bit leads to all four view updates.
        if ((dirtyFlags & 0x3L) != 0) {
            com.solranex.Bindings.offeredListing(this.linearLayout0, listing);
            this.linearLayout0.setVisibility(listingNullViewGONEViewVISIBLE);
            // Passes a placeholder drawable and a broken-image drawable from resources, and no
            // progress bar.
            com.solranex.Bindings.imageUrl(this.mboundView1, listingImageUrl, getDrawableFromResource(mboundView1, com.solranex.R.drawable.image_holder), getDrawableFromResource(mboundView1, com.solranex.R.drawable.image_broken), (android.widget.ProgressBar) null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, listingTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): listing
        flag 1 (0x2L): invalidate all
        flag 2 (0x4L): listing != null
        flag 3 (0x8L): listing == null
    flag mapping end*/

    public static ListingOfferedViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout with the given component; attachToRoot decides whether
     * the view is added to root.
     */
    public static ListingOfferedViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ListingOfferedViewBinding)android.databinding.DataBindingUtil.<ListingOfferedViewBinding>inflate(inflater, com.solranex.R.layout.listing_offered_view, root, attachToRoot, bindingComponent);
    }
    public static ListingOfferedViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListingOfferedViewBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root gets no layout params from a parent; bind then
        // checks its tag.
        return bind(inflater.inflate(com.solranex.R.layout.listing_offered_view, null, false), bindingComponent);
    }
    public static ListingOfferedViewBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListingOfferedViewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from any other layout, or one with no tag,
        // throws here instead of being cast wrongly.
        if (!"layout/listing_offered_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListingOfferedViewBinding(bindingComponent, view);
    }
}
