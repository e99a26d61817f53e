/*
 * Shows or hides the label of the more-categories row from one boolean variable.
 * setHasMoreCategories stores the flag, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets 0x2 for the first pass. executeBindings takes and clears the flags under the
 * lock, maps the boolean to View.VISIBLE or View.GONE, and applies it to the label whenever either
 * bit was set. The branch bits 0x4 and 0x8 exist only in the pass's local copy of the flags.
 */
package com.solranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binding for deal_more_categories_view, the full-width row of the deal home grid. Its label shows
 * only when hasMoreCategories is true; DealHomeAdapter handles the click and the row height.
 */
public class DealMoreCategoriesViewBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because both views, the root and the label, are found through layout tags.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.TextView mboundView1;
    // variables
    private boolean mHasMoreCategories;
    private long mDirtyFlags = -1L;

    public DealMoreCategoriesViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the FrameLayout root in 0 and the label TextView in 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The first pass runs with 0x2 and sets the label's visibility even though no
                // variable was set.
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
        switch (variableId) {
            case 18 :
                // 18 is the BR id for this variable; other ids return false. The cast unboxes the
                // Object, so a null value throws NullPointerException and a non-Boolean throws
                // ClassCastException.
                setHasMoreCategories((boolean) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setHasMoreCategories(boolean HasMoreCategories) {
        this.mHasMoreCategories = HasMoreCategories;
        synchronized(this) {
            // Set even when the value is unchanged, so the visibility is applied again in the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public boolean getHasMoreCategories() {
        return mHasMoreCategories;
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
        boolean hasMoreCategories = mHasMoreCategories;
        // 0 equals View.VISIBLE; it is replaced below whenever the block runs.
        int hasMoreCategoriesViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                if((dirtyFlags & 0x3L) != 0) {
                    if(hasMoreCategories) {
                            // Records the branch taken in the local copy only; mDirtyFlags was
                            // already zeroed and is not touched.
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
            // read hasMoreCategories ? View.VISIBLE : View.GONE
            hasMoreCategoriesViewVISIBLEViewGONE = ((hasMoreCategories) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Uses the same 0x3 mask as above, so the value set is always the one just computed.
            this.mboundView1.setVisibility(hasMoreCategoriesViewVISIBLEViewGONE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): hasMoreCategories
        flag 1 (0x2L): invalidate all
        flag 2 (0x4L): hasMoreCategories is false
        flag 3 (0x8L): hasMoreCategories is true
    flag mapping end*/

    public static DealMoreCategoriesViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DealMoreCategoriesViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into the given parent and returns this binding for the root.
        return (DealMoreCategoriesViewBinding)android.databinding.DataBindingUtil.<DealMoreCategoriesViewBinding>inflate(inflater, com.solranex.R.layout.deal_more_categories_view, root, attachToRoot, bindingComponent);
    }
    public static DealMoreCategoriesViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DealMoreCategoriesViewBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.solranex.R.layout.deal_more_categories_view, null, false), bindingComponent);
    }
    public static DealMoreCategoriesViewBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DealMoreCategoriesViewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any tag other than this layout's root tag, null included, throws before a binding is
        // built.
        if (!"layout/deal_more_categories_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DealMoreCategoriesViewBinding(bindingComponent, view);
    }
}
