/*
 * Binds event_home, a CoordinatorLayout root holding a toolbar, a filter chooser, a swipe-refresh
 * RecyclerView, a scrim and a filter options ListView, plus three included layouts whose bindings
 * become emptyView, errorView and loadingView. The parent observes each included binding as a
 * local field, ids 0 to 2. When an include reports a change to its field 0, the parent sets that
 * include's dirty bit, 0x1, 0x2 or 0x4; bit 0x8 marks a full rebind. invalidateAll and
 * hasPendingBindings also reach the includes, and every rebind pass runs the includes' pending
 * bindings, so the whole tree refreshes together.
 */
package com.solranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binding for event_home, the content of act_event_home: the event list with its filter chooser,
 * options and scrim, and the empty, error and loading states included at the root. It has no
 * variables.
 */
public class EventHomeBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slots 1 to 3 the includes directly under it (in this order in the
        // layout) and slots 4 to 9 the views found by id.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(10);
        // Each include name is paired by position with its slot and its layout: for example,
        // error_view goes to slot 2 and is bound as ErrorViewBinding.
        sIncludes.setIncludes(0, 
            new String[] {"empty_modules", "error_view", "brand_image_view"},
            new int[] {1, 2, 3},
            new int[] {com.solranex.R.layout.empty_modules,
                com.solranex.R.layout.error_view,
                com.solranex.R.layout.brand_image_view});
        // Maps each layout id to its slot in the bindings array, so mapBindings can place these
        // six views by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solranex.R.id.toolbar, 4);
        sViewsWithIds.put(com.solranex.R.id.filterChooser, 5);
        sViewsWithIds.put(com.solranex.R.id.swipeRefresh, 6);
        sViewsWithIds.put(com.solranex.R.id.recyclerView, 7);
        sViewsWithIds.put(com.solranex.R.id.scrim, 8);
        sViewsWithIds.put(com.solranex.R.id.filterOptions, 9);
    }
    // views
    public final com.solranex.databinding.EmptyModulesBinding emptyView;
    public final com.solranex.databinding.ErrorViewBinding errorView;
    public final android.support.v7.widget.AppCompatCheckedTextView filterChooser;
    public final android.widget.ListView filterOptions;
    public final com.solranex.databinding.BrandImageViewBinding loadingView;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.view.View scrim;
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefresh;
    public final android.support.v7.widget.Toolbar toolbar;
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    private long mDirtyFlags = -1L;

    public EventHomeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 3 is the count of observed local fields, one per include, matching ids 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3);
        // Ten slots: the root, the three includes and the six views listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.emptyView = (com.solranex.databinding.EmptyModulesBinding) bindings[1];
        // Registers the include as part of this binding. All three include fields are assigned
        // before invalidateAll, which calls into each of them.
        setContainedBinding(this.emptyView);
        this.errorView = (com.solranex.databinding.ErrorViewBinding) bindings[2];
        setContainedBinding(this.errorView);
        this.loadingView = (com.solranex.databinding.BrandImageViewBinding) bindings[3];
        setContainedBinding(this.loadingView);
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[4];
        this.filterChooser = (android.support.v7.widget.AppCompatCheckedTextView) bindings[5];
        this.swipeRefresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[6];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[7];
        this.scrim = (android.view.View) bindings[8];
        this.filterOptions = (android.widget.ListView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone stands for a full rebind, and each include is invalidated as well,
                // so one call refreshes every part of the layout.
                mDirtyFlags = 0x8L;
        }
        emptyView.invalidateAll();
        errorView.invalidateAll();
        loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if the parent's own flags are set or if any include still has work; the checks
        // run in field order and stop at the first true.
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        if (errorView.hasPendingBindings()) {
            return true;
        }
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers are the local field ids of the includes; any other id returns false and
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyView((com.solranex.databinding.EmptyModulesBinding) object, fieldId);
            case 1 :
                return onChangeErrorView((com.solranex.databinding.ErrorViewBinding) object, fieldId);
            case 2 :
                return onChangeLoadingView((com.solranex.databinding.BrandImageViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyView(com.solranex.databinding.EmptyModulesBinding EmptyView, int fieldId) {
        // Only field 0 of the include sets its bit and returns true to report the change; any
        // other field id returns false. For example, field 0 arriving with no bits set leaves
        // mDirtyFlags at 0x1.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeErrorView(com.solranex.databinding.ErrorViewBinding ErrorView, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        // Same rule as for emptyView, here with bit 0x2.
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeLoadingView(com.solranex.databinding.BrandImageViewBinding LoadingView, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        // Same rule again, with bit 0x4 for loadingView.
                        mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and cleared under the lock, so a change that arrives after this block sets a fresh
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the includes have bindings; they are rebound on every pass.
        executeBindingsOn(emptyView);
        // Runs in the order the includes are declared; each runs only the bindings it has pending.
        executeBindingsOn(errorView);
        executeBindingsOn(loadingView);
    }
    /* flag mapping
        flag 0 (0x1L): emptyView
        flag 1 (0x2L): errorView
        flag 2 (0x4L): loadingView
        flag 3 (0x8L): invalidate all
    flag mapping end*/

    public static EventHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static EventHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (EventHomeBinding)android.databinding.DataBindingUtil.<EventHomeBinding>inflate(inflater, com.solranex.R.layout.event_home, root, attachToRoot, bindingComponent);
    }
    public static EventHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static EventHomeBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching; bind then checks the root tag.
        return bind(inflater.inflate(com.solranex.R.layout.event_home, null, false), bindingComponent);
    }
    public static EventHomeBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static EventHomeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException unless the view still carries the layout/event_home_0 tag,
        // which this constructor clears.
        if (!"layout/event_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EventHomeBinding(bindingComponent, view);
    }
}
