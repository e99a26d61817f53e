/*
 * Binds one event to a card layout: title, date, address, distance from the user, an optional
 * image and a popup menu view. setEvent and setUserLocation store their value, mark a dirty bit
 * and request a rebind. executeBindings later takes and clears the bits under the lock and updates
 * only the views those bits reach. Bits 0x1 (location), 0x2 (event) and 0x4 (invalidateAll) are
 * the inputs, and higher bits are set inside executeBindings to carry decisions between its steps.
 * Instances come from the inflate and bind factories, which check the root view's tag before
 * building the binding.
 */
package com.solranex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.location.Location;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solranex.Bindings;
import com.solranex.R;
import com.solranex.model.Geo;
import com.solranex.model.module.Event;

public class ResultEventItemViewBinding extends ViewDataBinding {

    /**
     * Both stay null, so there are no included layouts and no views located by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;


    public final TextView address;
    public final AppCompatTextView date;
    public final TextView distance;

    private final CardView cardView;

    private final ImageView eventImageView;
    public final ImageView imageView4;
    private Location mUserLocation;
    public final TextView title;
    private Event mEvent;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4, which
     * still makes the first pass rebind every view.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ResultEventItemViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven views are located in the root; index 0 is the root card, and each view's tag is
        // cleared once it has been taken.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.address = (TextView) bindings[3];
        this.address.setTag(null);
        this.date = (AppCompatTextView) bindings[2];
        this.date.setTag(null);
        this.distance = (TextView) bindings[4];
        this.distance.setTag(null);
        this.imageView4 = (ImageView) bindings[5];
        this.imageView4.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.eventImageView = (ImageView) bindings[6];
        this.eventImageView.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        setRootTag(root);
        // Makes the first pass fill every view even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 falls inside both the 0x6 and 0x7 masks in executeBindings, so every view is
                // rebound.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means executeBindings has queued work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // An unknown id returns false so the caller knows this binding does not hold that
        // variable; a value of the wrong type fails the cast.
        boolean variableSet = true;
        switch (variableId) {
            case 44 :
                setUserLocation((Location) variable);
                break;
            case 13 :
                setEvent((Event) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    public void setUserLocation(Location UserLocation) {
        // The field is written outside the lock; only the dirty bits are guarded. Bit 0x1 on its
        // own rebinds only the distance.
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
    public void setEvent(Event Event) {
        // Bit 0x2 lies in both the 0x6 and 0x7 masks, so a new event rebinds every view.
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
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a setter called during this
            // pass queues a fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String eventLocation = null;
        String eventImageUrl = null;
        // Both inputs are copied to locals once, so the whole pass works on one consistent pair
        // even if a setter runs meanwhile.
        Location userLocation = mUserLocation;
        String eventAddress = null;
        int imageVisibility = 0;
        String displayedAddress = null;
        Event event = mEvent;
        double eventGeoLat = 0;
        double eventGeoLng = 0;
        boolean eventAddressIsNull = false;
        Geo eventGeo = null;
        String eventTitle = null;

        // Example: after only setUserLocation, dirtyFlags is 0x1; this block runs but the 0x6
        // block is skipped, so only the geo is read and only the distance view is updated.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (event != null) {
                    eventImageUrl = event.getImageUrl();
                    eventAddress = event.getAddress();
                    eventTitle = event.getTitle();
                }
                // A null or malformed URL is not valid, so an event without a usable image URL
                // hides the image view with GONE.
                boolean imageUrlIsValid = URLUtil.isValidUrl(eventImageUrl);
                eventAddressIsNull = eventAddress == null;
                if ((dirtyFlags & 0x6L) != 0) {
                    if (imageUrlIsValid) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    // Bit 0x40 records that the address is null, so the location name is fetched
                    // below as a fallback.
                    if (eventAddressIsNull) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                imageVisibility = imageUrlIsValid ? View.VISIBLE : View.GONE;
            }
            // Read on any change, because a new user location alone still needs the event's
            // coordinates.
            if (event != null) {
                eventGeo = event.getGeo();
            }
            // With no event or no geo, both coordinates stay 0 and are still passed to
            // Bindings.distance.
            if (eventGeo != null) {
                eventGeoLat = eventGeo.getLat();
                eventGeoLng = eventGeo.getLng();
            }
        }
        // the location name is only needed when the event has no address
        if ((dirtyFlags & 0x40L) != 0 && event != null) {
            eventLocation = event.getLocation();
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: with a null address and location "Hall", the address view shows "Hall";
            // with no event at all, both are null and null is passed to the view.
            displayedAddress = eventAddressIsNull ? eventLocation : eventAddress;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.address, displayedAddress);
            Bindings.eventDisplayDate(this.date, event);
            Bindings.popupMenu(this.imageView4, event);
            this.eventImageView.setVisibility(imageVisibility);
            // The placeholder and broken-image drawables are passed along with the URL, and no
            // progress bar is given.
            Bindings.imageUrl(this.eventImageView, eventImageUrl, getDrawableFromResource(this.eventImageView, R.drawable.image_holder), getDrawableFromResource(this.eventImageView, R.drawable.image_broken), (ProgressBar) null);
            TextViewBindingAdapter.setText(this.title, eventTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on any bit, because the distance depends on both the user location and the
            // event's coordinates.
            Bindings.distance(this.distance, userLocation, eventGeoLat, eventGeoLng);
        }
    }
    public static ResultEventItemViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    public static ResultEventItemViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,  boolean attachToRoot, android.databinding.DataBindingComponent component) {
        // The root is used as the parent, and whether the view is attached follows attachToRoot.
        return (ResultEventItemViewBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.result_event_item_view, root, attachToRoot,  component);
    }


    public static ResultEventItemViewBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    public static ResultEventItemViewBinding inflate(android.view.LayoutInflater inflater,  android.databinding.DataBindingComponent component) {
        // Inflates without a parent and then passes through bind, so the tag check still applies.
        return bind(inflater.inflate(R.layout.result_event_item_view, null, false), component);
    }


    public static ResultEventItemViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    public static ResultEventItemViewBinding bind(View view,  android.databinding.DataBindingComponent component) {
        // Only a root tagged for this layout is accepted; any other tag, including null, throws a
        // RuntimeException that carries that tag.
        if (!"layout/result_event_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ResultEventItemViewBinding(component, view);
    }
}
