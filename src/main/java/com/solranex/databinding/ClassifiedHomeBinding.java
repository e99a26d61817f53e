/*
 * Binds the classified_home layout, which has a root LinearLayout holding two FrameLayouts, a
 * SwipeRefreshLayout and a RecyclerView. One FrameLayout hosts the included brand image
 * (loadingView), and the other hosts the included empty and error layouts. The static tables tell
 * mapBindings where each view and included binding sits in an 8-slot array. The constructor copies
 * those slots into fields, registers the three included bindings as contained and schedules a
 * first bind. The layout has no variables of its own, so each bind pass simply forwards to the
 * three included bindings.
 */
package com.solranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ClassifiedHomeBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots in the bindings array: 0 to 2 are the root and frame layouts found by tag, 3
        // to 5 the included bindings, and 6 and 7 the views found by id.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
        // Slot 2's FrameLayout hosts two includes, and each layout name lines up by position with
        // its slot (3, then 4) and its layout resource.
        sIncludes.setIncludes(2, 
            new String[] {"empty_modules", "error_view"},
            new int[] {3, 4},
            new int[] {com.solranex.R.layout.empty_modules,
                com.solranex.R.layout.error_view});
        // Slot 1's FrameLayout hosts one include, which lands in slot 5 and becomes the
        // loadingView field.
        sIncludes.setIncludes(1, 
            new String[] {"brand_image_view"},
            new int[] {5},
            new int[] {com.solranex.R.layout.brand_image_view});
        // Views with an id but no binding expression are mapped from resource id to slot so
        // mapBindings can still place them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solranex.R.id.swipeRefresh, 6);
        sViewsWithIds.put(com.solranex.R.id.recyclerView, 7);
    }
    // views
    public final com.solranex.databinding.EmptyModulesBinding emptyView;
    public final com.solranex.databinding.ErrorViewBinding errorView;
    public final com.solranex.databinding.BrandImageViewBinding loadingView;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefresh;
    private final android.widget.LinearLayout linearLayout0;
    private final android.widget.FrameLayout frameLayout1;
    private final android.widget.FrameLayout frameLayout2;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces this with the single bit 0x8.
     */
    private long mDirtyFlags = -1L;

    public ClassifiedHomeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observed local fields, matching the localFieldIds 0 to 2 handled
        // in onFieldChange.
        super(bindingComponent, root, 3);
        // Walks the view tree once and returns the array whose slot numbers the casts below depend
        // on; if a slot holds a different type, the cast throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.emptyView = (com.solranex.databinding.EmptyModulesBinding) bindings[3];
        // Each included binding is registered as contained as soon as it is read, and
        // executeBindings later drives all three of them.
        setContainedBinding(this.emptyView);
        this.errorView = (com.solranex.databinding.ErrorViewBinding) bindings[4];
        setContainedBinding(this.errorView);
        this.loadingView = (com.solranex.databinding.BrandImageViewBinding) bindings[5];
        setContainedBinding(this.loadingView);
        this.linearLayout0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, so the view is left with no tag
        // after setup.
        this.linearLayout0.setTag(null);
        this.frameLayout1 = (android.widget.FrameLayout) bindings[1];
        this.frameLayout1.setTag(null);
        this.frameLayout2 = (android.widget.FrameLayout) bindings[2];
        this.frameLayout2.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[7];
        this.swipeRefresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[6];
        setRootTag(root);
        // Queues the first bind so the included layouts are populated without any call from
        // outside.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, so any earlier bits are replaced by the
                // invalidate-all bit; the includes are invalidated as well because this binding
                // has no data of its own to redraw.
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
            // Pending if this binding or any of the three includes still has work, checked in
            // order and stopping at the first that does.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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

    public boolean setVariable(int variableId, Object variable)  {
        // The layout declares no variables, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the observed-field slots: 0 is the error view, 1 the empty view and
        // 2 the loading view, and any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorView((com.solranex.databinding.ErrorViewBinding) object, fieldId);
            case 1 :
                return onChangeEmptyView((com.solranex.databinding.EmptyModulesBinding) object, fieldId);
            case 2 :
                return onChangeLoadingView((com.solranex.databinding.BrandImageViewBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 means any property of the included binding changed
    private boolean onChangeErrorView(com.solranex.databinding.ErrorViewBinding ErrorView, int fieldId) {
        // Only fieldId 0 sets the view's bit and returns true; any other fieldId leaves the flags
        // unchanged and returns false.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeEmptyView(com.solranex.databinding.EmptyModulesBinding EmptyView, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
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
                        mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the flags and clears them under the lock, so a change that arrives during the
            // pass sets fresh bits for the next one; each pass runs all three includes whichever
            // bit was set.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs each include's pending bindings in place, in the order empty, error, loading.
        executeBindingsOn(emptyView);
        executeBindingsOn(errorView);
        executeBindingsOn(loadingView);
    }
    /* flag mapping
        flag 0 (0x1L): errorView
        flag 1 (0x2L): emptyView
        flag 2 (0x4L): loadingView
        flag 3 (0x8L): invalidate all
    flag mapping end*/

    public static ClassifiedHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the four-argument overload does the actual inflation.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ClassifiedHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout resource and creates this binding, attaching the
        // view to root only when attachToRoot is true.
        return (ClassifiedHomeBinding)android.databinding.DataBindingUtil.<ClassifiedHomeBinding>inflate(inflater, com.solranex.R.layout.classified_home, root, attachToRoot, bindingComponent);
    }
    public static ClassifiedHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ClassifiedHomeBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then binds the new view directly, so bind still checks the
        // view's tag.
        return bind(inflater.inflate(com.solranex.R.layout.classified_home, null, false), bindingComponent);
    }
    public static ClassifiedHomeBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ClassifiedHomeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's marker exactly; a view from another layout, or
        // one with no tag, throws here with its actual tag in the message.
        if (!"layout/classified_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ClassifiedHomeBinding(bindingComponent, view);
    }
}
