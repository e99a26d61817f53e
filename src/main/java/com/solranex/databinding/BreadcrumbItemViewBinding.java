/*
 * Binds a breadcrumb item layout of a container, a separator image and a text view to three
 * values: a first flag, a last flag and a label. Each setter stores its value, sets one bit in a
 * shared dirty mask and asks for a rebind. executeBindings later takes and clears that mask under
 * the object lock and updates only the views whose inputs changed. The separator hides on the
 * first item, the text dims unless it is the last item, and an empty label shows a fixed fallback
 * word.
 */
package com.solranex.databinding;

import android.databinding.DynamicUtil;
import android.text.TextUtils;
import android.view.View;

import com.solranex.R;

public class BreadcrumbItemViewBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both tables are null, so mapBindings locates the three views only through their binding tags
     * and not by view id.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.support.v7.widget.AppCompatTextView text;
    private final android.widget.LinearLayout container;
    private final android.support.v7.widget.AppCompatImageView separator;
    // variables
    private java.lang.Boolean mIsFirst;
    /**
     * These boxed flags may be null, and executeBindings reads a null flag as false.
     */
    private java.lang.Boolean mIsLast;
    private java.lang.String mLabel;
    // values
    private long mDirtyFlags = -1L;

    public BreadcrumbItemViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the root and fills a three-slot array by tag: slot 0 is the container,
        // 1 the separator and 2 the text.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.container = (android.widget.LinearLayout) bindings[0];
        // Each lookup tag is cleared once its view is captured, and setRootTag then attaches this
        // binding to the root view.
        this.container.setTag(null);
        this.separator = (android.support.v7.widget.AppCompatImageView) bindings[1];
        this.separator.setTag(null);
        this.text = (android.support.v7.widget.AppCompatTextView) bindings[2];
        this.text.setTag(null);
        setRootTag(root);
        // Forces a full first pass, so the views reflect the current and possibly null values
        // before any setter has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit, and every mask in executeBindings (0x9, 0xa, 0xc)
                // includes it, so the next pass refreshes the separator, the alpha and the text
                // together.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock matches the setters and executeBindings, so a bit set on another thread is seen
        // here.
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
        // Ids 23, 24 and 26 route a generic value to the matching typed setter. Any other id is
        // ignored and returns false, and a value of the wrong type makes the cast throw
        // ClassCastException.
        switch (variableId) {
            case 23 :
                setIsFirst((java.lang.Boolean) variable);
                break;
            case 24 :
                setIsLast((java.lang.Boolean) variable);
                break;
            case 26 :
                setLabel((java.lang.String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setIsFirst(java.lang.Boolean IsFirst) {
        this.mIsFirst = IsFirst;
        // The value is stored first and then bit 0x1 is set. notifyPropertyChanged informs
        // listeners, and requestRebind schedules executeBindings.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public java.lang.Boolean getIsFirst() {
        return mIsFirst;
    }
    public void setIsLast(java.lang.Boolean IsLast) {
        this.mIsLast = IsLast;
        // Bit 0x2 feeds only the text alpha.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public java.lang.Boolean getIsLast() {
        return mIsLast;
    }
    public void setLabel(java.lang.String Label) {
        this.mLabel = Label;
        // Bit 0x4 feeds only the text content.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public java.lang.String getLabel() {
        return mLabel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields, so no field change ever triggers a
        // rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the mask in one locked step means a setter that runs after this
        // point sets fresh bits and causes another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isFirst = mIsFirst;
        int isFirstViewGONEViewVISIBLE = 0;
        java.lang.Boolean isLast = mIsLast;
        java.lang.String label = mLabel;
        boolean textIsEmpty = false;
        float isLastFloat1fFloat03f = 0;
        java.lang.String textCategoriesLabel = null;

        // Each mask pairs one variable's bit with 0x8: 0x9 is 0x1|0x8 for isFirst, 0xa is for
        // isLast and 0xc is for label. When isFirst is true the separator becomes GONE and takes
        // no space, and when it is false or null the separator is shown.
        if ((dirtyFlags & 0x9L) != 0) {
            // read isFirst ? View.GONE : View.VISIBLE
            isFirstViewGONEViewVISIBLE = DynamicUtil.safeUnbox(isFirst) ? View.GONE : View.VISIBLE;
        }
        // safeUnbox yields false for null, so an isLast of null or false gives alpha 0.3 and only
        // true gives full opacity.
        if ((dirtyFlags & 0xaL) != 0) {
            // read isLast ? 1f : 0.3f
            isLastFloat1fFloat03f = DynamicUtil.safeUnbox(isLast) ? 1f : 0.3f;
        }
        // TextUtils.isEmpty is true for both null and "", so either one displays "Categories",
        // while a label such as "Tools" is shown as is.
        if ((dirtyFlags & 0xcL) != 0) {
            // read TextUtils.isEmpty(label)
            textIsEmpty = TextUtils.isEmpty(label);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // read TextUtils.isEmpty(label) ? "Categories" : label
            textCategoriesLabel = textIsEmpty ? "Categories" : label;
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            // api target 1

            this.separator.setVisibility(isFirstViewGONEViewVISIBLE);
        }
        // setAlpha exists only from API 11. On older builds the dimming is skipped and the text
        // stays fully opaque.
        if ((dirtyFlags & 0xaL) != 0) {
            // api target 11

            if (getBuildSdkInt() >= 11) {
                 this.text.setAlpha(isLastFloat1fFloat03f);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.text, textCategoriesLabel);
        }
    }
    public static BreadcrumbItemViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The overloads without a component pass the default DataBindingComponent to their
        // explicit counterparts.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BreadcrumbItemViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root, attaches it only if attachToRoot is set,
        // and returns its binding.
        return android.databinding.DataBindingUtil.<BreadcrumbItemViewBinding>inflate(inflater, R.layout.breadcrumb_item_view, root, attachToRoot, bindingComponent);
    }
    public static BreadcrumbItemViewBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BreadcrumbItemViewBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout parameters apply, and then checks the
        // result through bind.
        return bind(inflater.inflate(R.layout.breadcrumb_item_view, null, false), bindingComponent);
    }
    public static BreadcrumbItemViewBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BreadcrumbItemViewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root is accepted only if it is tagged for this layout. A view from another layout, or
        // one whose tag was replaced, throws a RuntimeException that names the tag it found.
        if (!"layout/breadcrumb_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BreadcrumbItemViewBinding(bindingComponent, view);
    }
}
