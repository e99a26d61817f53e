/*
 * Binds one classified-ad result card to two variables: a Classified and the user's Location. Each
 * setter ORs its own dirty bit, 0x1 or 0x2, with invalidateAll using 0x4, and schedules a rebind.
 * executeBindings takes and clears the bits and recomputes only what they affect. A classified
 * change refreshes title, address, price, image and popup menu, while any change refreshes the
 * distance text computed from the user location and the ad's geo coordinates. The static inflate
 * and bind methods create the binding after checking the root view's layout tag.
 */
package com.solranex.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.R;

public class ResultClassifiedItemViewBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.ImageView imageView4;
    private final android.support.v7.widget.CardView mboundView0;
    private final android.widget.TextView mboundView5;
    private final android.widget.ImageView mboundView6;
    public final android.widget.TextView price;
    public final android.widget.TextView textView11;
    public final android.widget.TextView title;
    // variables
    private com.solranex.model.module.Classified mClassified;
    private android.location.Location mUserLocation;

    /**
     * Binding indexes are 0 the card, 1 the popup-menu image, 2 title, 3 price, 4 distance text, 5
     * address, 6 the ad image; the 7-slot array must match that order.
     */
    public ResultClassifiedItemViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.imageView4 = (android.widget.ImageView) bindings[1];
        this.imageView4.setTag(null);
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.price = (android.widget.TextView) bindings[3];
        this.price.setTag(null);
        this.textView11 = (android.widget.TextView) bindings[4];
        this.textView11.setTag(null);
        this.title = (android.widget.TextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x4 is enough, because it passes both the 0x5 and 0x7 masks below,
                // so every view is rebound.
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
     * Id 44 goes to setUserLocation and id 9 to setClassified; anything else returns false, and a
     * value of the wrong type throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 44 :
                setUserLocation((android.location.Location) variable);
                break;
            case 9 :
                setClassified((com.solranex.model.module.Classified) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * A null classified leaves price at 0, so the price view is hidden, and leaves lat/lng at 0,
     * which are still passed to the distance adapter.
     */
    public void setClassified(com.solranex.model.module.Classified Classified) {
        this.mClassified = Classified;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public com.solranex.model.module.Classified getClassified() {
        return mClassified;
    }
    /**
     * Setting only the location marks bit 0x2; only the distance text is updated for it, and the
     * classified's other views are left as they are.
     */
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
        // The bits are read and cleared under the lock, so a setter that runs during this pass
        // queues a fresh bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        double classifiedGeoLat = 0;
        android.location.Location userLocation = mUserLocation;
        double classifiedGeoLng = 0;
        double classifiedPrice = 0;
        java.lang.String classifiedAddress = null;
        com.solranex.model.Geo classifiedGeo = null;
        java.lang.String classifiedImageUrl = null;
        int classifiedImageVisibility = 0;
        int classifiedPriceVisibility = 0;
        com.solranex.model.module.Classified classified = mClassified;
        java.lang.String classifiedTitle = null;
        boolean classifiedPriceFloatGTZero = false;
        boolean androidWebkitURLUtilIsValidUrlClassifiedImageUrl = false;

        // 0x7 is any of classified, location or all; 0x5 is classified or all. Example: after only
        // setUserLocation the bits are 0x2, so this block runs but the inner 0x5 block is skipped.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x5L) != 0) {

                    // If classified is null, price stays 0 and the strings stay null, which hides
                    // both the price and the image.
                    if (classified != null) {
                        // read classified.price
                        classifiedPrice = classified.getPrice();
                        // read classified.imageUrl
                        classifiedImageUrl = classified.getImageUrl();
                        // read classified.address
                        classifiedAddress = classified.getAddress();
                        // read classified.title
                        classifiedTitle = classified.getTitle();
                    }


                    // read classified.price > 0
                    classifiedPriceFloatGTZero = (classifiedPrice) > (0);
                    // read URLUtil.isValidUrl(classifiedImageUrl)
                    androidWebkitURLUtilIsValidUrlClassifiedImageUrl = android.webkit.URLUtil.isValidUrl(classifiedImageUrl);
                // These branch bits are set only in the local copy, and the visibilities are
                // computed directly from the booleans below.
                if((dirtyFlags & 0x5L) != 0) {
                    if(classifiedPriceFloatGTZero) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(androidWebkitURLUtilIsValidUrlClassifiedImageUrl) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read classified.price > 0 ? View.VISIBLE : View.GONE
                    classifiedPriceVisibility = ((classifiedPriceFloatGTZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read URLUtil.isValidUrl(classifiedImageUrl) ? View.VISIBLE : View.GONE
                    classifiedImageVisibility = ((androidWebkitURLUtilIsValidUrlClassifiedImageUrl) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The geo is read outside the 0x5 block so that a location-only change still has the
            // ad's coordinates for the distance.
            if (classified != null) {
                    // read classified.geo
                    classifiedGeo = classified.getGeo();
            }
            // A missing geo leaves lat and lng at 0.0 rather than skipping the distance call.
            if (classifiedGeo != null) {
                    // read classified.geo.lat
                    classifiedGeoLat = classifiedGeo.getLat();
                    // read classified.geo.lng
                    classifiedGeoLng = classifiedGeo.getLng();
            }
        }
        // Example: price 19.99 makes the price view VISIBLE, while 0 or a negative price makes it
        // GONE; the price adapter is called either way.
        if ((dirtyFlags & 0x5L) != 0) {

            com.solranex.Bindings.popupMenu(this.imageView4, classified);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, classifiedAddress);
            this.mboundView6.setVisibility(classifiedImageVisibility);
            com.solranex.Bindings.imageUrl(this.mboundView6, classifiedImageUrl, getDrawableFromResource(this.mboundView6, R.drawable.image_holder), getDrawableFromResource(this.mboundView6, R.drawable.image_broken), (android.widget.ProgressBar) null);
            this.price.setVisibility(classifiedPriceVisibility);
            com.solranex.Bindings.price(this.price, classifiedPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, classifiedTitle);
        }
        // The distance runs for any dirty bit, because it depends on both the user location and
        // the classified.
        if ((dirtyFlags & 0x7L) != 0) {

            com.solranex.Bindings.distance(this.textView11, userLocation, classifiedGeoLat, classifiedGeoLng);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): classified
        flag 1 (0x2L): userLocation
        flag 2 (0x4L): all (invalidateAll)
        flag 3 (0x8L): classifiedPriceFloatGTZero ? View.VISIBLE : View.GONE
        flag 4 (0x10L): classifiedPriceFloatGTZero ? View.VISIBLE : View.GONE
        flag 5 (0x20L): androidWebkitURLUtilIsValidUrlClassifiedImageUrl ? View.VISIBLE : View.GONE
        flag 6 (0x40L): androidWebkitURLUtilIsValidUrlClassifiedImageUrl ? View.VISIBLE : View.GONE
    flag mapping end*/

    public static ResultClassifiedItemViewBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        // The plain overload uses the default DataBindingComponent.
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    public static ResultClassifiedItemViewBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent,
            android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ResultClassifiedItemViewBinding>inflate(inflater, R.layout.result_classified_item_view, container, attachToParent, bindingComponent);
    }
    public static ResultClassifiedItemViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ResultClassifiedItemViewBinding inflate(LayoutInflater inflater,
            android.databinding.DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent and then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.result_classified_item_view, null, false), bindingComponent);
    }
    public static ResultClassifiedItemViewBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ResultClassifiedItemViewBinding bind(android.view.View view,
            android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's tag string exactly, and a null or different tag
        // throws a RuntimeException.
        if (!"layout/result_classified_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ResultClassifiedItemViewBinding(bindingComponent, view);
    }
}
