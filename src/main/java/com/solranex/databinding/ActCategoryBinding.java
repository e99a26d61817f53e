/*
 * Binds the category screen, which declares no variables. The constructor finds the toolbar,
 * recycler view and progress bar by id and wires the included error and empty views as child
 * bindings. Each include has its own local field id and dirty bit, so a change in either one marks
 * this binding dirty and schedules a pass. Every pass rebinds both includes, and invalidateAll and
 * hasPendingBindings cover this binding and both includes. Instances come from inflate or bind,
 * and bind checks the root's layout tag first.
 */
package com.solranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binding for act_category: the category list with its error and empty states included at the
 * root. It has no variables.
 */
public class ActCategoryBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slots 1 to 2 the includes directly under it (in this order in the
        // layout) and slots 3 to 5 the views found by id.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"error_view", "empty_view"},
            new int[] {1, 2},
            new int[] {com.solranex.R.layout.error_view,
                com.solranex.R.layout.empty_view});
        // These are id lookups for views with no bindings. Each slot number here is the index the
        // constructor casts from.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solranex.R.id.toolbar, 3);
        sViewsWithIds.put(com.solranex.R.id.recyclerView, 4);
        sViewsWithIds.put(com.solranex.R.id.loadingView, 5);
    }
    // views
    public final com.solranex.databinding.EmptyViewBinding emptyView;
    public final com.solranex.databinding.ErrorViewBinding errorView;
    /**
     * Here loadingView is a plain ProgressBar found by id, not an included binding as in the blog
     * detail layout.
     */
    public final android.widget.ProgressBar loadingView;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.support.v7.widget.Toolbar toolbar;
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    /**
     * Every bit is set until the constructor's invalidateAll assigns 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActCategoryBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two local fields are watched: errorView at id 0 and emptyView at id 1, the same ids
        // onFieldChange uses.
        super(bindingComponent, root, 2);
        // mapBindings fills six slots. If a slot's inflated view differs from the type cast below,
        // the cast throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.errorView = (com.solranex.databinding.ErrorViewBinding) bindings[1];
        // Each include is registered as a contained binding, so its rebind requests come through
        // this binding.
        setContainedBinding(this.errorView);
        this.emptyView = (com.solranex.databinding.EmptyViewBinding) bindings[2];
        setContainedBinding(this.emptyView);
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[3];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[4];
        this.loadingView = (android.widget.ProgressBar) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 drops the include bits. Both includes are then invalidated on
                // their own, since they keep their own flags.
                mDirtyFlags = 0x4L;
        }
        errorView.invalidateAll();
        emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The checks run in order: this binding's flags, then errorView, then emptyView. The first
        // one that is pending returns true.
        if (errorView.hasPendingBindings()) {
            return true;
        }
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Each watched include has its own handler. An unknown local field id returns false
            // and schedules nothing.
            case 0 :
                return onChangeErrorView((com.solranex.databinding.ErrorViewBinding) object, fieldId);
            case 1 :
                return onChangeEmptyView((com.solranex.databinding.EmptyViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorView(com.solranex.databinding.ErrorViewBinding ErrorView, int fieldId) {
        switch (fieldId) {
            // A change to the whole error include sets bit 0x1 and returns true, so a rebind is
            // requested.
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeEmptyView(com.solranex.databinding.EmptyViewBinding EmptyView, int fieldId) {
        switch (fieldId) {
            // The empty include uses bit 0x2, so if both includes change, the flags become 0x3.
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags here keeps hasPendingBindings false for this binding until the
            // next change.
            mDirtyFlags = 0;
        }
        // Only the includes have bindings; they are rebound on every pass.
        executeBindingsOn(errorView);
        executeBindingsOn(emptyView);
    }
    /* flag mapping
        flag 0 (0x1L): errorView
        flag 1 (0x2L): emptyView
        flag 2 (0x4L): invalidate all
    flag mapping end*/

    public static ActCategoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActCategoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates act_category under root and attaches it only when attachToRoot
        // is true.
        return (ActCategoryBinding)android.databinding.DataBindingUtil.<ActCategoryBinding>inflate(inflater, com.solranex.R.layout.act_category, root, attachToRoot, bindingComponent);
    }
    public static ActCategoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActCategoryBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the layout with no parent, then sends it through the same tag check as bind.
        return bind(inflater.inflate(com.solranex.R.layout.act_category, null, false), bindingComponent);
    }
    public static ActCategoryBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActCategoryBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged layout/act_category_0 passes. Anything else throws a RuntimeException
        // showing the tag found, which may be null.
        if (!"layout/act_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActCategoryBinding(bindingComponent, view);
    }
}
