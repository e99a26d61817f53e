/*
 * Wraps a screen layout whose RelativeLayout root and inner FrameLayout hold three included
 * layouts (a brand image, an error view and an empty-modules view), plus a swipe-refresh
 * container, a RecyclerView and a toolbar exposed by id. The screen has no variables or
 * expressions of its own, so its job is to keep the three child bindings in step. invalidateAll
 * and hasPendingBindings cascade into the children, and a change reported by a child sets one of
 * this binding's dirty bits through onFieldChange. executeBindings simply runs each child's
 * binding pass, and callers reach the views and child bindings through the public fields.
 */
package com.solranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.R;

public class BlogDealHomeBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot 0, the root, includes brand_image_view at slot 4; the next line gives slot 1, the
        // FrameLayout, the error view at slot 2 and the empty-modules view at slot 3.
        sIncludes.setIncludes(0, new String[]{"brand_image_view"}, new int[]{4}, new int[]{R.layout.brand_image_view});
        sIncludes.setIncludes(1, new String[]{"error_view", "empty_modules"}, new int[]{2, 3}, new int[]{R.layout.error_view, R.layout.empty_modules});
        // These views have ids but no expressions. mapBindings puts them at slots 5, 6 and 7.
        sViewsWithIds.put(R.id.swipeRefresh, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
    }

    // views
    public final com.solranex.databinding.BrandImageViewBinding brandLayout;
    public final com.solranex.databinding.EmptyModulesBinding emptyViewLayout;
    public final com.solranex.databinding.ErrorViewBinding errorViewLayout;
    public final View toolbar;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefresh;
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.FrameLayout mboundView1;
    /**
     * Bits 0x1, 0x2 and 0x4 record changes in the error, brand and empty child bindings; 0x8 is
     * the full-invalidation bit.
     */
    private long mDirtyFlags = -1L;

    public BlogDealHomeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 3 is the count of local fields, matching the three child bindings that onFieldChange
        // handles as ids 0 to 2.
        super(bindingComponent, root, 3);
        // 8 slots, 0 through 7, cover both roots, the three includes and the three id views.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.brandLayout = (com.solranex.databinding.BrandImageViewBinding) bindings[4];
        // Each child is attached to this binding as soon as it is read from its slot, before
        // invalidateAll below touches it.
        setContainedBinding(this.brandLayout);
        this.emptyViewLayout = (com.solranex.databinding.EmptyModulesBinding) bindings[3];
        setContainedBinding(this.emptyViewLayout);
        this.errorViewLayout = (com.solranex.databinding.ErrorViewBinding) bindings[2];
        setContainedBinding(this.errorViewLayout);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[6];
        this.swipeRefresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[5];
        // toolbar reads slot 7, the view with the toolbar id.
        this.toolbar = (View) bindings[7];
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // The children are invalidated too, so one call on the screen forces a full rebind of
        // every included layout.
        errorViewLayout.invalidateAll();
        emptyViewLayout.invalidateAll();
        brandLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or any of the three children has dirty bits, checking
     * its own flags first.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorViewLayout.hasPendingBindings()) {
            return true;
        }
        if (emptyViewLayout.hasPendingBindings()) {
            return true;
        }
        if (brandLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // The screen declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the error view, 1 the brand image and 2 the empty view; any other id is
        // ignored.
        switch (localFieldId) {
            case 0:
                return onChangeErrorViewLayout((com.solranex.databinding.ErrorViewBinding) object, fieldId);
            case 1:
                return onChangeBrandLayout((com.solranex.databinding.BrandImageViewBinding) object, fieldId);
            case 2:
                return onChangeEmptyViewLayout((com.solranex.databinding.EmptyModulesBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeErrorViewLayout(com.solranex.databinding.ErrorViewBinding ErrorViewLayout, int fieldId) {
        switch (fieldId) {
            // Only field 0, a change to the whole child, marks it dirty; any other field id
            // returns false without touching the flags.
            case 0 /* _all */ : {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeBrandLayout(com.solranex.databinding.BrandImageViewBinding BrandLayout, int fieldId) {
        switch (fieldId) {
            case 0 /* _all */ : {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeEmptyViewLayout(com.solranex.databinding.EmptyModulesBinding EmptyViewLayout, int fieldId) {
        switch (fieldId) {
            case 0 /* _all */ : {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock ends this binding's pending state; what actually
            // changes on screen is decided inside each child's pass.
            mDirtyFlags = 0;
        }
        // no own expressions; only the included layouts are bound
        executeBindingsOn(errorViewLayout);
        // The three children are bound in the same order they are invalidated: error, empty, then
        // brand.
        executeBindingsOn(emptyViewLayout);
        executeBindingsOn(brandLayout);
    }

    public static BlogDealHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static BlogDealHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (BlogDealHomeBinding) android.databinding.DataBindingUtil.<BlogDealHomeBinding>inflate(inflater, R.layout.blog_deal_home, root, attachToRoot, bindingComponent);
    }

    public static BlogDealHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static BlogDealHomeBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.blog_deal_home, null, false), bindingComponent);
    }

    public static BlogDealHomeBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static BlogDealHomeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's marker, including an untagged one, is rejected
        // with an exception.
        if (!"layout/blog_deal_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BlogDealHomeBinding(bindingComponent, view);
    }

}
