/*
 * Binds an About model and an AboutActivity.Handlers object to the act_about layout: it loads the
 * cover image, fills the address and description text, and shows or hides the address, description
 * and contact rows. Each setter stores its variable, sets a dirty bit and requests a rebind.
 * executeBindings later takes and clears those bits under the lock, recomputes text and
 * visibilities from the About getters, and writes them to the views. The five click listeners are
 * built once, attached only on a full invalidation, and all route through
 * _internalCallbackOnClick, which reads the current handlers and model when the click happens.
 */
package com.solranex.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.solranex.Bindings;
import com.solranex.R;
import com.solranex.model.About;
import com.solranex.model.Geo;
import com.solranex.ui.about.AboutActivity;

public class ActAboutBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Always null because this layout has no included layouts, so mapBindings has no include slots
     * to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only imageView2 is found by its resource id rather than by a binding tag, so it takes
        // slot 15 and the constructor skips setTag(null) for it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView2, 15);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout address;
    @NonNull
    public final android.support.v7.widget.CardView addressCard;
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.ImageView imageView2;
    @NonNull
    private final android.widget.LinearLayout contentRoot;
    @NonNull
    private final android.widget.LinearLayout addressRow;
    @NonNull
    private final android.widget.TextView addressText;
    @NonNull
    private final android.widget.TextView addressDetail;
    @NonNull
    private final android.widget.TextView textDescription;
    @NonNull
    private final android.view.View textDivider;
    @NonNull
    private final android.widget.LinearLayout contactsRow;
    @NonNull
    private final android.widget.LinearLayout phoneRow;
    @NonNull
    private final android.widget.LinearLayout emailRow;
    @NonNull
    private final android.widget.LinearLayout websiteRow;
    @NonNull
    private final android.view.View contactDivider;
    @NonNull
    private final android.widget.LinearLayout legalRow;
    // variables
    @Nullable
    private About mAbout;
    @Nullable
    private AboutActivity.Handlers mHandlers;
    /**
     * Dirty bits: 0x1 handlers changed, 0x2 about changed, 0x4 full invalidation. Starting at -1L
     * makes hasPendingBindings report true until the constructor's invalidateAll sets the field to
     * exactly 0x4.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback4;

    public ActAboutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the count of observable fields watched by this binding, which is why
        // onFieldChange never has anything to handle.
        super(bindingComponent, root, 0);
        // Sixteen slots, indexes 0 to 15: tagged views fill their tag index and imageView2 fills
        // 15 via sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.address = (android.widget.FrameLayout) bindings[12];
        // Clears the binding tag the layout gave each bound view once the view has been captured.
        this.address.setTag(null);
        this.addressCard = (android.support.v7.widget.CardView) bindings[13];
        this.addressCard.setTag(null);
        this.image = (android.widget.ImageView) bindings[1];
        this.image.setTag(null);
        this.imageView2 = (android.widget.ImageView) bindings[15];
        this.contentRoot = (android.widget.LinearLayout) bindings[0];
        this.contentRoot.setTag(null);
        this.addressRow = (android.widget.LinearLayout) bindings[10];
        this.addressRow.setTag(null);
        this.addressText = (android.widget.TextView) bindings[11];
        this.addressText.setTag(null);
        this.addressDetail = (android.widget.TextView) bindings[14];
        this.addressDetail.setTag(null);
        this.textDescription = (android.widget.TextView) bindings[2];
        this.textDescription.setTag(null);
        this.textDivider = (android.view.View) bindings[3];
        this.textDivider.setTag(null);
        this.contactsRow = (android.widget.LinearLayout) bindings[4];
        this.contactsRow.setTag(null);
        this.phoneRow = (android.widget.LinearLayout) bindings[5];
        this.phoneRow.setTag(null);
        this.emailRow = (android.widget.LinearLayout) bindings[6];
        this.emailRow.setTag(null);
        this.websiteRow = (android.widget.LinearLayout) bindings[7];
        this.websiteRow.setTag(null);
        this.contactDivider = (android.view.View) bindings[8];
        this.contactDivider.setTag(null);
        this.legalRow = (android.widget.LinearLayout) bindings[9];
        this.legalRow.setTag(null);
        // Tags the root so later lookups of the binding for this view resolve to this instance.
        setRootTag(root);
        // listeners
        mCallback6 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback10 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback8 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Requests the first full pass, so every view gets its initial state and the listeners are
        // attached on the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: a full pass recomputes everything covered by 0x1 and
                // 0x2, so those bits are not kept.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than about (1) or handlers (17), telling the caller this
        // layout has no such variable; the cast throws ClassCastException if the object has the
        // wrong type.
        boolean variableSet = true;
        switch (variableId) {
            // about
            case 1 :
                setAbout((com.solranex.model.About) variable);
                break;
            // handlers
            case 17 :
                setHandlers((com.solranex.ui.about.AboutActivity.Handlers) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setHandlers(@Nullable AboutActivity.Handlers Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            // Only bit 0x1 is set. executeBindings checks 0x6 and 0x4 only, so changing handlers
            // alone updates no view; the listeners pick up the new handlers at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Nullable
    public AboutActivity.Handlers getHandlers() {
        return mHandlers;
    }
    public void setAbout(@Nullable About About) {
        this.mAbout = About;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 mask, so the next pass recomputes all text, image and
            // visibility values from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public About getAbout() {
        return mAbout;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable fields are registered, so no field change ever forces a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass sets fresh
        // bits and schedules another pass instead of having its change wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String aboutCover = null;
        boolean aboutIsValidPhoneOraboutIsValidEmail = false;
        int aboutTextEmptyViewGONEViewVISIBLE = 0;
        int aboutIsValidWebSiteOraboutIsValidPhoneOraboutIsValidEmailViewVISIBLEViewGONE = 0;
        java.lang.String aboutAddress = null;
        int aboutIsValidPhoneViewVISIBLEViewGONE = 0;
        boolean aboutIsValidWebSite = false;
        boolean aboutIsValidPhone = false;
        java.lang.String aboutText = null;
        boolean aboutIsValidEmail = false;
        com.solranex.model.About about = mAbout;
        int aboutIsValidWebSiteViewVISIBLEViewGONE = 0;
        int aboutIsValidEmailViewVISIBLEViewGONE = 0;
        Geo aboutGeo = null;
        int aboutGeoNullViewGONEViewVISIBLE = 0;
        int aboutAddressEmptyViewGONEViewVISIBLE = 0;

        // Mask 0x6 matches an about change or a full invalidation. With a null about the defaults
        // stay: strings null, flags false, geo null, so every conditional view below ends up GONE.
        if ((dirtyFlags & 0x6L) != 0) {
            if (about != null) {
                // read about.cover
                aboutCover = about.getCover();
                // read about.address
                aboutAddress = about.getAddress();
                // read about.validWebSite
                aboutIsValidWebSite = about.isValidWebSite();
                // read about.validPhone
                aboutIsValidPhone = about.isValidPhone();
                // read about.text
                aboutText = about.getText();
                // read about.validEmail
                aboutIsValidEmail = about.isValidEmail();
                // read about.geo
                aboutGeo = about.getGeo();
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(aboutIsValidWebSite) {
                        // The bits from 0x8 upward are set only on the local copy and record which
                        // branch of each condition was taken; mDirtyFlags never sees them.
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(aboutIsValidPhone) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(aboutIsValidEmail) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            // TextUtils.isEmpty(aboutAddress)
            boolean aboutAddressEmpty = TextUtils.isEmpty(aboutAddress);
            // aboutIsValidWebSite ? View.VISIBLE : View.GONE
            aboutIsValidWebSiteViewVISIBLEViewGONE = ((aboutIsValidWebSite) ? (View.VISIBLE) : (View.GONE));
            // aboutIsValidPhone ? View.VISIBLE : View.GONE
            aboutIsValidPhoneViewVISIBLEViewGONE = ((aboutIsValidPhone) ? (View.VISIBLE) : (View.GONE));
            // TextUtils.isEmpty(aboutText)
            boolean aboutTextEmpty = TextUtils.isEmpty(aboutText);
            // aboutIsValidEmail ? View.VISIBLE : View.GONE
            aboutIsValidEmailViewVISIBLEViewGONE = ((aboutIsValidEmail) ? (View.VISIBLE) : (View.GONE));
            // about.geo == null
            boolean aboutGeoNull = (aboutGeo) == (null);
            // Only the branch choices are recorded here; the visibility values come from the same
            // booleans just below.
            if((dirtyFlags & 0x6L) != 0) {
                if(aboutAddressEmpty) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(aboutTextEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(aboutGeoNull) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            // aboutAddressEmpty ? View.GONE : View.VISIBLE
            aboutAddressEmptyViewGONEViewVISIBLE = ((aboutAddressEmpty) ? (View.GONE) : (View.VISIBLE));
            // aboutTextEmpty ? View.GONE : View.VISIBLE
            aboutTextEmptyViewGONEViewVISIBLE = ((aboutTextEmpty) ? (View.GONE) : (View.VISIBLE));
            // about.geo == null ? View.GONE : View.VISIBLE
            aboutGeoNullViewGONEViewVISIBLE = ((aboutGeoNull) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // aboutIsValidPhone || aboutIsValidEmail
                aboutIsValidPhoneOraboutIsValidEmail = ((aboutIsValidPhone) || (aboutIsValidEmail));
            if((dirtyFlags & 0x6L) != 0) {
                if(aboutIsValidPhoneOraboutIsValidEmail) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // aboutIsValidPhone || aboutIsValidEmail || aboutIsValidWebSite
                boolean aboutIsValidWebSiteOraboutIsValidPhoneOraboutIsValidEmail = ((aboutIsValidPhoneOraboutIsValidEmail) || (aboutIsValidWebSite));
            if((dirtyFlags & 0x6L) != 0) {
                if(aboutIsValidWebSiteOraboutIsValidPhoneOraboutIsValidEmail) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                aboutIsValidWebSiteOraboutIsValidPhoneOraboutIsValidEmailViewVISIBLEViewGONE = ((aboutIsValidWebSiteOraboutIsValidPhoneOraboutIsValidEmail) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

                // The address frame depends on geo being non-null, while addressCard and
                // addressRow depend on the address string, so an address without geo shows the row
                // but hides this frame.
                this.address.setVisibility(aboutGeoNullViewGONEViewVISIBLE);
                this.addressCard.setVisibility(aboutAddressEmptyViewGONEViewVISIBLE);
                // Hands over the cover string with no placeholder, error drawable or progress bar.
                Bindings.imageUrl(this.image, aboutCover, (Drawable) null, (Drawable) null, (ProgressBar) null);
                this.addressRow.setVisibility(aboutAddressEmptyViewGONEViewVISIBLE);
                // Both address views receive the same string.
                TextViewBindingAdapter.setText(this.addressText, aboutAddress);
                TextViewBindingAdapter.setText(this.addressDetail, aboutAddress);
                TextViewBindingAdapter.setText(this.textDescription, aboutText);
                this.textDescription.setVisibility(aboutTextEmptyViewGONEViewVISIBLE);
                // The divider follows the description's visibility so no divider is left when the
                // text is hidden.
                this.textDivider.setVisibility(aboutTextEmptyViewGONEViewVISIBLE);
                this.contactsRow.setVisibility(aboutIsValidWebSiteOraboutIsValidPhoneOraboutIsValidEmailViewVISIBLEViewGONE);
                this.phoneRow.setVisibility(aboutIsValidPhoneViewVISIBLEViewGONE);
                this.emailRow.setVisibility(aboutIsValidEmailViewVISIBLEViewGONE);
                this.websiteRow.setVisibility(aboutIsValidWebSiteViewVISIBLEViewGONE);
                this.contactDivider.setVisibility(aboutIsValidWebSiteOraboutIsValidPhoneOraboutIsValidEmailViewVISIBLEViewGONE);
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

                // Runs only when bit 0x4 is set, that is on the first pass or after invalidateAll;
                // the listener objects stay the same, so reattaching on model changes is not
                // needed.
                this.addressRow.setOnClickListener(mCallback4);
                this.phoneRow.setOnClickListener(mCallback2);
                this.emailRow.setOnClickListener(mCallback6);
                this.websiteRow.setOnClickListener(mCallback8);
                this.legalRow.setOnClickListener(mCallback10);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Handlers and model are read when the click happens, not when the listener was attached,
        // so later setter calls take effect without reattaching.
        switch(sourceId) {
            case 1: {
                AboutActivity.Handlers handlers = mHandlers;
                About about = mAbout;
                // handlers != null && about != null
                if (handlers != null && about != null) {
                    // about.phone
                    java.lang.String aboutPhone = about.getPhone();
                    handlers.onClickCall(callbackArg_0, aboutPhone);
                }
                break;
            }
            case 2: {
                AboutActivity.Handlers handlers = mHandlers;
                About about = mAbout;
                // handlers != null && about != null
                if (handlers != null && about != null) {
                    // about.email
                    java.lang.String aboutEmail = about.getEmail();
                    handlers.onClickEmail(callbackArg_0, aboutEmail);
                }
                break;
            }
            case 3: {
                AboutActivity.Handlers handlers = mHandlers;
                About about = mAbout;
                // handlers != null && about != null
                if (handlers != null && about != null) {
                    // about.website
                    java.lang.String aboutWebsite = about.getWebsite();
                    handlers.onClickWebsite(callbackArg_0, aboutWebsite);
                }
                break;
            }
            // Legal notices needs no model data, so only the handlers are checked.
            case 4: {
                AboutActivity.Handlers handlers = mHandlers;
                if (handlers != null) {
                    handlers.onClickLegalNotices(callbackArg_0);
                }
                break;
            }
            case 5: {
                AboutActivity.Handlers handlers = mHandlers;
                About about = mAbout;
                // The address row can be visible with a non-empty address but a null geo; in that
                // case this click does nothing.
                if (about != null) {
                    // about.geo
                    Geo aboutGeo = about.getGeo();
                    // about.geo != null && handlers != null
                    if (aboutGeo != null && handlers != null) {
                        handlers.onClickAddress(callbackArg_0, aboutGeo);
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Uses the app's default binding component.
     */
    public static com.solranex.databinding.ActAboutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static com.solranex.databinding.ActAboutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates act_about and returns the binding created for its root view.
        return android.databinding.DataBindingUtil.<com.solranex.databinding.ActAboutBinding>inflate(inflater, com.solranex.R.layout.act_about, root, attachToRoot, bindingComponent);
    }
    public static com.solranex.databinding.ActAboutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static com.solranex.databinding.ActAboutBinding inflate(LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then validates and binds the new root through bind.
        return bind(inflater.inflate(com.solranex.R.layout.act_about, null, false), bindingComponent);
    }
    public static com.solranex.databinding.ActAboutBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static com.solranex.databinding.ActAboutBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must name this layout; a view from any other layout, or one without the
        // tag, throws with the tag in the message.
        if (!"layout/act_about_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.solranex.databinding.ActAboutBinding(bindingComponent, view);
    }
}
