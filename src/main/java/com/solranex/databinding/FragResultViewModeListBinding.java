/*
 * Holds the views of a results list screen: a swipe-refresh root, a container, a RecyclerView, and
 * three included bindings for the loading, empty and error states. It declares no variables, so
 * its own flags track only changes to the included bindings plus an invalidate-all bit.
 * executeBindings clears those flags and then runs each included binding in turn, with no view
 * updates of its own. Instances come from inflate or bind, which checks the root's layout tag
 * first.
 */
package com.solranex.databinding;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.solranex.R;

public class FragResultViewModeListBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Six slots in all; the container in slot 1 includes the brand image, empty search and
        // error layouts, whose bindings are placed in slots 2, 3 and 4.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1,
                new String[]{"brand_image_view", "empty_search", "error_view"},
                new int[]{2, 3, 4},
                new int[]{com.solranex.R.layout.brand_image_view, com.solranex.R.layout.empty_search, com.solranex.R.layout.error_view});

        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView has an id and no binding expressions, so it is found by id and placed
        // in slot 5.
        sViewsWithIds.put(R.id.recyclerView, 5);
    }

    // views
    public final EmptySearchBinding emptyView;
    public final ErrorViewBinding errorView;
    public final BrandImageViewBinding loadingView;
    public final RecyclerView recyclerView;
    private final RelativeLayout resultsContainer;
    public final SwipeRefreshLayout swipeRefresh;
    private long mDirtyFlags = -1L;

    public FragResultViewModeListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 3 passed to super covers local ids 0 to 2 used by onFieldChange; the root in slot 0
        // is the SwipeRefreshLayout, and it and the container have their binding tags cleared.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.emptyView = (EmptySearchBinding) bindings[3];
        setContainedBinding(this.emptyView);
        this.errorView = (ErrorViewBinding) bindings[4];
        setContainedBinding(this.errorView);
        this.loadingView = (BrandImageViewBinding) bindings[2];
        setContainedBinding(this.loadingView);
        this.resultsContainer = (RelativeLayout) bindings[1];
        this.resultsContainer.setTag(null);
        this.recyclerView = (RecyclerView) bindings[5];
        this.swipeRefresh = (SwipeRefreshLayout) bindings[0];
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the invalidate-all bit; each included binding is then invalidated as well so
            // that it rebinds on the next pass.
            mDirtyFlags = 0x8L;
        }
        loadingView.invalidateAll();
        emptyView.invalidateAll();
        errorView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if any local flag is set or if any of the three included bindings
        // still has work.
        synchronized (this) {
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
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so every call reports that the variable does not belong to
        // this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0, 1 and 2 map to the error, empty and loading bindings; a true return asks
        // the base class for a rebind, and unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeErrorView((ErrorViewBinding) object, fieldId);
            case 1:
                return onChangeEmptyView((EmptySearchBinding) object, fieldId);
            case 2:
                return onChangeLoadingView((BrandImageViewBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeErrorView(ErrorViewBinding ErrorView, int fieldId) {
        // Only fieldId 0, a whole-object change, sets a flag; any other field id returns false.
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

    private boolean onChangeEmptyView(EmptySearchBinding EmptyView, int fieldId) {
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
            // The snapshot is cleared but not tested, so every pass runs all three included
            // bindings regardless of which bit was set.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(loadingView);
        executeBindingsOn(emptyView);
        executeBindingsOn(errorView);
    }
    // Inflate and Bind Methods
    public static FragResultViewModeListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragResultViewModeListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragResultViewModeListBinding)android.databinding.DataBindingUtil.<FragResultViewModeListBinding>inflate(inflater, R.layout.frag_result_view_mode_list, root, attachToRoot, bindingComponent);
    }
    public static FragResultViewModeListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragResultViewModeListBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.frag_result_view_mode_list, null, false), bindingComponent);
    }
    public static FragResultViewModeListBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragResultViewModeListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/frag_result_view_mode_list_0; any other tag,
        // including none, throws a RuntimeException.
        if (!"layout/frag_result_view_mode_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragResultViewModeListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): errorView
        flag 1 (0x2L): emptyView
        flag 2 (0x4L): loadingView
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
