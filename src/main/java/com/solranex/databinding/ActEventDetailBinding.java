/*
 * Connects the event-detail screen's layout to an Event model and a Handlers object, writing event
 * fields into text, visibility and click listeners. Callers inflate or bind the layout through the
 * static factories, which check the root tag and run the constructor. The constructor maps the
 * views and schedules a full bind. Later calls to setEvent or setHandlers set bits in a shared
 * dirty mask and request a rebind. executeBindings then takes and clears that mask under a lock
 * and redraws only the views whose inputs changed. Address-row clicks go through one callback that
 * reads the current event and handlers when the click happens.
 */
package com.solranex.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.solranex.Bindings;
import com.solranex.R;
import com.solranex.model.Category;
import com.solranex.model.Geo;
import com.solranex.model.Picture;
import com.solranex.model.module.Event;
import com.solranex.ui.event.EventDetailActivity;
import com.solranex.util.VideoUtil;

import java.util.ArrayList;
import java.util.Date;

/**
 * Keeps the layout's views, the two bound variables (event and handlers) and a dirty bitmask. All
 * view state is derived from these variables during executeBindings.
 */
public class ActEventDetailBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Describes the one included layout: the brand image view that is nested inside the frame at
     * slot 3.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that are found only by their resource id, and that get no values from the variables.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 41 is the total number of binding slots. It must match the 41 passed to mapBindings in
        // the constructor, or the slot indexes used below would not line up.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(41);
        // The view in slot 3 hosts the brand_image_view include, whose binding goes into slot 33
        // and later becomes loadingView.
        sIncludes.setIncludes(3, 
            new String[] {"brand_image_view"},
            new int[] {33},
            new int[] {com.solranex.R.layout.brand_image_view});
        // These ids fill slots 34 through 40, the slots after the included binding, so every slot
        // from 0 to 40 is used once.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solranex.R.id.appbar, 34);
        sViewsWithIds.put(com.solranex.R.id.toolbar, 35);
        sViewsWithIds.put(com.solranex.R.id.contentView, 36);
        sViewsWithIds.put(com.solranex.R.id.content, 37);
        sViewsWithIds.put(com.solranex.R.id.divider, 38);
        sViewsWithIds.put(com.solranex.R.id.map_blur, 39);
        sViewsWithIds.put(com.solranex.R.id.errorView, 40);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.FrameLayout address;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.CardView addressCard;
    @android.support.annotation.NonNull
    public final android.support.design.widget.AppBarLayout appbar;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout buttonSendEmail;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout content;
    @android.support.annotation.NonNull
    public final android.support.v4.widget.SwipeRefreshLayout contentView;
    @android.support.annotation.NonNull
    public final View divider;
    @android.support.annotation.NonNull
    public final android.widget.TextView endDate;
    @android.support.annotation.NonNull
    public final android.widget.TextView endTime;
    @android.support.annotation.NonNull
    public final android.widget.TextView errorView;
    @android.support.annotation.NonNull
    public final RelativeLayout header;
    @android.support.annotation.NonNull
    public final BrandImageViewBinding loadingView;
    @android.support.annotation.NonNull
    public final ImageView mapBlur;
    // variables
    @Nullable
    private com.solranex.model.module.Event mEvent;
    // listeners
    private OnClickListenerImpl1 phoneClickListener;
    /**
     * Listener wrappers are created on first need and reused on every later bind, with only the
     * handlers reference swapped through setValue.
     */
    private OnClickListenerImpl descriptionClickListener;
    private OnClickListenerImpl2 urlClickListener;
    /**
     * Click targets for the description, phone, URL and address rows. When this is null, the three
     * row listeners are cleared and address clicks do nothing.
     */
    @Nullable
    private com.solranex.ui.event.EventDetailActivity.Handlers mHandlers;
    /**
     * Bit 0x1 means the loadingView changed, 0x2 means the handlers changed, 0x4 means the event
     * changed, and 0x8 asks for a full bind. The initial -1 is replaced by invalidateAll when the
     * constructor finishes. Higher bits are only ever set on the local copy inside
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    /**
     * Slot 0 is the layout root.
     */
    @Nullable
    private final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    private final android.widget.TextView title;
    @NonNull
    private final android.widget.LinearLayout timeRow;
    @NonNull
    private final com.google.android.flexbox.FlexboxLayout categoriesLayout;
    @NonNull
    private final android.widget.TextView summary;
    @NonNull
    private final android.widget.TextView description;
    @NonNull
    private final android.support.v7.widget.RecyclerView gallery;
    @NonNull
    private final android.widget.LinearLayout phoneRow;
    @NonNull
    private final android.widget.TextView contactName;
    @NonNull
    private final android.widget.TextView locationName;
    @NonNull
    private final android.widget.LinearLayout urlRow;
    @NonNull
    private final android.widget.TextView url;
    @NonNull
    private final android.widget.TextView email;
    @NonNull
    private final android.widget.LinearLayout addressRow;
    @NonNull
    private final android.widget.TextView addressText;
    @NonNull
    private final android.widget.ImageView addressIcon;
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @NonNull
    private final android.widget.TextView addressLabel;
    @NonNull
    private final android.widget.ImageView addressPin;
    @NonNull
    public final android.widget.TextView recurring;
    @NonNull
    public final android.widget.TextView startEventDay;
    @NonNull
    public final android.widget.TextView startEventMonth;
    @NonNull
    public final android.widget.TextView startTime;
    @NonNull
    public final android.widget.TextView textView2;
    @NonNull
    public final android.widget.ImageView timeDivider;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView txtphone;
    @NonNull
    public final com.solranex.ui.widget.webView.VideoEnabledWebView webView;
    /**
     * A single listener with source id 1 that forwards to _internalCallbackOnClick. It checks the
     * event only at click time, so it is attached once and does not have to be rebuilt when the
     * event changes.
     */
    @NonNull
    private final android.view.View.OnClickListener addressRowClick;

    /**
     * Looks up each view by its slot, clears the binding tags that were used to find it, and then
     * schedules the first bind.
     */
    public ActEventDetailBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed child objects. The only one is loadingView, which uses
        // local field id 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // mapBindings walks the view tree and fills the array using the binding tags, the include
        // table and the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds);
        this.address = (android.widget.FrameLayout) bindings[28];
        // Clearing the tag once the view is found frees the tag for other uses. Views in slots 34
        // to 40 were found by id, so they carry no binding tag to clear.
        this.address.setTag(null);
        this.addressCard = (android.support.v7.widget.CardView) bindings[29];
        this.addressCard.setTag(null);
        this.appbar = (android.support.design.widget.AppBarLayout) bindings[34];
        this.buttonSendEmail = (android.widget.LinearLayout) bindings[23];
        this.buttonSendEmail.setTag(null);
        this.content = (android.widget.LinearLayout) bindings[37];
        this.contentView = (android.support.v4.widget.SwipeRefreshLayout) bindings[36];
        this.divider = (android.view.View) bindings[38];
        this.endDate = (android.widget.TextView) bindings[9];
        this.endDate.setTag(null);
        this.endTime = (android.widget.TextView) bindings[13];
        this.endTime.setTag(null);
        this.errorView = (android.widget.TextView) bindings[40];
        this.header = (RelativeLayout) bindings[4];
        this.header.setTag(null);
        this.loadingView = (BrandImageViewBinding) bindings[33];
        // Registers the included binding as a child, so its pending work is run and tracked
        // together with this one.
        setContainedBinding(this.loadingView);
        this.mapBlur = (ImageView) bindings[39];
        this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.title = (android.widget.TextView) bindings[1];
        this.title.setTag(null);
        this.timeRow = (android.widget.LinearLayout) bindings[10];
        this.timeRow.setTag(null);
        this.categoriesLayout = (com.google.android.flexbox.FlexboxLayout) bindings[14];
        this.categoriesLayout.setTag(null);
        this.summary = (android.widget.TextView) bindings[15];
        this.summary.setTag(null);
        this.description = (android.widget.TextView) bindings[16];
        this.description.setTag(null);
        this.gallery = (android.support.v7.widget.RecyclerView) bindings[17];
        this.gallery.setTag(null);
        this.phoneRow = (android.widget.LinearLayout) bindings[18];
        this.phoneRow.setTag(null);
        this.contactName = (android.widget.TextView) bindings[19];
        this.contactName.setTag(null);
        this.locationName = (android.widget.TextView) bindings[2];
        this.locationName.setTag(null);
        this.urlRow = (android.widget.LinearLayout) bindings[21];
        this.urlRow.setTag(null);
        this.url = (android.widget.TextView) bindings[22];
        this.url.setTag(null);
        this.email = (android.widget.TextView) bindings[24];
        this.email.setTag(null);
        this.addressRow = (android.widget.LinearLayout) bindings[25];
        this.addressRow.setTag(null);
        this.addressText = (android.widget.TextView) bindings[26];
        this.addressText.setTag(null);
        this.addressIcon = (android.widget.ImageView) bindings[27];
        this.addressIcon.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[3];
        this.frameLayout.setTag(null);
        this.addressLabel = (android.widget.TextView) bindings[30];
        this.addressLabel.setTag(null);
        this.addressPin = (android.widget.ImageView) bindings[31];
        this.addressPin.setTag(null);
        this.recurring = (android.widget.TextView) bindings[8];
        this.recurring.setTag(null);
        this.startEventDay = (android.widget.TextView) bindings[5];
        this.startEventDay.setTag(null);
        this.startEventMonth = (android.widget.TextView) bindings[6];
        this.startEventMonth.setTag(null);
        this.startTime = (android.widget.TextView) bindings[11];
        this.startTime.setTag(null);
        this.textView2 = (android.widget.TextView) bindings[7];
        this.textView2.setTag(null);
        this.timeDivider = (android.widget.ImageView) bindings[12];
        this.timeDivider.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[35];
        this.txtphone = (android.widget.TextView) bindings[20];
        this.txtphone.setTag(null);
        this.webView = (com.solranex.ui.widget.webView.VideoEnabledWebView) bindings[32];
        this.webView.setTag(null);
        // Records this binding on the root view, so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        this.addressRowClick = new android.databinding.generated.callback.OnClickListener(this, 1);
        // This must run after every field is assigned, because executeBindings touches all of
        // them.
        invalidateAll();
    }

    /**
     * Marks everything stale and requests a rebind, for this binding and for the included one.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough. Each section of executeBindings tests a mask that includes
                // it (0xa, 0xc, 0x8), so every section runs. Assigning instead of OR-ing also
                // drops any earlier partial bits.
                mDirtyFlags = 0x8L;
        }
        // Must come before requestRebind, so the child is already stale when the rebind runs
        // executeBindingsOn(loadingView).
        loadingView.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding's mask has bits left, or while the included loadingView still has
     * bindings of its own pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Variable id 13 is the event and 17 is the handlers, matching the ids passed to
     * notifyPropertyChanged in the setters. For any other id it returns false so the caller knows
     * the variable is not used here. A value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (13 == variableId) {
                setEvent((com.solranex.model.module.Event) variable);
            }
            else if (17 == variableId) {
                setHandlers((com.solranex.ui.event.EventDetailActivity.Handlers) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Stores the handlers and sets bit 0x2. Only the sections that test 0xa (the three row
     * listeners) react to this bit, so the event views are not redrawn.
     */
    public void setHandlers(@Nullable com.solranex.ui.event.EventDetailActivity.Handlers Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that property 17 changed, before the rebind is
        // queued.
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Nullable
    public com.solranex.ui.event.EventDetailActivity.Handlers getHandlers() {
        return mHandlers;
    }

    /**
     * Stores the event and sets bit 0x4. All sections that test 0xc then recompute every text and
     * visibility value on the next bind. Passing null hides the header and empties the text
     * fields.
     */
    public void setEvent(@Nullable com.solranex.model.module.Event Event) {
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Nullable
    public com.solranex.model.module.Event getEvent() {
        return mEvent;
    }

    /**
     * Local field 0 is the included loadingView. Changes from any other source are ignored and
     * return false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingView((BrandImageViewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 of the child counts as a change here. It sets bit 0x1, which no section
     * tests, so the only effect is that a rebind is requested.
     */
    private boolean onChangeLoadingView(BrandImageViewBinding LoadingView, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Copies and clears the dirty mask, derives every value from the event and handlers snapshots
     * into locals, and then writes to the views only in the sections whose mask bits are set.
     * Later steps read locals and bits set by earlier ones, so the order of the blocks matters.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Clearing the mask under the lock means a setter that runs during this pass sets fresh
        // bits. Those bits cause another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults mean "absent": null strings, false flags, and visibility 0, which is
        // View.VISIBLE. The defaults only matter for the sections that do not run.
        String eventContactName = null;
        int summaryVisibility = 0;
        Date eventStartDate = null;
        boolean galleryEmpty = false;
        boolean contactNameEmpty = false;
        int phoneVisibility = 0;
        View.OnClickListener descriptionListener = null;
        boolean galleryNull = false;
        String monthText = null;
        boolean addressEmpty = false;
        ArrayList<Category> eventCategories = null;
        int galleryVisibility = 0;
        String eventDescription = null;
        Date eventEndTime = null;
        int emailVisibility = 0;
        int categoriesVisibility = 0;
        boolean endTimeNull = false;
        String eventEmail = null;
        Date eventEndDate = null;
        String eventSummary = null;
        String untilDateText = null;
        int videoSnippetVisibility = 0;
        String eventRecurrent = null;
        int recurrentVisibility = 0;
        Date eventStartTime = null;
        EventDetailActivity.Handlers handlers = mHandlers;
        boolean geoLngZero = false;
        int headerVisibility = 0;
        String contactLabel = null;
        int descriptionVisibility = 0;
        int mapVisibility = 0;
        View.OnClickListener phoneListener = null;
        int endDateVisibility = 0;
        Geo eventGeo = null;
        String eventTitle = null;
        int endTimeVisibility = 0;
        String eventPhone = null;
        boolean categoriesNull = false;
        String eventLocationName = null;
        boolean geoLatZero = false;
        boolean geoMissing = false;
        String eventUrl = null;
        boolean endDateNotNull = false;
        int addressFrameVisibility = 0;
        boolean startTimeNull = false;
        String eventAddress = null;
        String dayText = null;
        View.OnClickListener urlListener = null;
        Event event = mEvent;
        boolean categoriesEmpty = false;
        double geoLat = 0.0;
        int urlVisibility = 0;
        double geoLng = 0.0;
        String yearText = null;
        int addressVisibility = 0;
        int timeRowVisibility = 0;
        boolean latAndLngZero = false;
        int contactNameVisibility = 0;
        int locationNameVisibility = 0;
        boolean geoNull = false;
        ArrayList<Picture> eventGallery = null;
        String eventVideoSnippet = null;
        String endDateText = null;

        // 0xa means the handlers changed (0x2) or a full bind was requested (0x8).
        if ((dirtyFlags & 0xaL) != 0) {
            if (handlers != null) {
                // read handlers::onClickDescription
                descriptionListener = (((descriptionClickListener == null) ? (descriptionClickListener = new OnClickListenerImpl()) : descriptionClickListener).setValue(handlers));
                // read handlers::onClickPhone
                phoneListener = (((phoneClickListener == null) ? (phoneClickListener = new OnClickListenerImpl1()) : phoneClickListener).setValue(handlers));
                // read handlers::onClickUrl
                urlListener = (((urlClickListener == null) ? (urlClickListener = new OnClickListenerImpl2()) : urlClickListener).setValue(handlers));
            }
        }
        // 0xc means the event changed (0x4) or a full bind was requested. If the event is null,
        // every getter result stays null, so every emptiness test below is true.
        if ((dirtyFlags & 0xcL) != 0) {
            if (event != null) {
                eventContactName = event.getContactName();
                eventStartDate = event.getStartDate();
                eventCategories = event.getCategories();
                eventDescription = event.getDescription();
                eventEndTime = event.getEndTime();
                eventEmail = event.getEmail();
                eventEndDate = event.getEndDate();
                eventSummary = event.getSummary();
                eventRecurrent = event.getRecurrent();
                eventStartTime = event.getStartTime();
                eventGeo = event.getGeo();
                eventTitle = event.getTitle();
                eventPhone = event.getPhone();
                eventLocationName = event.getLocationName();
                eventUrl = event.getUrl();
                eventAddress = event.getAddress();
                eventGallery = event.getGallery();
                eventVideoSnippet = event.getVideoSnippet();
            }
            // Decides whether the header is shown: it is visible exactly when an event is set.
            boolean eventNotNull = event != null;
            if ((dirtyFlags & 0xcL) != 0) {
                if (eventNotNull) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            // TextUtils.isEmpty treats both null and "" as empty. For example, a contact name of
            // "" counts the same as a missing one.
            contactNameEmpty = TextUtils.isEmpty(eventContactName);
            // read ctx.getString(R.string.only_month, startDate)
            monthText = startEventMonth.getResources().getString(R.string.only_month, eventStartDate);
            // read ctx.getString(R.string.only_day, startDate)
            dayText = startEventDay.getResources().getString(R.string.only_day, eventStartDate);
            // read ctx.getString(R.string.only_year, startDate)
            yearText = textView2.getResources().getString(R.string.only_year, eventStartDate);
            // Each branch below adds a marker bit to the local mask. Later blocks test some of
            // these bits, so that a value such as gallery.isEmpty() is read only when the gallery
            // is not null.
            categoriesNull = eventCategories == null;
            boolean descriptionEmpty = TextUtils.isEmpty(eventDescription);
            endTimeNull = eventEndTime == null;
            boolean emailEmpty = TextUtils.isEmpty(eventEmail);
            endDateNotNull = eventEndDate != null;
            boolean endDateNull = eventEndDate == null;
            boolean summaryEmpty = TextUtils.isEmpty(eventSummary);
            boolean locationNameEmpty = TextUtils.isEmpty(eventLocationName);
            boolean recurrentEmpty = TextUtils.isEmpty(eventRecurrent);
            startTimeNull = eventStartTime == null;
            geoNull = eventGeo == null;
            boolean phoneEmpty = TextUtils.isEmpty(eventPhone);
            boolean urlEmpty = TextUtils.isEmpty(eventUrl);
            addressEmpty = TextUtils.isEmpty(eventAddress);
            galleryNull = eventGallery == null;
            boolean videoSnippetEmpty = TextUtils.isEmpty(eventVideoSnippet);
            // read event != null ? View.VISIBLE : View.GONE
            headerVisibility = (eventNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            if ((dirtyFlags & 0xcL) != 0) {
                if (contactNameEmpty) {
                        dirtyFlags = dirtyFlags | 0x800000L | 0x8000000000000L;
                }
                else {
                        dirtyFlags = dirtyFlags | 0x400000L | 0x4000000000000L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (categoriesNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (descriptionEmpty) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (endTimeNull) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (emailEmpty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (endDateNotNull) {
                        dirtyFlags |= 0x20000000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000000L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (endDateNull) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (summaryEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (recurrentEmpty) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (startTimeNull) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (geoNull) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (phoneEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (urlEmpty) {
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (addressEmpty) {
                        dirtyFlags |= 0x80000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (galleryNull) {
                        dirtyFlags |= 0x800000000000L;
                }
                else {
                        dirtyFlags |= 0x400000000000L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (videoSnippetEmpty) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            // Each optional field follows the same rule: GONE when it is missing or empty, VISIBLE
            // otherwise. A phone of "" hides phoneRow, while a phone of "555" shows it.
            contactNameVisibility = (contactNameEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            locationNameVisibility = (locationNameEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            descriptionVisibility = (descriptionEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            endTimeVisibility = (endTimeNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            emailVisibility = (emailEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            endDateVisibility = (endDateNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            summaryVisibility = (summaryEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            recurrentVisibility = (recurrentEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            phoneVisibility = (phoneEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            urlVisibility = (urlEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            addressVisibility = (addressEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            videoSnippetVisibility = (videoSnippetEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        // Bit 0x400000000000 was set only when the gallery is not null, so isEmpty() is never
        // called on a null list.
        if ((dirtyFlags & 0x400000000000L) != 0) {
            if (eventGallery != null) {
                // read event.gallery.empty
                galleryEmpty = eventGallery.isEmpty();
            }
        }
        // Bit 0x20000000000000 means the end date is not null. Only then is the until_date string
        // formatted with it.
        if ((dirtyFlags & 0x20000000000000L) != 0) {
            // read ctx.getString(R.string.until_date, endDate)
            untilDateText = this.endDate.getResources().getString(R.string.until_date, eventEndDate);
        }
        // When the contact name is empty, the phone row label falls back to the R.string.phone
        // text. For example, a name of "" shows that string, while "Ann" shows "Ann".
        if ((dirtyFlags & 0xcL) != 0) {
            // read contactName.empty ? ctx.getString(R.string.phone) : contactName
            contactLabel = (contactNameEmpty) ? (contactName.getResources().getString(R.string.phone)) : (eventContactName);
            // Both times must be missing for this to be true. The time row is hidden only when the
            // start time and the end time are both null.
            boolean noTimes = (startTimeNull) ? (endTimeNull) : (false);
            if ((dirtyFlags & 0xcL) != 0) {
                if (noTimes) {
                        dirtyFlags |= 0x200000000000L;
                }
                else {
                        dirtyFlags |= 0x100000000000L;
                }
            }
            timeRowVisibility = (noTimes) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        // Bit 0x400000000 is set only for a non-null geo. The latitude is read from the event
        // again, and a missing geo keeps 0.0.
        if ((dirtyFlags & 0x400000000L) != 0) {
            if (event != null) {
                eventGeo = event.getGeo();
            }
            if (eventGeo != null) {
                // read event.geo.lat
                geoLat = eventGeo.getLat();
            }
            geoLatZero = geoLat == 0.0;
            if ((dirtyFlags & 0x400000000L) != 0) {
                if (geoLatZero) {
                        dirtyFlags |= 0x2000000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000000L;
                }
            }
        }
        // Bit 0x100 means the categories list exists, so isEmpty() can be called safely.
        if ((dirtyFlags & 0x100L) != 0) {
            if (eventCategories != null) {
                // read event.categories.empty
                categoriesEmpty = eventCategories.isEmpty();
            }
        }
        // Merges the null and empty checks. A null list and an empty list both give GONE, and a
        // list with one category gives VISIBLE.
        if ((dirtyFlags & 0xcL) != 0) {
            boolean categoriesNullOrEmpty = (categoriesNull) ? (true) : (categoriesEmpty);
            boolean galleryNullOrEmpty = (galleryNull) ? (true) : (galleryEmpty);
            // With no end date the text becomes "", and untilDateText, which was left null above,
            // is not used.
            endDateText = (endDateNotNull) ? (untilDateText) : ("");
            if ((dirtyFlags & 0xcL) != 0) {
                if (categoriesNullOrEmpty) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (galleryNullOrEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            categoriesVisibility = (categoriesNullOrEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            galleryVisibility = (galleryNullOrEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        // The longitude is read only when the latitude was exactly 0.0, because only then can both
        // coordinates be zero.
        if ((dirtyFlags & 0x2000000000000L) != 0) {
            if (eventGeo != null) {
                // read event.geo.lng
                geoLng = eventGeo.getLng();
            }
            geoLngZero = geoLng == 0.0;
        }
        // True only when the geo exists and both of its coordinates are 0.0. For example, (0.0,
        // 0.0) gives true and (0.0, 12.5) gives false.
        if ((dirtyFlags & 0x400000000L) != 0) {
            latAndLngZero = (geoLatZero) ? (geoLngZero) : (false);
        }
        // A geo counts as missing when it is null or sits exactly at 0,0. When it is missing, the
        // address icon and the pin are hidden.
        if ((dirtyFlags & 0xcL) != 0) {
            // read geo == null || (geo.lat == 0 && geo.lng == 0)
            geoMissing = (geoNull) ? (true) : (latAndLngZero);
            if ((dirtyFlags & 0xcL) != 0) {
                if (geoMissing) {
                        dirtyFlags = dirtyFlags | 0x8000000L | 0x8000000000L;
                }
                else {
                        dirtyFlags = dirtyFlags | 0x4000000L | 0x4000000000L;
                }
            }
            mapVisibility = (geoMissing) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        // Example: a missing geo with address "" hides the address frame. A missing geo with
        // address "Main St" keeps it visible, and so does any geo that is present.
        if ((dirtyFlags & 0xcL) != 0) {
            // hidden only when there are neither coordinates nor an address
            boolean noLocation = (geoMissing) ? (addressEmpty) : (false);
            if ((dirtyFlags & 0xcL) != 0) {
                if (noLocation) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }
            addressFrameVisibility = (noLocation) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        // Runs only when the event changed or a full bind was requested, and writes every derived
        // text and visibility value in one pass.
        if ((dirtyFlags & 0xcL) != 0) {
            this.address.setVisibility(addressFrameVisibility);
            this.addressCard.setVisibility(addressVisibility);
            this.buttonSendEmail.setVisibility(emailVisibility);
            this.endDate.setVisibility(endDateVisibility);
            TextViewBindingAdapter.setText(this.endDate, endDateText);
            this.endTime.setVisibility(endTimeVisibility);
            // Start and end times go through the project's Bindings.shortTime adapter instead of a
            // plain setText, and may receive null dates.
            Bindings.shortTime(this.endTime, eventEndTime);
            this.header.setVisibility(headerVisibility);
            TextViewBindingAdapter.setText(this.title, eventTitle);
            this.timeRow.setVisibility(timeRowVisibility);
            this.categoriesLayout.setVisibility(categoriesVisibility);
            Bindings.categoriesChip(this.categoriesLayout, eventCategories, getColorFromResource(this.categoriesLayout, R.color.event), (String) null);
            this.summary.setVisibility(summaryVisibility);
            TextViewBindingAdapter.setText(this.summary, eventSummary);
            this.description.setVisibility(descriptionVisibility);
            this.gallery.setVisibility(galleryVisibility);
            Bindings.gallery(this.gallery, eventGallery, 0);
            this.phoneRow.setVisibility(phoneVisibility);
            TextViewBindingAdapter.setText(this.contactName, contactLabel);
            TextViewBindingAdapter.setText(this.locationName, eventLocationName);
            this.locationName.setVisibility(locationNameVisibility);
            this.urlRow.setVisibility(urlVisibility);
            TextViewBindingAdapter.setText(this.url, eventUrl);
            TextViewBindingAdapter.setText(this.email, eventEmail);
            this.addressRow.setVisibility(addressVisibility);
            TextViewBindingAdapter.setText(this.addressText, eventAddress);
            // The address icon and the pin share one visibility value, so both are hidden together
            // when the coordinates are missing.
            this.addressIcon.setVisibility(mapVisibility);
            TextViewBindingAdapter.setText(this.addressLabel, eventAddress);
            this.addressPin.setVisibility(mapVisibility);
            TextViewBindingAdapter.setText(this.recurring, eventRecurrent);
            this.recurring.setVisibility(recurrentVisibility);
            TextViewBindingAdapter.setText(this.startEventDay, dayText);
            TextViewBindingAdapter.setText(this.startEventMonth, monthText);
            Bindings.shortTime(this.startTime, eventStartTime);
            TextViewBindingAdapter.setText(this.textView2, yearText);
            // The divider between the start and end times follows the end-time visibility, so it
            // disappears along with a missing end time.
            this.timeDivider.setVisibility(endTimeVisibility);
            TextViewBindingAdapter.setText(this.txtphone, eventPhone);
            this.webView.setVisibility(videoSnippetVisibility);
            VideoUtil.setupWebView(this.webView, eventVideoSnippet, 0.0F);
        }
        // Handler changes rebind only these three listeners. The views that show event data are
        // left untouched.
        if ((dirtyFlags & 0xaL) != 0) {
            this.description.setOnClickListener(descriptionListener);
            this.phoneRow.setOnClickListener(phoneListener);
            this.urlRow.setOnClickListener(urlListener);
        }
        // The address listener does not depend on the variables, so it is attached only on a full
        // bind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.addressRow.setOnClickListener(addressRowClick);
        }
        // The included binding's pending work runs last, on every pass of this binding.
        executeBindingsOn(loadingView);
    }

    /**
     * Handles clicks from addressRowClick. sourceId is not checked because only one callback with
     * id 1 is created. The event and handlers are read at click time, so a click always uses the
     * latest values.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        EventDetailActivity.Handlers handlers = mHandlers;
        Event event = mEvent;
        // A null event, a null geo, a geo at exactly 0,0 or null handlers all make the click do
        // nothing. For example, (0.0, 12.5) still opens the address.
        if (event != null) {
            Geo eventGeo = event.getGeo();
            // the address opens only when the event has coordinates other than 0,0
            if (eventGeo != null && !(eventGeo.getLat() == 0.0 && eventGeo.getLng() == 0.0)) {
                if (handlers != null) {
                    handlers.onClickAddress(callbackArg_0);
                }
            }
        }
    }

    /**
     * Forwards a click to Handlers.onClickUrl on the handlers stored by setValue. Each instance is
     * reused across rebinds.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private com.solranex.ui.event.EventDetailActivity.Handlers value;
        public OnClickListenerImpl2 setValue(com.solranex.ui.event.EventDetailActivity.Handlers value) {
            this.value = value;
            // Returns null for null handlers, so the view receives a null listener and stops
            // handling clicks, instead of receiving a listener with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
                this.value.onClickUrl(arg0);
        }
    }
    /**
     * Same pattern as the URL wrapper, but forwarding to onClickPhone for the phone row.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private com.solranex.ui.event.EventDetailActivity.Handlers value;
        public OnClickListenerImpl1 setValue(com.solranex.ui.event.EventDetailActivity.Handlers value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
                this.value.onClickPhone(arg0);
        }
    }
    /**
     * Same pattern again, forwarding to onClickDescription for the description text.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.solranex.ui.event.EventDetailActivity.Handlers value;
        public OnClickListenerImpl setValue(com.solranex.ui.event.EventDetailActivity.Handlers value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
                this.value.onClickDescription(arg0);
        }
    }
    // static methods
    @NonNull
    public static ActEventDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app's default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActEventDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the act_event_detail layout into the given parent and returns a
        // binding of this type.
        return android.databinding.DataBindingUtil.<ActEventDetailBinding>inflate(inflater, com.solranex.R.layout.act_event_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, then binds the result.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActEventDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passing a null parent means layout params from a parent are not applied to the new root.
        return bind(inflater.inflate(com.solranex.R.layout.act_event_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActEventDetailBinding bind(@NonNull View view) {
        // Uses the default binding component, the same as the inflate overloads.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActEventDetailBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the "layout/act_event_detail_0" tag. Any other tag, including null,
        // throws a RuntimeException that includes the tag found, instead of mapping the wrong
        // views.
        if (!"layout/act_event_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor then maps the views and requests the first bind.
        return new ActEventDetailBinding(bindingComponent, view);
    }
}
