/*
 * Wraps an inflated custom_page_image tree and exposes its imageView field for the caller to fill.
 * Each inflate or bind call ends in the constructor, which takes the root and imageView from their
 * slots, ties the binding to the root and schedules a first pass. With no variables declared,
 * mDirtyFlags is the only state. invalidateAll sets its one bit, hasPendingBindings reports it,
 * and executeBindings clears it without binding anything.
 */
package com.solranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binding for custom_page_image, one image component of a custom page. CustomPageFragment loads the
 * picture into imageView itself.
 */
public class CustomPageImageBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // imageView is located by its id into slot 1; slot 0 is the FrameLayout root.
        sViewsWithIds.put(com.solranex.R.id.imageView, 1);
    }
    // views
    public final android.widget.ImageView imageView;
    private final android.widget.FrameLayout mboundView0;
    /**
     * -1 sets every bit, but invalidateAll in the constructor overwrites it with 0x1.
     */
    private long mDirtyFlags = -1L;

    public CustomPageImageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root and imageView.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Only the root's tag is cleared, since imageView was found by id rather than by tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings. Since nothing is bound, the only effect is that the flags
        // return to zero.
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
        // The superclass was told there are 0 observable fields, so no field change is ever
        // handled.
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

    public static CustomPageImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CustomPageImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the given parent and builds this binding for
        // the result.
        return (CustomPageImageBinding)android.databinding.DataBindingUtil.<CustomPageImageBinding>inflate(inflater, com.solranex.R.layout.custom_page_image, root, attachToRoot, bindingComponent);
    }
    public static CustomPageImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CustomPageImageBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.solranex.R.layout.custom_page_image, null, false), bindingComponent);
    }
    public static CustomPageImageBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CustomPageImageBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view with a null or different tag is rejected with a RuntimeException naming the tag
        // it had.
        if (!"layout/custom_page_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomPageImageBinding(bindingComponent, view);
    }
}
