/*
 * Binds one listing to a card: title, rating bar, distance, phone text, a popup menu view, the
 * address and an optional image. setListing (bit 0x1) and setUserLocation (bit 0x2) store their
 * value and request a rebind, and invalidateAll sets bit 0x4. executeBindings takes and clears the
 * bits under the lock and updates only the views they reach. The 0x5 mask covers the
 * listing-driven views, while the 0x7 mask covers the distance, which needs both inputs. Instances
 * come from the inflate and bind factories, which check the root view's tag first.
 */
package com.solranex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.RatingBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.location.Location;
import android.support.v7.widget.AppCompatRatingBar;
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
import com.solranex.model.module.Listing;

public class ResultListingItemViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;


    public final TextView address;
    public final TextView distance;

    private final CardView cardView;

    public final ImageView imageView3;
    private Location mUserLocation;
    private final ImageView listingImageView;
    public final AppCompatRatingBar ratingBar;
    public final TextView textView10;
    private Listing mListing;
    public final TextView title;
    /**
     * Starts fully set, then the constructor's invalidateAll narrows it to 0x4, which still lies
     * in both masks and rebinds everything.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ResultListingItemViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight views are located; index 0 is the root card, and each view's tag is cleared after
        // it is taken.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.address = (TextView) bindings[6];
        this.address.setTag(null);
        this.distance = (TextView) bindings[3];
        this.distance.setTag(null);
        this.imageView3 = (ImageView) bindings[5];
        this.imageView3.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.listingImageView = (ImageView) bindings[7];
        this.listingImageView.setTag(null);
        this.ratingBar = (AppCompatRatingBar) bindings[2];
        this.ratingBar.setTag(null);
        this.textView10 = (TextView) bindings[4];
        this.textView10.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets only 0x4, which is inside both the 0x5 and 0x7 masks, so every view is
                // rebound.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Id 27 takes the listing and 44 the user location; 44 is the same id the event item
        // binding uses, so one call with that id sets the location on either binding.
        boolean variableSet = true;
        switch (variableId) {
            case 44 :
                setUserLocation((Location) variable);
                break;
            case 27 :
                setListing((Listing) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    public void setUserLocation(Location UserLocation) {
        // Bit 0x2 is outside the 0x5 mask, so a location change rebinds only the distance.
        this.mUserLocation = UserLocation;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    public Location getUserLocation() {
        return mUserLocation;
    }
    public void setListing(Listing Listing) {
        // Bit 0x1 is inside both masks, so a new listing rebinds every view.
        this.mListing = Listing;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public Listing getListing() {
        return mListing;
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
            // pass queues another rebind rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Listing listing = mListing;
        Geo listingGeo = null;
        Location userLocation = mUserLocation;
        int imageVisibility = 0;
        double listingGeoLat = 0;
        Float listingRating = null;
        double listingGeoLng = 0;
        float ratingFloat = 0f;
        String listingImageUrl = null;
        String listingPhone = null;
        String listingAddress = null;
        String listingTitle = null;

        // Example: calling only setUserLocation gives 0x2; this block reads the geo, the 0x5 block
        // is skipped, and only the distance is rebound.
        if ((dirtyFlags & 0x7L) != 0) {
            if (listing != null) {
                listingGeo = listing.getGeo();
            }
            // A missing listing or geo leaves both coordinates at 0, which are still handed to
            // Bindings.distance.
            if (listingGeo != null) {
                listingGeoLat = listingGeo.getLat();
                listingGeoLng = listingGeo.getLng();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (listing != null) {
                    listingRating = listing.getRating();
                    listingImageUrl = listing.getImageUrl();
                    listingPhone = listing.getPhone();
                    listingAddress = listing.getAddress();
                    listingTitle = listing.getTitle();
                }
                // safeUnbox turns a null rating into 0f, so a listing without a rating sets the
                // bar to 0 instead of failing on unboxing.
                ratingFloat = DynamicUtil.safeUnbox(listingRating);
                // A null or malformed URL is invalid, which hides the image view with GONE below.
                boolean imageUrlIsValid = URLUtil.isValidUrl(listingImageUrl);
                if ((dirtyFlags & 0x5L) != 0) {
                    if (imageUrlIsValid) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }
                imageVisibility = imageUrlIsValid ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.address, listingAddress);
            // Receives the whole listing, which is null when none has been set.
            Bindings.popupMenu(this.imageView3, listing);
            this.listingImageView.setVisibility(imageVisibility);
            Bindings.imageUrl(this.listingImageView, listingImageUrl, getDrawableFromResource(this.listingImageView, R.drawable.image_holder), getDrawableFromResource(this.listingImageView, R.drawable.image_broken), (ProgressBar) null);
            // Whether the bar shows is decided by Bindings.ratingVisibility from the whole
            // listing; its value is set separately on the next line.
            Bindings.ratingVisibility(this.ratingBar, listing);
            RatingBarBindingAdapter.setRating(this.ratingBar, ratingFloat);
            // textView10 shows the listing's phone number.
            TextViewBindingAdapter.setText(this.textView10, listingPhone);
            TextViewBindingAdapter.setText(this.title, listingTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs for any bit, since the distance depends on both the user location and the
            // listing's coordinates.
            Bindings.distance(this.distance, userLocation, listingGeoLat, listingGeoLng);
        }
    }
    public static ResultListingItemViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    public static ResultListingItemViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent component) {
        // The root is used as the parent, and whether the view is attached follows attachToRoot.
        return (ResultListingItemViewBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.result_listing_item_view, root, attachToRoot, component);
    }


    public static ResultListingItemViewBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    public static ResultListingItemViewBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent component) {
        // Inflates without a parent and then goes through bind, so the tag check still applies.
        return bind(inflater.inflate(R.layout.result_listing_item_view, null, false), component);
    }


    public static ResultListingItemViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    public static ResultListingItemViewBinding bind(View view, android.databinding.DataBindingComponent component) {
        // Only a root tagged for this layout is accepted; any other tag, including null, throws a
        // RuntimeException that carries that tag.
        if (!"layout/result_listing_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ResultListingItemViewBinding(component, view);
    }
}
