/*
 * Wraps a layout whose only view, the root, is a BrandImageView exposed as loadingView; the screen
 * binding above includes it as its brand layout. It has no variables, observed fields or
 * expressions, so after creation its only state is one dirty bit that invalidateAll sets and
 * executeBindings clears.
 */
package com.solranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.R;

public class BrandImageViewBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final com.solranex.ui.widget.BrandImageView loadingView;
    /**
     * Only bit 0x1 is used, for full invalidation; starting at -1 keeps the binding pending until
     * the first pass.
     */
    private long mDirtyFlags = -1L;

    public BrandImageViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot, holding the root itself, which is why loadingView is cast from slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.loadingView = (com.solranex.ui.widget.BrandImageView) bindings[0];
        this.loadingView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected because the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the bit is the whole binding pass; hasPendingBindings then reports false until
        // another invalidateAll.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * The overloads without a component use the default one; those without a parent inflate
     * detached and then pass through bind's tag check.
     */
    public static BrandImageViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static BrandImageViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (BrandImageViewBinding) android.databinding.DataBindingUtil.<BrandImageViewBinding>inflate(inflater, R.layout.brand_image_view, root, attachToRoot, bindingComponent);
    }

    public static BrandImageViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static BrandImageViewBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.brand_image_view, null, false), bindingComponent);
    }

    public static BrandImageViewBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static BrandImageViewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // An untagged view or one tagged for another layout throws rather than being wrapped.
        if (!"layout/brand_image_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BrandImageViewBinding(bindingComponent, view);
    }

}
