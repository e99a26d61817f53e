/*
 * Binds the act_send_email layout to a SendEmail model in both directions. executeBindings copies
 * the model's name, email, subject and text into four EditTexts. Text watchers, installed on a
 * full bind, push each edit back into the model through the matching setter. The constructor
 * resolves views by slot index with mapBindings. The mDirtyFlags bitmask is shared state, guarded
 * by synchronizing on the binding: setters and invalidateAll set bits and request a rebind, and
 * executeBindings reads and clears them in one step.
 */
package com.solranex.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.solranex.R;
import com.solranex.model.SendEmail;

public class ActSendEmailBinding extends ViewDataBinding  {

    /**
     * No included layouts, so mapBindings is given null for includes.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array. Slots 5 to 8 are views found by id. Slots
        // 0 to 4 are the root and the four EditTexts found by tag, which are the ones that receive
        // data.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrim, 5);
        sViewsWithIds.put(R.id.sendEmail_form, 6);
        sViewsWithIds.put(R.id.buttonCancel, 7);
        sViewsWithIds.put(R.id.buttonSubmit, 8);
    }
    // views
    public final android.widget.TextView buttonCancel;
    public final android.widget.TextView buttonSubmit;
    public final android.widget.EditText email;
    private final android.widget.FrameLayout rootLayout;
    public final android.widget.EditText name;
    public final android.widget.FrameLayout scrim;
    public final android.support.v7.widget.CardView sendEmailForm;
    public final android.widget.EditText subject;
    public final android.widget.EditText text;
    // variables
    private SendEmail mSendEmail;
    // listeners
    private InverseBindingListener emailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mSendEmail.getEmail()
            String emailandroidTextAttr = TextViewBindingAdapter.getTextString(email);
            // mSendEmail != null
            boolean mSendEmailJavaLangObjectNull = false;
            // mSendEmail
            SendEmail mSendEmail = ActSendEmailBinding.this.mSendEmail;

            mSendEmailJavaLangObjectNull = (mSendEmail) != (null);
            // With no model set, the edit stays only in the view and nothing is stored.
            if (mSendEmailJavaLangObjectNull) {




                mSendEmail.setEmail(((String) (emailandroidTextAttr)));
            }
        }
    };
    /**
     * Same pattern as the email listener, for the name field and setName.
     */
    private InverseBindingListener nameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mSendEmail.getName()
            String nameandroidTextAttr = TextViewBindingAdapter.getTextString(name);
            // mSendEmail != null
            boolean mSendEmailJavaLangObjectNull = false;
            // mSendEmail
            SendEmail mSendEmail = ActSendEmailBinding.this.mSendEmail;

