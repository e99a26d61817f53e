/*
 * Binds a single Deal to the deal-detail screen's views and keeps three included sub-bindings in
 * step. The constructor places every view from the inflated layout into a field, then
 * invalidateAll schedules a first pass. setDeal stores the deal and sets bit 4, invalidateAll sets
 * bit 8, and changes in the error or loading sub-bindings set bits 1 and 2. executeBindings takes
 * and clears those flags under the object lock. When bit 4 or 8 is set it derives labels and
 * visibilities from the deal and writes them to the views, and on every pass it then runs each
 * included binding.
 */
package com.solranex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solranex.Bindings;
import com.solranex.R;
import com.solranex.model.Category;
import com.solranex.model.Redeem;
import com.solranex.model.module.Deal;
import com.solranex.model.module.Listing;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.Date;

public class ActDealDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final AppBarLayout appbarLayout;
    public final Button buttonSendTo;
    public final FlexboxLayout categories;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final LinearLayout content;
    public final SwipeRefreshLayout contentView;
    public final ImageView dealImage;
    public final TextView description;
    public final ErrorViewBinding errorView;
    public final FrameLayout footer;
    public final ProgressBar loadingRedeem;
    public final BrandImageViewBinding loadingView;
    /**
     * Deal last passed to setDeal; it may be null, in which case every derived value in
     * executeBindings falls back to its default.
     */
    private Deal mDeal;
    /**
     * Bit set of pending work: 1 error view changed, 2 loading view changed, 4 deal replaced, 8
     * full invalidation; executeBindings adds higher bits during a pass to record which side of
     * each condition was taken.
     */
    private long mDirtyFlags;
    private final CoordinatorLayout mboundView0;
    private final TextView mboundView11;
    private final TextView mboundView14;
    private final TextView mboundView15;
    private final View mboundView2;
    private final TextView mboundView3;
    private final FrameLayout mboundView4;
    /**
     * Binding of the listing layout included inside content (slot 5); it receives the deal's
     * listing on each deal-driven pass.
     */
    private final ListingOfferedViewBinding mboundView5;
    private final TextView mboundView6;
    private final TextView mboundView7;
    private final TextView mboundView8;
    private final TextView mboundView9;
    public final TextView readMore;
    public final TextView redeemErrorView;
    public final AppCompatButton redeemLayout;
    public final LinearLayout redeemedLayout;
    public final Toolbar toolbar;
    public final TextView txtRedeemCode;

    static {
        // Thirty slots cover every bound, included or id-only view; the view at slot 4 hosts the
        // brand image and error layouts at slots 21 and 22, and slot 5 hosts the listing layout at
        // slot 20.
        sIncludes = new IncludedLayouts(30);
        sIncludes.setIncludes(4, new String[]{"brand_image_view", "error_view"}, new int[]{21, 22}, new int[]{R.layout.brand_image_view, R.layout.error_view});
        sIncludes.setIncludes(5, new String[]{"listing_offered_view"}, new int[]{20}, new int[]{R.layout.listing_offered_view});
        // Views that carry no binding expression but are exposed by id get fixed slots 23 to 29 so
        // mapBindings can place them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbarLayout, 23);
        sViewsWithIds.put(R.id.collapsing_toolbar, 24);
        sViewsWithIds.put(R.id.toolbar, 25);
        sViewsWithIds.put(R.id.contentView, 26);
        sViewsWithIds.put(R.id.buttonSendTo, 27);
        sViewsWithIds.put(R.id.loadingRedeem, 28);
        sViewsWithIds.put(R.id.redeemErrorView, 29);
    }

    public ActDealDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observed local fields, indexed in onFieldChange as 0 for
        // errorView and 1 for loadingView.
        super(bindingComponent, root, 2);
        // All bits are set until invalidateAll below narrows the value to the full-refresh bit.
        this.mDirtyFlags = -1;
        // mapBindings walks the root once and returns an array indexed by slot number, using
        // sIncludes for nested layouts and sViewsWithIds for id-only views.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds);
        this.appbarLayout = (AppBarLayout) bindings[23];
        this.buttonSendTo = (Button) bindings[27];
        this.categories = (FlexboxLayout) bindings[10];
        // Bound views get their tag cleared once resolved; views mapped only by id, such as
        // appbarLayout, are left untouched.
        this.categories.setTag(null);
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[24];
        this.content = (LinearLayout) bindings[5];
        this.content.setTag(null);
        this.contentView = (SwipeRefreshLayout) bindings[26];
        this.dealImage = (ImageView) bindings[1];
        this.dealImage.setTag(null);
        this.description = (TextView) bindings[12];
        this.description.setTag(null);
        this.errorView = (ErrorViewBinding) bindings[22];
        // Registering the included binding ties it to this one so it can be run and invalidated
        // along with it.
        setContainedBinding(this.errorView);
        this.footer = (FrameLayout) bindings[16];
        this.footer.setTag(null);
        this.loadingRedeem = (ProgressBar) bindings[28];
        this.loadingView = (BrandImageViewBinding) bindings[21];
        setContainedBinding(this.loadingView);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ListingOfferedViewBinding) bindings[20];
        setContainedBinding(this.mboundView5);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.readMore = (TextView) bindings[13];
        this.readMore.setTag(null);
        this.redeemErrorView = (TextView) bindings[29];
        this.redeemLayout = (AppCompatButton) bindings[17];
        this.redeemLayout.setTag(null);
        this.redeemedLayout = (LinearLayout) bindings[18];
        this.redeemedLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[25];
        this.txtRedeemCode = (TextView) bindings[19];
        this.txtRedeemCode.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first pass so the views are filled even if setDeal is never called.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 8, which executeBindings treats as a full refresh, then
     * cascades to the three included bindings before requesting a rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        this.mboundView5.invalidateAll();
        this.loadingView.invalidateAll();
        this.errorView.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding has any pending bit or any included binding has pending work; the lock
     * guards only the read of the local flags.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView5.hasPendingBindings() || this.loadingView.hasPendingBindings() || this.errorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 12 is routed, to setDeal; any other id returns false so the caller knows it
     * was not handled. Passing a non-Deal object for id 12 throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 12:
                setDeal((Deal) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Stores the deal before setting bit 4 so the next pass reads the new value, then notifies
     * observers of property 12 and requests a rebind.
     */
    public void setDeal(Deal Deal) {
        this.mDeal = Deal;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public Deal getDeal() {
        return this.mDeal;
    }

    /**
     * Dispatches change notices from observed fields by their local index; only 0 (errorView) and
     * 1 (loadingView) are handled, others return false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeErrorView((ErrorViewBinding) object, fieldId);
            case 1:
                return onChangeLoadingView((BrandImageViewBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * A change with field id 0 on the error view sets bit 1 and reports it as handled; other field
     * ids are ignored.
     */
    private boolean onChangeErrorView(ErrorViewBinding ErrorView, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Same as onChangeErrorView, but sets bit 2 for the loading view.
     */
    private boolean onChangeLoadingView(BrandImageViewBinding LoadingView, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Runs one binding pass. Everything deal-dependent is guarded by mask 12, so it runs when the
     * deal was replaced (4) or after invalidateAll (8); with only bit 1 or 2 set the views are
     * left as they are and only the included bindings run.
     */
    protected void executeBindings() {
        long dirtyFlags;
        // Copy and clear under the lock, so changes that arrive during the pass set fresh bits for
        // the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String discountLabel = null;
        Deal deal = this.mDeal;
        Date endDate = null;
        int conditionsVisibility = 0;
        String amountAvailableLabel = null;
        String title = null;
        double dealValue = 0.0d;
        double realValue = 0.0d;
        int readMoreVisibility = 0;
        int imageViewVisibility = 0;
        int redeemCodeVisibility = 0;
        boolean hasAmount = false;
        String amountLabel = null;
        String descriptionValue = null;
        int discount = 0;
        Spanned txtRedeemCodeValue = null;
        ArrayList<Category> listingCategories = null;
        Redeem redeem = null;
        int footerVisibility = 0;
        String imageUrl = null;
        boolean soldOut = false;
        int amount = 0;
        String conditions = null;
        String longDescription = null;
        String redeemCode = null;
        Listing listing = null;
        // With a null deal every getter is skipped and the defaults above stand: amount 0 and null
        // strings and listing, so the screen shows the sold-out label, a disabled redeem button
        // and a hidden footer.
        if ((12 & dirtyFlags) != 0) {
            if (deal != null) {
                endDate = deal.getEndDate();
                title = deal.getTitle();
                dealValue = deal.getDealValue();
                realValue = deal.getRealValue();
                descriptionValue = deal.getDescription();
                discount = deal.getDiscount();
                redeem = deal.getRedeem();
                imageUrl = deal.getImageUrl();
                amount = deal.getAmount();
                conditions = deal.getConditions();
                longDescription = deal.getLongDescription();
                listing = deal.getListing();
            }
            boolean hasDeal;
            if (deal != null) {
                hasDeal = true;
            } else {
                hasDeal = false;
            }
            // These branch bits only record which side was taken; the later guard on bit 64 uses
            // them to decide whether the plural label is needed.
            if ((12 & dirtyFlags) != 0) {
                if (hasDeal) {
                    dirtyFlags |= 32768;
                } else {
                    dirtyFlags |= 16384;
                }
            }
            // The discount label is always formatted, even from the default 0 when the deal is
            // null.
            discountLabel = this.mboundView8.getResources().getString(R.string.discount, new Object[]{Integer.valueOf(discount)});
            // URLUtil.isValidUrl returns false for null or empty input, so a missing image URL
            // hides the image area.
            boolean imageUrlIsValid = URLUtil.isValidUrl(imageUrl);
            // A positive amount enables the redeem button and exactly 0 marks the deal sold out; a
            // negative amount is neither, so the button is disabled yet the plural count is still
            // shown.
            if (amount > 0) {
                hasAmount = true;
            } else {
                hasAmount = false;
            }
            if (amount == 0) {
                soldOut = true;
            } else {
                soldOut = false;
            }
            boolean conditionsIsEmpty = TextUtils.isEmpty(conditions);
            boolean descriptionIsEmpty = TextUtils.isEmpty(longDescription);
            // Footer visibility depends only on whether a deal is set: 0 is View.VISIBLE and 8 is
            // View.GONE, as in the other visibility values here.
            if (hasDeal) {
                footerVisibility = 0;
            } else {
                footerVisibility = 8;
            }
            if ((12 & dirtyFlags) != 0) {
                if (imageUrlIsValid) {
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 1024;
                }
            }
            // the plural amount label is only resolved when the deal is not sold out
            if ((12 & dirtyFlags) != 0) {
                if (soldOut) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            if ((12 & dirtyFlags) != 0) {
                if (conditionsIsEmpty) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            if ((12 & dirtyFlags) != 0) {
                if (descriptionIsEmpty) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
            // Redeem and listing may each be null on their own; the code or the categories then
            // stay null.
            if (redeem != null) {
                redeemCode = redeem.getCode();
            }
            if (listing != null) {
                listingCategories = listing.getCategories();
            }
            if (imageUrlIsValid) {
                imageViewVisibility = 0;
            } else {
                imageViewVisibility = 8;
            }
            // The conditions heading and text share one visibility, which is gone when conditions
            // are null or empty.
            if (conditionsIsEmpty) {
                conditionsVisibility = 8;
            } else {
                conditionsVisibility = 0;
            }
            // The read-more link follows the long description, while the description view shows
            // the short one.
            if (descriptionIsEmpty) {
                readMoreVisibility = 8;
            } else {
                readMoreVisibility = 0;
            }
            // A null or empty code hides redeemedLayout; the message is still built and set on
            // txtRedeemCode.
            boolean isEmpty = TextUtils.isEmpty(redeemCode);
            String redeemCodeMessage = this.txtRedeemCode.getResources().getString(R.string.redeem_code_message, new Object[]{redeemCode});
            if ((12 & dirtyFlags) != 0) {
                if (isEmpty) {
                    dirtyFlags |= 8192;
                } else {
                    dirtyFlags |= 4096;
                }
            }
            if (isEmpty) {
                redeemCodeVisibility = 8;
            } else {
                redeemCodeVisibility = 0;
            }
            // The formatted resource string is parsed as HTML, so any markup in it is rendered as
            // styled text.
            txtRedeemCodeValue = Html.fromHtml(redeemCodeMessage);
        }
        // Example: amount 3 sets bit 64 above and gets the plurals entry for 3 here, while amount
        // 0 sets bit 128 and skips this lookup.
        if ((64 & dirtyFlags) != 0) {
            amountLabel = this.mboundView9.getResources().getQuantityString(R.plurals._x_deals, amount, new Object[]{Integer.valueOf(amount)});
        }
        // Example: amount 0 shows the sold_out string; amount 5 shows the plural label built for
        // 5.
        if ((12 & dirtyFlags) != 0) {
            if (soldOut) {
                amountAvailableLabel = this.mboundView9.getResources().getString(R.string.sold_out);
            } else {
                amountAvailableLabel = amountLabel;
            }
        }
        if ((12 & dirtyFlags) != 0) {
            // All deal-derived values are written in one block under the same guard, so the views
            // always show values from a single deal.
            Bindings.categoriesChip(this.categories, listingCategories, getColorFromResource(this.categories, R.color.deal), "deal");
            Bindings.imageUrl(this.dealImage, imageUrl, (Drawable) null, (Drawable) null, (ProgressBar) null);
            TextViewBindingAdapter.setText(this.description, descriptionValue);
            this.footer.setVisibility(footerVisibility);
            Bindings.timeLeft(this.mboundView11, endDate);
            this.mboundView14.setVisibility(conditionsVisibility);
            this.mboundView15.setVisibility(conditionsVisibility);
            TextViewBindingAdapter.setText(this.mboundView15, conditions);
            // The view at slot 2, not dealImage itself, is shown or hidden by the URL check.
            this.mboundView2.setVisibility(imageViewVisibility);
            TextViewBindingAdapter.setText(this.mboundView3, title);
            // The included listing binding gets the listing here and is run by executeBindingsOn
            // at the end of this pass.
            this.mboundView5.setListing(listing);
            // Real value and deal value go through the same price formatter; the real-value view
            // is also struck through on a full refresh below.
            Bindings.price(this.mboundView6, realValue);
            Bindings.price(this.mboundView7, dealValue);
            TextViewBindingAdapter.setText(this.mboundView8, discountLabel);
            TextViewBindingAdapter.setText(this.mboundView9, amountAvailableLabel);
            this.readMore.setVisibility(readMoreVisibility);
            // Enabled only when amount is above zero.
            this.redeemLayout.setEnabled(hasAmount);
            this.redeemedLayout.setVisibility(redeemCodeVisibility);
            TextViewBindingAdapter.setText(this.txtRedeemCode, txtRedeemCodeValue);
        }
        // The strike-through argument is a constant, so it is applied only on a full refresh (bit
        // 8), not on each deal change.
        if ((8 & dirtyFlags) != 0) {
            Bindings.strike(this.mboundView6, true);
        }
        // Included bindings run on every pass, including passes triggered only by bits 1 or 2.
        executeBindingsOn(this.mboundView5);
        executeBindingsOn(this.loadingView);
        executeBindingsOn(this.errorView);
    }

    /**
     * The inflate variants use the default component unless one is given; the forms without a
     * parent inflate unattached and go through bind.
     */
    public static ActDealDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActDealDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActDealDetailBinding) DataBindingUtil.inflate(inflater, R.layout.act_deal_detail, root, attachToRoot, bindingComponent);
    }

    public static ActDealDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActDealDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.act_deal_detail, null, false), bindingComponent);
    }

    public static ActDealDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a root whose tag marks it as the act_deal_detail layout; any other view,
     * including one with a null tag, causes a RuntimeException.
     */
    public static ActDealDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/act_deal_detail_0".equals(view.getTag())) {
            return new ActDealDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
