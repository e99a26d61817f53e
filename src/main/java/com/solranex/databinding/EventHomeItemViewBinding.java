/*
 * Binds one Event to a card of six views: a title, an image shown only for a valid URL, a start
 * time shown only when set, a short date and a location line. setEvent and invalidateAll raise
 * bits in mDirtyFlags under the object lock and request a rebind. executeBindings later takes and
 * clears those bits and pushes the event's values into the views. Bit 0x2 means the event changed
 * and 0x4 means a full refresh; higher bits are set only in a local copy, to record which side of
 * each conditional was taken so that dependent getters run only when needed.
 */
package com.solranex.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.solranex.R;
import com.solranex.model.module.Event;

public class EventHomeItemViewBinding extends android.databinding.ViewDataBinding  {

    /**
     * Both are null, so mapBindings locates all six views through their binding tags rather than
     * through an id table or included layouts.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    public final android.support.v7.widget.AppCompatTextView date;
    public final android.widget.ImageView imageView;
    public final android.widget.TextView locationName;
    private com.solranex.model.module.Event mEvent;
    private final android.support.v7.widget.CardView cardView;
    public final android.widget.TextView time;
    public final android.widget.TextView title;
    private java.text.SimpleDateFormat mFormatter;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x4, so the
     * first executeBindings does a full bind that includes the icons.
     */
    private long mDirtyFlags = -1L;

