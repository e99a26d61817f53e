/*
 * Renders one location filter row whose controls change with the location's shape: a location with
 * children shows a radio button and a chevron, and one without shows a checkbox. setLocation and
 * invalidateAll set bits in a shared dirty-flag word under the object's lock and ask for a rebind.
 * executeBindings takes and clears those bits and reads label, selected and hasChildren, plus
 * parentOfSelected only when it is needed. It then writes checked state, text and visibility to
 * the three controls. The static inflate and bind helpers create instances over the
 * filter_location_item_view layout.
 */
package com.solranex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.solranex.R;

public class FilterLocationItemViewBinding extends ViewDataBinding {
  
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final android.widget.CheckBox checkbox;
    public final android.widget.ImageView chevron;
    private final android.widget.LinearLayout container;
    public final android.widget.RadioButton radio;
    // variables
    private com.solranex.model.result.filter.LocationValue mLocation;
    // dirty flags, all set until the first binding
    private long mDirtyFlags = -1L;

    public FilterLocationItemViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots, one per bound view: slot 0 is the container, 1 the radio button, 2 the
        // checkbox and 3 the chevron.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.checkbox = (android.widget.CheckBox) bindings[2];
        this.checkbox.setTag(null);
        this.chevron = (android.widget.ImageView) bindings[3];
        this.chevron.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.radio = (android.widget.RadioButton) bindings[1];
        this.radio.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x2, which lies within the 0x3 mask executeBindings tests, so all four views
     * are rebound.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
     * Accepts only id 29 and returns false for any other; a value that is not a LocationValue
     * fails the cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (29 == variableId) {
                setLocation((com.solranex.model.result.filter.LocationValue) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Bit 0x1 marks the location as changed; null is allowed and leaves both buttons unchecked
     * with no text, the checkbox shown, and the radio and chevron hidden.
     */
    public void setLocation(com.solranex.model.result.filter.LocationValue Location) {
        this.mLocation = Location;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    public com.solranex.model.result.filter.LocationValue getLocation() {
        return mLocation;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing the flags under the lock keeps a setter call made during this pass
        // for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String locationLabel = null;
        boolean locationSelectedBooleanTrueLocationParentOfSelected = false;
        boolean locationSelected = false;
        boolean locationParentOfSelected = false;
        com.solranex.model.result.filter.LocationValue location = mLocation;
        boolean locationHasChildren = false;
        int locationHasChildrenViewVISIBLEViewGONE = 0;
        int locationHasChildrenViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                    

                if (location != null) {
                    // read location.label
                    locationLabel = location.getLabel();
                    // read location.selected
                    locationSelected = location.isSelected();
                    // read location.hasChildren
                    locationHasChildren = location.hasChildren();
                }
                // Bits 0x4 to 0x80 are set only on this local copy to record which branch each
                // condition took, and mDirtyFlags never holds them; 0x8 means selected, 0x4 not
                // selected.
                if((dirtyFlags & 0x3L) != 0) {
                    if(locationSelected) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                // A location with children sets 0x20 and 0x80, and one without sets 0x10 and 0x40;
                // of all these branch bits only 0x4 is tested later.
                if((dirtyFlags & 0x3L) != 0) {
                    if(locationHasChildren) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


            // read location.hasChildren ? View.VISIBLE : View.GONE
            locationHasChildrenViewVISIBLEViewGONE = ((locationHasChildren) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read location.hasChildren ? View.GONE : View.VISIBLE
            locationHasChildrenViewGONEViewVISIBLE = ((locationHasChildren) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                // parentOfSelected is read only when the location is not selected, because a
                // selected row is checked anyway; for example, selected false with
                // parentOfSelected true still gives a checked radio.
                if ((dirtyFlags & 0x4L) != 0) {

                        if (location != null) {
                            // read location.parentOfSelected
                            locationParentOfSelected = location.isParentOfSelected();
                        }
                }

                // read location.selected ? true : location.parentOfSelected
                locationSelectedBooleanTrueLocationParentOfSelected = (locationSelected) ? (true) : (locationParentOfSelected);
        }
        // All views update together: with children the checkbox is GONE and the chevron and radio
        // are VISIBLE, without children the reverse; both buttons show the same label.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkbox, locationSelected);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.checkbox, locationLabel);
            this.checkbox.setVisibility(locationHasChildrenViewGONEViewVISIBLE);
            this.chevron.setVisibility(locationHasChildrenViewVISIBLEViewGONE);
            // The radio is checked for a selected location or for a parent of the selection, while
            // the checkbox above reflects selected alone.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radio, locationSelectedBooleanTrueLocationParentOfSelected);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.radio, locationLabel);
            this.radio.setVisibility(locationHasChildrenViewVISIBLEViewGONE);
        }
    }
    public static FilterLocationItemViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FilterLocationItemViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FilterLocationItemViewBinding)android.databinding.DataBindingUtil
            .<FilterLocationItemViewBinding>inflate(inflater, R.layout.filter_location_item_view, root, attachToRoot, bindingComponent);
    }
    public static FilterLocationItemViewBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then goes through bind so the root tag is
     * checked.
     */
    public static FilterLocationItemViewBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.filter_location_item_view, null, false), bindingComponent);
    }
    public static FilterLocationItemViewBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FilterLocationItemViewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged layout/filter_location_title_0 is rejected here if missing; the
        // required tag is layout/filter_location_item_view_0, and any other view throws
        // RuntimeException.
        if (!"layout/filter_location_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FilterLocationItemViewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): location
        flag 1 (0x2L): null
    flag mapping end*/
}
