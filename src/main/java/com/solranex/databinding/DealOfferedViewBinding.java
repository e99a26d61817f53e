/*
 * Binds a Listing to a layout made of a LinearLayout root and a RecyclerView. setListing stores
 * the listing, sets bit 0x1 and asks for a rebind. executeBindings later reads the listing's
 * deals, hands them to Bindings.offeredDeals and sets the root's visibility. The pending bits live
 * in mDirtyFlags under the instance lock: invalidateAll and setListing write them, and
 * executeBindings takes and clears them. Every static inflate and bind method ends in the
 * constructor, which maps the views and schedules the first full pass.
 */
package com.solranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.model.module.Listing;

/**
 * Binding for deal_offered_view, the strip of a listing's deals on the listing detail screen. The
 * whole strip is hidden when the listing has no deal.
 */
public class DealOfferedViewBinding extends android.databinding.ViewDataBinding {
    /**
     * Both are null: there are no included layouts and no id-mapped views, so mapBindings finds
     * both views by their binding tags alone.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // variables
    private Listing mListing;
    // views
    public final android.support.v7.widget.RecyclerView dealRecyclerView;
    private final android.widget.LinearLayout linearLayout0;
    /**
     * Starts with every bit set, so hasPendingBindings reports true before any pass; the
     * constructor's invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public DealOfferedViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks root and fills a two-slot array from the views' binding tags: slot 0
        // is the root LinearLayout and slot 1 the RecyclerView.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.dealRecyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        // The binding tag is only needed for mapping, so it is cleared once the view is found.
        this.dealRecyclerView.setTag(null);
        this.linearLayout0 = (android.widget.LinearLayout) bindings[0];
        this.linearLayout0.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil can look it up from that view
        // later.
        setRootTag(root);
        // Queues the first pass with the full-invalidate bit, so the views get set even if
        // setListing is never called; deals are then null and the root is GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than ORing into them; 0x2 alone is enough for every block in
        // executeBindings to run, since each block tests 0x3.
        synchronized(this) {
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

    /**
     * Id 27 is the same id setListing passes to notifyPropertyChanged. Any non-null value that is
     * not a Listing makes the cast throw ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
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

    /**
     * Accepts null, and the next pass then treats the deals as null and hides the root. The field
     * is written before the bit is set, and executeBindings reads mListing only after taking the
     * bits.
     */
    public void setListing(Listing Listing) {
        this.mListing = Listing;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of id 27, then queues a rebind. Bits are only ORed in, so several
        // calls before the pass still leave one pending set.
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public Listing getListing() {
        return mListing;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the constructor passes 0 to super), so no field change
        // ever triggers a rebind here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed in one locked step. A setListing that arrives during
            // the pass sets a fresh bit and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.ArrayList<com.solranex.model.module.Deal> deals = null;
        boolean dealsEmpty = false;
        com.solranex.model.module.Listing listing = mListing;
        boolean emptyView = false;
        int emptyViewAndroidViewViewGONEAndroidViewVisib = 0;
        boolean dealsNull = false;

        // 0x3 covers listing (0x1) and invalidate all (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
                // A null listing leaves deals null, which the steps below handle the same way as a
                // listing whose deals are null.
                if (listing != null) {
                    // read listing.deals
                    deals = listing.getDeals();
                }
            // read listing.deals == null
            dealsNull = (deals) == (null);
                // Bits 0x10 and 0x20 go only into the local copy, never back into mDirtyFlags;
                // they decide whether isEmpty is called below.
                if((dirtyFlags & 0x3L) != 0) {
                    if(dealsNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
        }
        // isEmpty is read only when the list is non-null (bit 0x10).
        if ((dirtyFlags & 0x10L) != 0) {
                if (deals != null) {
                    // read listing.deals.empty
                    dealsEmpty = deals.isEmpty();
                }
        }

        // Example: null deals give dealsNull true, so the root is GONE; an empty list gives
        // dealsEmpty true, so GONE; a list of 3 deals leaves both false, so VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

                // read (listing.deals == null) || (listing.deals.empty)
                emptyView = dealsNull || (dealsEmpty);
            if((dirtyFlags & 0x3L) != 0) {
                if(emptyView) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // read (listing.deals == null) || (listing.deals.empty) ? View.GONE : View.VISIBLE
            emptyViewAndroidViewViewGONEAndroidViewVisib = ((emptyView) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs on any listing change or full invalidate, and passes deals even when null, so
            // Bindings.offeredDeals receives null for a null listing or null deals.
            com.solranex.Bindings.offeredDeals(this.dealRecyclerView, deals);
            this.linearLayout0.setVisibility(emptyViewAndroidViewViewGONEAndroidViewVisib);
        }
    }
    /* flag mapping
        flag 0 (0x1L): listing
        flag 1 (0x2L): invalidate all
        flag 2 (0x4L): deals present and not empty
        flag 3 (0x8L): deals null or empty
        flag 4 (0x10L): listing.deals != null
        flag 5 (0x20L): listing.deals == null
    flag mapping end*/

    public static DealOfferedViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DealOfferedViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns the binding it built; the cast fits the generic call.
        return (DealOfferedViewBinding)android.databinding.DataBindingUtil.<DealOfferedViewBinding>inflate(inflater, com.solranex.R.layout.deal_offered_view, root, attachToRoot, bindingComponent);
    }
    public static DealOfferedViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DealOfferedViewBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the detached view straight to bind.
        return bind(inflater.inflate(com.solranex.R.layout.deal_offered_view, null, false), bindingComponent);
    }
    public static DealOfferedViewBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DealOfferedViewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root carries this tag only when it comes from deal_offered_view; any other view, or
        // one with a null tag, fails the check and throws.
        if (!"layout/deal_offered_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DealOfferedViewBinding(bindingComponent, view);
    }
}
