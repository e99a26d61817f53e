/*
 * Wraps the act_myreviews layout's view tree: a toolbar, a swipe-refresh container around a list,
 * and one frame holding three included layouts for the loading, empty and error states. No
 * variables are bound, so the class only maps views and keeps its three nested bindings in step. A
 * field-0 change in a child sets that child's bit in mDirtyFlags and requests a rebind;
 * executeBindings then clears the flags and runs each child's bindings. The inflate and bind
 * factories check the root view's layout tag.
 */
package com.solranex.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;

import com.solranex.R;

public class ActMyreviewsBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots. Slot 1 includes brand_image_view, empty_my_reviews and error_view at slots
        // 2, 3 and 4, so all three state views share one frame.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"brand_image_view","empty_my_reviews","error_view"},
            new int[] {2,3,4},
            new int[] { com.solranex.R.layout.brand_image_view,
                com.solranex.R.layout.empty_my_reviews,
                com.solranex.R.layout.error_view});
        // Toolbar, contentView and recyclerView ids map to slots 5, 6 and 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.contentView, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
    }
    public final android.support.v4.widget.SwipeRefreshLayout contentView;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.support.v7.widget.Toolbar toolbar;
    public final com.solranex.databinding.EmptyMyReviewsBinding emptyView;
    public final com.solranex.databinding.ErrorViewBinding errorView;
    public final com.solranex.databinding.BrandImageViewBinding loadingView;
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    private final android.widget.FrameLayout mboundView1;

    public ActMyreviewsBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Three observed local fields: 0 errorView, 1 emptyView, 2 loadingView, as dispatched in
        // onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // contentView here is the SwipeRefreshLayout in slot 6, not a plain View.
        this.contentView = (android.support.v4.widget.SwipeRefreshLayout) bindings[6];
        this.emptyView = (com.solranex.databinding.EmptyMyReviewsBinding) bindings[3];
        setContainedBinding(this.emptyView);
        this.errorView = (com.solranex.databinding.ErrorViewBinding) bindings[4];
        setContainedBinding(this.errorView);
        this.loadingView = (com.solranex.databinding.BrandImageViewBinding) bindings[2];
        // loadingView comes from slot 2, the first include listed, unlike the deals screen where
        // it sits in slot 5.
        setContainedBinding(this.loadingView);
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        // Only the coordinator root and the frame have their marker tags cleared; the toolbar,
        // list and refresh views are left as found.
        this.mboundView1.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[7];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting exactly 0x8 replaces the all-ones start value; the bit only keeps
                // hasPendingBindings true until the first pass.
                mDirtyFlags = 0x8L;
        }
        // Invalidation runs loading, empty, error, the same order used by hasPendingBindings and
        // executeBindings.
        loadingView.invalidateAll();
        emptyView.invalidateAll();
        errorView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true on the parent's own dirty bits before asking the children; a child is
            // only asked when the parent is clean.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        if (errorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables are declared, so every id is refused and the value dropped.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0, 1 and 2 route to error, empty and loading, which set bits 0x1, 0x2 and 0x4;
        // any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorView((com.solranex.databinding.ErrorViewBinding) object, fieldId);
            case 1 :
                return onChangeEmptyView((com.solranex.databinding.EmptyMyReviewsBinding) object, fieldId);
            case 2 :
                return onChangeLoadingView((com.solranex.databinding.BrandImageViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorView(com.solranex.databinding.ErrorViewBinding ErrorView, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeEmptyView(com.solranex.databinding.EmptyMyReviewsBinding EmptyView, int fieldId) {
        switch (fieldId) {
            // Only field 0 of a child counts as a change; other field ids return false and set no
            // bit.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLoadingView(com.solranex.databinding.BrandImageViewBinding LoadingView, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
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
        // Snapshot and reset under the lock; the copied bits are not checked, so each pass runs
        // all three children.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(loadingView);
        executeBindingsOn(emptyView);
        executeBindingsOn(errorView);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorView
        flag 1 (0x2L): emptyView
        flag 2 (0x4L): loadingView
        flag 3 (0x8L): null
    flag mapping end*/

    public static ActMyreviewsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActMyreviewsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActMyreviewsBinding>inflate(inflater, com.solranex.R.layout.act_myreviews, root, attachToRoot, bindingComponent);
    }
    public static ActMyreviewsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActMyreviewsBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the tag before mapping.
        return bind(inflater.inflate(com.solranex.R.layout.act_myreviews, null, false), bindingComponent);
    }
    public static ActMyreviewsBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActMyreviewsBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the tag layout/act_myreviews_0 is accepted; a null or different tag throws, naming
        // the tag found.
        if (!"layout/act_myreviews_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActMyreviewsBinding(bindingComponent, view);
    }
}
