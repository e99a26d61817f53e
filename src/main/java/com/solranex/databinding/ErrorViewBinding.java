/*
 * Binds the error_view layout, a single TextView root exposed as errorView, which the host code
 * shows and fills. The binding declares no variables and observes no fields. Construction maps the
 * root by its tag, clears that tag and asks for one full rebind, and each pass then only resets
 * the dirty flags. The inflate overloads either go through DataBindingUtil or inflate the layout
 * and pass it to bind, which checks the tag first.
 */
package com.solranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binding for error_view: the root TextView is the errorView field the hosts show and fill.
 */
public class ErrorViewBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final android.widget.TextView errorView;
    /**
     * Every bit is set until invalidateAll in the constructor leaves just 0x1, so the binding is
     * pending from the start.
     */
    private long mDirtyFlags = -1L;

    public ErrorViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot, the tagged root at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.errorView = (android.widget.TextView) bindings[0];
        // Clearing the root's tag means bind on this view a second time throws.
        this.errorView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the base class for a rebind; executeBindings will then clear the flag.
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
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so any change notification returns false and marks nothing dirty.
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

    public static ErrorViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ErrorViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ErrorViewBinding)android.databinding.DataBindingUtil.<ErrorViewBinding>inflate(inflater, com.solranex.R.layout.error_view, root, attachToRoot, bindingComponent);
    }
    public static ErrorViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ErrorViewBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching; the caller places the returned view.
        return bind(inflater.inflate(com.solranex.R.layout.error_view, null, false), bindingComponent);
    }
    public static ErrorViewBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ErrorViewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view still tagged layout/error_view_0 passes; otherwise a RuntimeException names
        // the tag found.
        if (!"layout/error_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ErrorViewBinding(bindingComponent, view);
    }
}
