/*
 * Binds a list section to a Listing, using a root LinearLayout that holds a RecyclerView for the
 * listing's classifieds. setListing stores the model, sets bit 0x1 and requests a rebind.
 * executeBindings then passes the classifieds list to the app's offeredClassifieds adapter and
 * hides the whole root when the list is null or empty. Bits 0x4 through 0x20 record, in a local
 * copy only, which branches the null and emptiness checks took.
 */
package com.solranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.model.module.Listing;

public class ClassifiedOfferedViewBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no id-only views, so both views are found by binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // variables
    private Listing mListing;
    // views
    public final android.support.v7.widget.RecyclerView dealRecyclerView;
    private final android.widget.LinearLayout linearLayout0;
    /**
     * All bits stay set until invalidateAll narrows them to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ClassifiedOfferedViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 is the root LinearLayout and 1 the RecyclerView.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.dealRecyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        this.dealRecyclerView.setTag(null);
        this.linearLayout0 = (android.widget.LinearLayout) bindings[0];
        this.linearLayout0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The invalidate-all bit falls inside the 0x3 mask, so the next pass rebinds both
                // views.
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

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 27 is accepted, the same id that setListing announces; any other id returns
        // false.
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
        this.mListing = Listing;
        synchronized(this) {
            // Sets bit 0x1, then notifies property 27 and schedules a rebind; the list itself is
            // read only when executeBindings runs.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the flags and clears them under the lock, so a change during the pass
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.ArrayList<com.solranex.model.module.Classified> classifieds = null;
        boolean classifiedsEmpty = false;
        // The field is read once, so the whole pass works with one Listing.
        com.solranex.model.module.Listing listing = mListing;
        boolean emptyView = false;
        int emptyViewAndroidViewViewGONEAndroidViewVisib = 0;
        boolean classifiedsNull = false;

        // 0x3 covers a new listing (0x1) or invalidate all (0x2); without either bit nothing is
        // recomputed and no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null listing leaves classifieds null, and the checks below then treat that as
                // empty.
                if (listing != null) {
                    // read listing.classifieds
                    classifieds = listing.getClassifieds();
                }
            // read listing.classifieds == null
            classifiedsNull = (classifieds) == (null);
                // 0x20 marks a null list and 0x10 a present one; only the 0x10 branch may go on to
                // call isEmpty.
                if((dirtyFlags & 0x3L) != 0) {
                    if(classifiedsNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
        }
        // Reached only when the list was found non-null, so isEmpty never runs on null; for a null
        // list classifiedsEmpty stays false and the null check alone decides.
        if ((dirtyFlags & 0x10L) != 0) {
                if (classifieds != null) {
                    // read listing.classifieds.empty
                    classifiedsEmpty = classifieds.isEmpty();
                }
        }

        // Worked cases: a null listing gives a null list and the root GONE; a listing with an
        // empty list is non-null but isEmpty is true, so the root is GONE; a list with two items
        // gives VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

                // read (listing.classifieds == null) || (listing.classifieds.empty)
                emptyView = classifiedsNull || (classifiedsEmpty);
            if((dirtyFlags & 0x3L) != 0) {
                // 0x8 marks the hidden case and 0x4 the shown one, again only in the local copy.
                if(emptyView) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // read (listing.classifieds == null) || (listing.classifieds.empty) ? View.GONE : View.VISIBLE
            emptyViewAndroidViewViewGONEAndroidViewVisib = ((emptyView) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The adapter receives the list as it was read, null included, before the root's
            // visibility is set.
            com.solranex.Bindings.offeredClassifieds(this.dealRecyclerView, classifieds);
            this.linearLayout0.setVisibility(emptyViewAndroidViewViewGONEAndroidViewVisib);
        }
    }
    /* flag mapping
        flag 0 (0x1L): listing
        flag 1 (0x2L): invalidate all
        flag 2 (0x4L): classifieds present and not empty
        flag 3 (0x8L): classifieds null or empty
        flag 4 (0x10L): listing.classifieds != null
        flag 5 (0x20L): listing.classifieds == null
    flag mapping end*/

    public static ClassifiedOfferedViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ClassifiedOfferedViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates this layout resource and creates the binding, attaching the
        // view to root only when attachToRoot is true.
        return (ClassifiedOfferedViewBinding)android.databinding.DataBindingUtil.<ClassifiedOfferedViewBinding>inflate(inflater, com.solranex.R.layout.classified_offered_view, root, attachToRoot, bindingComponent);
    }
    public static ClassifiedOfferedViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ClassifiedOfferedViewBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.solranex.R.layout.classified_offered_view, null, false), bindingComponent);
    }
    public static ClassifiedOfferedViewBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ClassifiedOfferedViewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws with the actual tag when the view did not come from this layout.
        if (!"layout/classified_offered_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ClassifiedOfferedViewBinding(bindingComponent, view);
    }
}
