/*
 * Fills the views of a classified-ad detail screen from one Classified object and decides which
 * sections of the screen are shown. The static tables and the constructor map the inflated
 * layout's 45 slots onto fields and attach two included layouts as child bindings; the static
 * inflate and bind helpers are the ways in. setClassified and invalidateAll set bits in the
 * dirty-flag words under the object's lock and request a rebind. executeBindings then takes and
 * clears those bits, derives text and visibility values from the Classified's getters, applies
 * them to the views and finally runs the two child bindings.
 */
package com.solranex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solranex.Bindings;
import com.solranex.R;
import com.solranex.model.Category;
import com.solranex.model.Geo;
import com.solranex.model.Picture;
import com.solranex.model.module.Classified;
import com.solranex.model.module.Listing;
import com.solranex.ui.classified.detail.ClassifiedDetailActivity;
import com.solranex.ui.widget.webView.VideoEnabledWebView;
import com.solranex.util.VideoUtil;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;

/**
 * Binding for the act_classified_detail layout; an instance is valid only for a root view carrying
 * this layout's tag, which bind checks before construction.
 */
public
@SuppressWarnings("unused")
class ActClassifiedDetailBinding extends ViewDataBinding {
	/**
	 * Describes the layouts included inside this one: which parent slot holds each include and
	 * which slot its child binding occupies.
	 */
	@SuppressWarnings("unused")
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	/**
	 * Maps resource ids of views that have an id but no bound expression to their slot in the
	 * bindings array, so mapBindings can find them by id.
	 */
	@SuppressWarnings("unused")
	private static final SparseIntArray sViewsWithIds;
	/**
	 * Views exposed to callers; those filled from slots 33 to 44 (appBarLayout, toolbar,
	 * buttonEmail, buttonDirections and so on) are located only by id and receive no values in
	 * executeBindings.
	 */
	public final CardView addressCard;
	public final AppBarLayout appBarLayout;
	public final RelativeLayout attachmentLayout;
	public final ImageView buttonDirections;
	public final AppCompatImageView buttonEmail;
	public final LinearLayout buttonSendEmail;
	public final LinearLayout classifiedContent;
	public final FrameLayout content;
	public final SwipeRefreshLayout contentView;
	public final CoordinatorLayout coordinatorLayout;
	public final TextView downloadLabel;
	public final ProgressBar downloadProgress;
	public final TextView errorView;
	public final RecyclerView gallery;
	public final ImageView icon;
	public final AppCompatImageView imageView2;
	public final BrandImageViewBinding loadingView;
	public final ImageView mapBlur;
	public final TextView title;
	public final Toolbar toolbar;
	public final TextView txtfax;
	public final FrameLayout videoLayout;
	public final VideoEnabledWebView webView;
	/**
	 * Views without an id in the layout, reachable only through this binding and named after their
	 * slot index in the bindings array.
	 */
	private final LinearLayout mboundView1;
	private final FlexboxLayout mboundView10;
	private final TextView mboundView13;
	private final FlexboxLayout mboundView14;
	private final LinearLayout mboundView15;
	private final LinearLayout mboundView17;
	private final LinearLayout mboundView18;
	private final TextView mboundView19;
	private final LinearLayout mboundView20;
	private final View mboundView22;
	private final LinearLayout mboundView23;
	private final TextView mboundView24;
	private final View mboundView25;
	private final FrameLayout mboundView27;
	private final TextView mboundView29;
	private final View mboundView3;
	private final ImageView mboundView30;
	private final TextView mboundView4;
	/**
	 * Child binding of the included listing_offered_view; it receives the Classified's listing in
	 * executeBindings and is run at the end of each pass.
	 */
	private final ListingOfferedViewBinding mboundView6;
	private final CardView mboundView7;
	private final TextView mboundView8;
	private final TextView mboundView9;
	/**
	 * Current model; may be null, in which case every bound text is null and every section whose
	 * visibility is set here ends up GONE.
	 */
	private Classified mClassified;
	/**
	 * Held only for getHandlers; executeBindings does not read it.
	 */
	private ClassifiedDetailActivity.Handlers mHandlers;
	/**
	 * Bit 0x1 means the loadingView binding changed, 0x2 means a new Classified was set and 0x8
	 * means everything must be rebound; executeBindings applies model values when 0x2 or 0x8 is
	 * present (mask 0xa).
	 */
	private long mDirtyFlags = -1;
	/**
	 * Second dirty word; invalidateAll clears it and executeBindings only writes bits into its
	 * local copy.
	 */
	private long mDirtyFlags1 = -1;

