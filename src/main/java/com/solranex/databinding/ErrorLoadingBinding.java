/*
 * Binds the error_loading layout: a LinearLayout root and one AppCompatButton, with a single
 * variable, the presenter, set through setPresenter or setVariable id 34. A click on the button
 * passes through mCallback48 to _internalCallbackOnClick, which reads the presenter at that moment
 * and calls onTryAgainClicked on it. Dirty bit 0x2 marks a full rebind, the only case in which
 * executeBindings attaches the click listener. Bit 0x1 records a presenter change, which changes
 * no view.
 */
package com.solranex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binds error_loading, the error box of the splash screen: its root container and a "try again"
 * button whose click goes to the presenter.
 */
public class ErrorLoadingBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.LinearLayout container;
    /**
     * The button from slot 1; only the click listener is ever set on it.
     */
    private final android.support.v7.widget.AppCompatButton mboundView1;
    // variables
    private com.solranex.ui.loading.LoadingContract.UserActionListener mPresenter;
    // listeners
    private final android.view.View.OnClickListener mCallback48;
    /**
     * All bits set, so the binding reports pending work until the constructor's invalidateAll
     * replaces this with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ErrorLoadingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 is the root container and 1 the "try again" button. Both are found by the
        // tags set in the layout, which are cleared afterwards.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.mboundView1 = (android.support.v7.widget.AppCompatButton) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback48 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone means a full rebind; it replaces any pending presenter bit rather
                // than adding to it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case 34 :
                // A value of another type makes this cast throw ClassCastException; any id other
                // than 34 returns false and leaves the presenter as it was.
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
            // The click callback reads mPresenter when the click comes, so no view needs a rebind.
            mDirtyFlags |= 0x1L;
        }
        // Tells callbacks registered on this binding that property 34 changed before the rebind is
        // requested.
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public com.solranex.ui.loading.LoadingContract.UserActionListener getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a bit set after this block waits for
        // the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is attached on a full rebind only.
        if ((dirtyFlags & 0x2L) != 0) {

            // Trace: the constructor leaves 0x2, so the first pass attaches the listener; a later
            // setPresenter leaves only 0x1, and 0x1 & 0x2 is 0, so that pass sets nothing.
            this.mboundView1.setOnClickListener(mCallback48);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter
        com.solranex.ui.loading.LoadingContract.UserActionListener presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // The presenter is read into a local once, so the null check and the call use the same
        // reference even if setPresenter runs in between; with no presenter the click is ignored.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onTryAgainClicked();
        }
    }
    public static ErrorLoadingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ErrorLoadingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates error_loading under the given parent and returns its binding.
        return android.databinding.DataBindingUtil.<ErrorLoadingBinding>inflate(inflater, com.solranex.R.layout.error_loading, root, attachToRoot, bindingComponent);
    }
    public static ErrorLoadingBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ErrorLoadingBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then goes through the tag check in
        // bind.
        return bind(inflater.inflate(com.solranex.R.layout.error_loading, null, false), bindingComponent);
    }
    public static ErrorLoadingBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ErrorLoadingBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A view not inflated from error_loading, or one whose root tag this constructor already
        // cleared, makes this throw a RuntimeException.
        if (!"layout/error_loading_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ErrorLoadingBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
