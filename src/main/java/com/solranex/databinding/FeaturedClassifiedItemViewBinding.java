/*
 * Connects a featured-classified card layout to one classified object and shows its image, title
 * and a price field, plus a "more" icon passed to a popup-menu binding. setClassified sets bit 0x1
 * and invalidateAll sets 0x2. executeBindings clears the bits and redraws every bound view when
 * either bit is set, because all five views read the one variable. The static inflate and bind
 * methods build instances only after checking the root view's layout tag.
 */
package com.solranex.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.URLUtil;

import com.solranex.R;

public class FeaturedClassifiedItemViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.support.v7.widget.CardView mboundView0;
    private final android.widget.ImageView mboundView1;
    /**
     * The private price text is shown only when the price is not exactly 0.0.
     */
    private final android.widget.TextView mboundView4;
    public final android.widget.ImageView more;
    public final android.widget.TextView title;
    // variables
    private com.solranex.model.module.Classified mClassified;

    public FeaturedClassifiedItemViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings returns five bound views by index, and each cast must match the view type at
        // that index in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.more = (android.widget.ImageView) bindings[3];
        this.more.setTag(null);
        this.title = (android.widget.TextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces every bit, including the all-ones start value, with bit 0x2,
            // which the 0x3 mask in executeBindings catches.
            mDirtyFlags = 0x2L;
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
        // Only id 9 is accepted and is passed to setClassified; any other id returns false.
        boolean variableSet = true;
        switch (variableId) {
            case 9 :
                setClassified((com.solranex.model.module.Classified) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setClassified(com.solranex.model.module.Classified Classified) {
        this.mClassified = Classified;
        synchronized (this) {
            // Any call, even with the same object or null, marks the views for a full redraw.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public com.solranex.model.module.Classified getClassified() {
        return mClassified;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so a setter called during binding sets a new
        // bit and another pass follows.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solranex.model.module.Classified classified = mClassified;
        double classifiedPrice = 0.0;
        java.lang.String classifiedImageUrl = null;
        boolean classifiedPriceNotZero = false;
        boolean UrisValidUrlClassifiedImageUrl = false;
        int classifiedImageUrlViewVISIBLEViewGONE = 0;
        java.lang.String classifiedTitle = null;
        int priceViewVISIBLEViewGONE = 0;

        // A null classified leaves the price at 0.0, no URL and a null title, so both the price
        // and the image are hidden.
        if ((dirtyFlags & 0x3L) != 0) {


            if (classified != null) {
                // read classified.price
                classifiedPrice = classified.getPrice();
                // read classified.imageUrl
                classifiedImageUrl = classified.getImageUrl();
                // read classified.title
                classifiedTitle = classified.getTitle();
            }


                // read (classified.price)!=(0)
                classifiedPriceNotZero = classifiedPrice != 0.0;
                // read URLUtil.isValidUrl(classified.imageUrl)
                UrisValidUrlClassifiedImageUrl = URLUtil.isValidUrl(classifiedImageUrl);
            if((dirtyFlags & 0x3L) != 0) {
                if(classifiedPriceNotZero) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(UrisValidUrlClassifiedImageUrl) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read (classified.price)!=(0)?View.VISIBLE:View.GONE
                priceViewVISIBLEViewGONE = ((classifiedPriceNotZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read URLUtil.isValidUrl(classified.imageUrl)?View.VISIBLE:View.GONE
                classifiedImageUrlViewVISIBLEViewGONE = ((UrisValidUrlClassifiedImageUrl) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image view is hidden before the image call, which still runs with an invalid or
            // null URL.
            this.mboundView1.setVisibility(classifiedImageUrlViewVISIBLEViewGONE);
            com.solranex.Bindings.imageUrl(this.mboundView1, classifiedImageUrl, getDrawableFromResource(this.mboundView1, R.drawable.image_holder), getDrawableFromResource(this.mboundView1, R.drawable.image_broken), (android.widget.ProgressBar) null);
            // Bindings.price writes the price before the visibility is set, so the text is filled
            // in even when the view is then hidden.
            com.solranex.Bindings.price(this.mboundView4, classifiedPrice);
            // Example: a price of 12.5 gives 12.5 != 0.0 and VISIBLE, while 0.0 or a null
            // classified gives GONE; because the comparison is exact, any nonzero price, even a
            // negative one, is shown.
            this.mboundView4.setVisibility(priceViewVISIBLEViewGONE);
            // popupMenu receives the classified itself, which may be null.
            com.solranex.Bindings.popupMenu(this.more, classified);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, classifiedTitle);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;

    public static FeaturedClassifiedItemViewBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FeaturedClassifiedItemViewBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil with this layout's resource id and the given component.
        return android.databinding.DataBindingUtil.<FeaturedClassifiedItemViewBinding>inflate(inflater, R.layout.featured_classified_item_view, root, attachToRoot, bindingComponent);
    }
    public static FeaturedClassifiedItemViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FeaturedClassifiedItemViewBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then passes the view through the tag
        // check in bind.
        return bind(inflater.inflate(R.layout.featured_classified_item_view, null, false), bindingComponent);
    }
    public static FeaturedClassifiedItemViewBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FeaturedClassifiedItemViewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from any other layout throws
        // RuntimeException naming the tag it found.
        if (!"layout/featured_classified_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FeaturedClassifiedItemViewBinding(bindingComponent, view);
    }
}
