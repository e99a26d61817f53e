/*
 * Binds a location-filter layout whose root linear layout holds a breadcrumb recycler view, a
 * locations recycler view and cancel, clear and accept text buttons, all exposed for other code to
 * configure. No variables, observed fields or callbacks exist. Only mDirtyFlags changes:
 * invalidateAll sets its single bit and requests a rebind, hasPendingBindings tests it, and
 * executeBindings clears it and updates no view. The static inflate and bind methods create
 * instances and refuse a root view that lacks this layout's tag.
 */
package com.solranex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.solranex.R;

public class FragFilterLocationBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Every child is found by id; note that the accept button sits at slot 5, after cancel and
        // clear.
        sViewsWithIds.put(R.id.breadcrumbView, 1);
        sViewsWithIds.put(R.id.locationsView, 2);
        sViewsWithIds.put(R.id.buttonCancel, 3);
        sViewsWithIds.put(R.id.buttonClear, 4);
        sViewsWithIds.put(R.id.buttonAccept, 5);
    }
    // views
    public final android.support.v7.widget.RecyclerView breadcrumbView;
    public final android.widget.TextView buttonAccept;
    public final android.widget.TextView buttonCancel;
    public final android.widget.TextView buttonClear;
    public final android.support.v7.widget.RecyclerView locationsView;
    private final android.widget.LinearLayout mboundView0;
    /**
     * Overwritten with 0x1 by invalidateAll before construction finishes.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragFilterLocationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0 and the five mapped children after it.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.breadcrumbView = (android.support.v7.widget.RecyclerView) bindings[1];
        this.buttonAccept = (android.widget.TextView) bindings[5];
        this.buttonCancel = (android.widget.TextView) bindings[3];
        this.buttonClear = (android.widget.TextView) bindings[4];
        this.locationsView = (android.support.v7.widget.RecyclerView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding pending until the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit this binding tracks.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variable id is accepted here.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean rebindRequired = false;
        // Nothing is observed, so no change ever asks for a rebind.
        switch (localFieldId) {
        }
        return rebindRequired;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock is this method's only effect.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static FragFilterLocationBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragFilterLocationBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragFilterLocationBinding)android.databinding.DataBindingUtil.<FragFilterLocationBinding>inflate(inflater, com.solranex.R.layout.frag_filter_location, root, attachToRoot, bindingComponent);
    }
    public static FragFilterLocationBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragFilterLocationBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is inflated detached, then bind checks its tag.
        return bind(inflater.inflate(com.solranex.R.layout.frag_filter_location, null, false), bindingComponent);
    }
    public static FragFilterLocationBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragFilterLocationBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Throws for a view from another layout or one with no tag.
        if (!"layout/frag_filter_location_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragFilterLocationBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
