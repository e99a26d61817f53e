/*
 * Binds one classified card, which shows an image, a title and a price text inside a CardView,
 * using a Classified model. setClassified stores the model, sets bit 0x2 and requests a rebind.
 * executeBindings then copies the model's image URL, price and title into the views and hides the
 * image when the URL is not valid. The pos value is stored and returned through its getter, and
 * executeBindings does not read it. The setter and the bind pass share mDirtyFlags under this
 * object's lock.
 */
package com.solranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solranex.model.module.Classified;

public class ClassifiedHomeItemViewBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no id-only views, so mapBindings finds every view by its
        // binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final android.widget.ImageView image;
    private final android.support.v7.widget.CardView cardView0;
    private final TextView textView3;
    public final TextView title;
    // variables
    private Integer mPos;
    private Classified mClassified;
    /**
     * All bits stay set until the constructor's invalidateAll narrows them to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ClassifiedHomeItemViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 is the card root, 1 the image, 2 the title and 3 the price text.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.image = (android.widget.ImageView) bindings[1];
        this.image.setTag(null);
        this.cardView0 = (android.support.v7.widget.CardView) bindings[0];
        this.cardView0.setTag(null);
        this.textView3 = (android.widget.TextView) bindings[3];
        this.textView3.setTag(null);
        this.title = (android.widget.TextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit is set; it falls inside the 0x6 mask that
                // executeBindings tests, so the next pass rewrites every view.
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

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 33 and 9 go to setPos and setClassified; any other id returns false, which tells the
        // caller the variable does not belong to this layout.
        switch (variableId) {
            case 33 :
                setPos((Integer) variable);
                return true;
            case 9 :
                setClassified((Classified) variable);
                return true;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setPos(Integer Pos) {
        // Only stores the value; unlike setClassified, it sets no dirty bit and requests no
        // rebind.
        this.mPos = Pos;
    }
    public Integer getPos() {
        return mPos;
    }
    public void setClassified(Classified Classified) {
        this.mClassified = Classified;
        synchronized(this) {
            // Sets bit 0x2, then notifies listeners of property 9 and asks for a rebind, which
            // runs executeBindings on a later pass.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the flags and clears them under the lock, so a setClassified during the pass
            // sets bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String classifiedImageUrl = null;
        double classifiedPrice = 0.0;
        java.lang.String classifiedTitle = null;
        boolean imageUrlValid = false;
        // The field is read once into a local, so the whole pass uses one model even if the field
        // is replaced meanwhile.
        com.solranex.model.module.Classified classified = mClassified;
        int imageUrlValidImageClassifiedHomeItemViewAndroi = 0;

        // 0x6 covers a new classified (0x2) and invalidate all (0x4); a pass with neither bit
        // leaves every view untouched.
        if ((dirtyFlags & 0x6L) != 0) {
                // A null model leaves the URL and title null and the price 0.0, and the views are
                // still written with these defaults.
                if (classified != null) {
                    // read classified.imageUrl
                    classifiedImageUrl = classified.getImageUrl();
                    // read classified.price
                    classifiedPrice = classified.getPrice();
                    // read classified.title
                    classifiedTitle = classified.getTitle();
                }
            // read URLUtil.isValidUrl(classified.imageUrl)
            imageUrlValid = android.webkit.URLUtil.isValidUrl(classifiedImageUrl);
                // Marks the branch in the local copy only, 0x10 for a valid URL and 0x8 otherwise;
                // mDirtyFlags was already cleared, so these bits last only for this pass.
                if((dirtyFlags & 0x6L) != 0) {
                    if(imageUrlValid) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
            // read URLUtil.isValidUrl(classified.imageUrl) ? View.VISIBLE : View.GONE
            imageUrlValidImageClassifiedHomeItemViewAndroi = ((imageUrlValid) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: a model with a null image URL makes isValidUrl return false, so the image is
        // set to GONE while the title and price are still written; a valid URL gives VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {
            this.image.setVisibility(imageUrlValidImageClassifiedHomeItemViewAndroi);
            // The three trailing nulls fill the remaining parameters of the app's imageUrl
            // adapter, and the price adapter receives the raw double.
            com.solranex.Bindings.imageUrl(this.image, classifiedImageUrl, null, null, null);
            com.solranex.Bindings.price(this.textView3, classifiedPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, classifiedTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): pos
        flag 1 (0x2L): classified
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): URLUtil.isValidUrl(classified.imageUrl) is false
        flag 4 (0x10L): URLUtil.isValidUrl(classified.imageUrl) is true
    flag mapping end*/

    public static ClassifiedHomeItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ClassifiedHomeItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the item layout and creates this binding, attaching the view to
        // root only when attachToRoot is true.
        return (ClassifiedHomeItemViewBinding)android.databinding.DataBindingUtil.<ClassifiedHomeItemViewBinding>inflate(inflater, com.solranex.R.layout.classified_home_item_view, root, attachToRoot, bindingComponent);
    }
    public static ClassifiedHomeItemViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ClassifiedHomeItemViewBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.solranex.R.layout.classified_home_item_view, null, false), bindingComponent);
    }
    public static ClassifiedHomeItemViewBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ClassifiedHomeItemViewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws with the actual tag if the view was not inflated from this item layout.
        if (!"layout/classified_home_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ClassifiedHomeItemViewBinding(bindingComponent, view);
    }
}
