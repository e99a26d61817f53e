/*
 * Binds a picture item view to a Picture: its image URL is loaded into a zoomable PhotoView while
 * a progress bar is passed along, and its caption goes into a text view. setPicture stores the
 * picture, sets a dirty bit and requests a rebind. executeBindings then reads both values and
 * pushes them to the views, using nulls when there is no picture. The static inflate and bind
 * methods build the binding from the picture_item_view layout, and bind rejects any root without
 * the matching tag.
 */
package com.solranex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solranex.Bindings;
import com.solranex.R;
import com.solranex.model.Picture;
import com.github.chrisbanes.photoview.PhotoView;

public class PictureItemViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final PhotoView imageView;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Bit 0x1 means the picture changed and 0x2 means a full rebind; the only mask used, 0x3,
     * covers both.
     */
    private long mDirtyFlags;
    @Nullable
    private Picture mPicture;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.progressBar, 3);
    }

    public PictureItemViewBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // -1 is replaced by 2 in invalidateAll, so the first pass always loads the image and
        // caption.
        this.mDirtyFlags = -1;
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.imageView = (PhotoView) bindings[1];
        this.imageView.setTag((Object) null);
        (this.mboundView0 = (RelativeLayout) bindings[0]).setTag((Object) null);
        (this.mboundView2 = (TextView) bindings[2]).setTag((Object) null);
        // Kept as a public field and also handed to the image loader on every rebind.
        this.progressBar = (ProgressBar) bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 2 alone passes the 0x3 mask, so a full rebind redraws both the image and the caption
            // even when no picture is set.
            this.mDirtyFlags = 2;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only variable id 32 is accepted; any other id returns false.
        if (32 == variableId) {
            this.setPicture((Picture) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPicture(@Nullable final Picture Picture) {
        this.mPicture = Picture;
        synchronized (this) {
            // Setting the same picture again still marks it dirty, so the image URL is passed to
            // the loader again.
            this.mDirtyFlags |= 0x1;
        }
        this.notifyPropertyChanged(32);
        // Schedules executeBindings, so several calls before the next frame end up as one pass.
        super.requestRebind();
    }

    @Nullable
    public Picture getPicture() {
        return this.mPicture;
    }

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Zero observable fields are registered, so this is never asked to act on a field change.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Copy and zero under the lock so that changes arriving mid-pass mark the next pass.
            this.mDirtyFlags = 0L;
        }
        String pictureImageUrl = null;
        String pictureCaption = null;
        final Picture picture = this.mPicture;
        // A null picture leaves both values null, and these nulls are then pushed to the views.
        if ((dirtyFlags & 0x3L) != 0x0L && picture != null) {
            pictureImageUrl = picture.getImageUrl();
            pictureCaption = picture.getCaption();
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            // Example: setPicture(null) gives dirty 0x1, which passes 0x3, so imageUrl gets a null
            // URL and the caption is set to null.
            Bindings.imageUrl(this.imageView, pictureImageUrl, (Drawable) null, (Drawable) null, this.progressBar);
            TextViewBindingAdapter.setText(this.mboundView2, (CharSequence) pictureCaption);
        }
    }

    @NonNull
    public static PictureItemViewBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PictureItemViewBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with optional attachment and casts, expecting the
        // layout to map to this class.
        return (PictureItemViewBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.picture_item_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PictureItemViewBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PictureItemViewBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds through the tag check below.
        return bind(inflater.inflate(R.layout.picture_item_view, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static PictureItemViewBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PictureItemViewBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Only a root tagged for picture_item_view is accepted; any other tag throws with the tag
        // in the message.
        if ("layout/picture_item_view_0".equals(view.getTag())) {
            return new PictureItemViewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
