/*
 * Binds the login layout's views to a LoginContract model and a user-action listener. Binding runs
 * both ways: the model's email and password ObservableFields fill the two text fields, and text
 * watchers write each edit back into those fields. One bit mask, mDirtyFlags, is shared by the
 * setters, the change callbacks and executeBindings. The setters and change callbacks set bits and
 * ask for a rebind, and executeBindings reads and clears the mask under a lock and then refreshes
 * only the views those bits cover. Clicks on the four buttons reach _internalCallbackOnClick by
 * source id and are forwarded to whatever userAction is current at that moment.
 */
package com.solranex.databinding;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.solranex.R;
import com.solranex.ui.account.login.LoginContract;

public class FragLoginBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Ten binding slots in all; the root (slot 0) includes the brand_image_view layout, whose
     * binding is placed in slot 7.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
                new String[]{"brand_image_view"},
                new int[]{7},
                new int[]{com.solranex.R.layout.brand_image_view});

        // Views that have ids but no binding expressions are looked up by id and stored in slots 8
        // and 9 so that mapBindings can return them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.login_form, 8);
        sViewsWithIds.put(R.id.email_login_form, 9);
    }

    // views
    public final BrandImageViewBinding brandLayout;
    public final TextView buttonForgotPassword;
    public final AutoCompleteTextView email;
    public final LinearLayout emailLoginForm;
    public final AppCompatButton emailSignInButton;
    public final AppCompatTextView facebookSignInButton;
    public final AppCompatTextView googleSignInButton;
    /**
     * Root view from slot 0; it is kept private because callers reach it through the binding's
     * root.
     */
    private final FrameLayout rootFrame;
    public final EditText password;
    public final ScrollView loginForm;
    // variables
    private LoginContract.ModelView mModel;
    /**
     * Read into a local on every click rather than bound into a view, so a listener swapped in by
     * setUserAction applies to the next click without waiting for a rebind.
     */
    private LoginContract.UserActionListener mUserAction;
    // listeners
    private final View.OnClickListener mGoogleClickListener;
    private final View.OnClickListener mFacebookClickListener;
    private final View.OnClickListener mForgotPasswordClickListener;
    private final View.OnClickListener mLoginClickListener;
    /**
     * Invoked by the email field's text watcher after each edit; it copies the current text into
     * model.email, and does nothing when either the model or its email field is null.
     */
    private android.databinding.InverseBindingListener emailandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.email.get()
            String modelEmailJavaLangObjectNull = null;
            // model.email.get()
            modelEmailJavaLangObjectNull = android.databinding.adapters.TextViewBindingAdapter.getTextString(email);
            // model
            com.solranex.ui.account.login.LoginContract.ModelView model = mModel;
            // model.email
            android.databinding.ObservableField<java.lang.String> modelEmail = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.email != null
            boolean modelEmailJavaLangObjectNull1 = false;


            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelEmail = model.email;

                modelEmailJavaLangObjectNull1 = (modelEmail) != (null);
                if (modelEmailJavaLangObjectNull1) {




                    // Setting the field notifies the listener registered on it under local id 2,
                    // which sets flag 0x4 and schedules a rebind.
                    modelEmail.set(((java.lang.String) (modelEmailJavaLangObjectNull)));
                }
            }
        }
    };
    /**
     * Mirror of the email listener for the password field; the write-back notifies the listener
     * registered under local id 0, which sets flag 0x1.
     */
    private android.databinding.InverseBindingListener passwordandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.password.get()
            String modelPasswordJavaLangObjectNull = null;
            // model.password.get()
            modelPasswordJavaLangObjectNull = android.databinding.adapters.TextViewBindingAdapter.getTextString(password);
            // model
            com.solranex.ui.account.login.LoginContract.ModelView model = mModel;
            // model.password
            android.databinding.ObservableField<java.lang.String> modelPassword = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.password != null
            boolean modelPasswordJavaLangObjectNull1 = false;


            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelPassword = model.password;

                modelPasswordJavaLangObjectNull1 = (modelPassword) != (null);
                if (modelPasswordJavaLangObjectNull1) {




                    modelPassword.set(((java.lang.String) (modelPasswordJavaLangObjectNull)));
                }
            }
        }
    };
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * The 3 passed to super is the number of observed local ids (password 0, brandLayout 1, email
     * 2); mapBindings returns the ten slot objects, which are cast by index, and clearing tags
     * removes the binding markers from the views.
     */
    public FragLoginBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.brandLayout = (BrandImageViewBinding) bindings[7];
        // Links the included brand binding to this one as a contained binding.
        setContainedBinding(this.brandLayout);
        this.buttonForgotPassword = (TextView) bindings[3];
        this.buttonForgotPassword.setTag(null);
        this.email = (AutoCompleteTextView) bindings[1];
        this.email.setTag(null);
        this.emailLoginForm = (LinearLayout) bindings[9];
        this.emailSignInButton = (AppCompatButton) bindings[4];
        this.emailSignInButton.setTag(null);
        this.facebookSignInButton = (AppCompatTextView) bindings[6];
        this.facebookSignInButton.setTag(null);
        this.googleSignInButton = (AppCompatTextView) bindings[5];
        this.googleSignInButton.setTag(null);
        this.loginForm = (ScrollView) bindings[8];
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.password = (EditText) bindings[2];
        this.password.setTag(null);
        setRootTag(root);
        // listeners
        mGoogleClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        mFacebookClickListener = new android.databinding.generated.callback.OnClickListener(this, 4);
        mForgotPasswordClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        mLoginClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Sets flag 0x20 so that the first executeBindings performs the one-time listener and
        // drawable setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x20 replaces any other bits, which is sufficient because 0x20 is in every
            // mask executeBindings tests: 0x20 & 0x31 and 0x20 & 0x34 are both non-zero, so both
            // text fields are re-read as well.
            mDirtyFlags = 0x20L;
        }
        // The included brand binding is invalidated along with this one.
        brandLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if any local flag is set or if the included brand binding still has
        // work of its own.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (brandLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 30 is the model and 42 is the user action; any other id returns false, and
        // an object of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        switch (variableId) {
            case 30:
                setModel((com.solranex.ui.account.login.LoginContract.ModelView) variable);
                break;
            case 42:
                setUserAction((com.solranex.ui.account.login.LoginContract.UserActionListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setUserAction(LoginContract.UserActionListener userAction) {
        this.mUserAction = userAction;
        synchronized (this) {
            // Marks flag 3 and notifies observers of property 42 before the rebind request.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    public LoginContract.UserActionListener getUserAction() {
        return mUserAction;
    }

    public void setModel(LoginContract.ModelView model) {
        this.mModel = model;
        synchronized (this) {
            // Flag 0x10 is part of both 0x31 and 0x34, so a new model makes both fields re-read
            // and re-registered on the next pass.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    public LoginContract.ModelView getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls in executeBindings and the order given to
        // super; a true return tells the base class a rebind is needed, and unknown ids return
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeModelPassword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeBrandLayout((BrandImageViewBinding) object, fieldId);
            case 2:
                return onChangeModelEmail((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelPassword(android.databinding.ObservableField<java.lang.String> ModelPassword, int fieldId) {
        // Only fieldId 0, the id that a whole-object change arrives with, marks the password flag;
        // any other field id is ignored and returns false.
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

    private boolean onChangeBrandLayout(BrandImageViewBinding BrandLayout, int fieldId) {
        // A whole-object change on the included brand binding sets flag 0x2; no mask in
        // executeBindings tests that bit, and the brand binding is refreshed through
        // executeBindingsOn instead.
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

    private boolean onChangeModelEmail(android.databinding.ObservableField<java.lang.String> ModelEmail, int fieldId) {
        // A whole-object change of model.email sets flag 0x4, which falls inside the 0x34 mask and
        // causes the email text to be re-read.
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
            // The mask is copied and zeroed in a single locked step, so a change that arrives
            // while bindings run sets bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // userAction
        com.solranex.ui.account.login.LoginContract.UserActionListener userAction = mUserAction;
        // model
        com.solranex.ui.account.login.LoginContract.ModelView model = mModel;
        // model.password.get()
        java.lang.String modelPasswordGet = null;
        // model.email.get()
        java.lang.String modelEmailGet = null;
        // model.email
        android.databinding.ObservableField<java.lang.String> modelEmail = null;
        // model.password
        android.databinding.ObservableField<java.lang.String> modelPassword = null;

        // 0x35 is the union of the password mask 0x31 and the email mask 0x34, so the inner checks
        // are skipped together when neither field can have changed.
        if ((dirtyFlags & 0x35L) != 0) {
            // 0x31 is password 0x1, model 0x10 and invalidate-all 0x20; for example, setModel
            // leaves 0x10, and 0x10 & 0x31 = 0x10 makes the password field re-read.
            if ((dirtyFlags & 0x31L) != 0) {
                if (model != null) {
                    // read model.password
                    modelPassword = model.password;
                }
                // Moves the listener for local id 0 onto the current password field, dropping the
                // listener on any previous one; with a null model the field is null and nothing
                // stays observed.
                updateRegistration(0, modelPassword);
                if (modelPassword != null) {
                    // read model.password.get()
                    modelPasswordGet = modelPassword.get();
                }
            }
            // 0x34 is email 0x4, model 0x10 and invalidate-all 0x20.
            if ((dirtyFlags & 0x34L) != 0) {
                if (model != null) {
                    // read model.email
                    modelEmail = model.email;
                }
                // Same re-registration for the email field under local id 2.
                updateRegistration(2, modelEmail);
                if (modelEmail != null) {
                    // read model.email.get()
                    modelEmailGet = modelEmail.get();
                }
            }
        }
        // Only invalidateAll sets 0x20, so watchers, click listeners and start drawables are
        // attached once after construction and again only after a full invalidate.
        if ((dirtyFlags & 0x20L) != 0) {

                // android.databinding.adapters.TextViewBindingAdapter.getTextString(email)
                android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.email, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailandroidTextAttrChanged);
            this.buttonForgotPassword.setOnClickListener(mForgotPasswordClickListener);
            this.emailSignInButton.setOnClickListener(mLoginClickListener);
            this.facebookSignInButton.setOnClickListener(mFacebookClickListener);
            // The social buttons get their icons as start drawables, loaded from resources through
            // the button's own context.
            android.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.facebookSignInButton, getDrawableFromResource(this.facebookSignInButton, R.drawable.com_facebook_button_icon));
            this.googleSignInButton.setOnClickListener(mGoogleClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.googleSignInButton, getDrawableFromResource(this.googleSignInButton, R.drawable.ic_gplus));

                // android.databinding.adapters.TextViewBindingAdapter.getTextString(password)
                android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // With a null model or a null email field, modelEmailGet remains null, and that null
            // is what is passed to the adapter.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.email, modelEmailGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.password, modelPasswordGet);
        }
        // The included brand binding is executed last, after this binding's own views are updated.
        executeBindingsOn(brandLayout);
    }

    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // userAction
        com.solranex.ui.account.login.LoginContract.UserActionListener userAction = mUserAction;
        // userAction != null



        boolean userActionJavaLangObjectNull = false;

        // Ids correspond to those given to the listeners in the constructor: 1 forgot password, 2
        // login, 3 Google, 4 Facebook; a null userAction makes any click a no-op, and an unknown
        // id does nothing.
        switch(sourceId) {
            case 3: {

                userActionJavaLangObjectNull = (userAction) != (null);
                if (userActionJavaLangObjectNull) {



                    userAction.onGoogleButtonClicked();
                }
                break;
            }
            case 4: {

                userActionJavaLangObjectNull = (userAction) != (null);
                if (userActionJavaLangObjectNull) {



                    userAction.onFacebookButtonClicked();
                }
                break;
            }
            case 1: {

                userActionJavaLangObjectNull = (userAction) != (null);
                if (userActionJavaLangObjectNull) {



                    userAction.onForgotPasswdButtonClicked();
                }
                break;
            }
            case 2: {

                userActionJavaLangObjectNull = (userAction) != (null);
                if (userActionJavaLangObjectNull) {



                    userAction.onLoginButtonClicked();
                }
                break;
            }
        }
    }
    // Inflate and Bind Methods
    public static FragLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and inflates the frag_login layout through
        // DataBindingUtil, which can attach the result to root.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragLoginBinding)android.databinding.DataBindingUtil.<FragLoginBinding>inflate(inflater, R.layout.frag_login, root, attachToRoot, bindingComponent);
    }
    public static FragLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragLoginBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then validates and wraps the view through bind.
        return bind(inflater.inflate(R.layout.frag_login, null, false), bindingComponent);
    }
    public static FragLoginBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragLoginBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/frag_login_0 set for this layout; a view from another
        // layout, or one with no tag, throws a RuntimeException here.
        if (!"layout/frag_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragLoginBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model.password
        flag 1 (0x2L): brandLayout
        flag 2 (0x4L): model.email
        flag 3 (0x8L): userAction
        flag 4 (0x10L): model
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