            mSendEmailJavaLangObjectNull = (mSendEmail) != (null);
            if (mSendEmailJavaLangObjectNull) {




                mSendEmail.setName(((String) (nameandroidTextAttr)));
            }
        }
    };
    /**
     * Same pattern, for the subject field and setSubject.
     */
    private InverseBindingListener subjectandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mSendEmail.getSubject()
            String subjectandroidTextAttr = TextViewBindingAdapter.getTextString(subject);
            // mSendEmail != null
            boolean mSendEmailJavaLangObjectNull = false;
            // mSendEmail
            SendEmail mSendEmail = ActSendEmailBinding.this.mSendEmail;

            mSendEmailJavaLangObjectNull = (mSendEmail) != (null);
            if (mSendEmailJavaLangObjectNull) {




                mSendEmail.setSubject(((String) (subjectandroidTextAttr)));
            }
        }
    };
    /**
     * Same pattern, for the text field and setText.
     */
    private InverseBindingListener textandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mSendEmail.getText()
            String textandroidTextAttr = TextViewBindingAdapter.getTextString(text);
            // mSendEmail != null
            boolean mSendEmailJavaLangObjectNull = false;
            // mSendEmail
            SendEmail mSendEmail = ActSendEmailBinding.this.mSendEmail;

            mSendEmailJavaLangObjectNull = (mSendEmail) != (null);
            if (mSendEmailJavaLangObjectNull) {




                mSendEmail.setText(((String) (textandroidTextAttr)));
            }
        }
    };

    /**
     * The second argument to super is 0, meaning no observed local fields. The 9 passed to
     * mapBindings is the slot count, indexes 0 to 8, matching the casts below. Tags are cleared
     * only on the views found by tag. invalidateAll at the end schedules the first bind.
     */
    public ActSendEmailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.buttonCancel = (android.widget.TextView) bindings[7];
        this.buttonSubmit = (android.widget.TextView) bindings[8];
        this.email = (android.widget.EditText) bindings[2];
        this.email.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.name = (android.widget.EditText) bindings[1];
        this.name.setTag(null);
        this.scrim = (android.widget.FrameLayout) bindings[5];
        this.sendEmailForm = (android.support.v7.widget.CardView) bindings[6];
        this.subject = (android.widget.EditText) bindings[3];
        this.subject.setTag(null);
        this.text = (android.widget.EditText) bindings[4];
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the 0x2 bit. That bit lies inside both the 0x3 mask
                // (refresh texts) and the 0x2 mask (install watchers), so a full invalidate redoes
                // everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever a setter or invalidateAll has run since the last executeBindings
            // cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 39 is recognised, and any other id returns false. A non-SendEmail object passed
        // with 39 throws ClassCastException at the cast.
        switch (variableId) {
            case 39 :
                setSendEmail((SendEmail) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x1 only. That refreshes the four texts through the 0x3 mask but does not reinstall
     * watchers, because those sit under 0x2. A null model clears all four fields on the next bind.
     */
    public void setSendEmail(SendEmail sendEmail) {
        this.mSendEmail = sendEmail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    public SendEmail getSendEmail() {
        return mSendEmail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No model fields are observed. Changes made directly on the SendEmail object do not reach
        // the views until setSendEmail or invalidateAll runs again.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under one lock. A setter call that arrives during binding
            // re-marks the flags for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field element
        java.lang.String subjectDataTextandroid = null;
        // field element
        java.lang.String nameDataTextandroid = null;
        // field element
        java.lang.String textDataTextandroid = null;
        // field element
        java.lang.String emailDataTextandroid = null;
        // data holder
        com.solranex.model.SendEmail sendEmail = mSendEmail;

        // Runs for bit 0x1 or 0x2. With a null model the four locals stay null, and the views are
        // set to null text.
        if ((dirtyFlags & 0x3L) != 0) {
            // read data holder
            if (sendEmail != null) {
                // read data holder fields
                nameDataTextandroid = sendEmail.getName();
                subjectDataTextandroid = sendEmail.getSubject();
                textDataTextandroid = sendEmail.getText();
                emailDataTextandroid = sendEmail.getEmail();
            }
        }

        // field setters
        if ((dirtyFlags & 0x3L) != 0) {
            // Writes the model's values into the views. Each watcher then copies the text back
            // into the model through its setter.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.email, emailDataTextandroid);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, nameDataTextandroid);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subject, subjectDataTextandroid);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.text, textDataTextandroid);
        }

        // field listeners
        if ((dirtyFlags & 0x2L) != 0) {
            // Only under bit 0x2, so watchers are attached on the first bind and after
            // invalidateAll, not on every setSendEmail.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.email, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.name, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.subject, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, subjectandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.text, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sendEmail
        flag 1 (0x2L): null
    flag mapping end*/
    public static ActSendEmailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActSendEmailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates act_send_email and returns this binding type.
        return android.databinding.DataBindingUtil.<ActSendEmailBinding>inflate(inflater, com.solranex.R.layout.act_send_email, root, attachToRoot, bindingComponent);
    }
    public static ActSendEmailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActSendEmailBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then validates the root's tag in bind.
        return bind(inflater.inflate(com.solranex.R.layout.act_send_email, null, false), bindingComponent);
    }
    public static ActSendEmailBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActSendEmailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry the tag "layout/act_send_email_0". Any other view throws
        // RuntimeException before the constructor runs.
        if (!"layout/act_send_email_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActSendEmailBinding(bindingComponent, view);
    }
}
