/*
 * Shows a Category as an image and a title inside a FrameLayout. setCategory, also reached through
 * setVariable with id 7, stores the category, sets dirty bit 0x1 and requests a rebind.
 * executeBindings later reads the title and image URL from the category and pushes them to the
 * AppCompatTextView and, through Bindings.imageUrl, to the ImageView. Both views are updated
 * together whenever the category bit or the invalidate bit 0x2 is pending.
 */
package com.solranex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.Bindings;
import com.solranex.R;
import com.solranex.model.Category;

public class DealCategoryHomeItemViewBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * All bits are set until the constructor's invalidateAll sets the value to 0x2.
     */
    private long mDirtyFlags = -1L;
    private Category mCategory;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    private final android.support.v7.widget.AppCompatTextView titleView;
    @NonNull
    private final android.widget.FrameLayout frameLayout;

    public DealCategoryHomeItemViewBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 is the FrameLayout, 1 the image and 2 the title; the casts depend on this
        // order.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.titleView = (android.support.v7.widget.AppCompatTextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the mask 0x3, so the first pass updates both views even when no
                // category has been set.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 7 is accepted; any other id returns false.
        boolean variableSet = true;
        switch(variableId) {
            case 7 :
                setCategory((Category) variable);
                break;
            default:
                variableSet = false;
                break;
                }
        return variableSet;
    }

    public void setCategory(@Nullable Category Category) {
        this.mCategory = Category;
        synchronized(this) {
                // A single bit covers both views, so each setCategory call reloads the image and
                // resets the title together.
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public Category getCategory() {
        return mCategory;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default:
        return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both locals start null, so a null category clears the title text and passes a null URL.
        java.lang.String categoryTitle = null;
        com.solranex.model.Category category = mCategory;
        java.lang.String categoryImageUrl = null;

        // 0x3 matches the category bit 0x1 or the invalidate bit 0x2.
        if ((dirtyFlags & 0x3L) != 0) {



                if (category != null) {
                    // read category.title
                    categoryTitle = category.getTitle();
                    // read category.imageUrl
                    categoryImageUrl = category.getImageUrl();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // The trailing null arguments leave the two drawables and the progress bar of
            // Bindings.imageUrl unset for this item.
            Bindings.imageUrl(this.imageView, categoryImageUrl, (android.graphics.drawable.Drawable)null, (android.graphics.drawable.Drawable)null, (android.widget.ProgressBar)null);
            // The title is set in the same pass as the image, so the two never show different
            // categories after a rebind.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, categoryTitle);
        }
    }
    @NonNull
    public static DealCategoryHomeItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DealCategoryHomeItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (DealCategoryHomeItemViewBinding)android.databinding.DataBindingUtil.<DealCategoryHomeItemViewBinding>inflate(inflater, R.layout.deal_category_home_item_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DealCategoryHomeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DealCategoryHomeItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then relies on bind for the tag check.
        return bind(inflater.inflate(R.layout.deal_category_home_item_view, null, false), bindingComponent);
    }
    @NonNull
    public static DealCategoryHomeItemViewBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DealCategoryHomeItemViewBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of deal_category_home_item_view carries this tag; any other view,
        // including one with a null tag, throws.
        if (!"layout/deal_category_home_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DealCategoryHomeItemViewBinding(bindingComponent, view);
    }
}