	static {
		// 45 slots in total, matching the size passed to mapBindings in the constructor.
		sIncludes = new ViewDataBinding.IncludedLayouts(45);
		// Slot 5 (the content FrameLayout) includes brand_image_view, whose binding lands in slot
		// 32 and becomes loadingView.
		sIncludes.setIncludes(5, new String[] { "brand_image_view" }, new int[] { 32 }, new int[] { R.layout.brand_image_view });
		// Slot 6 (classifiedContent) includes listing_offered_view, whose binding lands in slot 31
		// and becomes mboundView6.
		sIncludes.setIncludes(6, new String[] { "listing_offered_view" }, new int[] { 31 }, new int[] { R.layout.listing_offered_view });
		// Slots 33 to 44 are reserved for the id-only views registered below.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.appBarLayout, 33);
		sViewsWithIds.put(R.id.toolbar, 34);
		sViewsWithIds.put(R.id.contentView, 35);
		sViewsWithIds.put(R.id.imageView2, 36);
		sViewsWithIds.put(R.id.buttonEmail, 37);
		sViewsWithIds.put(R.id.buttonDirections, 38);
		sViewsWithIds.put(R.id.icon, 39);
		sViewsWithIds.put(R.id.downloadLabel, 40);
		sViewsWithIds.put(R.id.downloadProgress, 41);
		sViewsWithIds.put(R.id.map_blur, 42);
		sViewsWithIds.put(R.id.errorView, 43);
		sViewsWithIds.put(R.id.videoLayout, 44);
	}

