/*
 * Binds a Listing and a click-handler object to the listing detail screen. The constructor finds
 * every view and the four included sub-bindings, setListing and setHandlers store their values and
 * set dirty bits, and executeBindings turns the listing's fields into texts, a rating and
 * show/hide choices. The bits in mDirtyFlags decide the work: the listing bit or the
 * invalidate-all bit recomputes every view, and the invalidate-all bit alone attaches the eight
 * click listeners. Clicks come back through _internalCallbackOnClick, which reads mHandlers and
 * mListing at click time. The loading, error, deal and classified bindings are invalidated,
 * checked and executed together with this one.
 */
package com.solranex.databinding;

import android.databinding.adapters.RatingBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;

import com.solranex.Bindings;
import com.solranex.R;
import com.solranex.model.Badge;
import com.solranex.model.Category;
import com.solranex.model.Geo;
import com.solranex.model.Picture;
import com.solranex.model.module.Listing;
import com.solranex.ui.listing.detail.ListingDetailActivity;

import java.util.ArrayList;
import java.util.Map;

/**
 * Implements the click callback interface so each of the eight listener objects can route a click
 * back into _internalCallbackOnClick with its own source id.
 */
public class ActListingDetailBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Describes which layouts are included under which views; the constructor's mapBindings call
     * reads it.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for 42 slots, the same count passed to mapBindings; the included layouts hang
        // under the views in slots 2 and 3, and their sub-bindings land in slots 28 to 31.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(42);
        // The FrameLayout in slot 2 hosts the brand image and error layouts, which become
        // loadingView (slot 30) and errorView (slot 31).
        sIncludes.setIncludes(2, 
            new String[] {"brand_image_view", "error_view"},
            new int[] {30, 31},
            new int[] {R.layout.brand_image_view, R.layout.error_view});
        // The content LinearLayout in slot 3 hosts the deal and classified layouts, which become
        // mboundView28 and mboundView29.
        sIncludes.setIncludes(3, 
            new String[] {"deal_offered_view", "classified_offered_view"},
            new int[] {28, 29},
            new int[] {R.layout.deal_offered_view, R.layout.classified_offered_view});
        // Views found by resource id rather than by binding tag go in slots 32 to 41; none of them
        // get bound values, so the constructor leaves their tags alone.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbarLayout, 32);
        sViewsWithIds.put(R.id.collapsingToolbar, 33);
        sViewsWithIds.put(R.id.toolbar, 34);
        sViewsWithIds.put(R.id.contentView, 35);
        sViewsWithIds.put(R.id.nestedScrollView, 36);
        sViewsWithIds.put(R.id.divider1, 37);
        sViewsWithIds.put(R.id.imageView2, 38);
        sViewsWithIds.put(R.id.buttonEmail, 39);
        sViewsWithIds.put(R.id.map_blur, 40);
        sViewsWithIds.put(R.id.videoLayout, 41);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout actions;
    @NonNull
    public final android.widget.FrameLayout address;
    @NonNull
    public final android.support.v7.widget.CardView addressCard;
    @NonNull
    public final android.support.design.widget.AppBarLayout appbarLayout;
    @NonNull
    public final com.google.android.flexbox.FlexboxLayout badges;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView buttonEmail;
    @NonNull
    public final android.widget.LinearLayout buttonSendEmail;
    @NonNull
    public final com.google.android.flexbox.FlexboxLayout categories;
    @NonNull
    public final android.support.design.widget.CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final android.widget.LinearLayout content;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout contentView;
    @NonNull
    public final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    public final android.widget.TextView description;
    @NonNull
    public final android.view.View divider1;
    /**
     * Change notices from this included binding arrive in onFieldChange as local field 1.
     */
    @NonNull
    public final com.solranex.databinding.ErrorViewBinding errorView;
    @NonNull
    public final com.solranex.ui.widget.gallery.GalleryView gallery;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView imageView2;
    /**
     * Change notices from this included binding arrive in onFieldChange as local field 0.
     */
    @NonNull
    public final com.solranex.databinding.BrandImageViewBinding loadingView;
    @NonNull
    public final android.widget.ImageView mapBlur;
    /**
     * The mboundView fields are bound views located by tag, not by id, and kept private; the
     * number in each name is its slot in the bindings array.
     */
    @Nullable
    private final android.support.v7.widget.AppCompatRatingBar mboundView10;
    @Nullable
    private final android.widget.TextView mboundView11;
    @Nullable
    private final com.google.android.flexbox.FlexboxLayout mboundView16;
    @Nullable
    private final android.widget.LinearLayout mboundView17;
    @Nullable
    private final android.widget.LinearLayout mboundView19;
    @Nullable
    private final android.widget.FrameLayout mboundView2;
    @Nullable
    private final android.widget.TextView mboundView20;
    @Nullable
    private final android.widget.TextView mboundView24;
    @Nullable
    private final android.widget.ImageView mboundView25;
    @Nullable
    private final android.widget.TextView mboundView27;
    /**
     * Both included panels get the current listing on every listing pass.
     */
    @Nullable
    private final com.solranex.databinding.DealOfferedViewBinding mboundView28;
    @Nullable
    private final com.solranex.databinding.ClassifiedOfferedViewBinding mboundView29;
    @Nullable
    private final android.widget.ImageView mboundView6;
    @Nullable
    private final android.widget.ImageView mboundView7;
    @Nullable
    private final android.widget.ImageView mboundView8;
    @NonNull
    public final android.support.v4.widget.NestedScrollView nestedScrollView;
    @NonNull
    public final android.widget.LinearLayout rating;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView readMore;
    @NonNull
    public final android.widget.LinearLayout social;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.FrameLayout videoLayout;
    @NonNull
    public final com.solranex.ui.widget.webView.VideoEnabledWebView webView;
    // variables
    @Nullable
    private com.solranex.ui.listing.detail.ListingDetailActivity.Handlers mHandlers;
    /**
     * Null until setListing is called; a null listing makes executeBindings treat every field as
     * missing.
     */
    @Nullable
    private com.solranex.model.module.Listing mListing;
    // listeners
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Each listener carries the source id that _internalCallbackOnClick switches on, and the field
     * suffix does not match it (mCallback6 sends 7, mCallback8 sends 1), so follow the
     * constructor's pairing when rewiring.
     */
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback8;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Both words start fully set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows them; nothing shown here sets the extra word again, though it is still
     * read and cleared.
     */
    private long mDirtyFlagsExtra = 0xffffffffffffffffL;

    /**
     * Expects a root view that already carries the layout's binding tags; bind checks the root tag
     * before calling here.
     */
    public ActListingDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observed local fields, matching the two cases in onFieldChange
        // (loadingView and errorView).
        super(bindingComponent, root, 2);
        // mapBindings walks the view tree once and fills one slot per tagged view, id-mapped view
        // and included binding; the casts below depend on the slot numbers set up in the static
        // block.
        final Object[] bindings = mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds);
        this.actions = (android.widget.LinearLayout) bindings[15];
        // The binding tag is only needed to find the view, so it is cleared once this field holds
        // the view.
        this.actions.setTag(null);
        this.address = (android.widget.FrameLayout) bindings[22];
        this.address.setTag(null);
        this.addressCard = (android.support.v7.widget.CardView) bindings[23];
        this.addressCard.setTag(null);
        this.appbarLayout = (android.support.design.widget.AppBarLayout) bindings[32];
        this.badges = (com.google.android.flexbox.FlexboxLayout) bindings[21];
        this.badges.setTag(null);
        this.buttonEmail = (android.support.v7.widget.AppCompatImageView) bindings[39];
        this.buttonSendEmail = (android.widget.LinearLayout) bindings[18];
        this.buttonSendEmail.setTag(null);
        this.categories = (com.google.android.flexbox.FlexboxLayout) bindings[12];
        this.categories.setTag(null);
        this.collapsingToolbar = (android.support.design.widget.CollapsingToolbarLayout) bindings[33];
        this.content = (android.widget.LinearLayout) bindings[3];
        this.content.setTag(null);
        this.contentView = (android.support.v4.widget.SwipeRefreshLayout) bindings[35];
        this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.description = (android.widget.TextView) bindings[13];
        this.description.setTag(null);
        this.divider1 = (android.view.View) bindings[37];
        this.errorView = (com.solranex.databinding.ErrorViewBinding) bindings[31];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.errorView);
        this.gallery = (com.solranex.ui.widget.gallery.GalleryView) bindings[1];
        this.gallery.setTag(null);
        this.imageView2 = (android.support.v7.widget.AppCompatImageView) bindings[38];
        this.loadingView = (com.solranex.databinding.BrandImageViewBinding) bindings[30];
        setContainedBinding(this.loadingView);
        this.mapBlur = (android.widget.ImageView) bindings[40];
        this.mboundView10 = (android.support.v7.widget.AppCompatRatingBar) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView16 = (com.google.android.flexbox.FlexboxLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (android.widget.LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.ImageView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (com.solranex.databinding.DealOfferedViewBinding) bindings[28];
        setContainedBinding(this.mboundView28);
        this.mboundView29 = (com.solranex.databinding.ClassifiedOfferedViewBinding) bindings[29];
        setContainedBinding(this.mboundView29);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.nestedScrollView = (android.support.v4.widget.NestedScrollView) bindings[36];
        this.rating = (android.widget.LinearLayout) bindings[9];
        this.rating.setTag(null);
        this.readMore = (android.support.v7.widget.AppCompatTextView) bindings[14];
        this.readMore.setTag(null);
        this.social = (android.widget.LinearLayout) bindings[5];
        this.social.setTag(null);
        this.title = (android.widget.TextView) bindings[4];
        this.title.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[34];
        this.videoLayout = (android.widget.FrameLayout) bindings[41];
        this.webView = (com.solranex.ui.widget.webView.VideoEnabledWebView) bindings[26];
        this.webView.setTag(null);
        // Stores this binding on the root so it can later be found from the view.
        setRootTag(root);
        // listeners
        mCallback6 = new android.databinding.generated.callback.OnClickListener(this, 7);
        // Source ids 1 to 8 stand for facebook, google plus, twitter, rating, read more, call,
        // website and more info in _internalCallbackOnClick; this listener sends 8, the more-info
        // case.
        mCallback13 = new android.databinding.generated.callback.OnClickListener(this, 8);
        mCallback11 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback12 = new android.databinding.generated.callback.OnClickListener(this, 6);
        mCallback9 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback10 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback7 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback8 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Runs last so that every field and listener above exists before the first rebind is
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
                mDirtyFlagsExtra = 0x0L;
        }
        // Included bindings keep their own flags, so each one is invalidated on its own before the
        // rebind is scheduled.
        mboundView28.invalidateAll();
        mboundView29.invalidateAll();
        loadingView.invalidateAll();
        errorView.invalidateAll();
        // Schedules executeBindings rather than running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlagsExtra != 0) {
                return true;
            }
        }
        if (mboundView28.hasPendingBindings()) {
            return true;
        }
        if (mboundView29.hasPendingBindings()) {
            return true;
        }
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        if (errorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 17 :
                setHandlers((com.solranex.ui.listing.detail.ListingDetailActivity.Handlers) variable);
                break;
            case 27 :
                setListing((com.solranex.model.module.Listing) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x4, but no block in executeBindings tests that bit; a new handlers object takes
     * effect because every click reads mHandlers at the moment it happens.
     */
    public void setHandlers(@Nullable com.solranex.ui.listing.detail.ListingDetailActivity.Handlers handlers) {
        this.mHandlers = handlers;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Nullable
    public com.solranex.ui.listing.detail.ListingDetailActivity.Handlers getHandlers() {
        return mHandlers;
    }
    /**
     * Sets bit 0x8, which falls under the 0x18 mask in executeBindings, so the next pass reloads
     * every listing field and hands the listing to both included panels; null is accepted.
     */
    public void setListing(@Nullable com.solranex.model.module.Listing listing) {
        this.mListing = listing;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Nullable
    public com.solranex.model.module.Listing getListing() {
        return mListing;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingView((com.solranex.databinding.BrandImageViewBinding) object, fieldId);
            case 1 :
                return onChangeErrorView((com.solranex.databinding.ErrorViewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets a bit (0x1) and returns true to request a rebind; no block in
     * executeBindings tests 0x1, so that pass only reaches the executeBindingsOn calls at its end.
     */
    private boolean onChangeLoadingView(com.solranex.databinding.BrandImageViewBinding LoadingView, int fieldId) {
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
     * Same pattern as the loading view: fieldId 0 sets bit 0x2 and requests a rebind, and no block
     * here tests 0x2.
     */
    private boolean onChangeErrorView(com.solranex.databinding.ErrorViewBinding ErrorView, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlagsExtra = 0;
        // Flags are copied and zeroed in one locked step, so a setter that runs during this pass
        // sets fresh bits and schedules another pass instead of losing its change.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlagsExtra = mDirtyFlagsExtra;
            mDirtyFlagsExtra = 0;
        }
        // mListing is read once, so every value below comes from one listing even if setListing
        // runs during the pass.
        Listing listing = mListing;
        ArrayList<Badge> listingBadges = null;
        Geo listingGeo = null;
        ArrayList<Category> listingCategories = null;
        Map<String, String> listingSocialNetwork = null;
        String listingDescription = null;
        int listingReviews = 0;
        String listingAddress = null;
        boolean hasMoreInformationOrExtraFields = false;
        String listingLongDescription = null;
        String listingEmail = null;
        String listingVideoSnippet = null;
        ArrayList<Picture> listingGallery = null;
        Float listingRating = null;
        String listingUrl = null;
        String listingVideoDescription = null;
        String listingPhone = null;
        String listingTitle = null;

        // 0x18 is the listing bit (0x8) plus the invalidate-all bit (0x10), so this block runs
        // after setListing or invalidateAll but not after setHandlers alone.
        if ((dirtyFlags & 0x18L) != 0) {
            // With a null listing every local keeps its default: null strings and lists, zero
            // reviews and a false extra-fields flag, so most sections below come out GONE.
            if (listing != null) {
                listingBadges = listing.getBadges();
                listingGeo = listing.getGeo();
                listingCategories = listing.getCategories();
                listingSocialNetwork = listing.getSocialNetwork();
                listingDescription = listing.getDescription();
                listingReviews = listing.getReviews();
                listingAddress = listing.getAddress();
                hasMoreInformationOrExtraFields = listing.hasMoreInformationOrExtraFields();
                listingLongDescription = listing.getLongDescription();
                listingEmail = listing.getEmail();
                listingVideoSnippet = listing.getVideoSnippet();
                listingGallery = listing.getGallery();
                listingRating = listing.getRating();
                listingUrl = listing.getUrl();
                listingVideoDescription = listing.getVideoDescription();
                listingPhone = listing.getPhone();
                listingTitle = listing.getTitle();
            }
            boolean badgesNull = listingBadges == null;
            boolean geoNull = listingGeo == null;
            boolean socialNetworkNull = listingSocialNetwork == null;

            mboundView11.getResources().getQuantityString(R.plurals._5_reviews, listingReviews, listingReviews);
            // The review count picks the plural form and also fills its format argument; a null
            // listing gives a count of 0.
            String reviewsText = mboundView11.getResources().getQuantityString(R.plurals._5_reviews, listingReviews, listingReviews);

            // TextUtils.isEmpty is true for null and for zero-length strings, so a missing field
            // and an empty one hide their view alike.
            boolean addressEmpty = TextUtils.isEmpty(listingAddress);
            boolean longDescriptionEmpty = TextUtils.isEmpty(listingLongDescription);
            boolean emailEmpty = TextUtils.isEmpty(listingEmail);
            boolean videoSnippetEmpty = TextUtils.isEmpty(listingVideoSnippet);
            boolean urlEmpty = TextUtils.isEmpty(listingUrl);
            boolean videoDescriptionEmpty = TextUtils.isEmpty(listingVideoDescription);
            boolean phoneEmpty = TextUtils.isEmpty(listingPhone);

            // Each section shows only when its source value is present; for example, a phone of ""
            // with an email set gives the phone row GONE and the email button VISIBLE.
            int moreInfoVisibility = hasMoreInformationOrExtraFields ? View.VISIBLE : View.GONE;
            int socialVisibility = socialNetworkNull ? View.GONE : View.VISIBLE;
            int addressCardVisibility = addressEmpty ? View.GONE : View.VISIBLE;
            int readMoreVisibility = longDescriptionEmpty ? View.GONE : View.VISIBLE;
            int emailVisibility = emailEmpty ? View.GONE : View.VISIBLE;
            int webViewVisibility = videoSnippetEmpty ? View.GONE : View.VISIBLE;
            // Visibility depends only on the rating being non-null, so a rating of 0.0 still shows
            // the rating row.
            int ratingVisibility = listingRating != null ? View.VISIBLE : View.GONE;
            int urlVisibility = urlEmpty ? View.GONE : View.VISIBLE;
            int videoDescriptionVisibility = videoDescriptionEmpty ? View.GONE : View.VISIBLE;
            int phoneVisibility = phoneEmpty ? View.GONE : View.VISIBLE;

            // Unboxes the rating with 0 as the fallback so the rating bar never receives null.
            float ratingValue = listingRating != null ? listingRating : 0f;

            // The null check comes first so isEmpty is never called on a null list; null and empty
            // badge lists both hide the badge strip.
            boolean badgesNullOrEmpty = badgesNull ? true : listingBadges.isEmpty();
            int badgesVisibility = badgesNullOrEmpty ? View.GONE : View.VISIBLE;

            boolean googleplusUrlValid = false;
            boolean facebookUrlValid = false;
            boolean twitterUrlValid = false;
            // Each social icon shows only if its map entry is a valid URL; a missing key yields
            // null, which URLUtil.isValidUrl rejects, and a null map leaves all three icons
            // hidden.
            if (!socialNetworkNull) {
                googleplusUrlValid = URLUtil.isValidUrl(listingSocialNetwork.get("googleplus"));
                facebookUrlValid = URLUtil.isValidUrl(listingSocialNetwork.get("facebook"));
                twitterUrlValid = URLUtil.isValidUrl(listingSocialNetwork.get("twitter"));
            }
            int facebookVisibility = facebookUrlValid ? View.VISIBLE : View.GONE;
            int googleplusVisibility = googleplusUrlValid ? View.VISIBLE : View.GONE;
            int twitterVisibility = twitterUrlValid ? View.VISIBLE : View.GONE;

            // contact row is hidden only when phone, email and url are all missing
            boolean phoneEmailAndUrlEmpty = phoneEmpty && emailEmpty && urlEmpty;
            // Example: phone and email empty with a url set gives false, so the contact row stays
            // visible for the website entry alone.
            int contactRowVisibility = phoneEmailAndUrlEmpty ? View.GONE : View.VISIBLE;
            // The actions strip also counts the more-info flag, so a listing with no phone, email
            // or url but with extra fields still shows actions while the contact row is hidden.
            boolean hasActions = !phoneEmpty || !emailEmpty || !urlEmpty || hasMoreInformationOrExtraFields;
            int actionsVisibility = hasActions ? View.VISIBLE : View.GONE;

            // a geo point of (0, 0) counts as no location
            boolean geoMissing = geoNull || (listingGeo.getLat() == 0.0 && listingGeo.getLng() == 0.0);
            // geoNull short-circuits, so getLat is never called on a null geo; lat 0.0 with lng
            // 12.5 keeps the pin visible, and only both coordinates exactly 0.0 hide it.
            int mapPinVisibility = geoMissing ? View.GONE : View.VISIBLE;
            // The address block hides only when there is neither a usable location nor address
            // text; either one alone keeps it visible.
            int addressVisibility = (geoMissing && addressEmpty) ? View.GONE : View.VISIBLE;

            // Every view is written on each listing pass without comparing to the old value, so a
            // new listing fully replaces what was shown.
            this.actions.setVisibility(actionsVisibility);
            this.address.setVisibility(addressVisibility);
            this.addressCard.setVisibility(addressCardVisibility);
            this.badges.setVisibility(badgesVisibility);
            // Bindings.badges receives the list even when it is null or empty.
            Bindings.badges(this.badges, listingBadges);
            this.buttonSendEmail.setVisibility(emailVisibility);
            // The chip colour is read from R.color.listing on each pass and passed along with the
            // "listing" key.
            Bindings.categoriesChip(this.categories, listingCategories, getColorFromResource(this.categories, R.color.listing), "listing");
            TextViewBindingAdapter.setText(this.description, listingDescription);
            Bindings.gallery(this.gallery, listingGallery, 0);
            // Gets the unboxed ratingValue, which is 0 when the listing has no rating.
            RatingBarBindingAdapter.setRating(this.mboundView10, ratingValue);
            TextViewBindingAdapter.setText(this.mboundView11, reviewsText);
            // Sets the contact, phone, website and more-info rows; their click listeners are
            // attached separately in the 0x10 block.
            this.mboundView16.setVisibility(contactRowVisibility);
            this.mboundView17.setVisibility(phoneVisibility);
            this.mboundView19.setVisibility(urlVisibility);
            this.mboundView20.setVisibility(moreInfoVisibility);
            TextViewBindingAdapter.setText(this.mboundView24, listingAddress);
            this.mboundView25.setVisibility(mapPinVisibility);
            this.mboundView27.setVisibility(videoDescriptionVisibility);
            TextViewBindingAdapter.setText(this.mboundView27, listingVideoDescription);
            // Both included panels get the same listing reference; their own rebinding runs in the
            // executeBindingsOn calls at the end of this method.
            this.mboundView28.setListing(listing);
            this.mboundView29.setListing(listing);
            this.mboundView6.setVisibility(facebookVisibility);
            this.mboundView7.setVisibility(googleplusVisibility);
            this.mboundView8.setVisibility(twitterVisibility);
            Bindings.ratingVisibility(this.rating, listing);
            this.rating.setVisibility(ratingVisibility);
            this.readMore.setVisibility(readMoreVisibility);
            this.social.setVisibility(socialVisibility);
            TextViewBindingAdapter.setText(this.title, listingTitle);
            this.webView.setVisibility(webViewVisibility);
        }
        // Only the invalidate-all bit attaches listeners: the listener objects are final and look
        // up handlers and listing when clicked, so they need attaching once from the constructor's
        // invalidateAll and again on any later invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
                // call
                mboundView17.setOnClickListener(mCallback12);
                // website
                mboundView19.setOnClickListener(mCallback6);
                // more info
                mboundView20.setOnClickListener(mCallback13);
                // facebook
                mboundView6.setOnClickListener(mCallback8);
                // google plus
                mboundView7.setOnClickListener(mCallback7);
                // twitter
                mboundView8.setOnClickListener(mCallback9);
                // rating
                rating.setOnClickListener(mCallback10);
                // read more
                readMore.setOnClickListener(mCallback11);
        }
        // Included bindings run their own pending work on every pass, whatever bits were set here.
        executeBindingsOn(mboundView28);
        executeBindingsOn(mboundView29);
        executeBindingsOn(loadingView);
        executeBindingsOn(errorView);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Cases 1 to 3 open the facebook, google plus or twitter entry of the social map; they
            // also stop when the listing or its map is null, and pass the entry as it is, null
            // included.
            case 1: {
                // localize variables for thread safety
                // listing
                com.solranex.model.module.Listing listing = mListing;
                // handlers != null
                boolean handlersJavaLangObjectNull = false;
                // handlers
                com.solranex.ui.listing.detail.ListingDetailActivity.Handlers handlers = mHandlers;

                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {
                    // listing != null
                    boolean listingJavaLangObjectNull = listing != null;
                    if (listingJavaLangObjectNull) {
                        // listing.getSocialNetwork() != null
                        Map<String, String> listingSocialNetwork = listing.getSocialNetwork();
                        if (listingSocialNetwork != null) {
                            handlers.onClickOpenUrl(listingSocialNetwork.get("facebook"));
                        }
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listing
                com.solranex.model.module.Listing listing = mListing;
                // handlers != null
                boolean handlersJavaLangObjectNull = false;
                // handlers
                com.solranex.ui.listing.detail.ListingDetailActivity.Handlers handlers = mHandlers;

                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {
                    // listing != null
                    boolean listingJavaLangObjectNull = listing != null;
                    if (listingJavaLangObjectNull) {
                        // listing.getSocialNetwork() != null
                        Map<String, String> listingSocialNetwork = listing.getSocialNetwork();
                        if (listingSocialNetwork != null) {
                            handlers.onClickOpenUrl(listingSocialNetwork.get("googleplus"));
                        }
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // listing
                com.solranex.model.module.Listing listing = mListing;
                // handlers != null
                boolean handlersJavaLangObjectNull = false;
                // handlers
                com.solranex.ui.listing.detail.ListingDetailActivity.Handlers handlers = mHandlers;

                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {
                    // listing != null
                    boolean listingJavaLangObjectNull = listing != null;
                    if (listingJavaLangObjectNull) {
                        // listing.getSocialNetwork() != null
                        Map<String, String> listingSocialNetwork = listing.getSocialNetwork();
                        if (listingSocialNetwork != null) {
                            handlers.onClickOpenUrl(listingSocialNetwork.get("twitter"));
                        }
                    }
                }
                break;
            }
            // Rating (4), read more (5) and more info (8) pass the listing itself, which reaches
            // the handler even when null.
            case 4: {
                // localize variables for thread safety
                // listing
                com.solranex.model.module.Listing listing = mListing;
                // handlers != null
                boolean handlersJavaLangObjectNull = false;
                // handlers
                com.solranex.ui.listing.detail.ListingDetailActivity.Handlers handlers = mHandlers;

                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {
                    // handlers.onClickRating(listing)
                    handlers.onClickRating(listing);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // listing
                com.solranex.model.module.Listing listing = mListing;
                // handlers != null
                boolean handlersJavaLangObjectNull = false;
                // handlers
                com.solranex.ui.listing.detail.ListingDetailActivity.Handlers handlers = mHandlers;

                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {
                    // handlers.onClickReadMore(listing)
                    handlers.onClickReadMore(listing);
                }
                break;
            }
            // Call (6) and website (7) need a non-null listing and pass its phone or url string,
            // which may still be null or empty.
            case 6: {
                // localize variables for thread safety
                // listing
                com.solranex.model.module.Listing listing = mListing;
                // handlers != null
                boolean handlersJavaLangObjectNull = false;
                // handlers
                com.solranex.ui.listing.detail.ListingDetailActivity.Handlers handlers = mHandlers;

                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {
                    // listing != null
                    boolean listingJavaLangObjectNull = listing != null;
                    if (listingJavaLangObjectNull) {
                        // handlers.onClickCall(listing.getPhone())
                        String listingPhone = listing.getPhone();
                        handlers.onClickCall(listingPhone);
                    }
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // listing
                com.solranex.model.module.Listing listing = mListing;
                // handlers != null
                boolean handlersJavaLangObjectNull = false;
                // handlers
                com.solranex.ui.listing.detail.ListingDetailActivity.Handlers handlers = mHandlers;

                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {
                    // listing != null
                    boolean listingJavaLangObjectNull = listing != null;
                    if (listingJavaLangObjectNull) {
                        // handlers.onClickWebsite(listing.getUrl())
                        String listingUrl = listing.getUrl();
                        handlers.onClickWebsite(listingUrl);
                    }
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // listing
                com.solranex.model.module.Listing listing = mListing;
                // handlers != null
                boolean handlersJavaLangObjectNull = false;
                // handlers
                com.solranex.ui.listing.detail.ListingDetailActivity.Handlers handlers = mHandlers;

                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {
                    // handlers.onClickMoreInfo(listing)
                    handlers.onClickMoreInfo(listing);
                }
                break;
            }
        }
    }
    @NonNull
    public static ActListingDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActListingDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root as attachToRoot requests and returns its
        // binding.
        return android.databinding.DataBindingUtil.<ActListingDetailBinding>inflate(inflater, com.solranex.R.layout.act_listing_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActListingDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActListingDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, which checks the root tag.
        return bind(inflater.inflate(com.solranex.R.layout.act_listing_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActListingDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActListingDetailBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from any other layout throws here instead
        // of being cast into the wrong slots.
        if (!"layout/act_listing_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActListingDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): loadingView
        flag 1 (0x2L): errorView
        flag 2 (0x4L): handlers
        flag 3 (0x8L): listing
        flag 4 (0x10L): null
    flag mapping end*/
}
