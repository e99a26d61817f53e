/*
 * Binds one deal result card to a Deal and the user's Location. The deal supplies the name, the
 * real and deal prices, the image and the popup menu. Through deal.listing it also supplies a
 * listing title and the geo coordinates used for the distance text. The setters OR bits 0x1 and
 * 0x2 into mDirtyFlags under the lock, invalidateAll uses 0x4, and executeBindings clears them and
 * updates only the affected views. The real-price view gets its strike styling only on a full
 * invalidation. The static inflate and bind methods create the binding after checking the root's
 * layout tag.
 */
package com.solranex.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.R;

public class ResultDealItemViewBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The prices container has an id but no binding expression, so it is registered here to land
     * in slot 8 of the mapped array.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.prices, 8);
    }
    // views
    public final android.widget.ImageView imageView6;
    private final android.support.v7.widget.CardView mboundView0;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.ImageView mboundView7;
    public final android.widget.LinearLayout prices;
    public final android.widget.TextView textView8;
    public final android.widget.TextView textView9;
    public final android.widget.TextView title;
    // variables
    private com.solranex.model.module.Deal mDeal;
    private android.location.Location mUserLocation;

    public ResultDealItemViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Binding indexes are 0 the card, 1 the popup-menu image, 2 name, 3 real value, 4 deal
        // value, 5 distance, 6 listing title, 7 the deal image, 8 prices; the 9-slot array must
        // match that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.imageView6 = (android.widget.ImageView) bindings[1];
        this.imageView6.setTag(null);
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        // The prices layout is only looked up, so its tag is not reset like those of the bound
        // views.
        this.prices = (android.widget.LinearLayout) bindings[8];
        this.textView8 = (android.widget.TextView) bindings[5];
        this.textView8.setTag(null);
        this.textView9 = (android.widget.TextView) bindings[6];
        this.textView9.setTag(null);
        this.title = (android.widget.TextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the "all" bit is set, and only this bit triggers the strike call in
                // executeBindings, so the real price gets struck on the first pass and on every
                // full invalidation.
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

    /**
     * Id 44 goes to setUserLocation and id 12 to setDeal; other ids return false, and a value of
     * the wrong type throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 44 :
                setUserLocation((android.location.Location) variable);
                break;
            case 12 :
                setDeal((com.solranex.model.module.Deal) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * A null deal leaves both prices at 0, the name and listing title null, the image hidden and
     * the coordinates 0.0.
     */
    public void setDeal(com.solranex.model.module.Deal Deal) {
        this.mDeal = Deal;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public com.solranex.model.module.Deal getDeal() {
        return mDeal;
    }
    public void setUserLocation(android.location.Location UserLocation) {
        this.mUserLocation = UserLocation;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    public android.location.Location getUserLocation() {
        return mUserLocation;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are snapshotted and cleared under the lock, so a setter running mid-pass marks
        // work for the next pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        double dealListingGeoLat = 0;
        com.solranex.model.Geo dealListingGeo = null;
        java.lang.String dealListingTitle = null;
        double dealRealValue = 0;
        com.solranex.model.module.Deal deal = mDeal;
        double dealDealValue = 0;
        com.solranex.model.module.Listing dealListing = null;
        android.location.Location userLocation = mUserLocation;
        double dealListingGeoLng = 0;
        java.lang.String dealName = null;
        java.lang.String dealImageUrl = null;
        int dealImageVisibility = 0;
        boolean androidWebkitURLUtilIsValidUrlDealImageUrl = false;

        // 0x7 is deal, location or all, and 0x5 is deal or all; a location-only change (0x2) skips
        // the deal reads but still walks the listing chain for coordinates.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x5L) != 0) {

                    if (deal != null) {
                        // read deal.dealValue
                        dealDealValue = deal.getDealValue();
                        // read deal.realValue
                        dealRealValue = deal.getRealValue();
                        // read deal.imageUrl
                        dealImageUrl = deal.getImageUrl();
                        // read deal.name
                        dealName = deal.getName();
                    }


                    // read URLUtil.isValidUrl(dealImageUrl)
                    androidWebkitURLUtilIsValidUrlDealImageUrl = android.webkit.URLUtil.isValidUrl(dealImageUrl);
                // These branch bits go only into the local copy, and the image visibility below
                // comes straight from the boolean.
                if((dirtyFlags & 0x5L) != 0) {
                    if(androidWebkitURLUtilIsValidUrlDealImageUrl) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read URLUtil.isValidUrl(dealImageUrl) ? View.VISIBLE : View.GONE
                    dealImageVisibility = ((androidWebkitURLUtilIsValidUrlDealImageUrl) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Deal, listing and geo are each null-checked in turn, so any missing link leaves lat
            // and lng at 0.0 instead of throwing.
            if (deal != null) {
                // read deal.listing
                dealListing = deal.getListing();
            }
            if (dealListing != null) {
                // read deal.listing.geo
                dealListingGeo = dealListing.getGeo();
            }
            if (dealListingGeo != null) {
                // read deal.listing.geo.lat
                dealListingGeoLat = dealListingGeo.getLat();
                // read deal.listing.geo.lng
                dealListingGeoLng = dealListingGeo.getLng();
            }
            // The listing title is read only when deal views will be rebound, since nothing else
            // uses it.
            if ((dirtyFlags & 0x5L) != 0 && dealListing != null) {
                // read deal.listing.title
                dealListingTitle = dealListing.getTitle();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.solranex.Bindings.popupMenu(this.imageView6, deal);
            // Both prices go through the same price adapter and differ only in their source value
            // and target view.
            com.solranex.Bindings.price(this.mboundView3, dealRealValue);
            com.solranex.Bindings.price(this.mboundView4, dealDealValue);
            this.mboundView7.setVisibility(dealImageVisibility);
            com.solranex.Bindings.imageUrl(this.mboundView7, dealImageUrl, getDrawableFromResource(this.mboundView7, R.drawable.image_holder), getDrawableFromResource(this.mboundView7, R.drawable.image_broken), (android.widget.ProgressBar) null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView9, dealListingTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, dealName);
        }
        // Testing 0x4 alone means a plain setDeal does not repeat the strike; it relies on the
        // call made at construction.
        if ((dirtyFlags & 0x4L) != 0) {

            com.solranex.Bindings.strike(this.mboundView3, true);
        }
        // The distance is refreshed for any dirty bit, because it depends on both the location and
        // the deal's listing.
        if ((dirtyFlags & 0x7L) != 0) {

            com.solranex.Bindings.distance(this.textView8, userLocation, dealListingGeoLat, dealListingGeoLng);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deal
        flag 1 (0x2L): userLocation
        flag 2 (0x4L): all (invalidateAll)
        flag 3 (0x8L): androidWebkitURLUtilIsValidUrlDealImageUrl ? View.VISIBLE : View.GONE
        flag 4 (0x10L): androidWebkitURLUtilIsValidUrlDealImageUrl ? View.VISIBLE : View.GONE
    flag mapping end*/

    public static ResultDealItemViewBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    public static ResultDealItemViewBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent,
            android.databinding.DataBindingComponent bindingComponent) {
        // The binding is resolved by the layout id through DataBindingUtil.
        return android.databinding.DataBindingUtil.<ResultDealItemViewBinding>inflate(inflater, R.layout.result_deal_item_view, container, attachToParent, bindingComponent);
    }
    public static ResultDealItemViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ResultDealItemViewBinding inflate(LayoutInflater inflater,
            android.databinding.DataBindingComponent bindingComponent) {
        // Inflating with a null parent, then bind checks the tag and wraps the view.
        return bind(inflater.inflate(R.layout.result_deal_item_view, null, false), bindingComponent);
    }
    public static ResultDealItemViewBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ResultDealItemViewBinding bind(android.view.View view,
            android.databinding.DataBindingComponent bindingComponent) {
        // A missing or different tag throws a RuntimeException, so only a root from
        // result_deal_item_view can be bound here.
        if (!"layout/result_deal_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ResultDealItemViewBinding(bindingComponent, view);
    }
}
