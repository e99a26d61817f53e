/*
 * Binds one nullable Boolean, selected, to a checkable container and to its label's text color.
 * setSelected stores the value, sets dirty bit 0x1 and asks for a rebind, while invalidateAll
 * replaces the flags with 0x2. executeBindings later takes and clears the flags under the instance
 * lock, then checks the container and colors the label from that one value. The static inflate and
 * bind methods create instances, and bind refuses any root whose layout tag does not match.
 */
package com.solranex.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.solranex.R;

public class RatingAnyItemViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final com.solranex.ui.widget.CheckableLinearLayout container;
    private final android.support.v7.widget.AppCompatTextView label;
    // variables
    private Boolean mSelected;
    /**
     * Copies and clears mDirtyFlags inside the lock, so a setter that runs during the pass adds
     * its bit for the next pass instead of losing it; the views are then updated outside the lock
     * from the local copy.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean selected = mSelected;
        int selectedLabelTextColor = 0;
        boolean selectedSafeUnbox = false;

        // Mask 0x3 covers the selected bit and the invalidateAll bit, so either one triggers a
        // full update; when neither is set, no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {


            // The unbox turns null into false, so a null selection shows as unselected: container
            // unchecked, label in filterTextColorDark.
            selectedSafeUnbox = android.databinding.DynamicUtil.safeUnbox(selected);
            // The 0x4 and 0x8 bits record which branch was taken, but only in the local copy, and
            // nothing below reads them.
            if ((dirtyFlags & 0x3L) != 0) {
                if(selectedSafeUnbox) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }


            // Example: selected = TRUE gives a white label and a checked container; FALSE or null
            // gives the dark filter color and an unchecked container.
            if(selectedSafeUnbox) {
                selectedLabelTextColor = getColorFromResource(label, android.R.color.white);
            }
            else {
                selectedLabelTextColor = getColorFromResource(label, R.color.filterTextColorDark);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.container.setChecked(selectedSafeUnbox);
            this.label.setTextColor(selectedLabelTextColor);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selected
        flag 1 (0x2L): invalidateAll
        flag 2 (0x4L): android.databinding.DynamicUtil.safeUnbox(selected) is false
        flag 3 (0x8L): android.databinding.DynamicUtil.safeUnbox(selected) is true
    flag mapping end*/

    public RatingAnyItemViewBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The 2 is the number of views mapped from the root: index 0 is the container and index 1
        // the label; invalidateAll at the end makes the first pass run even if setSelected is
        // never called.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.container = (com.solranex.ui.widget.CheckableLinearLayout) bindings[0];
        this.container.setTag(null);
        this.label = (android.support.v7.widget.AppCompatTextView) bindings[1];
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assignment rather than OR drops any pending 0x1 bit, which does no harm because 0x2
        // alone is enough to pass the 0x3 mask.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value counts as pending, including the all-ones value the field starts with.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Only id 38 is accepted; any other id returns false and changes nothing, and a
            // non-Boolean value makes the cast throw.
            case 38 :
                setSelected((java.lang.Boolean) variable);
                return true;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * The field is written before the lock is taken, and the dirty bit is set inside it; listeners
     * of id 38 are notified before the rebind is requested.
     */
    public void setSelected(@android.support.annotation.Nullable java.lang.Boolean selected) {
        this.mSelected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    public java.lang.Boolean getSelected() {
        return mSelected;
    }

    /**
     * Always false, because this binding has no observed fields; a new value reaches the views
     * only through setSelected or invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @android.support.annotation.NonNull
    public static RatingAnyItemViewBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static RatingAnyItemViewBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (RatingAnyItemViewBinding)android.databinding.DataBindingUtil.<com.solranex.databinding.RatingAnyItemViewBinding>inflate(inflater, R.layout.rating_any_item_view, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static RatingAnyItemViewBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static RatingAnyItemViewBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.rating_any_item_view, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static RatingAnyItemViewBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The root's tag must equal the literal layout tag; any other tag, null included, throws a
     * RuntimeException before anything is mapped.
     */
    @android.support.annotation.NonNull
    public static RatingAnyItemViewBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/rating_any_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RatingAnyItemViewBinding(bindingComponent, view);
    }
}
