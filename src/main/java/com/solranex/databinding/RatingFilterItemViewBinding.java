/*
 * Shows one RatingValue as a row made of a checkable container, a checkbox and a text label.
 * setRating stores the object, sets dirty bit 0x1 and asks for a rebind. executeBindings reads the
 * label and the selected state from that object and drives the checkbox state and alpha, the
 * label's text and color, and the container's checked state. The only rebind triggers shown are
 * setRating and invalidateAll, so a change made inside the same RatingValue shows only after one
 * of them is called again. The static inflate and bind methods check the root's layout tag and
 * build the binding.
 */
package com.solranex.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.solranex.R;

public class RatingFilterItemViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.support.v7.widget.AppCompatCheckBox checkBox;
    private final android.widget.TextView label;
    /**
     * Public, unlike the checkbox and the label, so callers can reach the container directly.
     */
    public final com.solranex.ui.widget.CheckableLinearLayout ratingContainer;
    // variables
    private com.solranex.model.result.filter.RatingValue mRating;
    /**
     * Takes and clears the dirty flags under the lock, then works from the local copy, so a
     * concurrent setRating is kept for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solranex.model.result.filter.RatingValue rating = mRating;
        int labelTextColorCompat = 0;
        java.lang.String ratingLabel = null;
        float checkBoxAndroidAlpha = 0.0f;
        boolean ratingSelected = false;

        if ((dirtyFlags & 0x3L) != 0) {


            // When rating is null, the label stays null and selected stays false, so the row shows
            // empty text, an unchecked box, full alpha and the dark color.
            if (rating != null) {
                // read rating.label
                ratingLabel = rating.getLabel();
                // read rating.selected
                ratingSelected = rating.isSelected();
            }
            // These branch bits (0x4/0x8 for alpha, 0x10/0x20 for color) are set only in the local
            // copy and are not read again in this pass.
            if ((dirtyFlags & 0x3L) != 0) {
                if(ratingSelected) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }


            // Example: a selected rating dims the checkbox to 0.6 and makes the label white; an
            // unselected one keeps alpha 1 and uses filterTextColorDark.
            checkBoxAndroidAlpha = ratingSelected ? 0.6f : 1f;
            if(ratingSelected) {
                labelTextColorCompat = getColorFromResource(label, android.R.color.white);
            }
            else {
                labelTextColorCompat = getColorFromResource(label, R.color.filterTextColorDark);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The checkbox and the container both take the same selected value, so the two checked
            // states can never differ after a pass.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, ratingSelected);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.label, ratingLabel);
            this.label.setTextColor(labelTextColorCompat);
            this.ratingContainer.setChecked(ratingSelected);
            float checkBoxAndroidAlpha_d = checkBoxAndroidAlpha;
            // View.setAlpha exists only from API 11, so older platforms keep the checkbox's
            // current alpha.
            if (getBuildSdkInt() >= 11) {
                this.checkBox.setAlpha(checkBoxAndroidAlpha_d);
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rating
        flag 1 (0x2L): invalidateAll
        flag 2 (0x4L): rating.selected is false (alpha)
        flag 3 (0x8L): rating.selected is true (alpha)
        flag 4 (0x10L): rating.selected is false (text color)
        flag 5 (0x20L): rating.selected is true (text color)
    flag mapping end*/

    public RatingFilterItemViewBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Three views are mapped: index 0 is the container, 1 the checkbox and 2 the label.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.checkBox = (android.support.v7.widget.AppCompatCheckBox) bindings[1];
        this.checkBox.setTag(null);
        this.label = (android.widget.TextView) bindings[2];
        this.label.setTag(null);
        this.ratingContainer = (com.solranex.ui.widget.CheckableLinearLayout) bindings[0];
        this.ratingContainer.setTag(null);
        setRootTag(root);
        // Runs the first full pass with flag 0x2, so the row renders its null-rating state until
        // setRating is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment clears any pending 0x1 bit, but 0x2 still passes the 0x3 mask, so the
                // pass still happens.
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Only id 36 is accepted; any other id returns false, and a value that is not a
            // RatingValue makes the cast throw.
            case 36 :
                setRating((com.solranex.model.result.filter.RatingValue) variable);
                return true;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Sets the field before taking the lock, marks it dirty, notifies listeners of id 36, then
     * requests the rebind that runs executeBindings.
     */
    public void setRating(@android.support.annotation.Nullable com.solranex.model.result.filter.RatingValue rating) {
        this.mRating = rating;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    public com.solranex.model.result.filter.RatingValue getRating() {
        return mRating;
    }

    /**
     * Returns false because no fields are observed; mutations inside RatingValue never cause a
     * rebind by themselves.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @android.support.annotation.NonNull
    public static RatingFilterItemViewBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static RatingFilterItemViewBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (RatingFilterItemViewBinding)android.databinding.DataBindingUtil.<com.solranex.databinding.RatingFilterItemViewBinding>inflate(inflater, R.layout.rating_filter_item_view, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static RatingFilterItemViewBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static RatingFilterItemViewBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.rating_filter_item_view, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static RatingFilterItemViewBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The root must carry exactly the tag for rating_filter_item_view; a missing or different tag
     * throws RuntimeException.
     */
    @android.support.annotation.NonNull
    public static RatingFilterItemViewBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/rating_filter_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RatingFilterItemViewBinding(bindingComponent, view);
    }
}
