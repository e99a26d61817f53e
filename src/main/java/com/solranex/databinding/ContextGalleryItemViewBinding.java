/*
 * Binds a Picture and a background drawable to a single ImageView. setPicture and setBackground
 * record dirty bits 0x2 and 0x1 and request a rebind. executeBindings clears the flags under the
 * lock, then sets the background if its bit or the invalidate bit 0x4 is pending, and loads the
 * picture's image URL through Bindings.imageUrl if the picture bit or 0x4 is pending. The static
 * inflate and bind methods lead to the constructor, which marks everything dirty so the first pass
 * fills the view.
 */
package com.solranex.databinding;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.Bindings;
import com.solranex.R;
import com.solranex.model.Picture;

public class ContextGalleryItemViewBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * All bits are set until the constructor's invalidateAll narrows this to 0x4.
     */
    private long mDirtyFlags = -1L;
    private Picture mPicture;
    private Drawable mBackground;
    @NonNull
    private final android.widget.ImageView imageView;

    public ContextGalleryItemViewBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One slot only: the ImageView at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.imageView = (android.widget.ImageView) bindings[0];
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both masks, 0x5 and 0x6, so a full invalidate reapplies both the
                // background and the image.
                mDirtyFlags = 0x4L;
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
        // Ids 32 and 4 route to the two setters; any other id returns false.
        boolean variableSet = true;
        switch(variableId) {
            case 32 :
                setPicture((Picture) variable);
                break;
            case 4 :
                setBackground((Drawable) variable);
                break;
            default:
                variableSet = false;
                break;
                }
        return variableSet;
    }

    public void setPicture(@Nullable Picture Picture) {
        this.mPicture = Picture;
        synchronized(this) {
                // Bit 0x2 triggers only the image URL load.
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Nullable
    public Picture getPicture() {
        return mPicture;
    }
    public void setBackground(@Nullable Drawable Background) {
        this.mBackground = Background;
        synchronized(this) {
                // Bit 0x1 triggers only the background update.
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public Drawable getBackground() {
        return mBackground;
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
        android.graphics.drawable.Drawable background = mBackground;
        com.solranex.model.Picture picture = mPicture;
        // Stays null when picture is null, so Bindings.imageUrl is still called with a null URL
        // rather than being skipped.
        java.lang.String pictureImageUrl = null;

        // 0x6 matches the picture bit 0x2 or the invalidate bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {



                if (picture != null) {
                    // read picture.imageUrl
                    pictureImageUrl = picture.getImageUrl();
                }
        }

        // 0x5 matches the background bit 0x1 or invalidate 0x4; a null background is passed
        // through as well.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.imageView, background);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The three null arguments fill the remaining parameters, two drawables and a progress
            // bar, so none of them is supplied for this item.
            Bindings.imageUrl(this.imageView, pictureImageUrl, (android.graphics.drawable.Drawable)null, (android.graphics.drawable.Drawable)null, (android.widget.ProgressBar)null);
        }
    }
    @NonNull
    public static ContextGalleryItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ContextGalleryItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ContextGalleryItemViewBinding)android.databinding.DataBindingUtil.<ContextGalleryItemViewBinding>inflate(inflater, R.layout.context_gallery_item_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ContextGalleryItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ContextGalleryItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then relies on bind to check the root tag.
        return bind(inflater.inflate(R.layout.context_gallery_item_view, null, false), bindingComponent);
    }
    @NonNull
    public static ContextGalleryItemViewBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ContextGalleryItemViewBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view that is not the root of context_gallery_item_view, including one with a
        // null tag.
        if (!"layout/context_gallery_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContextGalleryItemViewBinding(bindingComponent, view);
    }
}
