/*
 * Binds the act_event_home layout: a DrawerLayout root holding one included event_home layout,
 * whose own binding is nested here. The constructor maps the views into fields, registers the
 * nested binding and marks everything dirty, and the static inflate and bind methods create
 * instances. mDirtyFlags is guarded by the instance lock. This layout declares no variables, so
 * invalidation, pending checks and rebinding each pass through to the nested binding.
 */
package com.solranex.databinding;

import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.R;

public class ActEventHomeBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Two slots: index 0 is the root that contains the include, and index 1 is the event_home
        // include, paired with the layout it inflates.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"event_home"}, new int[]{1}, new int[]{R.layout.event_home});
        sViewsWithIds = null;
    }

    public final DrawerLayout drawerLayout;
    public final EventHomeBinding eventHome;
    /**
     * Bit 0x1 marks a change in the include and 0x2 a full invalidation; the start value -1 sets
     * every bit until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActEventHomeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Returns one object per slot, so bindings[0] is the drawer and bindings[1] is the nested
        // binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.drawerLayout = (android.support.v4.widget.DrawerLayout) bindings[0];
        this.drawerLayout.setTag(null);
        this.eventHome = (EventHomeBinding) bindings[1];
        // Makes the nested binding forward its rebind requests to this binding.
        setContainedBinding(this.eventHome);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR, since a full invalidation covers the single-field bit.
            mDirtyFlags = 0x2L;
        }
        eventHome.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (eventHome.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEventHome((EventHomeBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEventHome(EventHomeBinding EventHome, int fieldId) {
        // fieldId 0 means the include changed as a whole; returning true lets the base class
        // schedule a rebind, and every other id is ignored.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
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
        // Snapshot and clear in one locked step, so a change that lands during the pass sets a
        // fresh bit for the next pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(eventHome);
    }

    public static ActEventHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActEventHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActEventHomeBinding>inflate(inflater, R.layout.act_event_home, root, attachToRoot, bindingComponent);
    }

    public static ActEventHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActEventHomeBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.act_event_home, null, false), bindingComponent);
    }

    public static ActEventHomeBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActEventHomeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A missing or different tag, null included, throws RuntimeException naming the tag found,
        // so a view from another layout is never bound here.
        if (!"layout/act_event_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActEventHomeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): eventHome
        flag 1 (0x2L): null
        flag mapping end*/
}
