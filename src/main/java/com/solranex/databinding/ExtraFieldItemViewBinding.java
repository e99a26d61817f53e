/*
 * Binds one ExtraField to a row holding a label text view and a value text view. setExtraField and
 * invalidateAll raise bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings then takes and clears the bits and copies the label and value into the two
 * views. Bit 0x1 means the field changed and 0x2 means a full refresh; the static inflate and bind
 * factories create instances after checking the layout tag.
 */
package com.solranex.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.solranex.model.ExtraField;

public class ExtraFieldItemViewBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final android.widget.LinearLayout container;
    private final android.widget.TextView label;
    private final android.widget.TextView value;
    private com.solranex.model.ExtraField mExtraField;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2 for the first
     * bind.
     */
    private long mDirtyFlags = -1L;

    public ExtraFieldItemViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
        // Index 0 is the root row, 1 the label and 2 the value; the tags are cleared once each
        // view has been found.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.label = (android.widget.TextView) bindings[1];
        this.label.setTag(null);
        this.value = (android.widget.TextView) bindings[2];
        this.value.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits, and 0x2 alone satisfies the 0x3 check in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 14 is accepted; for any other id the method returns false and leaves the binding
        // unchanged.
        if (14 == variableId) {
            setExtraField((ExtraField) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setExtraField(com.solranex.model.ExtraField ExtraField) {
        this.mExtraField = ExtraField;
        synchronized(this) {
            // Bit 0x1 marks the field as changed, and the rebind runs later rather than inside
            // this call.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public com.solranex.model.ExtraField getExtraField() {
        return mExtraField;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take and clear the pending bits in one locked step, so a change made during the bind
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solranex.model.ExtraField extraField = mExtraField;
        java.lang.String extraFieldLabel = null;
        java.lang.String extraFieldValue = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null field leaves both strings null, which clears both text views on the next
                // write.
                if (extraField != null) {
                    // read extraField.label
                    extraFieldLabel = extraField.getLabel();
                    // read extraField.value
                    extraFieldValue = extraField.getValue();
                }
        }
        // Both views are written together on any change or full refresh, so a reused row never
        // keeps the previous field's label or value.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.label, extraFieldLabel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.value, extraFieldValue);
        }
    }
    public static ExtraFieldItemViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ExtraFieldItemViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ExtraFieldItemViewBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.solranex.R.layout.extra_field_item_view, root, attachToRoot, bindingComponent);
    }
    public static ExtraFieldItemViewBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ExtraFieldItemViewBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.solranex.R.layout.extra_field_item_view, null, false), bindingComponent);
    }
    public static ExtraFieldItemViewBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ExtraFieldItemViewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's tag, including one with no tag, throws a
        // RuntimeException that reports the tag it found.
        if (!"layout/extra_field_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ExtraFieldItemViewBinding(bindingComponent, view);
    }
}
