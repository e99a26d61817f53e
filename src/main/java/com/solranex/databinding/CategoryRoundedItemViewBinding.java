/*
 * Binds a rounded category tile to one Category, passing its image URL to a CircleImageView
 * through Bindings.imageUrl and its title to a text view. setCategory marks bit 0x1 and
 * invalidateAll marks bit 0x2. executeBindings snapshots and clears the mask under the lock, and
 * when either bit is set it reads both properties once and applies them. The inflate and bind
 * methods create instances, and bind refuses any root not tagged for this layout.
 */
package com.solranex.databinding;

import android.view.View;

import com.solranex.R;

public class CategoryRoundedItemViewBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, mapBindings finds all three views through their binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final com.solranex.ui.widget.CircleImageView image;
    private final android.widget.LinearLayout container;
    private final android.widget.TextView title;
    // variables
    private com.solranex.model.Category mCategory;
    // values
    private long mDirtyFlags = -1L;

    public CategoryRoundedItemViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills three slots: 0 is the container, 1 the image and 2 the title.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.image = (com.solranex.ui.widget.CircleImageView) bindings[1];
        this.image.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.title = (android.widget.TextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        // Forces a full first pass, so a null category is already applied before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, and together with 0x1 it makes the single mask 0x3
                // tested in executeBindings.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 7 goes to setCategory. Other ids return false, and a value that is not a Category
            // fails the cast.
            case 7 :
                setCategory((com.solranex.model.Category) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setCategory(com.solranex.model.Category Category) {
        // Only replacing the object triggers a refresh. onFieldChange returns false, so edits
        // inside the same Category are not seen until setCategory or invalidateAll is called
        // again.
        this.mCategory = Category;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public com.solranex.model.Category getCategory() {
        return mCategory;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask in one locked step lets a setter called mid-pass queue
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solranex.model.Category category = mCategory;
        java.lang.String categoryImageUrl = null;
        java.lang.String categoryTitle = null;

        // Both properties are read in one pass, and the image step runs with the URL plus three
        // null extra arguments whenever 0x3 is set.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null category leaves both the URL and the title null, and they are still passed on
            // to the image and the title.
            if (category != null) {
                // read category.getImageUrl()
                categoryImageUrl = category.getImageUrl();
                // read category.getTitle()
                categoryTitle = category.getTitle();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.solranex.Bindings.imageUrl(this.image, categoryImageUrl, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null, (android.widget.ProgressBar) null);
            // The title is refreshed on the same mask as the image, so the two always change
            // together.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, categoryTitle);
        }
    }
    public static CategoryRoundedItemViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CategoryRoundedItemViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root, attaches it only when attachToRoot is
        // true, and returns its binding.
        return android.databinding.DataBindingUtil.<CategoryRoundedItemViewBinding>inflate(inflater, R.layout.category_rounded_item_view, root, attachToRoot, bindingComponent);
    }
    public static CategoryRoundedItemViewBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CategoryRoundedItemViewBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then checks the view's tag through bind.
        return bind(inflater.inflate(R.layout.category_rounded_item_view, null, false), bindingComponent);
    }
    public static CategoryRoundedItemViewBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CategoryRoundedItemViewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root with any other tag, including null, throws a RuntimeException that shows the tag
        // it found.
        if (!"layout/category_rounded_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CategoryRoundedItemViewBinding(bindingComponent, view);
    }
}
