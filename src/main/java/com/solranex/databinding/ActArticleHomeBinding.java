/*
 * Wraps the home screen's drawer layout, whose only bound content is an included article_home
 * layout with its own binding. It declares no variables, so setVariable rejects every id, and
 * executeBindings only clears its dirty bits and runs the included binding. Invalidation and
 * pending-binding checks are forwarded to the included binding so the two stay in step. The static
 * factories inflate through DataBindingUtil or through bind, which requires the root view's layout
 * tag.
 */
package com.solranex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.R;

public class ActArticleHomeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final DrawerLayout drawerLayout;
    private long mDirtyFlags;
    @NonNull
    public final ArticleHomeBinding articleHome;

    static {
        // Two slots: slot 0 is the drawer, which holds the include, and the included binding fills
        // slot 1. No views are found by id, so sViewsWithIds is null.
        final ViewDataBinding.IncludedLayouts sIncludes2 = sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes2.setIncludes(0, new String[] { "article_home" }, new int[]{1}, new int[]{R.layout.article_home});
        sViewsWithIds = null;
    }

    public ActArticleHomeBinding(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // One observed local field: the included articleHome binding, which appears as
        // localFieldId 0.
        super(dataBindingComponent, view, 1);
        mDirtyFlags = -1L;
        final Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 2, ActArticleHomeBinding.sIncludes, (SparseIntArray)ActArticleHomeBinding.sViewsWithIds);
        this.articleHome = (ArticleHomeBinding) bindings[1];
        // Makes the included binding a child so its changes reach onFieldChange.
        this.setContainedBinding((ViewDataBinding)this.articleHome);
        this.drawerLayout = (DrawerLayout) bindings[0];
        this.drawerLayout.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full invalidation; 0x1 is set only when the included binding reports a
            // change.
            this.mDirtyFlags = 0x2;
        }
        this.articleHome.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.articleHome.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // This layout declares no variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeArticleHome((ArticleHomeBinding) object, fieldId);
            }
        }
    }

    private boolean onChangeArticleHome(final ArticleHomeBinding articleHomeBinding, final int fieldId) {
        switch (fieldId) {
            default: {
                return false;
            }
            case 0: {
                synchronized (this) {
                    // A change with fieldId 0 sets bit 0x1 and returns true, which requests a
                    // rebind.
                    this.mDirtyFlags |= 0x1;
                    return true;
                }
            }
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are read and cleared only to reset the pending state; rebinding just forwards
        // to the included binding.
        long mDirtyFlags = 0;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn((ViewDataBinding)this.articleHome);
    }

    @NonNull
    public static ActArticleHomeBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActArticleHomeBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot, @Nullable final DataBindingComponent dataBindingComponent) {
        return DataBindingUtil.<ActArticleHomeBinding>inflate(layoutInflater, R.layout.act_article_home, viewGroup, attachToRoot, dataBindingComponent);
    }

    @NonNull
    public static ActArticleHomeBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActArticleHomeBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates without a parent or attachment, then checks the root tag through bind.
        return bind(layoutInflater.inflate(R.layout.act_article_home, (ViewGroup)null, false), dataBindingComponent);
    }

    @NonNull
    public static ActArticleHomeBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActArticleHomeBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Only a root tagged "layout/act_article_home_0" is accepted; anything else throws a
        // RuntimeException naming the tag.
        if ("layout/act_article_home_0".equals(view.getTag())) {
            return new ActArticleHomeBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
