/*
 * Binds one deal to a card layout showing its image, title, the title of its listing, deal and
 * real prices, an expiry text and a popup menu anchor. Callers get an instance from inflate or
 * bind and then pass a deal to setDeal. Each setter call or invalidateAll records a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later reads and clears those bits and pushes
 * the deal's values into the views. Bit 0x1 marks a new deal and 0x2 marks a full refresh, and
 * either one leads to the same single pass that rewrites every bound view.
 */
package com.solranex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solranex.R;
import com.solranex.model.module.Deal;
import com.solranex.model.module.Listing;

import java.util.Date;

public class FeaturedDealItemViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views are looked up by id rather than by binding tag. Their values 8 and 9 are their
     * slots in the bindings array, which is why the constructor reads price and pipe from those
     * positions and never clears their tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    static {
        sViewsWithIds.put(R.id.price, 8);
        sViewsWithIds.put(R.id.pipe, 9);
    }
    public final TextView dealValue;
    private final CardView mboundView0;
    private final ImageView mboundView1;
    private final TextView mboundView7;
    public final ImageView more;
    public final TextView owner;
    public final TextView pipe;
    public final LinearLayout price;
    public final TextView realValue;
    public final TextView title;
    private Deal mDeal;
    /**
     * Starts with every bit set, so hasPendingBindings reports work even before the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    public FeaturedDealItemViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 10 is the length of the returned array, covering slots 0 to 9. The casts below
        // rely on the layout placing the matching view type at each index.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.dealValue = (TextView) bindings[6];
        // Bound views have their lookup tags cleared once they are mapped. Price and pipe are
        // skipped because they were found by id.
        this.dealValue.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.more = (ImageView) bindings[3];
        this.more.setTag(null);
        this.owner = (TextView) bindings[4];
        this.owner.setTag(null);
        this.pipe = (TextView) bindings[9];
        this.price = (LinearLayout) bindings[8];
        this.realValue = (TextView) bindings[5];
        this.realValue.setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them. Any earlier pending 0x1 is still
                // covered, because the 0x3 mask in executeBindings matches either bit.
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
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 12 :
                setDeal((Deal) variable);
                return true;
        }
        return false;
    }

    /**
     * Stores the deal before flagging it, so the rebind sees the new value. A null deal is
     * accepted and leaves every bound view with null text and zero prices.
     */
    public void setDeal(Deal Deal) {
        this.mDeal = Deal;
        synchronized(this) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter running during this pass
        // sets a fresh bit and schedules another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Date endDate = null;
        double dealValue = 0;
        double realValue = 0;
        String imageUrl = null;
        Deal deal = mDeal;
        String name = null;
        String requestListingTitle = null;
        int requestListingImageUrlValidUrlMboundView1AndroidViewViewGONE = 0;
        Listing requestListing = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null deal these reads are skipped, so end date, image URL and names stay
                // null and both prices stay 0.
                if (deal != null) {
                    // read deal.endDate
                    endDate = deal.getEndDate();
                    // read deal.dealValue
                    dealValue = deal.getDealValue();
                    // read deal.realValue
                    realValue = deal.getRealValue();
                    // read deal.imageUrl
                    imageUrl = deal.getImageUrl();
                    // read deal.name
                    name = deal.getName();
                    // read deal.listing
                    requestListing = deal.getListing();
                }


                // read URLUtil.isValidUrl(deal.imageUrl)
                boolean requestListingImageUrlValidUrl = URLUtil.isValidUrl(imageUrl);
            if((dirtyFlags & 0x3L) != 0) {
                if(requestListingImageUrlValidUrl) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // read URLUtil.isValidUrl(deal.imageUrl) ? View.VISIBLE : View.GONE
            requestListingImageUrlValidUrlMboundView1AndroidViewViewGONE = ((requestListingImageUrlValidUrl) ? (View.VISIBLE) : (View.GONE));
            // A deal without a listing leaves the owner text null.
            if (requestListing != null) {
                // read deal.listing.title
                requestListingTitle = requestListing.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.solranex.Bindings.price(this.dealValue, dealValue);
            // Uses GONE rather than INVISIBLE when the URL fails URLUtil.isValidUrl, so the image
            // takes no space. The loader below still receives the same URL along with the
            // placeholder and broken-image drawables.
            this.mboundView1.setVisibility(requestListingImageUrlValidUrlMboundView1AndroidViewViewGONE);
            com.solranex.Bindings.imageUrl(this.mboundView1, imageUrl, getDrawableFromResource(mboundView1, R.drawable.image_holder), getDrawableFromResource(mboundView1, R.drawable.image_broken), (ProgressBar) null);
            com.solranex.Bindings.validThru(this.mboundView7, endDate);
            com.solranex.Bindings.popupMenu(this.more, deal);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.owner, requestListingTitle);
            com.solranex.Bindings.price(this.realValue, realValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, name);
        }
    }
    public static FeaturedDealItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FeaturedDealItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FeaturedDealItemViewBinding)DataBindingUtil.<FeaturedDealItemViewBinding>inflate(inflater, com.solranex.R.layout.featured_deal_item_view, root, attachToRoot, bindingComponent);
    }
    public static FeaturedDealItemViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FeaturedDealItemViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's layout params are not resolved against one. Use
        // the ViewGroup overloads when the view must fit a parent.
        return bind(inflater.inflate(com.solranex.R.layout.featured_deal_item_view, null, false), bindingComponent);
    }
    public static FeaturedDealItemViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FeaturedDealItemViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view whose root tag is not this layout's marker, such as one inflated from the
        // event or listing item layout. This happens before the constructor's casts could fail on
        // the wrong view types.
        if (!"layout/featured_deal_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FeaturedDealItemViewBinding(bindingComponent, view);
    }
}
