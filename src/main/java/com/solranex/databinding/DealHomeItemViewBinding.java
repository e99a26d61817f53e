/*
 * Fills one deal card from a single Deal variable: image, name, two prices and an end date.
 * setDeal stores the deal, sets bit 0x1 and requests a rebind, while the constructor's
 * invalidateAll sets bit 0x2 instead. executeBindings snapshots and clears the flags and reads
 * each needed deal field once. It then pushes the values to the views through the app's Bindings
 * helpers and TextViewBindingAdapter. Any deal change rebinds all five deal-derived views
 * together, while the strike on the real-value text is applied only on full rebinds.
 */
package com.solranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.model.module.Deal;

/**
 * Binding for deal_home_item_view, one card of the deal home grid: image, name, struck-through real
 * value, deal value and validity.
 */
public class DealHomeItemViewBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because every view, including the public imageView and title, is found through a
        // layout tag rather than by id.
        sViewsWithIds = null;
    }
    // views
    public final android.widget.ImageView imageView;
    public final android.widget.TextView title;
    private final android.support.v7.widget.CardView mboundView0;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    // variables
    private Deal mDeal;
    /**
     * The constructor's invalidateAll replaces this with 0x2 before the first pass.
     */
    private long mDirtyFlags = -1L;

    public DealHomeItemViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: root 0, imageView 1, title 2, real value 3, deal value 4, validity 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.title = (android.widget.TextView) bindings[2];
        // Each tagged view has its tag cleared once mapped; setRootTag then ties the binding to
        // the root.
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone runs both blocks of executeBindings, including the strike that the
                // deal bit never triggers.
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

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 12 is the BR id for deal. Any other id returns false, and a non-Deal value throws
            // ClassCastException.
            case 12 :
                setDeal((Deal) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setDeal(Deal Deal) {
        this.mDeal = Deal;
        synchronized(this) {
            // Setting the same deal again still marks it dirty, so all five views are rebound
            // again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public Deal getDeal() {
        return mDeal;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are used when the deal is null, and are passed to the views as they are.
        java.util.Date dealEndDate = null;
        double dealDealValue = 0.0;
        double dealRealValue = 0.0;
        java.lang.String dealImageUrl = null;
        java.lang.String dealName = null;
        com.solranex.model.module.Deal deal = mDeal;

        // 0x3 covers deal (0x1) and invalidate all (0x2). A null deal binds zero prices and null
        // texts.
        if ((dirtyFlags & 0x3L) != 0) {
                if (deal != null) {
                    // read deal.endDate
                    dealEndDate = deal.getEndDate();
                    // read deal.dealValue
                    dealDealValue = deal.getDealValue();
                    // read deal.realValue
                    dealRealValue = deal.getRealValue();
                    // read deal.imageUrl
                    dealImageUrl = deal.getImageUrl();
                    // read deal.name
                    dealName = deal.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // For example, after setDeal alone the flags are 0x1. Since 0x1 & 0x3 is nonzero this
            // block runs, while 0x1 & 0x2 is zero, so the strike block is skipped.
            com.solranex.Bindings.imageUrl(this.imageView, dealImageUrl, getDrawableFromResource(imageView, com.solranex.R.drawable.image_holder), getDrawableFromResource(imageView, com.solranex.R.drawable.image_broken), (android.widget.ProgressBar) null);
            // mboundView3 gets the real value and mboundView4 the deal value; both go through the
            // same price binding.
            com.solranex.Bindings.price(this.mboundView3, dealRealValue);
            com.solranex.Bindings.price(this.mboundView4, dealDealValue);
            // Receives a null date when the deal or its end date is null.
            com.solranex.Bindings.validThru(this.mboundView5, dealEndDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, dealName);
        }
        // The strike value is the constant true, so it is set on a full rebind only.
        if ((dirtyFlags & 0x2L) != 0) {
            // On the first pass the flags are 0x2, so the strike is applied there. Later passes
            // triggered by the deal alone do not call it again.
            com.solranex.Bindings.strike(this.mboundView3, true);
        }
    }
    /* flag mapping
        flag 0 (0x1L): deal
        flag 1 (0x2L): invalidate all
    flag mapping end*/

    public static DealHomeItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DealHomeItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates into the given parent through DataBindingUtil, which builds this binding for
        // the root.
        return (DealHomeItemViewBinding)android.databinding.DataBindingUtil.<DealHomeItemViewBinding>inflate(inflater, com.solranex.R.layout.deal_home_item_view, root, attachToRoot, bindingComponent);
    }
    public static DealHomeItemViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DealHomeItemViewBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.solranex.R.layout.deal_home_item_view, null, false), bindingComponent);
    }
    public static DealHomeItemViewBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DealHomeItemViewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null or foreign tag throws, so a view inflated from another layout, such as
        // deal_more_categories_view, is rejected.
        if (!"layout/deal_home_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DealHomeItemViewBinding(bindingComponent, view);
    }
}
