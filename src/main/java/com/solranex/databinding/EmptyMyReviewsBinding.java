/*
 * Binds the empty_my_reviews layout and exposes its root LinearLayout and an AppCompatButton as
 * fields. It declares no variables or expressions, so a binding pass does nothing beyond clearing
 * the flags. Every static inflate and bind method arrives at the constructor, which maps the two
 * views and schedules that pass.
 */
package com.solranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binding for empty_my_reviews, shown by MyReviewsActivity when the user has written no review.
 */
public class EmptyMyReviewsBinding extends android.databinding.ViewDataBinding {
    /**
     * Nothing is included, and only the button needs an id lookup, which sViewsWithIds provides.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Places the view with id emptyButton in slot 1 of the mapped array.
        sViewsWithIds.put(com.solranex.R.id.emptyButton, 1);
    }
    // views
    public final android.support.v7.widget.AppCompatButton emptyButton;
    public final android.widget.LinearLayout emptyReviews;
    /**
     * All bits start set, so hasPendingBindings is true until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public EmptyMyReviewsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has two slots: the tagged root at 0 and the button, looked up by id, at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.emptyButton = (android.support.v7.widget.AppCompatButton) bindings[1];
        this.emptyReviews = (android.widget.LinearLayout) bindings[0];
        // The root's binding tag is cleared after mapping; the button had none to clear.
        this.emptyReviews.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the lone full-invalidate bit and asks for a pass that will only reset it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // A nonzero value means the pass requested by invalidateAll has not yet happened.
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
        // No fields are observed (0 is passed to super), so a rebind is never requested from here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed under the lock; no views are touched.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing is bound; the pass only clears the flags.
    }
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/

    public static EmptyMyReviewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static EmptyMyReviewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates into root, attaching only when attachToRoot is true, and returns the binding
        // DataBindingUtil created.
        return (EmptyMyReviewsBinding)android.databinding.DataBindingUtil.<EmptyMyReviewsBinding>inflate(inflater, com.solranex.R.layout.empty_my_reviews, root, attachToRoot, bindingComponent);
    }
    public static EmptyMyReviewsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static EmptyMyReviewsBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // With no parent the inflated view stays detached and goes through bind.
        return bind(inflater.inflate(com.solranex.R.layout.empty_my_reviews, null, false), bindingComponent);
    }
    public static EmptyMyReviewsBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static EmptyMyReviewsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's root tag, including a null tag, makes bind throw
        // RuntimeException.
        if (!"layout/empty_my_reviews_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EmptyMyReviewsBinding(bindingComponent, view);
    }
}
