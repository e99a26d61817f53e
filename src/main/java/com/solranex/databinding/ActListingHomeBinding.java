/*
 * Binds the act_listing_home layout, a DrawerLayout root that includes the listing_home layout,
 * and exposes that included layout's ListingHomeBinding as listingHome. The constructor maps the
 * inflated view tree into an array by index, keeps the two entries, links the child binding and
 * marks everything dirty. No variables belong to this binding, so a rebind only runs the child,
 * and invalidateAll and hasPendingBindings also ask the child. Instances come from the inflate and
 * bind factories, which accept only a root view tagged for this layout.
 */
package com.solranex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.R;

public class ActListingHomeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1;

    public final android.support.v4.widget.DrawerLayout drawerLayout;

    public final ListingHomeBinding listingHome;

    static
    {
        // Index 0, the root, holds one include: tag "listing_home" is placed at binding index 1
        // and inflated from R.layout.listing_home.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
                new String[]
                        { "listing_home" }
                , new int[]
                        { 1 }
                , new int[]
                        { R.layout.listing_home});
        // No views are mapped by id alone; both fields come from the index mapping above.
        sViewsWithIds = null;
    }

    public ActListingHomeBinding(DataBindingComponent bindingComponent, View root)
    {
        // The final 1 reserves one observed-field slot, the one onFieldChange handles as
        // localFieldId 0.
        super(bindingComponent, root, 1);
        // Fills a 2-element array: index 0 is the root drawer, index 1 the included layout's
        // binding.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.drawerLayout = (android.support.v4.widget.DrawerLayout) bindings[0];
        // The root's binding tag is cleared here; setRootTag below attaches this binding to the
        // root instead.
        this.drawerLayout.setTag(null);
        this.listingHome = (ListingHomeBinding) bindings[1];
        // Links the child binding to this one so the child's rebinds run through this binding's
        // pass.
        setContainedBinding(this.listingHome);
        setRootTag(root);
        // Sets the flags so the first pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized(this)
        {
            // Bit 0x2 requests a full rebind; bit 0x1 is set separately when the child reports a
            // change.
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, because its state is not covered by this binding's
        // flags.
        listingHome.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized(this)
        {
            if (mDirtyFlags != 0)
            {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding's own flags are
        // clear.
        if (listingHome.hasPendingBindings())
        {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)
    {
        // No variable ids are accepted, so every call returns false and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        switch (localFieldId)
        {
            case 0 :
                return onChangeListingHome((ListingHomeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListingHome(ListingHomeBinding listingHome, int fieldId) {
        switch (fieldId)
        {
            // Only field id 0 from the child sets bit 0x1 and asks for a rebind; any other id
            // returns false.
            case 0: {
                synchronized(this)
                {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock, so a change that arrives during this pass
            // is kept for the next one; the copy is not otherwise used.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The included layout is rebound at once as part of this pass.
        executeBindingsOn(listingHome);
    }
    public static ActListingHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
    {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActListingHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent)
    {
        return (ActListingHomeBinding)DataBindingUtil.<ActListingHomeBinding>inflate(inflater, R.layout.act_listing_home, root, attachToRoot, bindingComponent);
    }
    public static ActListingHomeBinding inflate(LayoutInflater inflater)
    {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActListingHomeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent)
    {
        return bind(inflater.inflate(R.layout.act_listing_home, null, false), bindingComponent);
    }
    public static ActListingHomeBinding bind(View view)
    {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActListingHomeBinding bind(View view, DataBindingComponent bindingComponent)
    {
        // A view from another layout, or one with no tag, is rejected with a RuntimeException
        // before any binding is built.
        if (!"layout/act_listing_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActListingHomeBinding(bindingComponent, view);
    }
}
