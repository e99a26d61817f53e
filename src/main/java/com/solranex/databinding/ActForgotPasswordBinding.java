/*
 * Wraps an inflated act_forgot_password view tree under the Android data binding library's
 * ViewDataBinding contract, so code can reach its email field directly. Every static inflate and
 * bind method ends in the constructor, which maps the views, links the binding to the root and
 * schedules a first pass with invalidateAll. mDirtyFlags is the only shared state: invalidateAll
 * sets it, hasPendingBindings reads it and executeBindings clears it, all under the same lock.
 * With no variables declared, every bind pass only resets the flags.
 */
package com.solranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binding for act_forgot_password. The buttons call the activity through android:onClick, so only
 * the email field is exposed.
 */
public class ActForgotPasswordBinding extends android.databinding.ViewDataBinding {
    /**
     * Null because the layout has no include tags whose bindings would need mapping.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the array that mapBindings fills: email sits in slot 1 and the
     * root in slot 0.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solranex.R.id.email, 1);
    }
    // views
    public final android.support.v7.widget.AppCompatEditText email;
    private final android.widget.LinearLayout mboundView0;
    /**
     * Every bit starts set, but the constructor's invalidateAll replaces this with the single
     * invalidate-all bit before any pass runs.
     */
    private long mDirtyFlags = -1L;

    public ActForgotPasswordBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 2 is the number of slots, one for the root and one for email. email is found
        // through its id, so its tag is not cleared the way the root's is below.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.email = (android.support.v7.widget.AppCompatEditText) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag is cleared once mapBindings has read it; setRootTag then attaches
        // this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, because this single bit stands for every binding.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until the next executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 observable fields, so no local field id ever arrives and the
        // change is never handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing is bound; the pass only clears the flags.
    }
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/

    public static ActForgotPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActForgotPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActForgotPasswordBinding)android.databinding.DataBindingUtil.<ActForgotPasswordBinding>inflate(inflater, com.solranex.R.layout.act_forgot_password, root, attachToRoot, bindingComponent);
    }
    public static ActForgotPasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActForgotPasswordBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflating with no parent means the root's layout parameters are not resolved against a
        // container. The result still passes through bind and its tag check.
        return bind(inflater.inflate(com.solranex.R.layout.act_forgot_password, null, false), bindingComponent);
    }
    public static ActForgotPasswordBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActForgotPasswordBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null tag, or the tag of any other layout, fails the check and throws, so only a root
        // inflated from act_forgot_password can be wrapped.
        if (!"layout/act_forgot_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActForgotPasswordBinding(bindingComponent, view);
    }
}
