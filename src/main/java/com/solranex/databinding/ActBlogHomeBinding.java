/*
 * Binds the blog home screen, which has no variables of its own: it finds the DrawerLayout root
 * and the included blog_deal_home binding and keeps them in step. invalidateAll,
 * hasPendingBindings and executeBindings each pass through to the include. A change reported by
 * the include sets a dirty bit and asks for a rebind. Instances come from inflate or bind, and
 * bind rejects a root whose tag is not layout/act_blog_home_0.
 */
package com.solranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binding for act_blog_home: a DrawerLayout root with the shared blog_deal_home content. The include id,
 * and so the field, is blodDealHome, the name BlogHomeActivity reads.
 */
public class ActBlogHomeBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the DrawerLayout root and slot 1 the blog_deal_home include directly under it.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
            new String[] {"blog_deal_home"},
            new int[] {1},
            new int[] {com.solranex.R.layout.blog_deal_home});
        // No views are looked up by id, so only the root and the include fill the two slots.
        sViewsWithIds = null;
    }
    // views
    public final android.support.v4.widget.DrawerLayout drawerLayout;
    public final BlogDealHomeBinding blodDealHome;
    /**
     * Every bit is set until invalidateAll in the constructor assigns 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActBlogHomeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One local field is watched: the include, at id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.drawerLayout = (android.support.v4.widget.DrawerLayout) bindings[0];
        // The root's binding tag is cleared once the view is held in the field.
        this.drawerLayout.setTag(null);
        this.blodDealHome = (BlogDealHomeBinding) bindings[1];
        // The include now sends its rebind requests through this binding.
        setContainedBinding(this.blodDealHome);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits. The include keeps its flags apart, so it is
                // invalidated on the next line.
                mDirtyFlags = 0x2L;
        }
        blodDealHome.invalidateAll();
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
        if (blodDealHome.hasPendingBindings()) {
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
                return onChangeBlodDealHome((BlogDealHomeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBlodDealHome(BlogDealHomeBinding BlodDealHome, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the include as a whole. Setting 0x1 and returning true schedules a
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
            // The copied bits are never read, but clearing the field makes hasPendingBindings turn
            // false once the pass has run.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the include has bindings; it is rebound on every pass.
        executeBindingsOn(blodDealHome);
    }
    /* flag mapping
        flag 0 (0x1L): blodDealHome
        flag 1 (0x2L): invalidate all
    flag mapping end*/

    public static ActBlogHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActBlogHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates act_block_home under the given root and returns the binding,
        // cast here.
        return (ActBlogHomeBinding)android.databinding.DataBindingUtil.<ActBlogHomeBinding>inflate(inflater, com.solranex.R.layout.act_blog_home, root, attachToRoot, bindingComponent);
    }
    public static ActBlogHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActBlogHomeBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.solranex.R.layout.act_blog_home, null, false), bindingComponent);
    }
    public static ActBlogHomeBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActBlogHomeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root tagged for another layout is refused with a RuntimeException that shows the tag
        // it found.
        if (!"layout/act_blog_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActBlogHomeBinding(bindingComponent, view);
    }
}
