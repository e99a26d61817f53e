/*
 * Binds the act_favorite layout: a RelativeLayout root with a toolbar, a SwipeRefreshLayout, a
 * RecyclerView and three included layouts for the loading, empty and error states. The constructor
 * maps each view into a field, registers the three nested bindings and marks the whole layout
 * dirty. Each nested binding is an observed local field with its own dirty bit in mDirtyFlags. The
 * onChange methods set these bits under the instance lock and executeBindings clears them. Because
 * the layout declares no variables, invalidation, pending checks and rebinding fan out to the
 * three includes, each in the same loading, empty, error order.
 */
package com.solranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.R;

public class ActFavoriteBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
        // Root slot 0 holds all three includes, which sit at slots 1 to 3, each paired with the
        // layout it inflates.
        sIncludes.setIncludes(0, new String[]{"brand_image_view", "empty_favorites", "error_view"}, new int[]{1, 2, 3}, new int[]{R.layout.brand_image_view, R.layout.empty_favorites, R.layout.error_view});
        // Slots 4 to 6 are views found by id rather than by tag, which is why mapBindings is asked
        // for 7 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.contentView, 5);
        sViewsWithIds.put(R.id.favoritesRecyclerView, 6);
    }

    public final android.support.v4.widget.SwipeRefreshLayout contentView;
    public final EmptyFavoritesBinding emptyViewLayout;
    public final ErrorViewBinding errorView;
    public final android.support.v7.widget.RecyclerView favoritesRecyclerView;
    public final BrandImageViewBinding loadingView;
    /**
     * The root has no id, so it is kept privately under a slot name.
     */
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Bits 0x1, 0x2 and 0x4 mark the error, empty and loading includes, and 0x8 marks a full
     * invalidation.
     */
    private long mDirtyFlags = -1L;
    public final android.support.v7.widget.Toolbar toolbar;

    public ActFavoriteBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three observed local fields: 0 is the error view, 1 the empty layout and 2 the loading
        // view, matching onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.contentView = (android.support.v4.widget.SwipeRefreshLayout) bindings[5];
        this.emptyViewLayout = (EmptyFavoritesBinding) bindings[2];
        setContainedBinding(this.emptyViewLayout);
        this.errorView = (ErrorViewBinding) bindings[3];
        setContainedBinding(this.errorView);
        this.favoritesRecyclerView = (android.support.v7.widget.RecyclerView) bindings[6];
        this.loadingView = (BrandImageViewBinding) bindings[1];
        setContainedBinding(this.loadingView);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's marker tag is cleared once mapping is done.
        this.mboundView0.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x8 alone also wipes any pending include bits, since a full pass covers
            // them.
            mDirtyFlags = 0x8L;
        }
        loadingView.invalidateAll();
        emptyViewLayout.invalidateAll();
        errorView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns at the first include with pending work, so later includes are asked only while
        // earlier ones are idle.
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        if (emptyViewLayout.hasPendingBindings()) {
            return true;
        }
        if (errorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids differ from slot order: the error view in slot 3 is field 0, while the
        // loading view in slot 1 is field 2.
        switch (localFieldId) {
            case 0:
                return onChangeErrorView((ErrorViewBinding) object, fieldId);
            case 1:
                return onChangeEmptyViewLayout((EmptyFavoritesBinding) object, fieldId);
            case 2:
                return onChangeLoadingView((BrandImageViewBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeErrorView(ErrorViewBinding ErrorView, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeEmptyViewLayout(EmptyFavoritesBinding EmptyViewLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeLoadingView(BrandImageViewBinding LoadingView, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Example: an error change and then a loading change, starting from flags of
                    // 0, give 0x1 | 0x4 = 0x5, and both stay pending until the next pass.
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
            // Read and reset together under the lock, so a change that arrives during the pass is
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The pass only refreshes the includes; nothing is set on the toolbar, the refresh layout
        // or the list.
        executeBindingsOn(loadingView);
        executeBindingsOn(emptyViewLayout);
        executeBindingsOn(errorView);
    }

    public static ActFavoriteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActFavoriteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActFavoriteBinding>inflate(inflater, R.layout.act_favorite, root, attachToRoot, bindingComponent);
    }

    public static ActFavoriteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActFavoriteBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Detached inflation followed by bind, so the root tag is checked before construction.
        return bind(inflater.inflate(R.layout.act_favorite, null, false), bindingComponent);
    }

    public static ActFavoriteBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActFavoriteBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, or none, throws with the tag found in the message.
        if (!"layout/act_favorite_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActFavoriteBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): errorView
        flag 1 (0x2L): emptyViewLayout
        flag 2 (0x4L): loadingView
        flag 3 (0x8L): null
        flag mapping end*/
}
