/*
 * Wraps the act_loading layout's view tree, exposing its views as fields and the included
 * error_loading layout as a nested binding that receives the presenter. setPresenter and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock, passes the presenter on to errorView when bit 0x2 or 0x4 is
 * set, then runs errorView's own pending bindings. Instances come from the inflate and bind
 * factories, which reject a root view lacking the expected layout tag.
 */
package com.solranex.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;

import com.solranex.R;

public class ActLoadingBinding extends ViewDataBinding  {

    /**
     * Binding slot 0, the root, includes error_loading, whose binding goes into slot 1; the size 4
     * matches the slot count passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slots in the bindings array: contentView to 2 and loadingView to 3.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"error_loading"},
            new int[] {1},
            new int[] { com.solranex.R.layout.error_loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentView, 2);
        sViewsWithIds.put(R.id.loadingView, 3);
    }
    public final android.view.View contentView;
    public final com.solranex.databinding.ErrorLoadingBinding errorView;
    public final android.widget.ImageView loadingView;
    private com.solranex.ui.loading.LoadingContract.UserActionListener mPresenter;
    private final android.support.design.widget.CoordinatorLayout mboundView0;

    public ActLoadingBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 1 is the number of observed local fields; errorView is local field 0 in
        // onFieldChange.
        super(bindingComponent, root, 1);
        // Walks the view tree once and returns 4 objects, each at the slot given by sIncludes or
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.contentView = (android.view.View) bindings[2];
        this.errorView = (com.solranex.databinding.ErrorLoadingBinding) bindings[1];
        setContainedBinding(this.errorView);
        this.loadingView = (android.widget.ImageView) bindings[3];
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clears the root's layout marker tag once mapping is done, then setRootTag records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first binding pass, so errorView receives the presenter (still null here)
        // before anything calls setPresenter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value with 0x4, a bit
                // inside the 0x6 mask that executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        errorView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            switch(variableId) {
                // Id 34 is the presenter variable, the same id setPresenter announces; any other
                // id leaves state unchanged and returns false.
                case 34 :
                    setPresenter((com.solranex.ui.loading.LoadingContract.UserActionListener) variable);
                    break;
                default:
                    variableSet = false;
                    break;
            }
        return variableSet;
    }

    public void setPresenter(com.solranex.ui.loading.LoadingContract.UserActionListener Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public com.solranex.ui.loading.LoadingContract.UserActionListener getPresenter() {
        return mPresenter;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeErrorView((com.solranex.databinding.ErrorLoadingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorView(com.solranex.databinding.ErrorLoadingBinding ErrorView, int fieldId) {
        switch (fieldId) {
            // Field 0 of errorView marks bit 0x1, which lies outside the 0x6 mask, so it causes a
            // rebind but does not resend the presenter.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under one lock means any change made during this pass sets
        // fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solranex.ui.loading.LoadingContract.UserActionListener presenter = mPresenter;
        // With flags 0x2 after setPresenter, 0x2 & 0x6 = 2, so the presenter is forwarded; with
        // only 0x1, 0x1 & 0x6 = 0 and it is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            this.errorView.setPresenter(presenter);
        }
        executeBindingsOn(errorView);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorView
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/

    public static ActLoadingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActLoadingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActLoadingBinding>inflate(inflater, com.solranex.R.layout.act_loading, root, attachToRoot, bindingComponent);
    }
    public static ActLoadingBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActLoadingBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind so the tag check still
        // applies.
        return bind(inflater.inflate(com.solranex.R.layout.act_loading, null, false), bindingComponent);
    }
    public static ActLoadingBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActLoadingBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws, and the message shows the tag found.
        if (!"layout/act_loading_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActLoadingBinding(bindingComponent, view);
    }
}
