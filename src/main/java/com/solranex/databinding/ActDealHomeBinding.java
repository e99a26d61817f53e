/*
 * Wraps the deal home layout, a DrawerLayout root holding one included blog_deal_home binding. It
 * declares no variables, so its only work is to track whether the included binding has pending
 * changes and to run that binding from its own executeBindings. Instances come from the inflate or
 * bind factories, which check the root's layout tag.
 */
package com.solranex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.R;

public class ActDealHomeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final BlogDealHomeBinding blogDealHome;
    public final DrawerLayout drawerLayout;
    /**
     * Bit 1 marks a change in the included binding and bit 2 a full invalidation.
     */
    private long mDirtyFlags;

    static {
        // Two slots: the DrawerLayout root at 0, which hosts the blog_deal_home include at slot 1;
        // there are no id-only views.
        sIncludes = new IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"blog_deal_home"}, new int[]{1}, new int[]{R.layout.blog_deal_home});
        sViewsWithIds = null;
    }

    public ActDealHomeBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, the included blogDealHome binding at index 0.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.blogDealHome = (BlogDealHomeBinding) bindings[1];
        setContainedBinding(this.blogDealHome);
        this.drawerLayout = (DrawerLayout) bindings[0];
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the full-invalidation bit, cascades to the included binding, then requests a rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.blogDealHome.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if either the local flags or the included binding have work.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.blogDealHome.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variables are declared, so every id is rejected.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBlogDealHome((BlogDealHomeBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field id 0 on the included binding sets bit 1; other field ids are ignored.
     */
    private boolean onChangeBlogDealHome(BlogDealHomeBinding BlogDealHome, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Clears the pending bits and then only runs the included binding, since this layout binds no
     * values of its own.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.blogDealHome);
    }

    public static ActDealHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActDealHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActDealHomeBinding) DataBindingUtil.inflate(inflater, R.layout.act_deal_home, root, attachToRoot, bindingComponent);
    }

    public static ActDealHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActDealHomeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.act_deal_home, null, false), bindingComponent);
    }

    public static ActDealHomeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Requires the root tag of the act_deal_home layout; any other view causes a RuntimeException.
     */
    public static ActDealHomeBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/act_deal_home_0".equals(view.getTag())) {
            return new ActDealHomeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
