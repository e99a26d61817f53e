/*
 * Binds the article_home layout: a SwipeRefreshLayout with a RecyclerView, plus three included
 * layouts (loading, empty, error), each with its own binding. It holds no variables of its own.
 * Its work is coordinating those children: the constructor registers them, invalidateAll and
 * hasPendingBindings forward to them, and executeBindings runs theirs. mDirtyFlags records which
 * child reported a change (0x1 to 0x4 per the flag mapping) plus the 0x8 full-refresh bit.
 * executeBindings clears these bits and runs all three children each time.
 */
package com.solranex.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.solranex.R;

public class ArticleHomeBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots in total. setIncludes(0, ...) places the three includes inside slot 0, the
        // root, filling slots 1, 2 and 3 with brand_image_view, empty_modules and error_view. This
        // order matches the casts in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"brand_image_view", "empty_modules", "error_view"},
            new int[] {1, 2, 3},
            new int[] {com.solranex.R.layout.brand_image_view,
                        com.solranex.R.layout.empty_modules,
                        com.solranex.R.layout.error_view});
        sViewsWithIds = new SparseIntArray();
        // contentView and recyclerView are found by id in slots 4 and 5.
        sViewsWithIds.put(R.id.contentView, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    // views
    public final android.support.v4.widget.SwipeRefreshLayout contentView;
    public final com.solranex.databinding.EmptyModulesBinding emptyViewLayout;
    public final com.solranex.databinding.ErrorViewBinding errorViewLayout;
    public final com.solranex.databinding.BrandImageViewBinding loadingView;
    private final android.widget.RelativeLayout rootLayout;
    public final android.support.v7.widget.RecyclerView recyclerView;

    public ArticleHomeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 is the count of observed local fields. onFieldChange numbers them 0 for error, 1 for
        // empty and 2 for loading.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.contentView = (android.support.v4.widget.SwipeRefreshLayout) bindings[4];
        this.emptyViewLayout = (com.solranex.databinding.EmptyModulesBinding) bindings[2];
        // Registers each include as a child of this binding, before any bind is requested.
        setContainedBinding(this.emptyViewLayout);
        this.errorViewLayout = (com.solranex.databinding.ErrorViewBinding) bindings[3];
        setContainedBinding(this.errorViewLayout);
        this.loadingView = (com.solranex.databinding.BrandImageViewBinding) bindings[1];
        setContainedBinding(this.loadingView);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any child-change bits with the 0x8 bit. Each child is then invalidated
                // too, so the whole tree rebinds on the next pass.
                mDirtyFlags = 0x8L;
        }
        loadingView.invalidateAll();
        emptyViewLayout.invalidateAll();
        errorViewLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or any of the three children still has unbound changes.
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        if (emptyViewLayout.hasPendingBindings()) {
            return true;
        }
        if (errorViewLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Declares no variables, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by local field id to the child it belongs to. Unknown ids return false,
        // meaning no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorViewLayout((com.solranex.databinding.ErrorViewBinding) object, fieldId);
            case 1 :
                return onChangeEmptyViewLayout((com.solranex.databinding.EmptyModulesBinding) object, fieldId);
            case 2 :
                return onChangeLoadingView((com.solranex.databinding.BrandImageViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorViewLayout(com.solranex.databinding.ErrorViewBinding ErrorViewLayout, int fieldId) {
        // Only fieldId 0 marks bit 0x1 and returns true. Other field ids of the error child are
        // ignored.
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
    private boolean onChangeEmptyViewLayout(com.solranex.databinding.EmptyModulesBinding EmptyViewLayout, int fieldId) {
        // Same rule for the empty child, using bit 0x2.
        switch (fieldId) {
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
        // Same rule for the loading child, using bit 0x4.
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
        synchronized(this) {
            // The flags are cleared here, but no branch reads the snapshot.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the children's bindings in order: loading, empty, error.
        executeBindingsOn(loadingView);
        executeBindingsOn(emptyViewLayout);
        executeBindingsOn(errorViewLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorViewLayout
        flag 1 (0x2L): emptyViewLayout
        flag 2 (0x4L): loadingView
        flag 3 (0x8L): null
    flag mapping end*/
    public static ArticleHomeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ArticleHomeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates article_home and returns this binding type.
        return android.databinding.DataBindingUtil.<ArticleHomeBinding>inflate(inflater, com.solranex.R.layout.article_home, root, attachToRoot, bindingComponent);
    }
    public static ArticleHomeBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ArticleHomeBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then validates the tag in bind.
        return bind(inflater.inflate(com.solranex.R.layout.article_home, null, false), bindingComponent);
    }
    public static ArticleHomeBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ArticleHomeBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/article_home_0", or a RuntimeException is thrown.
        if (!"layout/article_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ArticleHomeBinding(bindingComponent, view);
    }
}
