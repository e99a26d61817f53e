/*
 * Binds the act_listing_more_info layout to a Listing and a ListingMoreInformation.Handlers.
 * setListing and setHandlers, or setVariable with ids 27 and 17, store the value, set a dirty bit
 * and request a rebind. executeBindings then reads the listing's fax, phone, hours, features,
 * attachment and extra-field data, turns emptiness checks into GONE or VISIBLE for the matching
 * rows and dividers, and writes the texts. The click and long-click callbacks are created once in
 * the constructor and attached on a full rebind. When fired, they read the current listing and
 * handlers and pass the fax or the phone to the handler's clipboard method.
 */
package com.solranex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.databinding.generated.callback.OnLongClickListener;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solranex.Bindings;
import com.solranex.R;
import com.solranex.model.module.Listing;
import com.solranex.ui.listing.detail.ListingMoreInformation;

public class ActListingMoreInfoBinding extends ViewDataBinding implements OnClickListener.Listener, OnLongClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1;

    public final android.support.v7.widget.RecyclerView additionalInformation;

    public final RelativeLayout downloadLayout;

    public final TextView fax;

    public final TextView features;

    public final TextView file;

    /**
     * Each mboundView field is a bound view not exposed publicly; its numeric suffix is its index
     * in the mapped bindings array.
     */
    private final android.support.design.widget.CoordinatorLayout mboundView0;

    private final android.support.v7.widget.CardView mboundView1;

    private final View mboundView10;

    private final RelativeLayout mboundView11;

    private final TextView mboundView12;

    private final View mboundView13;

    private final android.support.v7.widget.CardView mboundView15;

    private final RelativeLayout mboundView2;

    private final View mboundView4;

    private final RelativeLayout mboundView5;

    private final View mboundView7;

    private final RelativeLayout mboundView8;

    private final TextView mboundView9;

    public final TextView phone;

    public final TextView phoneLabel;

    public final ProgressBar progressBar;

    public final android.support.v4.widget.NestedScrollView scrollView;

    public final TextView url;

    /**
     * Read afresh by executeBindings and by both callbacks, so a click always uses the latest
     * listing even before the next rebind runs.
     */
    private Listing mListing;

    private ListingMoreInformation.Handlers mHandlers;

    /**
     * Source id 2; forwards to _internalCallbackOnClick and is attached to mboundView5, the row
     * whose visibility follows the fax.
     */
    private final View.OnClickListener mCallback9;

    /**
     * Source id 1; forwards to _internalCallbackOnLongClick and is attached to mboundView2, the
     * row whose visibility follows the phone.
     */
    private final View.OnLongClickListener mCallback8;

    static
    {
        sIncludes = null;
        // These views have ids but no bound expressions; mapBindings places them at indices 16 to
        // 22, after the bound views at 0 to 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 16);
        sViewsWithIds.put(R.id.phone_label, 17);
        sViewsWithIds.put(R.id.url, 18);
        sViewsWithIds.put(R.id.features, 19);
        sViewsWithIds.put(R.id.file, 20);
        sViewsWithIds.put(R.id.progressBar, 21);
        sViewsWithIds.put(R.id.additional_information, 22);
    }

    public ActListingMoreInfoBinding(DataBindingComponent bindingComponent, View root)
    {
        // Zero observed fields: changes inside a Listing are not watched, so the views update only
        // through the setters or invalidateAll.
        super(bindingComponent, root, 0);
        // Fills a 23-element array; each cast below relies on the layout placing that view type at
        // that index.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.additionalInformation = (android.support.v7.widget.RecyclerView) bindings[22];
        this.downloadLayout = (RelativeLayout) bindings[14];
        // Tags are cleared only on views with bound expressions; the id-only views at indices 16
        // to 22 keep theirs.
        this.downloadLayout.setTag(null);
        this.fax = (TextView) bindings[6];
        this.fax.setTag(null);
        this.features = (TextView) bindings[19];
        this.file = (TextView) bindings[20];
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.v7.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (View) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.support.v7.widget.CardView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.phone = (TextView) bindings[3];
        this.phone.setTag(null);
        this.phoneLabel = (TextView) bindings[17];
        this.progressBar = (ProgressBar) bindings[21];
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[16];
        this.url = (TextView) bindings[18];
        setRootTag(root);
        // listeners
        mCallback9 = new OnClickListener(this, 2);
        // Both callbacks exist before invalidateAll, so the first pass, with bit 0x4 set, can
        // attach them.
        mCallback8 = new OnLongClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized(this)
        {
            // Bit 0x4 is the full-rebind bit. Because 0x4 & 0x5 is nonzero, it runs both the
            // listing block and the listener block in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized(this)
        {
            if (mDirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)
    {
        // Id 27 maps to the listing and id 17 to the handlers; any other id returns false and
        // changes nothing.
        boolean variableSet = true;
        switch(variableId)
        {
        case 27:
            setListing((Listing) variable);
            break;
        case 17:
            setHandlers((ListingMoreInformation.Handlers) variable);
            break;
        default:
            variableSet = false;
            break;
    };
    return variableSet;
    }

    public void setListing(Listing Listing)
    {
        this.mListing = Listing;
        synchronized(this)
        {
            // Bit 0x1 marks the listing dirty. Together with 0x4 it makes up the 0x5 mask that
            // executeBindings tests.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 27 changed, then schedules the rebind.
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public Listing getListing()
    {
        return mListing;
    }
    public void setHandlers(ListingMoreInformation.Handlers Handlers)
    {
        this.mHandlers = Handlers;
        synchronized(this)
        {
            // No block in executeBindings tests bit 0x2 alone, so new handlers update no views.
            // The callbacks read mHandlers directly when fired.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public ListingMoreInformation.Handlers getHandlers()
    {
        return mHandlers;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter call made while views are
            // being written is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String listingFax = null;
        boolean listingValuesHasAttachmentCaption = false;
        boolean listingValuesHasExtraFields = false;
        int listingValuesHasExtraFieldsViewVISIBLEViewGONE = 0;
        boolean listingValuesHasMoreInformation = false;
        int listingPhoneEmptyViewGONEViewVISIBLE = 0;
        java.lang.String listingAttachmentCaption = null;
        java.lang.String listingFeatures = null;
        java.lang.String listingHoursWork = null;
        java.lang.String stringValueOfListingValuesAttachmentCaption = null;
        int listingValuesHasFaxViewVISIBLEViewGONE = 0;
        com.solranex.model.module.Listing listing = mListing;
        boolean listingValuesHasFeatures = false;
        int listingValuesHasAttachmentFileInt = 0;
        boolean listingValuesHasFax1 = false;
        java.lang.String listingPhone = null;
        com.solranex.ui.listing.detail.ListingMoreInformation.Handlers handlers = mHandlers;
        boolean listingValuesHasMainAttachmentFile2 = false;
        boolean listingValuesHasHoursWork = false;
        int listingFeaturesEmptyViewGONEViewVISIBLE = 0;
        int listingHoursWorkEmptyViewGONEViewVISIBLE = 0;
        java.lang.String stringValueOfListingValuesMainAttachmentFile = null;
        boolean listingValuesHasPhone1 = false;
        int listingValuesHasMoreInformationViewVISIBLEViewGONE = 0;


        // Runs when the listing changed or on a full rebind. After setListing alone, dirtyFlags is
        // 0x1 and 0x1 & 0x5 = 0x1, so it runs. After setHandlers alone, 0x2 & 0x5 = 0, so it is
        // skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null listing, every string stays null and both boolean reads stay false.
                // The checks below then hide every row and the download layout, and the caption
                // falls back to the resource string.
                if (listing != null) {
                    // read listing.fax
                    listingFax = listing.getFax();
                    // read listing.attachmentCaption
                    listingAttachmentCaption = listing.getAttachmentCaption();
                    // read listing.hasExtraFields
                    listingValuesHasExtraFields = listing.hasExtraFields();
                    // read listing.features
                    listingFeatures = listing.getFeatures();
                    // read listing.hoursWork
                    listingHoursWork = listing.getHoursWork();
                    // read listing.hasMoreInformation
                    listingValuesHasMoreInformation = listing.hasMoreInformation();
                    // read listing.attachmentFile
                    stringValueOfListingValuesMainAttachmentFile = listing.getAttachmentFile();
                    // read listing.phone
                    listingPhone = listing.getPhone();
                }


                // The bits ORed in here and in the later branches only record which branch was
                // taken. Nothing later in this method tests them; only the 0x5 and 0x4 masks are
                // checked.
                if ((dirtyFlags & 0x5L) != 0) {
                    if (listingValuesHasExtraFields) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (listingValuesHasMoreInformation) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // read TextUtils.isEmpty(listing.fax)
                listingValuesHasFax1 = TextUtils.isEmpty(listingFax);
                // read TextUtils.isEmpty(listing.attachmentCaption)
                listingValuesHasAttachmentCaption = TextUtils.isEmpty(listingAttachmentCaption);
                // read listing.hasExtraFields ? View.VISIBLE : View.GONE
                listingValuesHasExtraFieldsViewVISIBLEViewGONE = listingValuesHasExtraFields ? View.VISIBLE : View.GONE ;
                // read TextUtils.isEmpty(listing.features)
                listingValuesHasFeatures = TextUtils.isEmpty(listingFeatures);
                // read TextUtils.isEmpty(listing.hoursWork)
                listingValuesHasHoursWork = TextUtils.isEmpty(listingHoursWork);
                // read listing.hasMoreInformation ? View.VISIBLE : View.GONE
                listingValuesHasMoreInformationViewVISIBLEViewGONE = listingValuesHasMoreInformation ? View.VISIBLE : View.GONE ;
                // read URLUtil.isValidUrl(listing.attachmentFile)
                listingValuesHasMainAttachmentFile2 = URLUtil.isValidUrl(stringValueOfListingValuesMainAttachmentFile);
                // read TextUtils.isEmpty(listing.phone)
                listingValuesHasPhone1 = TextUtils.isEmpty(listingPhone);


                if ((dirtyFlags & 0x5L) != 0) {
                    // An empty fax gives GONE, which is later applied to both mboundView5 and
                    // mboundView7.
                    if (listingValuesHasFax1) {
                            dirtyFlags |= 0x100L;
                            listingValuesHasFaxViewVISIBLEViewGONE = View.GONE;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            listingValuesHasFaxViewVISIBLEViewGONE = View.VISIBLE;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    // A blank caption is replaced by the download_additional_information string,
                    // which is read through the download layout's resources.
                    if (listingValuesHasAttachmentCaption) {
                            dirtyFlags |= 0x1000L;
                            stringValueOfListingValuesAttachmentCaption = downloadLayout.getResources().getString(R.string.download_additional_information);
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            stringValueOfListingValuesAttachmentCaption = listingAttachmentCaption;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (listingValuesHasFeatures) {
                            dirtyFlags |= 0x40000L;
                            listingFeaturesEmptyViewGONEViewVISIBLE = View.GONE;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            listingFeaturesEmptyViewGONEViewVISIBLE = View.VISIBLE;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (listingValuesHasHoursWork) {
                            dirtyFlags |= 0x10000L;
                            listingHoursWorkEmptyViewGONEViewVISIBLE = View.GONE;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            listingHoursWorkEmptyViewGONEViewVISIBLE = View.VISIBLE;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    // This flag is inverted compared with the isEmpty flags above: true means a
                    // valid URL, so here true shows the row.
                    if (listingValuesHasMainAttachmentFile2) {
                            dirtyFlags |= 0x400L;
                            listingValuesHasAttachmentFileInt = View.VISIBLE;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            listingValuesHasAttachmentFileInt = View.GONE;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    // An empty phone hides mboundView2 and mboundView4 together. That also leaves
                    // the long-click row out of view.
                    if (listingValuesHasPhone1) {
                            dirtyFlags |= 0x40L;
                            listingPhoneEmptyViewGONEViewVISIBLE = View.GONE;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            listingPhoneEmptyViewGONEViewVISIBLE = View.VISIBLE;
                    }
                }
        }




        // Visibility values are shared in pairs: phone drives mboundView2 and mboundView4, fax
        // drives mboundView5 and mboundView7, hours drive mboundView8 and mboundView10, and
        // features drive mboundView11 and mboundView13. Bindings.attachmentFile gets the download
        // row, the file URL, the file and progress views and the chosen caption.
        if ((dirtyFlags & 0x5L) != 0) {
            this.downloadLayout.setVisibility(listingValuesHasAttachmentFileInt);
            com.solranex.Bindings.attachmentFile(this.downloadLayout, stringValueOfListingValuesMainAttachmentFile, this.file, this.progressBar, stringValueOfListingValuesAttachmentCaption);
            TextViewBindingAdapter.setText(this.fax, listingFax);
            this.mboundView1.setVisibility(listingValuesHasMoreInformationViewVISIBLEViewGONE);
            this.mboundView10.setVisibility(listingHoursWorkEmptyViewGONEViewVISIBLE);
            this.mboundView11.setVisibility(listingFeaturesEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView12, listingFeatures);
            this.mboundView13.setVisibility(listingFeaturesEmptyViewGONEViewVISIBLE);
            this.mboundView15.setVisibility(listingValuesHasExtraFieldsViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(listingPhoneEmptyViewGONEViewVISIBLE);
            this.mboundView4.setVisibility(listingPhoneEmptyViewGONEViewVISIBLE);
            this.mboundView5.setVisibility(listingValuesHasFaxViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(listingValuesHasFaxViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(listingHoursWorkEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView9, listingHoursWork);
            TextViewBindingAdapter.setText(this.phone, listingPhone);
        }
        // Listeners are attached only on a full rebind, because the callback objects are fixed at
        // construction. A listing change alone (0x1 & 0x4 = 0) skips this block.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView2.setOnLongClickListener(mCallback8);
            this.mboundView5.setOnClickListener(mCallback9);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // listing
        com.solranex.model.module.Listing listing = mListing;
        // handlers
        com.solranex.ui.listing.detail.ListingMoreInformation.Handlers handlers = mHandlers;
        // handlers != null
        boolean handlersJavaLangObjectNull = false;
        // listing != null
        boolean listingJavaLangObjectNull = false;
        // listing.fax
        java.lang.String listingFax = null;
        // handlers != null
        handlersJavaLangObjectNull = (handlers) != (null);


        // sourceId is not checked. Nothing happens unless both the handlers and the listing are
        // set. Then the fax, possibly null or empty, goes to onLongClickToClipBoard, and the
        // result is discarded.
        if (handlersJavaLangObjectNull) {
            // listing != null
            listingJavaLangObjectNull = (listing) != (null);



            if (listingJavaLangObjectNull) {
                // read listing.fax
                listingFax = listing.getFax();
                // handlers.onLongClickToClipBoard(view, listing.fax)
                handlers.onLongClickToClipBoard(callbackArg_0, listingFax);
            }
        }
    }
    /**
     * Returns the handler's result for the phone, or false when the handlers or the listing is
     * null, so in that case the long press is reported as not consumed.
     */
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // listing
        com.solranex.model.module.Listing listing = mListing;
        // handlers
        com.solranex.ui.listing.detail.ListingMoreInformation.Handlers handlers = mHandlers;
        // (handlers != null && listing != null) ? handlers.onLongClickToClipBoard(view, listing.phone) : false
        boolean handlersOnLongClickToClipBoardListingPhone = false;
        // handlers != null
        boolean handlersJavaLangObjectNull = false;
        // listing != null
        boolean listingJavaLangObjectNull = false;
        // listing.phone
        java.lang.String listingPhone = null;



        handlersJavaLangObjectNull = (handlers) != (null);
        if (handlersJavaLangObjectNull) {
            listingJavaLangObjectNull = (listing) != (null);
            if (listingJavaLangObjectNull) {
                listingPhone = listing.getPhone();
                handlersOnLongClickToClipBoardListingPhone = handlers.onLongClickToClipBoard(callbackArg_0, listingPhone);
            }
        }
        return handlersOnLongClickToClipBoardListingPhone;
    }
    public static ActListingMoreInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
    {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActListingMoreInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent)
    {
        // DataBindingUtil inflates act_listing_more_info into the given parent and returns the
        // binding built for it.
        return (ActListingMoreInfoBinding)DataBindingUtil.<ActListingMoreInfoBinding>inflate(inflater, R.layout.act_listing_more_info, root, attachToRoot, bindingComponent);
    }
    public static ActListingMoreInfoBinding inflate(LayoutInflater inflater)
    {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActListingMoreInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent)
    {
        // Inflates without a parent, then goes through bind so the root tag is checked as usual.
        return bind(inflater.inflate(R.layout.act_listing_more_info, null, false), bindingComponent);
    }
    public static ActListingMoreInfoBinding bind(View view)
    {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActListingMoreInfoBinding bind(View view, DataBindingComponent bindingComponent)
    {
        // The root must carry the tag "layout/act_listing_more_info_0"; any other tag, or none,
        // throws a RuntimeException before construction.
        if (!"layout/act_listing_more_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActListingMoreInfoBinding(bindingComponent, view);
    }
}
