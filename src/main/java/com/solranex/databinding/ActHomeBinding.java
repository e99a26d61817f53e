/*
 * Binds the act_home layout, a DrawerLayout root with one included home layout whose binding lives
 * in the home field. Construction maps the inflated views, attaches the nested binding and
 * requests a full first pass, and the static inflate and bind overloads are how callers obtain an
 * instance. Dirty bits live in mDirtyFlags under the instance lock. invalidateAll,
 * hasPendingBindings and executeBindings each defer to the nested binding, because no variables
 * are declared here.
 */
package com.solranex.databinding;

import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.R;

public class ActHomeBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the parent of the include, and slot 1 is the home include, inflated from
        // R.layout.home.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"home"}, new int[]{1}, new int[]{R.layout.home});
        sViewsWithIds = null;
    }

    public final DrawerLayout drawerLayout;
    public final HomeBinding home;
    private long mDirtyFlags = -1L;

    public ActHomeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed local field: id 0 is the nested home binding, handled in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.drawerLayout = (android.support.v4.widget.DrawerLayout) bindings[0];
        this.drawerLayout.setTag(null);
        this.home = (HomeBinding) bindings[1];
        setContainedBinding(this.home);
        // Records this binding on the root view so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Without this, the included views would keep their old values after a full invalidation.
        home.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (home.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist for this layout, so every id is rejected with false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHome((HomeBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHome(HomeBinding Home, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Example: a home change while the flags are 0 leaves them at 0x1, which
                    // hasPendingBindings reports as pending.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing on the drawer itself is bound, so the pass consists only of running the
        // include's bindings.
        executeBindingsOn(home);
    }

    public static ActHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActHomeBinding>inflate(inflater, R.layout.act_home, root, attachToRoot, bindingComponent);
    }

    public static ActHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActHomeBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // A null parent means no layout params are taken from a parent; bind then checks the root
        // tag.
        return bind(inflater.inflate(R.layout.act_home, null, false), bindingComponent);
    }

    public static ActHomeBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActHomeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/act_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActHomeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): home
        flag 1 (0x2L): null
        flag mapping end*/
}
