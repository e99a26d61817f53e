/*
 * Binds the classified home screen, which holds no variables: the DrawerLayout root and the
 * included classified_home binding are its only parts. The constructor finds both, makes the
 * include a contained binding and invalidates everything. After that, invalidation, pending checks
 * and each binding pass are forwarded to the include. A change reported by the include sets bit
 * 0x1 and requests a rebind. Instances come from inflate or bind, and bind refuses a root not
 * tagged layout/act_classified_home_0.
 */
package com.solranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binding for act_classified_home: a DrawerLayout root with the classified_home content included.
 */
public class ActClassifiedHomeBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the DrawerLayout root and slot 1 the classified_home include directly under it.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
            new String[] {"classified_home"},
            new int[] {1},
            new int[] {com.solranex.R.layout.classified_home});
        // There are no id lookups: the two slots are filled from the root and the include table
        // alone.
        sViewsWithIds = null;
    }
    // views
    public final android.support.v4.widget.DrawerLayout drawerLayout;
    public final ClassifiedHomeBinding classifiedHome;
    /**
     * Every bit is set until invalidateAll in the constructor assigns 0x2. Any nonzero value means
     * a pass is pending.
     */
    private long mDirtyFlags = -1L;

    public ActClassifiedHomeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One local field is watched: the include, at id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.drawerLayout = (android.support.v4.widget.DrawerLayout) bindings[0];
        // The root loses its binding tag once mapBindings has found it.
        this.drawerLayout.setTag(null);
        this.classifiedHome = (ClassifiedHomeBinding) bindings[1];
        setContainedBinding(this.classifiedHome);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment discards earlier bits, and 0x2 marks a full rebind.
                mDirtyFlags = 0x2L;
        }
        // The include keeps its own flags, so it is invalidated separately before the rebind
        // request.
        classifiedHome.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // An include with changes not yet applied makes this binding pending too.
        if (classifiedHome.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 is known. Any other id returns false.
                return onChangeClassifiedHome((ClassifiedHomeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeClassifiedHome(ClassifiedHomeBinding ClassifiedHome, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the include itself. Returning true tells the base class to schedule a
            // rebind.
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the bits under the lock lets a change made during the pass set new bits and
            // cause another pass.
            mDirtyFlags = 0;
        }
        // Only the include has bindings; it is rebound on every pass.
        executeBindingsOn(classifiedHome);
    }
    /* flag mapping
        flag 0 (0x1L): classifiedHome
        flag 1 (0x2L): invalidate all
    flag mapping end*/

    public static ActClassifiedHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActClassifiedHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActClassifiedHomeBinding)android.databinding.DataBindingUtil.<ActClassifiedHomeBinding>inflate(inflater, com.solranex.R.layout.act_classified_home, root, attachToRoot, bindingComponent);
    }
    public static ActClassifiedHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActClassifiedHomeBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the root through bind.
        return bind(inflater.inflate(com.solranex.R.layout.act_classified_home, null, false), bindingComponent);
    }
    public static ActClassifiedHomeBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActClassifiedHomeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A wrong or missing tag ends in a RuntimeException that names the tag it found.
        if (!"layout/act_classified_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActClassifiedHomeBinding(bindingComponent, view);
    }
}
