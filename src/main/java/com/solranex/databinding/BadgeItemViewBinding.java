/*
 * Binds a Badge to a small row: a LinearLayout root holding an ImageView for the icon and a
 * TextView for the name. A binding is made with inflate or bind, then given a badge through
 * setBadge or setVariable. Each setter raises a dirty bit and asks for a rebind, and
 * executeBindings later copies the badge's icon and name into the views. The dirty bits are the
 * only state shared between the setters and the binding pass, and each access to them is
 * synchronized on the binding.
 */
package com.solranex.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.solranex.Bindings;
import com.solranex.R;

public class BadgeItemViewBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final android.widget.TextView mboundView2;
    // variables
    private com.solranex.model.Badge mBadge;
    /**
     * Bit 0x1 marks a new badge and 0x2 a full invalidation; -1 keeps all bits set until the
     * constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public BadgeItemViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning drops any pending 0x1 bit, which is harmless because 0x2 alone also passes
            // the 0x3 mask in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any id other than 5 is reported as not set and leaves the current badge unchanged.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 5 is the id of the "badge" variable
        if (5 == variableId) {
            setBadge((com.solranex.model.Badge) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Stores the badge before raising bit 0x1, so a pass that sees the bit also sees the new
     * value; null is accepted.
     */
    public void setBadge(com.solranex.model.Badge Badge) {
        this.mBadge = Badge;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public com.solranex.model.Badge getBadge() {
        return mBadge;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setBadge made during this pass sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String badgeIcon = null;
        java.lang.String badgeName = null;
        com.solranex.model.Badge badge = mBadge;

        // With a null badge both strings stay null, and null is then handed to every view setter
        // below instead of the old values being kept.
        if ((dirtyFlags & 0x3L) != 0) {
            if (badge != null) {
                // read badge.icon
                badgeIcon = badge.getIcon();
                // read badge.name
                badgeName = badge.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 4
            if (getBuildSdkInt() >= 4) {

                this.mboundView1.setContentDescription(badgeName);
            }
            Bindings.imageUrl(this.mboundView1, badgeIcon, (Drawable) null, (Drawable) null, (ProgressBar) null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, badgeName);
        }
    }

    public static BadgeItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static BadgeItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (BadgeItemViewBinding) android.databinding.DataBindingUtil.<BadgeItemViewBinding>inflate(inflater, R.layout.badge_item_view, root, attachToRoot, bindingComponent);
    }

    public static BadgeItemViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static BadgeItemViewBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.badge_item_view, null, false), bindingComponent);
    }

    public static BadgeItemViewBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static BadgeItemViewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, including none, fails the equals check and throws before a binding is
        // built.
        if (!"layout/badge_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BadgeItemViewBinding(bindingComponent, view);
    }

}
