/*
 * Connects frag_signup's views to code: it exposes the form fields, the scroll view, the progress
 * bar and the sign-up button, and forwards button clicks to a SignUpContract.UserActionListener.
 * The constructor maps ten slots, links the included brand image view and creates one click
 * callback. Its invalidateAll then queues a full pass that attaches the callback and runs the
 * include's pass. setUserAction only stores the listener and queues a pass, since the callback
 * reads mUserAction at click time. The dirty bits in the flag mapping are shared by these methods
 * and updated under the object's lock.
 */
package com.solranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.ui.account.signup.SignUpContract;

/**
 * Binding for frag_signup. The form fields are read by SignUpFragment itself; the sign-up button
 * calls userAction.onSignUpClicked().
 */
public class FragSignupBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is the button, 2 the brand_image_view include under the root and 3 to 9 the
        // views found by id.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(10);
        // Index 0 is the root: its include named brand_image_view goes to slot 2 and is inflated
        // from the brand_image_view layout resource.
        sIncludes.setIncludes(0, 
            new String[] {"brand_image_view"},
            new int[] {2},
            new int[] {com.solranex.R.layout.brand_image_view});
        // Each id is paired with the slot the constructor casts back; a number changed here
        // without its cast would put the wrong view in a field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solranex.R.id.login_form, 3);
        sViewsWithIds.put(com.solranex.R.id.firstName, 4);
        sViewsWithIds.put(com.solranex.R.id.lastName, 5);
        sViewsWithIds.put(com.solranex.R.id.email, 6);
        sViewsWithIds.put(com.solranex.R.id.password, 7);
        sViewsWithIds.put(com.solranex.R.id.disclaimer, 8);
        sViewsWithIds.put(com.solranex.R.id.progressBar, 9);
    }
    // views
    public final com.solranex.databinding.BrandImageViewBinding brandLayout;
    public final android.widget.TextView disclaimer;
    public final android.widget.AutoCompleteTextView email;
    public final android.widget.EditText firstName;
    public final android.widget.EditText lastName;
    public final android.widget.ScrollView loginForm;
    public final android.widget.EditText password;
    public final android.widget.ProgressBar progressBar;
    public final android.support.v7.widget.AppCompatButton signUpButton;
    private final android.widget.FrameLayout mboundView0;
    // variables
    private SignUpContract.UserActionListener mUserAction;
    private final android.view.View.OnClickListener mCallback47;
    private long mDirtyFlags = -1L;

    public FragSignupBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is one observed local field, brandLayout, handled as local id 0 in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.brandLayout = (com.solranex.databinding.BrandImageViewBinding) bindings[2];
        // Makes brandLayout a contained binding, so its rebind requests go through this binding,
        // whose pass then runs it.
        setContainedBinding(this.brandLayout);
        this.disclaimer = (android.widget.TextView) bindings[8];
        this.email = (android.widget.AutoCompleteTextView) bindings[6];
        this.firstName = (android.widget.EditText) bindings[4];
        this.lastName = (android.widget.EditText) bindings[5];
        this.loginForm = (android.widget.ScrollView) bindings[3];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.password = (android.widget.EditText) bindings[7];
        this.progressBar = (android.widget.ProgressBar) bindings[9];
        this.signUpButton = (android.support.v7.widget.AppCompatButton) bindings[1];
        this.signUpButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit that executeBindings tests before attaching
                // mCallback47.
                mDirtyFlags = 0x4L;
        }
        brandLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts here too, because this binding's pass runs it.
        if (brandLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 42 goes to setUserAction; any other id stores nothing and returns false.
            case 42 :
                setUserAction((SignUpContract.UserActionListener) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setUserAction(SignUpContract.UserActionListener UserAction) {
        // The click callback reads mUserAction when clicked, so no view needs rebinding.
        this.mUserAction = UserAction;
        synchronized(this) {
            // Bit 0x2 keeps hasPendingBindings true until the next pass, which does not test it.
            mDirtyFlags |= 0x2L;
        }
        // Reports property id 42, the same id setVariable maps to setUserAction, to observers of
        // this binding.
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    public SignUpContract.UserActionListener getUserAction() {
        return mUserAction;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBrandLayout((com.solranex.databinding.BrandImageViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBrandLayout(com.solranex.databinding.BrandImageViewBinding BrandLayout, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0x1 and returns true; any other field id is ignored and
            // returns false.
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the bits under one lock means a setter running during the pass
            // marks a fresh pass instead of having its bit wiped after the read.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener never changes, so it is attached on a full rebind only.
        if ((dirtyFlags & 0x4L) != 0) {
            this.signUpButton.setOnClickListener(mCallback47);
        }
        // Runs the include's pass every time, whichever of the three bits were set.
        executeBindingsOn(brandLayout);
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // userAction
        com.solranex.ui.account.signup.SignUpContract.UserActionListener userAction = mUserAction;
        // userAction != null
        boolean userActionJavaLangObjectNull = false;

        userActionJavaLangObjectNull = (userAction) != (null);
        // With no UserActionListener set, the click is dropped.
        if (userActionJavaLangObjectNull) {
            userAction.onSignUpClicked();
        }
    }
    /* flag mapping
        flag 0 (0x1L): brandLayout
        flag 1 (0x2L): userAction
        flag 2 (0x4L): invalidate all
    flag mapping end*/

    public static FragSignupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragSignupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragSignupBinding)android.databinding.DataBindingUtil.<FragSignupBinding>inflate(inflater, com.solranex.R.layout.frag_signup, root, attachToRoot, bindingComponent);
    }
    public static FragSignupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragSignupBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates frag_signup with no parent and passes the root to bind for the tag check.
        return bind(inflater.inflate(com.solranex.R.layout.frag_signup, null, false), bindingComponent);
    }
    public static FragSignupBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragSignupBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view not tagged layout/frag_signup_0, such as a root already bound once, throws
        // RuntimeException.
        if (!"layout/frag_signup_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragSignupBinding(bindingComponent, view);
    }
}