	/**
	 * Casts each slot of the mapped array to its field type, so a slot index that does not match
	 * the layout throws ClassCastException here.
	 */
	public ActClassifiedDetailBinding(DataBindingComponent bindingComponent, View root) {
		// The 1 declares one observable local field, the loadingView child binding, which
		// onFieldChange sees as local id 0.
		super(bindingComponent, root, 1);
		// Walks the view tree once and returns the views and included bindings indexed by slot,
		// using the include and id tables above.
		final Object[] bindings = mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds);
		this.addressCard = (CardView) bindings[28];
		// Clearing the tag removes the binding marker the layout placed on the view, leaving the
		// tag free for other uses.
		this.addressCard.setTag(null);
		this.appBarLayout = (AppBarLayout) bindings[33];
		this.attachmentLayout = (android.widget.RelativeLayout) bindings[26];
		this.attachmentLayout.setTag(null);
		this.buttonDirections = (android.widget.ImageView) bindings[38];
		this.buttonEmail = (AppCompatImageView) bindings[37];
		this.buttonSendEmail = (android.widget.LinearLayout) bindings[16];
		this.buttonSendEmail.setTag(null);
		this.classifiedContent = (android.widget.LinearLayout) bindings[6];
		this.classifiedContent.setTag(null);
		this.content = (android.widget.FrameLayout) bindings[5];
		this.content.setTag(null);
		this.contentView = (SwipeRefreshLayout) bindings[35];
		this.coordinatorLayout = (CoordinatorLayout) bindings[0];
		this.coordinatorLayout.setTag(null);
		this.downloadLabel = (android.widget.TextView) bindings[40];
		this.downloadProgress = (android.widget.ProgressBar) bindings[41];
		this.errorView = (android.widget.TextView) bindings[43];
		this.gallery = (RecyclerView) bindings[11];
		this.gallery.setTag(null);
		this.icon = (android.widget.ImageView) bindings[39];
		this.imageView2 = (AppCompatImageView) bindings[36];
		this.loadingView = (BrandImageViewBinding) bindings[32];
		// Registers the included binding as a child so its changes and lifecycle are tied to this
		// binding.
		setContainedBinding(this.loadingView);
		this.mapBlur = (android.widget.ImageView) bindings[42];
		this.mboundView1 = (android.widget.LinearLayout) bindings[1];
		this.mboundView1.setTag(null);
		this.mboundView10 = (com.google.android.flexbox.FlexboxLayout) bindings[10];
		this.mboundView10.setTag(null);
		this.mboundView13 = (android.widget.TextView) bindings[13];
		this.mboundView13.setTag(null);
		this.mboundView14 = (com.google.android.flexbox.FlexboxLayout) bindings[14];
		this.mboundView14.setTag(null);
		this.mboundView15 = (android.widget.LinearLayout) bindings[15];
		this.mboundView15.setTag(null);
		this.mboundView17 = (android.widget.LinearLayout) bindings[17];
		this.mboundView17.setTag(null);
		this.mboundView18 = (android.widget.LinearLayout) bindings[18];
		this.mboundView18.setTag(null);
		this.mboundView19 = (android.widget.TextView) bindings[19];
		this.mboundView19.setTag(null);
		this.mboundView20 = (android.widget.LinearLayout) bindings[20];
		this.mboundView20.setTag(null);
		this.mboundView22 = (View) bindings[22];
		this.mboundView22.setTag(null);
		this.mboundView23 = (android.widget.LinearLayout) bindings[23];
		this.mboundView23.setTag(null);
		this.mboundView24 = (android.widget.TextView) bindings[24];
		this.mboundView24.setTag(null);
		this.mboundView25 = (View) bindings[25];
		this.mboundView25.setTag(null);
		this.mboundView27 = (android.widget.FrameLayout) bindings[27];
		this.mboundView27.setTag(null);
		this.mboundView29 = (android.widget.TextView) bindings[29];
		this.mboundView29.setTag(null);
		this.mboundView3 = (View) bindings[3];
		this.mboundView3.setTag(null);
		this.mboundView30 = (android.widget.ImageView) bindings[30];
		this.mboundView30.setTag(null);
		this.mboundView4 = (android.widget.TextView) bindings[4];
		this.mboundView4.setTag(null);
		this.mboundView6 = (ListingOfferedViewBinding) bindings[31];
		setContainedBinding(this.mboundView6);
		this.mboundView7 = (CardView) bindings[7];
		this.mboundView7.setTag(null);
		this.mboundView8 = (android.widget.TextView) bindings[8];
		this.mboundView8.setTag(null);
		this.mboundView9 = (android.widget.TextView) bindings[9];
		this.mboundView9.setTag(null);
		this.title = (android.widget.TextView) bindings[2];
		this.title.setTag(null);
		this.toolbar = (Toolbar) bindings[34];
		this.txtfax = (android.widget.TextView) bindings[21];
		this.txtfax.setTag(null);
		this.videoLayout = (android.widget.FrameLayout) bindings[44];
		this.webView = (VideoEnabledWebView) bindings[12];
		this.webView.setTag(null);
		// Tags the root so a later lookup on the same view can find this binding.
		setRootTag(root);
		// Marks everything dirty so the first pass binds all views, even before any Classified is
		// set.
		invalidateAll();
	}

	@SuppressWarnings("UnusedParameters")
	public static ActClassifiedDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(R.layout.act_classified_detail, null, false), bindingComponent);
	}

	@SuppressWarnings("UnusedParameters")
	public static ActClassifiedDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		// Uses the application-wide default DataBindingComponent.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@SuppressWarnings("UnusedParameters")
	public static ActClassifiedDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
		// Delegates to DataBindingUtil, which creates this binding for the inflated root.
		return (ActClassifiedDetailBinding)DataBindingUtil.inflate(inflater, R.layout.act_classified_detail, root, attachToRoot, bindingComponent);
	}

	@SuppressWarnings("UnusedParameters")
	public static ActClassifiedDetailBinding bind(View view) {
		// Binds an already inflated view using the default component.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@SuppressWarnings("UnusedParameters")
	public static ActClassifiedDetailBinding inflate(LayoutInflater inflater) {
		// Same as the two-argument inflate, with the default component.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@SuppressWarnings("UnusedParameters")
	public static ActClassifiedDetailBinding bind(View view, DataBindingComponent bindingComponent) {
		// The root of this layout carries the tag layout/act_classified_detail_0; any other tag,
		// including none, means the view came from a different layout and a RuntimeException is
		// thrown.
		if (!"layout/act_classified_detail_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActClassifiedDetailBinding(bindingComponent, view);
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x8L;
			mDirtyFlags1 = 0x0L;
		}
		// Child bindings are invalidated too, so their views are rebound in the same pass.
		mboundView6.invalidateAll();
		loadingView.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
			if (mDirtyFlags1 != 0) {
				return true;
			}
		}
		// A pending change in either included layout counts as pending for this binding as well.
		if (mboundView6.hasPendingBindings()) {
			return true;
		}
		if (loadingView.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		switch(variableId) {
			case 9 :
				setClassified((Classified) variable);
				return true;
			case 17 :
				setHandlers((ClassifiedDetailActivity.Handlers) variable);
				return true;
		}
		return false;
	}

	/**
	 * Stores the model first, then marks bit 0x2 under the lock so a concurrent executeBindings
	 * either sees both or picks the change up on the next pass.
	 */
	public void setClassified(Classified Classified) {
		this.mClassified = Classified;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		// Notifies listeners observing this binding that variable 9 changed.
		notifyPropertyChanged(9);
		// Schedules executeBindings; several setter calls before it runs collapse into one pass
		// because the bits accumulate.
		super.requestRebind();
	}

	public Classified getClassified() {
		return mClassified;
	}

	/**
	 * Only stores the reference; unlike setClassified it sets no dirty bit and requests no rebind.
	 */
	public void setHandlers(ClassifiedDetailActivity.Handlers Handlers) {
		this.mHandlers = Handlers;
	}

	public ClassifiedDetailActivity.Handlers getHandlers() {
		return mHandlers;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeLoadingView((BrandImageViewBinding) object, fieldId);
		}
		return false;
	}
	/**
	 * Only field id 0 is handled; it sets bit 0x1 and returns true so a rebind is requested, while
	 * other ids return false.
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

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		long dirtyFlags1 = 0;
		// Copying and zeroing both words under the lock means a setter called during this pass
		// sets fresh bits for the next pass instead of being lost.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
			dirtyFlags1 = mDirtyFlags1;
			mDirtyFlags1 = 0;
		}
		// Each derived value starts at null, false, zero or VISIBLE (0); with a null Classified
		// the getters are skipped, so every string counts as empty and every list and geo as
		// missing.
		boolean addressEmpty = false;
		int summaryVisibility = 0;
		int contactsVisibility = 0;
		double classifiedPrice = 0.0;
		int attachmentDividerVisibility = 0;
		boolean summaryNotEmpty = false;
		ArrayList<Category> classifiedCategories = null;
		int attachmentLayoutVisibility = 0;
		String classifiedAttachmentFile = null;
		String attachmentLabel = null;
		boolean geoNull = false;
		String classifiedUrl = null;
		int descriptionVisibility = 0;
		Classified classified = mClassified;
		String classifiedSummary = null;
		int emailVisibility = 0;
		boolean categoriesNull = false;
		boolean galleryEmpty = false;
		int phoneVisibility = 0;
		int mapPinVisibility = 0;
		String classifiedContactName = null;
		double geoLat = 0.0;
		String classifiedAddress = null;
		int mapVisibility = 0;
		int addressPhoneDividerVisibility = 0;
		String classifiedPhone = null;
		boolean noCoordinates = false;
		double geoLng = 0.0;
		boolean captionEmpty = false;
		String classifiedVideoDescription = null;
		Listing classifiedListing = null;
		int summaryCardVisibility = 0;
		boolean galleryNotNull = false;
		boolean lngZero = false;
		boolean latZero = false;
		float collapsePadding = 0f;
		String classifiedTitle = null;
		String classifiedDescription = null;
		int urlVisibility = 0;
		String classifiedAttachmentCaption = null;
		int videoSnippetVisibility = 0;
		String classifiedFax = null;
		boolean geoMissing = false;
		boolean urlEmpty = false;
		boolean descriptionEmpty = false;
		boolean galleryNotEmpty = false;
		boolean descriptionNotEmpty = false;
		int galleryVisibility = 0;
		boolean phoneAndEmailEmpty = false;
		ArrayList<Picture> classifiedGallery = null;
		String classifiedVideoSnippet = null;
		String classifiedEmail = null;
		int faxVisibility = 0;
		int priceVisibility = 0;
		boolean categoriesEmpty = false;
		int addressVisibility = 0;
		boolean addressNotEmpty = false;
		int categoriesVisibility = 0;
		boolean emailEmpty = false;
		boolean phoneNotEmpty = false;
		int videoDescriptionVisibility = 0;
		boolean phoneEmpty = false;
		Geo classifiedGeo = null;
		int contactNameVisibility = 0;

		// Model values are read only when a Classified was set (0x2) or everything was invalidated
		// (0x8); a pass caused only by bit 0x1 skips straight to the child bindings.
		if (((dirtyFlags & 0xaL) != 0)) {
			if (classified != null) {
				// read classified.price
				classifiedPrice = classified.getPrice();
				// read classified.categories
				classifiedCategories = classified.getCategories();
				// read classified.attachmentFile
				classifiedAttachmentFile = classified.getAttachmentFile();
				// read classified.url
				classifiedUrl = classified.getUrl();
				// read classified.summary
				classifiedSummary = classified.getSummary();
				// read classified.contactName
				classifiedContactName = classified.getContactName();
				// read classified.address
				classifiedAddress = classified.getAddress();
				// read classified.phone
				classifiedPhone = classified.getPhone();
				// read classified.videoDescription
				classifiedVideoDescription = classified.getVideoDescription();
				// read classified.listing
				classifiedListing = classified.getListing();
				// read classified.title
				classifiedTitle = classified.getTitle();
				// read classified.description
				classifiedDescription = classified.getDescription();
				// read classified.attachmentCaption
				classifiedAttachmentCaption = classified.getAttachmentCaption();
				// read classified.fax
				classifiedFax = classified.getFax();
				// read classified.gallery
				classifiedGallery = classified.getGallery();
				// read classified.videoSnippet
				classifiedVideoSnippet = classified.getVideoSnippet();
				// read classified.email
				classifiedEmail = classified.getEmail();
				// read classified.geo
				classifiedGeo = classified.getGeo();
			}

			// read classified.price != 0
			boolean hasPrice = (classifiedPrice != 0D);
			// read classified.categories == null
			categoriesNull = (classifiedCategories == null);
			// read classified.attachmentFile == null
			boolean attachmentFileNull = (classifiedAttachmentFile == null);
			// read URLUtil.isValidUrl(classified.attachmentFile)
			boolean attachmentFileValid = URLUtil.isValidUrl(classifiedAttachmentFile);
			// TextUtils.isEmpty treats null and "" alike, so a missing and a blank field hide
			// their section in the same way.
			urlEmpty = TextUtils.isEmpty(classifiedUrl);
			boolean summaryEmpty = TextUtils.isEmpty(classifiedSummary);
			boolean contactNameEmpty = TextUtils.isEmpty(classifiedContactName);
			addressEmpty = TextUtils.isEmpty(classifiedAddress);
			phoneEmpty = TextUtils.isEmpty(classifiedPhone);
			boolean videoDescriptionEmpty = TextUtils.isEmpty(classifiedVideoDescription);
			descriptionEmpty = TextUtils.isEmpty(classifiedDescription);
			captionEmpty = TextUtils.isEmpty(classifiedAttachmentCaption);
			boolean faxEmpty = TextUtils.isEmpty(classifiedFax);
			// read classified.gallery != null
			galleryNotNull = (classifiedGallery != null);
			boolean videoSnippetEmpty = TextUtils.isEmpty(classifiedVideoSnippet);
			emailEmpty = TextUtils.isEmpty(classifiedEmail);
			// read classified.geo == null
			geoNull = (classifiedGeo == null);
			// Each branch like this records the side taken as an extra bit in the local copy of
			// dirtyFlags; later blocks test those bits to decide whether the second operand of a
			// combined condition must be evaluated.
			if((dirtyFlags & 0xaL) != 0) {
				if(hasPrice) {
						dirtyFlags |= 0x20000000000000L;
				}
				else {
						dirtyFlags |= 0x10000000000000L;
				}
			}
			if((dirtyFlags & 0xaL) != 0) {
				if(categoriesNull) {
						dirtyFlags |= 0x20000000000L;
				}
				else {
						dirtyFlags |= 0x10000000000L;
				}
			}
			if((dirtyFlags & 0xaL) != 0) {
				if(attachmentFileNull) {
						dirtyFlags |= 0x200L;
				}
				else {
						dirtyFlags |= 0x100L;
				}
			}
			if((dirtyFlags & 0xaL) != 0) {
				if(attachmentFileValid) {
						dirtyFlags |= 0x800L;
				}
				else {
						dirtyFlags |= 0x400L;
				}
			}
			if((dirtyFlags & 0xaL) != 0) {
				if(urlEmpty) {
						dirtyFlags |= 0x800000000L;
				}
				else {
						dirtyFlags |= 0x400000000L;
				}
			}
			if((dirtyFlags & 0xaL) != 0) {
				if(summaryEmpty) {
						dirtyFlags |= 0x20L;
				}
				else {
						dirtyFlags |= 0x10L;
				}
			}
			if((dirtyFlags & 0xaL) != 0) {
				if(contactNameEmpty) {
						dirtyFlags1 |= 0x2L;
				}
				else {
						dirtyFlags1 |= 0x1L;
				}
			}
			if((dirtyFlags & 0xaL) != 0) {
				if(addressEmpty) {
						dirtyFlags |= 0x80000000000000L;
				}
				else {
						dirtyFlags |= 0x40000000000000L;
				}
			}
			if((dirtyFlags & 0xaL) != 0) {
				if(phoneEmpty) {
						dirtyFlags |= 0x200000L | 0x2000000000000L;
				}
				else {
						dirtyFlags |= 0x100000L | 0x1000000000000L;
				}
			}
			if((dirtyFlags & 0xaL) != 0) {
				if(videoDescriptionEmpty) {
						dirtyFlags |= 0x2000000000000000L;
				}
				else {
						dirtyFlags |= 0x1000000000000000L;
				}
			}
			if((dirtyFlags & 0xaL) != 0) {
				if(descriptionEmpty) {
						dirtyFlags |= 0x20000L;
				}
				else {
						dirtyFlags |= 0x10000L;
				}
			}
			if((dirtyFlags & 0xaL) != 0) {
				if(captionEmpty) {
						dirtyFlags |= 0x8000L;
				}
				else {
						dirtyFlags |= 0x4000L;
				}
			}
			if((dirtyFlags & 0xaL) != 0) {
				if(faxEmpty) {
						dirtyFlags |= 0x8000000000000L;
				}
				else {
						dirtyFlags |= 0x4000000000000L;
				}
			}
			if((dirtyFlags & 0xaL) != 0) {
				if(galleryNotNull) {
						dirtyFlags |= 0x2000000000L;
				}
				else {
						dirtyFlags |= 0x1000000000L;
				}
			}
			if((dirtyFlags & 0xaL) != 0) {
				if(videoSnippetEmpty) {
						dirtyFlags |= 0x8000000000L;
				}
				else {
						dirtyFlags |= 0x4000000000L;
				}
			}
			if((dirtyFlags & 0xaL) != 0) {
				if(emailEmpty) {
						dirtyFlags |= 0x80000L;
				}
				else {
						dirtyFlags |= 0x40000L;
				}
			}
			if((dirtyFlags & 0xaL) != 0) {
				if(geoNull) {
						dirtyFlags |= 0x80000000000L;
				}
				else {
						dirtyFlags |= 0x40000000000L;
				}
			}
			// Price 0 hides both price views; for example 12.5 makes mboundView3 and mboundView4
			// visible.
			priceVisibility = hasPrice ? View.VISIBLE : View.GONE;
			// The divider depends only on the file being non-null, while the layout below needs a
			// valid URL: an attachment string of "abc" shows the divider but hides the attachment
			// layout.
			attachmentDividerVisibility = attachmentFileNull ? View.GONE : View.VISIBLE;
			attachmentLayoutVisibility = attachmentFileValid ? View.VISIBLE : View.GONE;
			urlVisibility = urlEmpty ? View.GONE : View.VISIBLE;
			summaryVisibility = summaryEmpty ? View.GONE : View.VISIBLE;
			summaryNotEmpty = !summaryEmpty;
			contactNameVisibility = contactNameEmpty ? View.GONE : View.VISIBLE;
			addressVisibility = addressEmpty ? View.GONE : View.VISIBLE;
			addressNotEmpty = !addressEmpty;
			phoneVisibility = phoneEmpty ? View.GONE : View.VISIBLE;
			videoDescriptionVisibility = videoDescriptionEmpty ? View.GONE : View.VISIBLE;
			descriptionVisibility = descriptionEmpty ? View.GONE : View.VISIBLE;
			faxVisibility = faxEmpty ? View.GONE : View.VISIBLE;
			videoSnippetVisibility = videoSnippetEmpty ? View.GONE : View.VISIBLE;
			emailVisibility = emailEmpty ? View.GONE : View.VISIBLE;
			// The summaryNotEmpty false branch sets 0x400000000000, which later triggers computing
			// descriptionNotEmpty.
			if((dirtyFlags & 0xaL) != 0) {
				if(summaryNotEmpty) {
						dirtyFlags |= 0x800000000000L;
				}
				else {
						dirtyFlags |= 0x400000000000L;
				}
			}
			// The addressNotEmpty true branch sets 0x2000, which later triggers computing
			// phoneNotEmpty.
			if((dirtyFlags & 0xaL) != 0) {
				if(addressNotEmpty) {
						dirtyFlags |= 0x2000L;
				}
				else {
						dirtyFlags |= 0x1000L;
				}
			}
		}
		// An empty caption falls back to the download_additional_information string; otherwise the
		// caption itself is the label.
		if ((dirtyFlags & 0xaL) != 0) {
			// an empty caption falls back to the generic download label
			if (captionEmpty) {
				attachmentLabel = attachmentLayout.getResources().getString(R.string.download_additional_information);
			}
			else {
				attachmentLabel = classifiedAttachmentCaption;
			}
			// True only when phone and email are both empty; with a phone set, email is not
			// consulted.
			phoneAndEmailEmpty = phoneEmpty ? emailEmpty : false;
			if((dirtyFlags & 0xaL) != 0) {
				if(phoneAndEmailEmpty) {
						dirtyFlags |= 0x8000000000000000L;
				}
				else {
						dirtyFlags |= 0x4000000000000000L;
				}
			}
		}
		// Entered only when geo is non-null (bit set at the geoNull branch), so latitude is read
		// only from an existing Geo.
		if ((dirtyFlags & 0x40000000000L) != 0) {
			// Geo is read again from the Classified rather than reusing the earlier value.
			if (classified != null) {
				// read classified.geo
				classifiedGeo = classified.getGeo();
			}
			if (classifiedGeo != null) {
				// read classified.geo.lat
				geoLat = classifiedGeo.getLat();
			}
			// Latitude 0 sets 0x20000000, which is what makes the longitude check below run.
			latZero = (geoLat == 0D);
			if((dirtyFlags & 0x40000000000L) != 0) {
				if(latZero) {
						dirtyFlags |= 0x20000000L;
				}
				else {
						dirtyFlags |= 0x10000000L;
				}
			}
		}
		// Runs only when the gallery is non-null; otherwise galleryEmpty stays false and
		// hasPictures is false anyway.
		if ((dirtyFlags & 0x2000000000L) != 0) {
			if (classifiedGallery != null) {
				galleryEmpty = classifiedGallery.isEmpty();
			}
			galleryNotEmpty = !galleryEmpty;
		}
		// Description is consulted only when the summary is empty, since a summary alone already
		// counts as text.
		if ((dirtyFlags & 0x400000000000L) != 0) {
			descriptionNotEmpty = !descriptionEmpty;
		}
		// An empty category list is checked only for a non-null list; a null list already counts
		// as no categories.
		if ((dirtyFlags & 0x10000000000L) != 0 && classifiedCategories != null) {
			categoriesEmpty = classifiedCategories.isEmpty();
		}
		// Phone is consulted only when an address exists, because the address/phone divider needs
		// both.
		if ((dirtyFlags & 0x2000L) != 0) {
			phoneNotEmpty = !phoneEmpty;
		}
		if ((dirtyFlags & 0xaL) != 0) {
			// The divider between address and phone shows only when both are non-empty.
			boolean addressAndPhone = addressNotEmpty ? phoneNotEmpty : false;
			// Pictures count only when the gallery list exists and holds at least one entry.
			boolean hasPictures = galleryNotNull ? galleryNotEmpty : false;
			// A null or empty category list hides the category chips.
			boolean noCategories = categoriesNull ? true : categoriesEmpty;
			// Either a summary or a description is enough to show the summary card and use the
			// larger collapse padding.
			boolean hasText = summaryNotEmpty ? true : descriptionNotEmpty;
			if((dirtyFlags & 0xaL) != 0) {
				if(addressAndPhone) {
						dirtyFlags |= 0x8000000L;
				}
				else {
						dirtyFlags |= 0x4000000L;
				}
			}
			if((dirtyFlags & 0xaL) != 0) {
				if(hasPictures) {
						dirtyFlags |= 0x200000000000L;
				}
				else {
						dirtyFlags |= 0x100000000000L;
				}
			}
			if((dirtyFlags & 0xaL) != 0) {
				if(noCategories) {
						dirtyFlags |= 0x200000000000000L;
				}
				else {
						dirtyFlags |= 0x100000000000000L;
				}
			}
			if((dirtyFlags & 0xaL) != 0) {
				if(hasText) {
						dirtyFlags |= 0x80000000L | 0x200000000L;
				}
				else {
						dirtyFlags |= 0x40000000L | 0x100000000L;
				}
			}
			addressPhoneDividerVisibility = addressAndPhone ? View.VISIBLE : View.GONE;
			galleryVisibility = hasPictures ? View.VISIBLE : View.GONE;
			categoriesVisibility = noCategories ? View.GONE : View.VISIBLE;
			summaryCardVisibility = hasText ? View.VISIBLE : View.GONE;
			// The padding is read from dimension resources in pixels and later applied as
			// mboundView1's bottom padding.
			if (hasText) {
				collapsePadding = mboundView1.getResources().getDimension(R.dimen.classifiedCollapsePadding);
			}
			else {
				collapsePadding = mboundView1.getResources().getDimension(R.dimen.classifiedCollapseNoPadding);
			}
		}
		// Longitude is read only when latitude was 0, so a Geo with latitude 3 and any longitude
		// counts as having coordinates.
		if ((dirtyFlags & 0x20000000L) != 0) {
			if (classifiedGeo != null) {
				// read classified.geo.lng
				geoLng = classifiedGeo.getLng();
			}
			lngZero = (geoLng == 0D);
		}
		if ((dirtyFlags & 0xaL) != 0) {
			// The contacts block hides only when phone, email and URL are all empty; fax and
			// contact name do not affect it.
			boolean noContacts = phoneAndEmailEmpty ? urlEmpty : false;
			if((dirtyFlags & 0xaL) != 0) {
				if(noContacts) {
						dirtyFlags |= 0x80L;
				}
				else {
						dirtyFlags |= 0x40L;
				}
			}
			contactsVisibility = noContacts ? View.GONE : View.VISIBLE;
		}
		if ((dirtyFlags & 0x40000000000L) != 0) {
			// A Geo with latitude 0 and longitude 0 counts as having no coordinates; latitude 0
			// with longitude 5 does not.
			noCoordinates = latZero ? lngZero : false;
		}
		if ((dirtyFlags & 0xaL) != 0) {
			// The map pin hides when geo is null or sits at 0,0.
			geoMissing = geoNull ? true : noCoordinates;
			if((dirtyFlags & 0xaL) != 0) {
				if(geoMissing) {
						dirtyFlags |= 0x800000L | 0x800000000000000L;
				}
				else {
						dirtyFlags |= 0x400000L | 0x400000000000000L;
				}
			}
			mapPinVisibility = geoMissing ? View.GONE : View.VISIBLE;
		}
		if ((dirtyFlags & 0xaL) != 0) {
			// The map area hides only when coordinates are missing and the address is empty too;
			// with geo at 0,0 but an address present, the map frame stays visible without its pin.
			boolean noLocation = geoMissing ? addressEmpty : false;
			if((dirtyFlags & 0xaL) != 0) {
				if(noLocation) {
						dirtyFlags |= 0x2000000L;
				}
				else {
						dirtyFlags |= 0x1000000L;
				}
			}
			mapVisibility = noLocation ? View.GONE : View.VISIBLE;
		}
		// Views are updated only in passes that read the model, so a pass caused solely by
		// loadingView leaves them untouched.
		if ((dirtyFlags & 0xaL) != 0) {
			this.addressCard.setVisibility(addressVisibility);
			this.attachmentLayout.setVisibility(attachmentLayoutVisibility);
			// Receives the download label and progress views together with the resolved label,
			// alongside the file string.
			Bindings.attachmentFile(this.attachmentLayout, classifiedAttachmentFile, this.downloadLabel, this.downloadProgress, attachmentLabel);
			this.buttonSendEmail.setVisibility(emailVisibility);
			this.gallery.setVisibility(galleryVisibility);
			Bindings.gallery(this.gallery, classifiedGallery, getColorFromResource(this.gallery, R.color.classified));
			// Applies the padding chosen from hasText, so the header's bottom spacing shrinks when
			// neither summary nor description exists.
			ViewBindingAdapter.setPaddingBottom(this.mboundView1, collapsePadding);
			this.mboundView10.setVisibility(categoriesVisibility);
			// Category chips are tinted with the classified colour resource; the last argument is
			// passed as null.
			Bindings.categoriesChip(this.mboundView10, classifiedCategories, getColorFromResource(this.mboundView10, R.color.classified), (String) null);
			TextViewBindingAdapter.setText(this.mboundView13, classifiedVideoDescription);
			this.mboundView13.setVisibility(videoDescriptionVisibility);
			this.mboundView14.setVisibility(contactsVisibility);
			this.mboundView15.setVisibility(phoneVisibility);
			this.mboundView17.setVisibility(urlVisibility);
			this.mboundView18.setVisibility(contactNameVisibility);
			TextViewBindingAdapter.setText(this.mboundView19, classifiedContactName);
			this.mboundView20.setVisibility(faxVisibility);
			this.mboundView22.setVisibility(addressPhoneDividerVisibility);
			this.mboundView23.setVisibility(addressVisibility);
			TextViewBindingAdapter.setText(this.mboundView24, classifiedAddress);
			this.mboundView25.setVisibility(attachmentDividerVisibility);
			this.mboundView27.setVisibility(mapVisibility);
			// The address is shown twice, in the address row and over the map area.
			TextViewBindingAdapter.setText(this.mboundView29, classifiedAddress);
			this.mboundView3.setVisibility(priceVisibility);
			this.mboundView30.setVisibility(mapPinVisibility);
			this.mboundView4.setVisibility(priceVisibility);
			Bindings.price(this.mboundView4, classifiedPrice);
			// Passes the listing to the included layout; it is bound when that child binding runs
			// below.
			this.mboundView6.setListing(classifiedListing);
			this.mboundView7.setVisibility(summaryCardVisibility);
			TextViewBindingAdapter.setText(this.mboundView8, classifiedSummary);
			this.mboundView8.setVisibility(summaryVisibility);
			this.mboundView9.setVisibility(descriptionVisibility);
			TextViewBindingAdapter.setText(this.title, classifiedTitle);
			TextViewBindingAdapter.setText(this.txtfax, classifiedFax);
			this.webView.setVisibility(videoSnippetVisibility);
			// The web view is configured with the snippet even when its visibility was just set to
			// GONE.
			VideoUtil.setupWebView(this.webView, classifiedVideoSnippet, 0.0f);
		}
		// Child bindings run on every pass, including passes where only bit 0x1 was set, so
		// included layouts stay current without a new Classified.
		executeBindingsOn(mboundView6);
		executeBindingsOn(loadingView);
	}

}
