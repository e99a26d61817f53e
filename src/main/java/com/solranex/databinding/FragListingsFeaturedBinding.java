/*
 * Binds a featured-listings layout that embeds a nested item binding, mainListing, and passes a
 * Listing object down to it; header, more and recyclerView are exposed for other code. setListing
 * and invalidateAll raise bits in mDirtyFlags and request a rebind. executeBindings consumes the
 * bits, pushes the listing into the nested binding when needed, and always runs that binding's own
 * pending work. Change notices from the nested binding come in through onFieldChange and mark this
 * binding dirty, so it gets a pass. invalidateAll and hasPendingBindings both reach into the
 * nested binding, so the two are invalidated and checked together.
 */
package com.solranex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.solranex.R;

public class FragListingsFeaturedBinding extends ViewDataBinding {

    /**
     * Five slots are mapped in total.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds;
    static {
        // Places the included item layout at slot 1 under the root at slot 0.
        sIncludes.setIncludes(0, 
            new String[] {"featured_listing_main_item_view"},
            new int[] {1},
            new int[] { com.solranex.R.layout.featured_listing_main_item_view});        sViewsWithIds = new SparseIntArray();
        // header, more and recyclerView are found by id at slots 2 to 4; "more" gets no listener
        // in this class.
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.more, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    // views
    public final android.widget.LinearLayout header;
    public final com.solranex.databinding.FeaturedListingMainItemViewBinding mainListing;
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v7.widget.AppCompatTextView more;
    public final android.support.v7.widget.RecyclerView recyclerView;
    // variables
    private com.solranex.model.module.Listing mListing;
    /**
     * The constructor's invalidateAll replaces this all-ones value with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragListingsFeaturedBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed field, local id 0, which holds the nested binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.header = (android.widget.LinearLayout) bindings[2];
        this.mainListing = (com.solranex.databinding.FeaturedListingMainItemViewBinding) bindings[1];
        // Makes the nested binding's change notices arrive here as localFieldId 0.
        setContainedBinding(this.mainListing);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.more = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This bit alone makes executeBindings push the listing, since its mask 0x6
                // includes 0x4.
                mDirtyFlags = 0x4L;
        }
        // Invalidates the nested binding too, so the next pass refreshes it in full.
        mainListing.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the nested binding counts as pending here, because this binding's
        // executeBindings runs it.
        if (mainListing.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
        // 27 is the id that setListing passes to notifyPropertyChanged; other ids return false.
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
        synchronized(this) {
            // The listing bit, tested by the 0x6 mask in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public com.solranex.model.module.Listing getListing() {
        return mListing;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainListing((com.solranex.databinding.FeaturedListingMainItemViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainListing(com.solranex.databinding.FeaturedListingMainItemViewBinding mainListing, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks this binding dirty; any other field id returns false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                // Raises 0x1, which executeBindings does not test, but the pass still runs the
                // nested binding's pending work.
                return true;
            }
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
        // localize variables for thread safety
        com.solranex.model.module.Listing listing = mListing;

        // Example: after setListing the flags are 0x2, 0x2 & 0x6 = 0x2, and the listing is pushed;
        // after only a nested change they are 0x1, 0x1 & 0x6 = 0, and the push is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            // A null listing is passed down unchanged.
            this.mainListing.setListing(listing);
        }
        // Runs whatever the flags are, so nested changes are applied even when no listing is
        // pushed.
        executeBindingsOn(mainListing);
    }
    public static FragListingsFeaturedBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragListingsFeaturedBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragListingsFeaturedBinding)android.databinding.DataBindingUtil.<FragListingsFeaturedBinding>inflate(inflater, com.solranex.R.layout.frag_listings_featured, root, attachToRoot, bindingComponent);
    }
    public static FragListingsFeaturedBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragListingsFeaturedBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.solranex.R.layout.frag_listings_featured, null, false), bindingComponent);
    }
    public static FragListingsFeaturedBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragListingsFeaturedBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for this layout; other or missing tags throw.
        if (!"layout/frag_listings_featured_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragListingsFeaturedBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): mainListing
        flag 1 (0x2L): listing
        flag 2 (0x4L): null
    flag mapping end*/
}
