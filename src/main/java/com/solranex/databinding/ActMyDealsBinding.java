/*
 * Wraps the act_my_deals layout's view tree: a swipe-refresh list with a toolbar, and three
 * included layouts exposed as nested bindings for the loading, empty and error states. No
 * variables are bound, so setVariable always reports false and executeBindings only runs the three
 * nested bindings. Each nested binding is also an observed local field, and a change in its field
 * 0 sets its own bit in mDirtyFlags. invalidateAll and hasPendingBindings reach all three
 * children, so this binding counts as dirty while any child still has work. Instances come from
 * the inflate and bind factories, which check the root view's layout tag.
 */
package com.solranex.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;

import com.solranex.R;

public class ActMyDealsBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots in total. Slot 1 holds brand_image_view at slot 5 (the loading view), and
        // slot 2 holds empty_my_deals and error_view at slots 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"brand_image_view"},
            new int[] {5},
            new int[] { R.layout.brand_image_view});
        sIncludes.setIncludes(2, 
            new String[] {"empty_my_deals","error_view"},
            new int[] {3,4},
            new int[] { R.layout.empty_my_deals,
                R.layout.error_view});
        // The swipeRefresh, recyclerView and toolbar ids are mapped to slots 6, 7 and 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefresh, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
    }
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefresh;
    public final android.view.View toolbar;
    public final com.solranex.databinding.EmptyMyDealsBinding emptyView;
    public final com.solranex.databinding.ErrorViewBinding errorView;
    public final com.solranex.databinding.BrandImageViewBinding loadingView;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.FrameLayout mboundView1;
    private final android.widget.FrameLayout mboundView2;

    public ActMyDealsBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Three observed local fields, in the order onFieldChange uses: 0 errorView, 1 emptyView,
        // 2 loadingView.
        super(bindingComponent, root, 3);
        // mapBindings returns 9 objects whose indices match the slot numbers above, so each cast
        // below depends on those numbers staying in step.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.emptyView = (com.solranex.databinding.EmptyMyDealsBinding) bindings[3];
        // Each included binding is registered as contained right after it is cast, before the
        // parent's invalidateAll calls into it.
        setContainedBinding(this.emptyView);
        this.errorView = (com.solranex.databinding.ErrorViewBinding) bindings[4];
        setContainedBinding(this.errorView);
        this.loadingView = (com.solranex.databinding.BrandImageViewBinding) bindings[5];
        setContainedBinding(this.loadingView);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The three container views have their layout marker tags cleared, as does the toolbar
        // below; recyclerView and swipeRefresh keep whatever tag they have.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[7];
        this.swipeRefresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[6];
        this.toolbar = (android.view.View) bindings[8];
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone replaces the all-ones start value, so the first pass is still
                // requested even though no bit is ever tested.
                mDirtyFlags = 0x8L;
        }
        // Children are invalidated along with the parent, because executeBindings runs their
        // bindings as part of its own pass.
        emptyView.invalidateAll();
        errorView.invalidateAll();
        loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked under the lock first, then each child in turn; the first child
            // found dirty ends the search.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The layout declares no variables, so any id and value are ignored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids map to children as 0 error, 1 empty, 2 loading, giving dirty bits 0x1,
        // 0x2 and 0x4; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorView((com.solranex.databinding.ErrorViewBinding) object, fieldId);
            case 1 :
                return onChangeEmptyView((com.solranex.databinding.EmptyMyDealsBinding) object, fieldId);
            case 2 :
                return onChangeLoadingView((com.solranex.databinding.BrandImageViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorView(com.solranex.databinding.ErrorViewBinding ErrorView, int fieldId) {
        switch (fieldId) {
            // Only field 0 of a child marks it dirty and returns true; other field ids return
            // false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeEmptyView(com.solranex.databinding.EmptyMyDealsBinding EmptyView, int fieldId) {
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
        // The flags are cleared under the lock but never tested, so every pass runs all three
        // children whichever bit was set.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Children run in the order empty, error, loading.
        executeBindingsOn(emptyView);
        executeBindingsOn(errorView);
        executeBindingsOn(loadingView);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorView
        flag 1 (0x2L): emptyView
        flag 2 (0x4L): loadingView
        flag 3 (0x8L): null
    flag mapping end*/

    public static ActMyDealsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActMyDealsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActMyDealsBinding>inflate(inflater, R.layout.act_my_deals, root, attachToRoot, bindingComponent);
    }
    public static ActMyDealsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActMyDealsBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates unattached, then bind checks the tag before the constructor maps the views.
        return bind(inflater.inflate(R.layout.act_my_deals, null, false), bindingComponent);
    }
    public static ActMyDealsBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActMyDealsBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag must be exactly layout/act_my_deals_0; a null or different tag throws, with the
        // tag found in the message.
        if (!"layout/act_my_deals_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActMyDealsBinding(bindingComponent, view);
    }
}
