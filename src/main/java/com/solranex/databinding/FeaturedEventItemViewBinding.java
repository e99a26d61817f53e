/*
 * Binds one event, together with the user's location, to a card layout showing image, start time,
 * title, location name, start date, distance and a popup menu anchor. The two setters each set
 * their own bit in mDirtyFlags: 0x1 for location and 0x2 for event. invalidateAll sets 0x4.
 * executeBindings reads and clears the bits and updates only the views whose inputs changed.
 * Event-only views refresh under mask 0x6, while the distance text depends on both inputs and
 * refreshes under 0x7, so a new location alone rewrites just the distance.
 */
package com.solranex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.location.Location;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solranex.R;
import com.solranex.model.Geo;
import com.solranex.model.module.Event;

import java.util.Date;

public class FeaturedEventItemViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every bound view here is found by its binding tag and none by id.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public final TextView distance;
    private final CardView mboundView0;
    private final ImageView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView4;
    public final ImageView more;
    public final TextView title;
    public final TextView when;
    private Location mUserLocation;
    private Event mEvent;
    /**
     * Starts with every bit set, so bindings count as pending until the constructor's
     * invalidateAll replaces the flags with 0x4.
     */
    private long mDirtyFlags = -1L;

    public FeaturedEventItemViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots, 0 to 7, one per bound view. The casts below depend on the layout's view
        // order.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.distance = (TextView) bindings[7];
        this.distance.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.more = (ImageView) bindings[5];
        this.more.setTag(null);
        this.title = (TextView) bindings[3];
        this.title.setTag(null);
        this.when = (TextView) bindings[6];
        this.when.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, which falls inside both masks 0x6 and 0x7, so a full refresh
                // updates every view.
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
    public boolean setVariable(int variableId, Object variable) {
        // Two ids are accepted: 44 goes to setUserLocation and 13 goes to setEvent. Any other id
        // returns false. A wrongly typed object under either id makes the cast throw.
        switch(variableId) {
            case 44 :
                setUserLocation((Location) variable);
                return true;
            case 13 :
                setEvent((Event) variable);
                return true;
        }
        return false;
    }

    /**
     * Sets 0x1, which only mask 0x7 matches. For example, flags 0x1 & 0x6 = 0 skips the event
     * block, while 0x1 & 0x7 = 1 runs the distance block. A null location is stored and handed to
     * the distance adapter as is.
     */
    public void setUserLocation(Location UserLocation) {
        this.mUserLocation = UserLocation;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    public Location getUserLocation() {
        return mUserLocation;
    }
    /**
     * Sets 0x2, which both masks match, so a new event updates the event texts and also the
     * distance.
     */
    public void setEvent(Event Event) {
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public Event getEvent() {
        return mEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock lets a setter called during this pass
        // schedule a new rebind with its own bit instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Date requestEventStartDate = null;
        Location userLocation = mUserLocation;
        double requestEventGeoLat = 0;
        String requestEventLocationName = null;
        Date requestEventStartTime = null;
        double requestEventGeoLng = 0;
        Event event = mEvent;
        String requestEventImageUrl = null;
        Geo requestEventGeo = null;
        String requestEventTitle = null;
        int requestEventStartTimeNullMboundView2AndroidViewViewVISIBLEMboundView2AndroidViewViewGONE = 0;

        // Entered only when the event changed or everything was invalidated; a location change
        // alone (0x1) skips it.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null event leaves every text, date and URL null, which also hides the
                // start-time view further down.
                if (event != null) {
                    // read event.startDate
                    requestEventStartDate = event.getStartDate();
                    // read event.locationName
                    requestEventLocationName = event.getLocationName();
                    // read event.imageUrl
                    requestEventImageUrl = event.getImageUrl();
                    // read event.startTime
                    requestEventStartTime = event.getStartTime();
                    // read event.title
                    requestEventTitle = event.getTitle();
                }


                // read event.startTime != null
                boolean requestEventStartTimeNull = (requestEventStartTime) != (null);
            if((dirtyFlags & 0x6L) != 0) {
                if(requestEventStartTimeNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // read event.startTime != null ? View.VISIBLE : View.GONE
            requestEventStartTimeNullMboundView2AndroidViewViewVISIBLEMboundView2AndroidViewViewGONE = ((requestEventStartTimeNull) ? (View.VISIBLE) : (View.GONE));
        }
        // Reads the geo from the current event here because this block can run for a location
        // change alone. In that case the block above was skipped and its locals are still null.
        if ((dirtyFlags & 0x7L) != 0) {

            if (event != null) {
                // read event.geo
                requestEventGeo = event.getGeo();
            }

            // A missing event or geo leaves lat and lng at 0, and these zeros are still passed to
            // the distance adapter along with the location.
            if (requestEventGeo != null) {
                // read event.geo.lat
                requestEventGeoLat = requestEventGeo.getLat();
                // read event.geo.lng
                requestEventGeoLng = requestEventGeo.getLng();
            }


            com.solranex.Bindings.distance(this.distance, userLocation, requestEventGeoLat, requestEventGeoLng);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.solranex.Bindings.imageUrl(this.mboundView1, requestEventImageUrl, getDrawableFromResource(mboundView1, R.drawable.image_holder), getDrawableFromResource(mboundView1, R.drawable.image_broken), (ProgressBar) null);
            com.solranex.Bindings.shortTime(this.mboundView2, requestEventStartTime);
            // Collapses the start-time view with GONE when the event has no start time, so no gap
            // remains. shortTime is still called with the null value just before.
            this.mboundView2.setVisibility(requestEventStartTimeNullMboundView2AndroidViewViewVISIBLEMboundView2AndroidViewViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, requestEventLocationName);
            com.solranex.Bindings.popupMenu(this.more, event);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, requestEventTitle);
            // The date shown here comes from startDate, while the time above comes from the
            // separate startTime field.
            com.solranex.Bindings.displayDate(this.when, requestEventStartDate);
        }
    }
    public static FeaturedEventItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FeaturedEventItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FeaturedEventItemViewBinding)DataBindingUtil.<FeaturedEventItemViewBinding>inflate(inflater, com.solranex.R.layout.featured_event_item_view, root, attachToRoot, bindingComponent);
    }
    public static FeaturedEventItemViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FeaturedEventItemViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no parent is used to resolve the root's layout params.
        // Pass a ViewGroup to the other overloads to attach or size it against one.
        return bind(inflater.inflate(com.solranex.R.layout.featured_event_item_view, null, false), bindingComponent);
    }
    public static FeaturedEventItemViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FeaturedEventItemViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the view's tag is this layout's marker, so a view from another layout is
        // refused before the constructor casts its children.
        if (!"layout/featured_event_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FeaturedEventItemViewBinding(bindingComponent, view);
    }
}