    public EventHomeItemViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
        // Index 0 is the root card and 1 to 5 are the image, title, date, time and location views;
        // each tag is cleared after lookup because it was only needed to find the view.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.date = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.date.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        this.locationName = (android.widget.TextView) bindings[5];
        this.locationName.setTag(null);
        this.cardView = (android.support.v7.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.time = (android.widget.TextView) bindings[4];
        this.time.setTag(null);
        this.title = (android.widget.TextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        // Schedules the first bind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: a full refresh replaces any pending bits, and 0x4
                // alone passes every 0x6 check and also triggers the icon block.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Id 15 routes to setFormatter and id 13 to setEvent; any other id returns false so the
        // caller knows this binding has no such variable. A value of the wrong type for a matched
        // id fails at the cast with ClassCastException.
        boolean variableSet = true;
        if (15 == variableId) {
            setFormatter((java.text.SimpleDateFormat) variable);
        }
        else if (13 == variableId) {
            setEvent((Event) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFormatter(java.text.SimpleDateFormat Formatter) {
        this.mFormatter = Formatter;
    }
    public java.text.SimpleDateFormat getFormatter() {
        return mFormatter;
    }

    public void setEvent(com.solranex.model.module.Event Event) {
        this.mEvent = Event;
        synchronized(this) {
            // Bit 0x2 marks the event as changed; requestRebind schedules executeBindings rather
            // than running it now. Setting the same event again still rebinds.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public com.solranex.model.module.Event getEvent() {
        return mEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear the pending bits in one locked step, so a setEvent arriving during this
        // bind raises fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.Date eventStartDate = null;
        java.lang.String eventLocationName = null;
        java.lang.String locationNameOrAddress = null;
        int eventImageUrlURLUtilIsValidUrlViewVISIBLEViewGONE = 0;
        boolean eventLocationNameIsEmpty = false;
        com.solranex.model.module.Event event = mEvent;
        java.lang.String eventImageUrl = null;
        java.util.Date eventNextEventDay = null;
        boolean eventNextEventDayNull = false;
        boolean eventImageUrlIsValid = false;
        int eventStartTimeViewVISIBLEViewGONE = 0;
        java.util.Date eventStartTime = null;
        boolean eventAddressIsEmpty = false;
        java.lang.String eventAddress = null;
        boolean eventStartTimeNotNull = false;
        java.util.Date eventDisplayDate = null;
        java.lang.CharSequence eventDisplayDateText = null;
        boolean eventLocationNameAndAddressEmpty = false;
        int locationNameViewGONEViewVISIBLE = 0;
        java.lang.String eventTitle = null;

        // Fields are read once here. A null event leaves them all null: the image and time become
        // GONE, the date text becomes null, and because the address is then empty too, the
        // location line is hidden.
        if ((dirtyFlags & 0x6L) != 0) {

                    if (event != null) {
                        // read event.locationName
                        eventLocationName = event.getLocationName();
                        // read event.imageUrl
                        eventImageUrl = event.getImageUrl();
                        // read event.nextEventDay
                        eventNextEventDay = event.getNextEventDay();
                        // read event.startTime
                        eventStartTime = event.getStartTime();
                        // read event.title
                        eventTitle = event.getTitle();
                    }


                    // read TextUtils.isEmpty(event.locationName)
                    eventLocationNameIsEmpty = android.text.TextUtils.isEmpty(eventLocationName);
                    // read URLUtil.isValidUrl(event.imageUrl)
                    eventImageUrlIsValid = android.webkit.URLUtil.isValidUrl(eventImageUrl);
                    // read (event.nextEventDay) == (null)
                    eventNextEventDayNull = (eventNextEventDay) == (null);
                    // read (event.startTime) != (null)
                    eventStartTimeNotNull = (eventStartTime) != (null);
            // These four blocks record the chosen branch as local bits: 0x40 and 0x1000 against
            // 0x20 and 0x800 for an empty location name, 0x100 against 0x80 for the image URL,
            // 0x400 against 0x200 for nextEventDay, and 0x10 against 0x8 for startTime. The later
            // blocks test only 0x400, 0x40 and 0x1000.
            if((dirtyFlags & 0x6L) != 0) {
                if(eventLocationNameIsEmpty) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(eventImageUrlIsValid) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(eventNextEventDayNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(eventStartTimeNotNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                    // read URLUtil.isValidUrl(event.imageUrl) ? View.VISIBLE : View.GONE
                    eventImageUrlURLUtilIsValidUrlViewVISIBLEViewGONE = ((eventImageUrlIsValid) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read (event.startTime) != (null) ? View.VISIBLE : View.GONE
                    eventStartTimeViewVISIBLEViewGONE = ((eventStartTimeNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // startDate is read only when nextEventDay is null, because only then is it the date
        // shown; otherwise it stays null and is not used.
        if ((dirtyFlags & 0x400L) != 0) {

                    if (event != null) {
                        // read event.startDate
                        eventStartDate = event.getStartDate();
                    }
        }
        // The address is read only when locationName is empty, since only then does it become the
        // location text or decide visibility.
        if ((dirtyFlags & 0x1040L) != 0) {

                if (event != null) {
                    // read event.address
                    eventAddress = event.getAddress();
                }
            // 0x1000 is always set together with 0x40, so this check matches the one above.
            if((dirtyFlags & 0x1000L) != 0) {

                        // read TextUtils.isEmpty(event.address)
                        eventAddressIsEmpty = android.text.TextUtils.isEmpty(eventAddress);
            }
        }
        // Example: an empty location name with the address "Main St" gives the text "Main St" and
        // a visible line, and a location name of "Hall" gives "Hall" without reading the address.
        // If both are empty, the text is empty and the line is GONE.
        if ((dirtyFlags & 0x6L) != 0) {

                    // read TextUtils.isEmpty(event.locationName) ? event.address : event.locationName
                    locationNameOrAddress = ((eventLocationNameIsEmpty) ? (eventAddress) : (eventLocationName));
                    // read (event.nextEventDay) == (null) ? event.startDate : event.nextEventDay
                    eventDisplayDate = ((eventNextEventDayNull) ? (eventStartDate) : (eventNextEventDay));
                    // read TextUtils.isEmpty(event.locationName) ? TextUtils.isEmpty(event.address) : false
                    eventLocationNameAndAddressEmpty = ((eventLocationNameIsEmpty) ? (eventAddressIsEmpty) : false);
            if((dirtyFlags & 0x6L) != 0) {
                if(eventLocationNameAndAddressEmpty) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                    // read DateFormat.format(date.getResources().getString(R.string.date_short_format), (event.nextEventDay) == (null) ? event.startDate : event.nextEventDay)
                    eventDisplayDateText = eventDisplayDate == null ? null : android.text.format.DateFormat.format(date.getResources().getString(R.string.date_short_format), eventDisplayDate);
                    // hide the location line when neither location name nor address is set
                    locationNameViewGONEViewVISIBLE = ((eventLocationNameAndAddressEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // All dynamic views are written whenever 0x2 or 0x4 is set, including null values, so text
        // left over from an earlier event is overwritten.
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.date, eventDisplayDateText);
            this.imageView.setVisibility(eventImageUrlURLUtilIsValidUrlViewVISIBLEViewGONE);
            // Called even when the URL is invalid and the view is hidden, with null passed for the
            // three remaining arguments.
            com.solranex.Bindings.imageUrl(this.imageView, eventImageUrl, (android.graphics.drawable.Drawable)null, (android.graphics.drawable.Drawable)null, (android.widget.ProgressBar)null);
            this.locationName.setVisibility(locationNameViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.locationName, locationNameOrAddress);
            this.time.setVisibility(eventStartTimeViewVISIBLEViewGONE);
            com.solranex.Bindings.shortTime(this.time, eventStartTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, eventTitle);
        }
        // static icons, applied only on a full invalidation
        if ((dirtyFlags & 0x4L) != 0) {

            // Each call pairs a start drawable with R.color.event, both resolved from that view's
            // resources. setEvent never reaches this block, so the icons are set only after
            // construction or invalidateAll.
            com.solranex.Bindings.drawableStart(this.date, getDrawableFromResource(date, R.drawable.ic_event_small), (android.graphics.drawable.Drawable)null, (android.graphics.drawable.Drawable)null, (android.graphics.drawable.Drawable)null, getColorFromResource(date, R.color.event));
            com.solranex.Bindings.drawableStart(this.locationName, getDrawableFromResource(locationName, R.drawable.ic_marker_small), (android.graphics.drawable.Drawable)null, (android.graphics.drawable.Drawable)null, (android.graphics.drawable.Drawable)null, getColorFromResource(locationName, R.color.event));
            com.solranex.Bindings.drawableStart(this.time, getDrawableFromResource(time, R.drawable.ic_access_time_black_16dp), (android.graphics.drawable.Drawable)null, (android.graphics.drawable.Drawable)null, (android.graphics.drawable.Drawable)null, getColorFromResource(time, R.color.event));
        }
    }
    public static EventHomeItemViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; inflating through DataBindingUtil lets it attach to
        // root when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static EventHomeItemViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (EventHomeItemViewBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.solranex.R.layout.event_home_item_view, root, attachToRoot, bindingComponent);
    }
    public static EventHomeItemViewBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static EventHomeItemViewBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no parent layout params are generated, and then hands the
        // root to bind for its tag check.
        return bind(inflater.inflate(com.solranex.R.layout.event_home_item_view, null, false), bindingComponent);
    }
    public static EventHomeItemViewBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static EventHomeItemViewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag this layout's binding expects; any other view, including one
        // with no tag, throws a RuntimeException that names the tag found.
        if (!"layout/event_home_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EventHomeItemViewBinding(bindingComponent, view);
    }
}
