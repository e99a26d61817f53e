/*
 * Binds a category filter row to one CategoryValue. A checked text view shows the value's label
 * and selection state, and the choose image appears only when the value has children. setCategory
 * marks bit 0x1 and invalidateAll marks bit 0x2. executeBindings snapshots and clears the mask
 * under the lock, reads the four category properties once and pushes them to the views. The select
 * frame is located by its view id rather than by a binding tag, and bind refuses any root whose
 * tag does not name this layout.
 */
package com.solranex.databinding;

import android.view.View;

import com.solranex.R;

public class CategoryFilterItemViewBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds one entry that maps R.id.select to binding slot 3, so mapBindings finds that frame by
     * id. The other three views are found by tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    public final android.widget.ImageView choose;
    public final android.widget.FrameLayout select;
    private final android.widget.LinearLayout container;
    private final android.support.v7.widget.AppCompatCheckedTextView checkedText;
    // variables
    private com.solranex.model.result.filter.CategoryValue mCategory;
    // values
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.select, 3);
    }

    public CategoryFilterItemViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills four slots: 0 is the container, 1 the checked text, 2 the choose image
        // and 3 the select frame.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.choose = (android.widget.ImageView) bindings[2];
        this.choose.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.checkedText = (android.support.v7.widget.AppCompatCheckedTextView) bindings[1];
        this.checkedText.setTag(null);
        // select is found by id, so unlike the other three views its tag is left untouched.
        this.select = (android.widget.FrameLayout) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, and together with 0x1 it forms the mask 0x3 that
                // every update step in executeBindings tests.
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
            // Id 7 goes to setCategory. Any other id returns false, and a wrong type fails the
            // cast.
            case 7 :
                setCategory((com.solranex.model.result.filter.CategoryValue) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setCategory(com.solranex.model.result.filter.CategoryValue Category) {
        // Replacing the whole object is the only way to refresh the row. onFieldChange returns
        // false and nothing is registered, so later changes inside the same CategoryValue show
        // only after setCategory or invalidateAll runs again.
        this.mCategory = Category;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public com.solranex.model.result.filter.CategoryValue getCategory() {
        return mCategory;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is taken and reset in one locked step, so a setCategory call made during this
        // pass sets a fresh bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean categoryHasChildren = false;
        com.solranex.model.result.filter.CategoryValue category = mCategory;
        int categoryHasChildrenViewVISIBLEViewGONE = 0;
        boolean categoryIsSelected = false;
        java.lang.String categoryLabel = null;
        boolean categoryIsSelectedCategoryIsParentOfSelected = false;
        boolean categoryIsParentOfSelected = false;
        android.graphics.drawable.Drawable categoryIsParentOfSelectedCheckmarkDrawable = null;

        // This block runs when the category changed (0x1) or a full rebind was requested (0x2).
        // All four views depend on the same object, so they are refreshed together.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null category the locals keep false and null, so choose is GONE, the plain
            // checkmark is used, the row is unchecked and the text is set to null.
            if (category != null) {
                // read category.hasChildren()
                categoryHasChildren = category.hasChildren();
                // read category.isSelected()
                categoryIsSelected = category.isSelected();
                // read category.getLabel()
                categoryLabel = category.getLabel();
                // read category.isParentOfSelected()
                categoryIsParentOfSelected = category.isParentOfSelected();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (categoryHasChildren) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            if ((dirtyFlags & 0x3L) != 0) {
                if (categoryIsSelected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (categoryIsParentOfSelected) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            // read category.hasChildren() ? View.VISIBLE : View.GONE
            categoryHasChildrenViewVISIBLEViewGONE = categoryHasChildren ? View.VISIBLE : View.GONE;
            // read category.isParentOfSelected() ? ic_category_checkmark_alpha : ic_category_checkmark
            categoryIsParentOfSelectedCheckmarkDrawable = categoryIsParentOfSelected ? getDrawableFromResource(this.checkedText, R.drawable.ic_category_checkmark_alpha) : getDrawableFromResource(this.checkedText, R.drawable.ic_category_checkmark);
        }
        // A row counts as checked when it is selected itself or is a parent of the selected one.
        // For example, isSelected false with isParentOfSelected true still gives a checked row.
        if ((dirtyFlags & 0x3L) != 0) {
            // read category.isSelected() ? true : category.isParentOfSelected()
            categoryIsSelectedCategoryIsParentOfSelected = categoryIsSelected ? true : categoryIsParentOfSelected;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.choose.setVisibility(categoryHasChildrenViewVISIBLEViewGONE);
            // The drawable was resolved through checkedText's resources. The alpha variant is
            // chosen whenever isParentOfSelected is true, even if the row is also selected, and
            // the plain checkmark is used otherwise.
            this.checkedText.setCheckMarkDrawable(categoryIsParentOfSelectedCheckmarkDrawable);
            this.checkedText.setChecked(categoryIsSelectedCategoryIsParentOfSelected);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.checkedText, categoryLabel);
        }
    }
    public static CategoryFilterItemViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The overloads without a component pass the default DataBindingComponent to their
        // explicit counterparts.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CategoryFilterItemViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<CategoryFilterItemViewBinding>inflate(inflater, R.layout.category_filter_item_view, root, attachToRoot, bindingComponent);
    }
    public static CategoryFilterItemViewBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CategoryFilterItemViewBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout parameters apply, and then checks the tag
        // through bind.
        return bind(inflater.inflate(R.layout.category_filter_item_view, null, false), bindingComponent);
    }
    public static CategoryFilterItemViewBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CategoryFilterItemViewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted. Any other tag, including null, throws a
        // RuntimeException that shows the tag it found.
        if (!"layout/category_filter_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CategoryFilterItemViewBinding(bindingComponent, view);
    }
}
