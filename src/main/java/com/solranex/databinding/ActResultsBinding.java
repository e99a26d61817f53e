/*
 * Wraps an inflated act_results tree whose only mapped view is its root CoordinatorLayout.
 * Inflation or bind reaches the constructor, which reads the root from slot 0, attaches the
 * binding and requests a first pass. mDirtyFlags is set by invalidateAll, tested by
 * hasPendingBindings and cleared by executeBindings under the same lock. No variable ever sets
 * another bit, so every pass does nothing but clear it.
 */
package com.solranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binding for act_results, a layout with no views of its own to bind.
 */
public class ActResultsBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because no view in the layout is looked up by id; the root is found through its
        // tag.
        sViewsWithIds = null;
    }
    // views
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActResultsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A slot count of 1 holds only the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clearing the root's plain tag after mapping leaves setRootTag as the link from the view
        // back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written as a plain assignment because this bit alone stands for every binding.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Locks on this object, the same monitor that invalidateAll and executeBindings use
            // for the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (the superclass got 0), so no case exists and the
        // result is always false.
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
        // Nothing is bound; the pass only clears the flags.
    }
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/

    public static ActResultsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActResultsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActResultsBinding)android.databinding.DataBindingUtil.<ActResultsBinding>inflate(inflater, com.solranex.R.layout.act_results, root, attachToRoot, bindingComponent);
    }
    public static ActResultsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActResultsBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // A root inflated this way has no parent; it goes through bind and must still carry the
        // act_results tag.
        return bind(inflater.inflate(com.solranex.R.layout.act_results, null, false), bindingComponent);
    }
    public static ActResultsBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActResultsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws for a null tag or any other layout's tag, instead of building a binding over the
        // wrong views.
        if (!"layout/act_results_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActResultsBinding(bindingComponent, view);
    }
}
