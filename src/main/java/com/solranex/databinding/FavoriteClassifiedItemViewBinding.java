/*
 * Binds a favorites-list card to a Classified listing and a Boolean selection flag. The
 * constructor maps six views from the inflated layout. setChecked and setClassified store their
 * value, set bit 0x1 or 0x2 in mDirtyFlags and request a rebind; invalidateAll sets 0x4.
 * executeBindings takes and clears the bits under the lock and refreshes only the dependent views:
 * the overlay for 0x1 or 0x4, the title, price and image for 0x2 or 0x4, and the fixed type label
 * for 0x4 only. A zero price hides the price text but keeps its space, while an invalid image URL
 * removes the image from the layout.
 */
package com.solranex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.Bindings;
import com.solranex.R;
import com.solranex.model.module.Classified;

public class FavoriteClassifiedItemViewBinding extends ViewDataBinding {
    /**
     * There are no included layouts and no id-only views, so mapBindings receives null for both of
     * these.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.support.v7.widget.CardView cardview;
    public final android.support.v7.widget.AppCompatTextView favoriteType;
    private final android.widget.ImageView imageView;
    /**
     * Only executeBindings in this class changes this overlay's visibility, driven by mChecked.
     */
    private final android.view.View checkedView;
    public final android.widget.TextView price;
    public final android.widget.TextView title;
    // variables
    private Boolean mChecked;
    private Classified mClassified;

    public FavoriteClassifiedItemViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Collects the six tagged views by binding index, and each cast below must match the view
        // type at its index or it throws ClassCastException.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.cardview = (android.support.v7.widget.CardView) bindings[0];
        this.cardview.setTag(null);
        this.favoriteType = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.favoriteType.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[4];
        this.imageView.setTag(null);
        this.checkedView = (android.view.View) bindings[5];
        this.checkedView.setTag(null);
        this.price = (android.widget.TextView) bindings[2];
        this.price.setTag(null);
        this.title = (android.widget.TextView) bindings[1];
        // Each mapped view has its tag cleared, and the root then gets this binding through
        // setRootTag.
        this.title.setTag(null);
        setRootTag(root);
        // Queues the first full bind, which fills every view from whatever variables are set by
        // the time it runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns 0x4 rather than ORing it in. Because 0x4 falls inside both the 0x5 and
            // 0x6 masks, one invalidation still recomputes the overlay, the listing fields and the
            // type label.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, and turns false once executeBindings has cleared
     * them.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a generic variable by id to the typed setter and returns false for any other id. A
     * value of the wrong type throws ClassCastException, while null is passed through.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // binding variable ids: 8 = checked, 9 = classified
        if (8 == variableId) {
            setChecked((Boolean) variable);
        } else if (9 == variableId) {
            setClassified((Classified) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setChecked(Boolean checked) {
        // The value is stored before the bit is set, so the scheduled pass reads the new value.
        this.mChecked = checked;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public Boolean getChecked() {
        return mChecked;
    }

    public void setClassified(Classified classified) {
        // A null classified is accepted; it binds a 0.0 price, a null title and a null image URL.
        this.mClassified = classified;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public Classified getClassified() {
        return mClassified;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor is given zero observed fields, so there is no field change to
        // handle and this returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under one lock, so a setter that runs during this pass
        // sets new bits and requests another pass instead of being dropped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        double classifiedPrice = 0.0;
        int priceViewVISIBLEViewINVISIBLE = 0;
        int checkedViewVISIBILITYViewGONEViewVISIBLE = 0;
        java.lang.String classifiedImageUrl = null;
        java.lang.Boolean checked = mChecked;
        boolean androidWebkitURLUtilIsValidUrlClassifiedImageUrl = false;
        boolean classifiedPriceDouble0 = false;
        int imageViewVISIBILITYViewGONEViewVISIBLE = 0;
        java.lang.String classifiedTitle = null;
        boolean checkedBoolean = false;
        com.solranex.model.module.Classified classified = mClassified;

        // Runs for the checked bit or a full invalidation; setClassified alone (0x2) skips it. A
        // null or FALSE checked value gives View.GONE.
        if ((dirtyFlags & 0x5L) != 0) {

            if (checked != null) {
                // read checked.booleanValue()
                checkedBoolean = checked;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (checkedBoolean) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

                // read checked.booleanValue() ? View.VISIBLE : View.GONE
                checkedViewVISIBILITYViewGONEViewVISIBLE = ((checkedBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs for the classified bit or a full invalidation. If classified is null, the price
        // stays 0.0 and the title and URL stay null.
        if ((dirtyFlags & 0x6L) != 0) {

                if (classified != null) {
                    // read classified.price
                    classifiedPrice = classified.getPrice();
                    // read classified.imageUrl
                    classifiedImageUrl = classified.getImageUrl();
                    // read classified.title
                    classifiedTitle = classified.getTitle();
                }

                // read classified.price != 0.0
                classifiedPriceDouble0 = (classifiedPrice) != (0.0);
                // read android.webkit.URLUtil.isValidUrl(classifiedImageUrl)
                androidWebkitURLUtilIsValidUrlClassifiedImageUrl = android.webkit.URLUtil.isValidUrl(classifiedImageUrl);
            if ((dirtyFlags & 0x6L) != 0) {
                if (classifiedPriceDouble0) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (androidWebkitURLUtilIsValidUrlClassifiedImageUrl) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }

                // read classified.price != 0.0 ? View.VISIBLE : View.INVISIBLE
                priceViewVISIBLEViewINVISIBLE = ((classifiedPriceDouble0) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read android.webkit.URLUtil.isValidUrl(classifiedImageUrl) ? View.VISIBLE : View.GONE
                imageViewVISIBILITYViewGONEViewVISIBLE = ((androidWebkitURLUtilIsValidUrlClassifiedImageUrl) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The label text and colour are fixed resources, so this runs only on bit 0x4, meaning
            // invalidateAll, and is not repeated on setter calls.
            Bindings.favoriteType(this.favoriteType, this.favoriteType.getResources().getString(R.string.classified), getColorFromResource(this.favoriteType, R.color.classified));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.imageView.setVisibility(imageViewVISIBILITYViewGONEViewVISIBLE);
            // Bindings.imageUrl is called even when the image view has just been hidden. It
            // receives the placeholder and broken-image drawables and a null progress bar.
            Bindings.imageUrl(this.imageView, classifiedImageUrl, getDrawableFromResource(this.imageView, R.drawable.image_holder), getDrawableFromResource(this.imageView, R.drawable.image_broken), (android.widget.ProgressBar) null);
            this.price.setVisibility(priceViewVISIBLEViewINVISIBLE);
            // Bindings.price still receives the raw price when it is 0.0 and the view is
            // invisible.
            Bindings.price(this.price, classifiedPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, classifiedTitle);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: setChecked(false) alone sets 0x1, so only this overlay becomes GONE, and
            // the title, price and image are not rebound.
            this.checkedView.setVisibility(checkedViewVISIBILITYViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static FavoriteClassifiedItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component from DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FavoriteClassifiedItemViewBinding inflate(@NonNull LayoutInflater inflater, DataBindingComponent component) {
        // Inflates with no parent, so the root's XML layout parameters are not resolved against
        // any parent, and then checks the tag through bind().
        return bind(inflater.inflate(R.layout.favorite_classified_item_view, null, false), component);
    }

    @NonNull
    public static FavoriteClassifiedItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FavoriteClassifiedItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
        // DataBindingUtil inflates and finds the binding itself, and the cast assumes this layout
        // maps to this class.
        return (FavoriteClassifiedItemViewBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.favorite_classified_item_view, root, attachToRoot, component);
    }

    @NonNull
    public static FavoriteClassifiedItemViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FavoriteClassifiedItemViewBinding bind(@NonNull View view, DataBindingComponent component) {
        // Any root without this layout's tag throws, and calling equals on the literal also covers
        // a null tag.
        if (!"layout/favorite_classified_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FavoriteClassifiedItemViewBinding(component, view);
    }
}
