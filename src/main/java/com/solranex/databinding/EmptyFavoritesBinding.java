/*
 * Binds the empty_favorites layout, which has a root LinearLayout and an AppCompatButton, and
 * exposes both views as fields. There are no variables or expressions, so a binding pass does
 * nothing but clear the flags. Every static inflate and bind method ends in the constructor, which
 * maps the views and queues that pass.
 */
package com.solranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binding for empty_favorites, shown by FavoritesActivity when no favorite is stored.
 */
public class EmptyFavoritesBinding extends android.databinding.ViewDataBinding {
    /**
     * No included layouts are used; the button is found by its view id instead of a binding tag.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps R.id.emptyButton to slot 1 of the array that mapBindings fills.
        sViewsWithIds.put(com.solranex.R.id.emptyButton, 1);
    }
    // views
    public final android.support.v7.widget.AppCompatButton emptyButton;
    public final android.widget.LinearLayout emptyFavorites;
    /**
     * Every bit is set at first, so hasPendingBindings reports true until the first pass.
     */
    private long mDirtyFlags = -1L;

    public EmptyFavoritesBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the tagged root at 0 and the button, matched by id, at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.emptyButton = (android.support.v7.widget.AppCompatButton) bindings[1];
        this.emptyFavorites = (android.widget.LinearLayout) bindings[0];
        // Only the root's binding tag is cleared; the button was matched by id, not by tag.
        this.emptyFavorites.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single full-invalidate bit and queues a pass, which here only zeroes the flags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings first runs.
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
        // With no observed fields (0 is passed to super), this method never asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing the flags under the lock is what makes hasPendingBindings return false
        // afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing is bound; the pass only clears the flags.
    }
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/

    public static EmptyFavoritesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static EmptyFavoritesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates into root, attaching only when attachToRoot is true, and returns the binding
        // DataBindingUtil built.
        return (EmptyFavoritesBinding)android.databinding.DataBindingUtil.<EmptyFavoritesBinding>inflate(inflater, com.solranex.R.layout.empty_favorites, root, attachToRoot, bindingComponent);
    }
    public static EmptyFavoritesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static EmptyFavoritesBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Without a parent the view is inflated detached and then wrapped by bind.
        return bind(inflater.inflate(com.solranex.R.layout.empty_favorites, null, false), bindingComponent);
    }
    public static EmptyFavoritesBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static EmptyFavoritesBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root whose tag is missing or belongs to another layout fails this check and makes bind
        // throw RuntimeException.
        if (!"layout/empty_favorites_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EmptyFavoritesBinding(bindingComponent, view);
    }
}
