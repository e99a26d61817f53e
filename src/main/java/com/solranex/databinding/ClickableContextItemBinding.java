/*
 * Binds six nullable values to a row made of a clickable container, an icon, a label, a value text
 * and a second icon. Each setter stores its value, ORs one bit into mDirtyFlags under the object's
 * lock, notifies property listeners and requests a rebind, and setVariable routes an integer id to
 * the same setters. executeBindings later takes a snapshot of the bits, clears them and touches
 * only the views whose bits are set. Instances come from the static inflate and bind methods,
 * which all end in the constructor once the root view carries the expected layout tag.
 */
package com.solranex.databinding;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.R;

public class ClickableContextItemBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x40. Bits 0x1
     * to 0x20 belong to the six setters and 0x40 to invalidateAll; the higher bits are only ever
     * set on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    private Boolean mClickable;
    private String mValue;
    private Object mClickEvent;
    private Drawable mIcon;
    private String mLabel;
    private Drawable mIcon2;
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final android.widget.TextView labelView;
    @NonNull
    private final android.widget.TextView valueView;
    @NonNull
    private final android.widget.ImageView iconView;
    @NonNull
    private final android.widget.ImageView icon2View;

    public ClickableContextItemBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills five slots from the tagged views of the layout, and the casts below rely on that
        // order: 0 container, 1 icon, 2 label, 3 value, 4 second icon.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.container = (android.widget.LinearLayout) bindings[0];
        // Drops the lookup tag from each bound view so that view's tag slot is free again.
        this.container.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[1];
        this.iconView.setTag(null);
        this.labelView = (android.widget.TextView) bindings[2];
        this.labelView.setTag(null);
        this.valueView = (android.widget.TextView) bindings[3];
        this.valueView.setTag(null);
        this.icon2View = (android.widget.ImageView) bindings[4];
        this.icon2View.setTag(null);
        // Stores this binding on the root so DataBindingUtil can find it again from the view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view even if no setter
        // is called; for example, a null label is then hidden at once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing discards pending setter bits without losing work,
                // because every mask tested in executeBindings (0x45, 0x48, 0x50, 0x42, 0x60)
                // includes 0x40.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit counts, including one set by a setter whose rebind has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller can tell the variable is not part of this layout;
        // a known id with a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        switch(variableId) {
            case 11 :
                setClickable((Boolean) variable);
                break;
            case 45 :
                setValue((String) variable);
                break;
            case 10 :
                setClickEvent((Object) variable);
                break;
            case 20 :
                setIcon((Drawable) variable);
                break;
            case 26 :
                setLabel((String) variable);
                break;
            case 21 :
                setIcon2((Drawable) variable);
                break;
            default:
                variableSet = false;
                break;
                }
        return variableSet;
    }

    public void setClickable(@Nullable Boolean Clickable) {
        this.mClickable = Clickable;
        synchronized(this) {
                // Bit 0x1 is tested together with clickEvent's 0x4, because both feed a single
                // setOnClick call on the container.
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Nullable
    public Boolean getClickable() {
        return mClickable;
    }
    public void setValue(@Nullable String Value) {
        this.mValue = Value;
        synchronized(this) {
                // Bit 0x2 updates only valueView.
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Nullable
    public String getValue() {
        return mValue;
    }
    public void setClickEvent(@Nullable Object ClickEvent) {
        this.mClickEvent = ClickEvent;
        synchronized(this) {
                // Bit 0x4 shares the container's setOnClick call with the clickable bit 0x1.
                mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public Object getClickEvent() {
        return mClickEvent;
    }
    public void setIcon(@Nullable Drawable Icon) {
        this.mIcon = Icon;
        synchronized(this) {
                // Bit 0x8 updates only iconView's image.
                mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public Drawable getIcon() {
        return mIcon;
    }
    public void setLabel(@Nullable String Label) {
        this.mLabel = Label;
        synchronized(this) {
                // Bit 0x10 drives both the label text and the label's visibility.
                mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Nullable
    public String getLabel() {
        return mLabel;
    }
    public void setIcon2(@Nullable Drawable Icon2) {
        this.mIcon2 = Icon2;
        synchronized(this) {
                // Bit 0x20 drives both icon2View's image and its visibility.
                mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Nullable
    public Drawable getIcon2() {
        return mIcon2;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked here, so every field change returns false and schedules
        // nothing.
        switch (localFieldId) {
        default:
        return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter called while binding runs sets a
            // fresh bit for the next pass, and that bit is not wiped by this pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean clickable = mClickable;
        java.lang.String value = mValue;
        // When clickable is null this stays false, so the container still receives the listener
        // but with a clickable argument of false.
        boolean clickableBoolean = false;
        java.lang.Object clickEvent = mClickEvent;
        android.graphics.drawable.Drawable icon = mIcon;
        int labelContextItemClickableInstanceViewVISIBLEIconContextItemClickableInstance = 0;
        java.lang.String label = mLabel;
        android.graphics.drawable.Drawable icon2 = mIcon2;

        // 0x45 matches clickable (0x1), clickEvent (0x4) or a full invalidate (0x40).
        if ((dirtyFlags & 0x45L) != 0) {



                if (clickable != null) {
                    // read clickable.booleanValue()
                    clickableBoolean = clickable.booleanValue();
                }
        }
        boolean labelEmpty = false;
        // 0x50 matches the label bit 0x10 or invalidate 0x40. TextUtils.isEmpty treats null and ""
        // alike, so both hide the label.
        if ((dirtyFlags & 0x50L) != 0) {



                // read TextUtils.isEmpty(label)
                labelEmpty = android.text.TextUtils.isEmpty(label);
            if((dirtyFlags & 0x50L) != 0) {
                if(labelEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE
                labelContextItemClickableInstanceViewVISIBLEIconContextItemClickableInstance = labelEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        int icon2IconContextItemClickableInstanceViewGONEIconContextItemClickableInstanceViewVISIBLE = 0;
        boolean icon2NotNull = false;
        // 0x60 matches the icon2 bit 0x20 or invalidate. A null second icon hides icon2View, and
        // any drawable shows it.
        if ((dirtyFlags & 0x60L) != 0) {



                // read icon2 != null
                icon2NotNull = icon2 != null;
            if((dirtyFlags & 0x60L) != 0) {
                if(icon2NotNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read icon2 != null ? View.VISIBLE : View.GONE
                icon2IconContextItemClickableInstanceViewGONEIconContextItemClickableInstanceViewVISIBLE = icon2NotNull ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        if ((dirtyFlags & 0x45L) != 0) {

            // clickEvent is typed Object but must be null or a View.OnClickListener, otherwise
            // this cast throws ClassCastException.
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.container, (android.view.View.OnClickListener) clickEvent, clickableBoolean);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            // The first icon's visibility is never changed here, so a null icon leaves an empty
            // ImageView in place.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, icon);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, label);
            // Text and visibility change in the same pass, so an empty label is never shown while
            // hidden text is pending.
            this.labelView.setVisibility(labelContextItemClickableInstanceViewVISIBLEIconContextItemClickableInstance);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            // The value text is set whatever its content; only the label and the second icon
            // collapse when empty.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, value);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon2View, icon2);
            this.icon2View.setVisibility(icon2IconContextItemClickableInstanceViewGONEIconContextItemClickableInstanceViewVISIBLE);
        }
    }
    @NonNull
    public static ClickableContextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the global default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ClickableContextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates clickable_context_item, optionally attaching it to root, and
        // returns this binding for it.
        return (ClickableContextItemBinding)android.databinding.DataBindingUtil.<ClickableContextItemBinding>inflate(inflater, R.layout.clickable_context_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ClickableContextItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ClickableContextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout params are not resolved against a
        // container, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.clickable_context_item, null, false), bindingComponent);
    }
    @NonNull
    public static ClickableContextItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ClickableContextItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of clickable_context_item carries this tag; any other view, including one
        // with a null tag, is rejected before the constructor runs.
        if (!"layout/clickable_context_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ClickableContextItemBinding(bindingComponent, view);
    }
}
