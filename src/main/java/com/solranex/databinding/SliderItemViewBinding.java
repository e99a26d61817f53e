/*
 * Binds slider_item_view to one SliderItem. The constructor maps the root FrameLayout, an
 * ImageView and an untyped-name TextView from their binding tags. executeBindings hands the item's
 * image URL to Bindings.imageUrl for the image and puts its title in the text view. setItem and
 * invalidateAll set bits in mDirtyFlags and request a rebind; executeBindings takes and clears
 * those bits under the lock before it reads mItem. Each static inflate and bind overload ends in
 * the tag-checked bind.
 */
package com.solranex.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solranex.R;
import com.solranex.model.SliderItem;

public class SliderItemViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every bound view is found by its binding tag, not by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageView image;
    private final FrameLayout mboundView0;
    private final TextView mboundView2;
    private SliderItem mItem;

    public SliderItemViewBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 is the root FrameLayout, 1 the image and 2 the title text view; the casts
        // below follow that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Forces a first bind even if setItem is never called; the image then gets a null URL and
        // the text view gets null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind; the assignment drops any pending item bit, which
                // the 0x3 mask makes unnecessary.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 25 is the only variable accepted, the same id setItem reports through
        // notifyPropertyChanged; any other id returns false. A value of another type under id 25
        // throws ClassCastException.
        if (25 == variableId) {
            setItem((SliderItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable SliderItem Item) {
        // Only the reference is stored. Because onFieldChange always returns false, later changes
        // inside the same SliderItem are not observed, and the item must be set again to refresh
        // the views.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Nullable
    public SliderItem getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under the lock, so an item set during binding raises a new
            // bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String sliderItemImageUrl = null;
         java.lang.String mItemTitle = null;
        // Read once into a local, so both getters read the same item even if setItem runs
        // meanwhile.
        com.solranex.model.SliderItem item = mItem;
        if ((dirtyFlags & 0x3L) != 0) {

            // A null item leaves both the URL and the title null, and they are still applied
            // below.
            if (item != null) {
                // read item.imageUrl
                sliderItemImageUrl = item.getImageUrl();
                // read item.title
                mItemTitle = item.getTitle();
            }
        }
        // Same 0x3 mask as above. For example, flags 0x1 after setItem give 0x1 & 0x3 = 0x1, so
        // both views are updated.
        if ((dirtyFlags & 0x3L) != 0) {

            // The placeholder and broken-image drawables are resolved from resources on every
            // bind, and no progress bar is supplied.
            com.solranex.Bindings.imageUrl(this.image, sliderItemImageUrl, getDrawableFromResource(this.image, R.drawable.image_holder), getDrawableFromResource(this.image, R.drawable.image_broken), (ProgressBar)null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mItemTitle);
        }
    }
    /**
     * All bits start set until the constructor's invalidateAll sets the value to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static SliderItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<SliderItemViewBinding>inflate(inflater, R.layout.slider_item_view, root, attachToRoot, bindingComponent);
    }


    @NonNull
    public static SliderItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static SliderItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent, then routed through bind for the tag check.
        return bind(inflater.inflate(R.layout.slider_item_view, null, false), bindingComponent);
    }

    @NonNull
    public static SliderItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static SliderItemViewBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SliderItemViewBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's binding tag, throwing a RuntimeException
        // that includes the actual tag.
        if (!"layout/slider_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SliderItemViewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
