/*
 * Renders a location title row from three inputs: isFirst controls whether the icon shows, isLast
 * sets the text's opacity, and location supplies the text, which falls back to Location when it is
 * null. Each setter sets its own bit in the shared dirty-flag word (isFirst 0x1, isLast 0x2,
 * location 0x4), and invalidateAll sets 0x8. executeBindings takes and clears the word under the
 * lock and tests masks 0x9, 0xa and 0xc, so each view is recomputed only when its own input or a
 * full invalidation is pending. The static inflate and bind helpers create instances over the
 * filter_location_title layout.
 */
package com.solranex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.solranex.R;

public class FilterLocationTitleBinding extends ViewDataBinding {
  
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout container;
    private final android.support.v7.widget.AppCompatImageView icon;
    public final android.support.v7.widget.AppCompatTextView text;
    // variables
    private java.lang.Boolean mIsFirst;
    private com.solranex.model.result.filter.LocationValue mLocation;
    private java.lang.Boolean mIsLast;
    // dirty flags, all set until the first binding
    private long mDirtyFlags = -1L;

    public FilterLocationTitleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 the container, 1 the icon, 2 the text.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.icon = (android.support.v7.widget.AppCompatImageView) bindings[1];
        this.icon.setTag(null);
        this.text = (android.support.v7.widget.AppCompatTextView) bindings[2];
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x8 lies inside all three masks executeBindings tests, so it alone forces every view to
     * be recomputed.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 23, 29 and 24 map to isFirst, location and isLast; any other id returns false, and a
     * value of the wrong type fails its cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (23 == variableId) {
                setIsFirst((java.lang.Boolean) variable);
            }
            else if (29 == variableId) {
                setLocation((com.solranex.model.result.filter.LocationValue) variable);
            }
            else if (24 == variableId) {
                setIsLast((java.lang.Boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Boolean rather than boolean: null is accepted and read as false during binding, which shows
     * the icon.
     */
    public void setIsFirst(java.lang.Boolean IsFirst) {
        this.mIsFirst = IsFirst;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public java.lang.Boolean getIsFirst() {
        return mIsFirst;
    }
    public void setLocation(com.solranex.model.result.filter.LocationValue Location) {
        this.mLocation = Location;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    public com.solranex.model.result.filter.LocationValue getLocation() {
        return mLocation;
    }
    public void setIsLast(java.lang.Boolean IsLast) {
        this.mIsLast = IsLast;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public java.lang.Boolean getIsLast() {
        return mIsLast;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a setter that races with this pass
        // queues its bit for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isFirst = mIsFirst;
        com.solranex.model.result.filter.LocationValue location = mLocation;
        float isLastFloat1fFloat03f = 0f;
        int isFirstViewGONEViewVISIBLE = 0;
        boolean locationNotNull = false;
        java.lang.Boolean isLast = mIsLast;
        boolean isFirstBoolean = false;
        boolean isLastBoolean = false;
        java.lang.String locationLabelOrDefault = null;
        java.lang.String locationLabel = null;

        // Mask 0x9 means isFirst changed or a full invalidation is pending. For example, after
        // only setIsLast(true) the word is 0x2, so this block and the icon update are skipped
        // while the 0xa blocks run and set alpha 1.0.
        if ((dirtyFlags & 0x9L) != 0) {
                    

                // read safeUnbox(isFirst)
                isFirstBoolean = android.databinding.DynamicUtil.safeUnbox(isFirst);
                // Bits 0x10 to 0x200 go only into the local copy to record which branch each
                // condition took; of them only 0x80 is tested later.
                if((dirtyFlags & 0x9L) != 0) {
                    if(isFirstBoolean) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // read safeUnbox(isFirst) ? View.GONE : View.VISIBLE
                isFirstViewGONEViewVISIBLE = ((isFirstBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xaL) != 0) {
                    

                // read safeUnbox(isLast)
                isLastBoolean = android.databinding.DynamicUtil.safeUnbox(isLast);
                if((dirtyFlags & 0xaL) != 0) {
                    if(isLastBoolean) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
                    

                // read location != null
                locationNotNull = (location) != (null);
                // 0x80 means a location is present, which allows the label read below; 0x40 means
                // there is none.
                if((dirtyFlags & 0xcL) != 0) {
                    if(locationNotNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
        }
        // Tests the local bit rather than re-testing the mask, so the label is read only in a pass
        // where location was found non-null.
        if ((dirtyFlags & 0x80L) != 0) {

                if (location != null) {
                    // read location.label
                    locationLabel = location.getLabel();
                }
        }
        // Uses the label when a location is set, else the literal Location; a location whose label
        // is null still yields null, not the default.
        if ((dirtyFlags & 0xcL) != 0) {

                // read (location != null) ? location.label : "Location"
                locationLabelOrDefault = ((locationNotNull) ? (locationLabel) : ("Location"));
        }
        // The last title is fully opaque and every other one is drawn at 0.3 alpha; a null isLast
        // counts as not last.
        if ((dirtyFlags & 0xaL) != 0) {

                // read safeUnbox(isLast) ? 1.0f : 0.3f
                isLastFloat1fFloat03f = ((isLastBoolean) ? (1.0f) : (0.3f));
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // api target 1

            this.icon.setVisibility(isFirstViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.text, locationLabelOrDefault);
        }
        // View.setAlpha exists only from API level 11, so below that level the opacity change is
        // skipped and the text keeps its current alpha.
        if ((dirtyFlags & 0xaL) != 0) {
            // api target 11

            if (getBuildSdkInt() >= 11) {

                this.text.setAlpha(isLastFloat1fFloat03f);
            }
        }
    }
    public static FilterLocationTitleBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FilterLocationTitleBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FilterLocationTitleBinding)android.databinding.DataBindingUtil
            .<FilterLocationTitleBinding>inflate(inflater, R.layout.filter_location_title, root, attachToRoot, bindingComponent);
    }
    public static FilterLocationTitleBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then goes through bind so the root tag is
     * checked.
     */
    public static FilterLocationTitleBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.filter_location_title, null, false), bindingComponent);
    }
    public static FilterLocationTitleBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FilterLocationTitleBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root not tagged layout/filter_location_title_0 throws RuntimeException instead of
        // being bound as this layout.
        if (!"layout/filter_location_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FilterLocationTitleBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): isFirst
        flag 1 (0x2L): isLast
        flag 2 (0x4L): location
        flag 3 (0x8L): null
    flag mapping end*/
}
