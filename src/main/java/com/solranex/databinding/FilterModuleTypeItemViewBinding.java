/*
 * Binds one filter option row, a LinearLayout holding an icon and a text label, to a single
 * FilterItem. setItem stores the item, sets dirty bit 1 and requests a rebind, and invalidateAll
 * sets bit 2. executeBindings later takes and clears the flags under the object lock. When either
 * bit is set, it copies the item's label and icon into the child views and dims the whole row
 * unless the item is checked. The static inflate and bind methods build an instance from the
 * filter_module_type_item_view layout after checking the root's tag.
 */
package com.solranex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solranex.R;
import com.solranex.ui.search.filter.FilterItem;

public class FilterModuleTypeItemViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Left null because every bound view is found through its layout tag, so none has to be looked
     * up by id.
     */
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    @NonNull
    private final AppCompatImageView mboundView1;
    @NonNull
    private final AppCompatTextView mboundView2;
    /**
     * Bit 1 means the item changed and bit 2 means a full rebind was asked for; executeBindings
     * acts on either through mask 3, and every read or write of this field holds the lock on this.
     */
    private long mDirtyFlags;
    private FilterItem mItem;

    static {
        sViewsWithIds = null;
    }

    public FilterModuleTypeItemViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // The three tagged views come back indexed 0 for the row, 1 for the icon and 2 for the
        // label, which the casts below rely on.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each view's binding tag is cleared once the view has been captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding can find it from the
        // view later.
        setRootTag(root);
        // Replaces the -1 set above with bit 2, so the first pass rebinds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops a pending bit 1, but nothing is lost, because
            // mask 3 in executeBindings is still hit through bit 2.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setItem or invalidateAll until executeBindings resets the flags
            // to zero.
            boolean z = this.mDirtyFlags != 0;
            return z;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 25 is the id this binding answers to for its item; any other id leaves the binding
            // unchanged and returns false.
            case 25:
                setItem((FilterItem) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItem(@Nullable FilterItem Item) {
        this.mItem = Item;
        synchronized (this) {
            // The views change only when the scheduled executeBindings runs, not here.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Nullable
    public FilterItem getItem() {
        return this.mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Reading and clearing in one locked step means a setItem that arrives during the pass
            // sets fresh bits and gets its own rebind, instead of being wiped.
            this.mDirtyFlags = 0;
        }
        FilterItem item = this.mItem;
        String itemLabel = null;
        boolean itemIsChecked = false;
        Drawable itemIconDrawableAndroidDrawableJavaLangObjectGetResourcesGetDrawableItemIcon = null;
        float mboundView0Float = 0.0f;
        int itemIcon = 0;
        // For example, after setItem the flags are 1 and 1 & 3 is 1, and after invalidateAll they
        // are 2 and 2 & 3 is 2; both cases rebind.
        if ((dirtyFlags & 3) != 0) {
            // With no item the defaults above stand: a null label, unchecked, and icon id 0.
            if (item != null) {
                itemLabel = item.getLabel();
                itemIsChecked = item.isChecked();
                itemIcon = item.getIcon();
            }
            if ((dirtyFlags & 3) != 0) {
                if (itemIsChecked) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            // A checked item shows at full opacity 1.0, and an unchecked one at 0.3, which applies
            // to both the icon and the label.
            mboundView0Float = itemIsChecked ? 1.0f : 0.3f;
            // The icon is a drawable resource id resolved through the Resources of the root view's
            // context.
            itemIconDrawableAndroidDrawableJavaLangObjectGetResourcesGetDrawableItemIcon = getRoot().getContext().getResources().getDrawable(itemIcon);
        }
        if ((dirtyFlags & 3) != 0) {
            // View.setAlpha exists only from API 11, so on older builds the row is not dimmed.
            if (getBuildSdkInt() >= 11) {
                this.mboundView0.setAlpha(mboundView0Float);
            }
            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, itemIconDrawableAndroidDrawableJavaLangObjectGetResourcesGetDrawableItemIcon);
            TextViewBindingAdapter.setText(this.mboundView2, itemLabel);
        }
    }

    @NonNull
    public static FilterModuleTypeItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FilterModuleTypeItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FilterModuleTypeItemViewBinding) DataBindingUtil.inflate(inflater, R.layout.filter_module_type_item_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FilterModuleTypeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FilterModuleTypeItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then relies on bind to check the tag.
        return bind(inflater.inflate(R.layout.filter_module_type_item_view, null, false), bindingComponent);
    }

    @NonNull
    public static FilterModuleTypeItemViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FilterModuleTypeItemViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other view throws a
        // RuntimeException that includes the tag it found.
        if ("layout/filter_module_type_item_view_0".equals(view.getTag())) {
            return new FilterModuleTypeItemViewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
