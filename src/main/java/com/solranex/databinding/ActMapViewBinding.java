/*
 * Binds four values set from outside onto the card views of act_map_view: an address, an image
 * URL, a Geo and the user's Location. Each setter stores its value, ORs its own bit into
 * mDirtyFlags, notifies observers and asks for a rebind, so several sets before the next frame
 * collapse into one executeBindings pass. That pass snapshots and clears the flags under the lock,
 * then redraws only the views whose source bits are set; the invalidate-all bit 0x10 covers every
 * view. The Geo coordinates are read first because the distance binding needs them together with
 * the user location.
 */
package com.solranex.databinding;

import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.model.Geo;

/**
 * Binding for act_map_view: the card under the map shows the image, the address and the distance
 * from the user to geo.
 */
public class ActMapViewBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the toolbar is found by id; the other four views are located through their layout
        // tags.
        sViewsWithIds.put(com.solranex.R.id.toolbar, 4);
    }
    // views
    public final android.support.v7.widget.Toolbar toolbar;
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    // variables
    private java.lang.String mAddress;
    private java.lang.String mImageUrl;
    private Geo mGeo;
    private Location mUserLocation;
    /**
     * Replaced by 0x10 in the constructor, so the first pass redraws every view.
     */
    private long mDirtyFlags = -1L;

    public ActMapViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: root 0, image 1, address 2, distance 3, toolbar 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // The toolbar's tag is not cleared because it was found by id. It is exposed for the
        // activity to set up, and nothing here binds it.
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Each case is the BR id of one variable. A value of the wrong type throws
        // ClassCastException at the cast, and an unknown id returns false without changing
        // anything.
        switch (variableId) {
            case 2 :
                setAddress((java.lang.String) variable);
                break;
            case 22 :
                setImageUrl((java.lang.String) variable);
                break;
            case 16 :
                setGeo((Geo) variable);
                break;
            case 44 :
                setUserLocation((Location) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setAddress(java.lang.String Address) {
        this.mAddress = Address;
        synchronized(this) {
            // Bit 0x1 makes only the address text block run in the next pass; geo is not read and
            // the distance is not rebound.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public java.lang.String getAddress() {
        return mAddress;
    }
    public void setImageUrl(java.lang.String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public java.lang.String getImageUrl() {
        return mImageUrl;
    }
    public void setGeo(Geo Geo) {
        this.mGeo = Geo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public Geo getGeo() {
        return mGeo;
    }
    public void setUserLocation(Location UserLocation) {
        this.mUserLocation = UserLocation;
        synchronized(this) {
            // Bit 0x8 falls inside mask 0x1c, so a new location also re-reads geo and recomputes
            // the distance text.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    public Location getUserLocation() {
        return mUserLocation;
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
        // The variables are copied to locals after the flags are taken, so each block below uses
        // one value per variable for the whole pass.
        java.lang.String address = mAddress;
        java.lang.String imageUrl = mImageUrl;
        com.solranex.model.Geo geo = mGeo;
        android.location.Location userLocation = mUserLocation;
        // The default 0.0 remains when geo is null or when the pass has no geo-related bit.
        double geoLat = 0.0;
        double geoLng = 0.0;

        // 0x1c covers geo (0x4), userLocation (0x8) and invalidate all (0x10). A null geo leaves
        // both coordinates at 0, which Bindings.distance treats as no location.
        if ((dirtyFlags & 0x1cL) != 0) {
                if (geo != null) {
                    // read geo.lat
                    geoLat = geo.getLat();
                    // read geo.lng
                    geoLng = geo.getLng();
                }
        }
        // 0x12 is imageUrl (0x2) plus invalidate all (0x10). For example, after only setImageUrl
        // the flags are 0x2, so this block runs and the address and distance blocks are skipped.
        if ((dirtyFlags & 0x12L) != 0) {
            // Passes the placeholder and broken-image drawables from resources, and no progress
            // bar.
            com.solranex.Bindings.imageUrl(this.mboundView1, imageUrl, getDrawableFromResource(mboundView1, com.solranex.R.drawable.image_holder), getDrawableFromResource(mboundView1, com.solranex.R.drawable.image_broken), (android.widget.ProgressBar) null);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // 0x11 is address (0x1) plus invalidate all; a null address is passed through
            // unchanged.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, address);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Runs under the same mask as the geo read above, so the coordinates given here are
            // the ones just read, or 0 when geo is null.
            com.solranex.Bindings.distance(this.mboundView3, userLocation, geoLat, geoLng);
        }
    }
    /* flag mapping
        flag 0 (0x1L): address
        flag 1 (0x2L): imageUrl
        flag 2 (0x4L): geo
        flag 3 (0x8L): userLocation
        flag 4 (0x10L): invalidate all
    flag mapping end*/

    public static ActMapViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActMapViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActMapViewBinding)android.databinding.DataBindingUtil.<ActMapViewBinding>inflate(inflater, com.solranex.R.layout.act_map_view, root, attachToRoot, bindingComponent);
    }
    public static ActMapViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActMapViewBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.solranex.R.layout.act_map_view, null, false), bindingComponent);
    }
    public static ActMapViewBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActMapViewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/act_map_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActMapViewBinding(bindingComponent, view);
    }
}
