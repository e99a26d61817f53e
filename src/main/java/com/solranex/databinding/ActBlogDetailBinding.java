/*
 * Binds the blog detail layout: it puts the inflated views into fields, tracks which inputs
 * changed in a bit mask, and copies the Blog's image URL, title and publish date into three views.
 * setBlog and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock and applies what they cover. The included loading
 * view is a child binding, and its invalidation and pending state are folded into this binding's.
 * The static inflate and bind methods build instances, and bind checks the root's layout tag
 * first.
 */
package com.solranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.model.module.Blog;

/**
 * Binding for act_blog_detail: the header image, title and date of one Blog over the web view that
 * BlogDetailActivity fills. The loading view is included at the root.
 */
public class ActBlogDetailBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 3 are the bound views, 4 the brand_image_view include under the root and 5 to
        // 12 the views found by id.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"brand_image_view"},
            new int[] {4},
            new int[] {com.solranex.R.layout.brand_image_view});
        // These views have ids but no binding expressions. mapBindings puts each one into the slot
        // given here, which is why the constructor reads bindings[5] to bindings[12].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solranex.R.id.appbar, 5);
        sViewsWithIds.put(com.solranex.R.id.collapsing_toolbar, 6);
        sViewsWithIds.put(com.solranex.R.id.toolbar, 7);
        sViewsWithIds.put(com.solranex.R.id.contentView, 8);
        sViewsWithIds.put(com.solranex.R.id.content, 9);
        sViewsWithIds.put(com.solranex.R.id.webView, 10);
        sViewsWithIds.put(com.solranex.R.id.errorView, 11);
        sViewsWithIds.put(com.solranex.R.id.videoLayout, 12);
    }
    // views
    public final android.support.design.widget.AppBarLayout appbar;
    public final android.support.design.widget.CollapsingToolbarLayout collapsingToolbar;
    public final android.widget.LinearLayout content;
    public final android.support.v4.widget.SwipeRefreshLayout contentView;
    public final android.widget.TextView errorView;
    public final com.solranex.databinding.BrandImageViewBinding loadingView;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.FrameLayout videoLayout;
    public final com.solranex.ui.widget.webView.VideoEnabledWebView webView;
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    // variables
    private Blog mBlog;
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x4. Any
     * nonzero value makes hasPendingBindings report true.
     */
    private long mDirtyFlags = -1L;

    public ActBlogDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of watched local fields: only the loadingView include, at id 0 in
        // onFieldChange.
        super(bindingComponent, root, 1);
        // mapBindings walks the view tree once and fills 13 slots from the layout tags, the
        // include table and the id table. Each cast below must match its slot's view type, or it
        // throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.appbar = (android.support.design.widget.AppBarLayout) bindings[5];
        this.collapsingToolbar = (android.support.design.widget.CollapsingToolbarLayout) bindings[6];
        this.content = (android.widget.LinearLayout) bindings[9];
        this.contentView = (android.support.v4.widget.SwipeRefreshLayout) bindings[8];
        this.errorView = (android.widget.TextView) bindings[11];
        this.loadingView = (com.solranex.databinding.BrandImageViewBinding) bindings[4];
        // The include now sends its rebind requests through this binding, so both rebind in one
        // pass.
        setContainedBinding(this.loadingView);
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // The binding tag is needed only while mapBindings finds the view. It is cleared once the
        // view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[7];
        this.videoLayout = (android.widget.FrameLayout) bindings[12];
        this.webView = (com.solranex.ui.widget.webView.VideoEnabledWebView) bindings[10];
        // Attaches this binding to the root view so DataBindingUtil can find it from the view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: earlier bits are dropped because 0x4 already
                // makes executeBindings redo every binding.
                mDirtyFlags = 0x4L;
        }
        // The include keeps its own flags, so it must be invalidated on its own.
        loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending if either this binding or the include still has changes that have
            // not been applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 6 is the id of the blog variable, the same id that setBlog passes to
            // notifyPropertyChanged. Other ids return false.
            case 6 :
                setBlog((Blog) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setBlog(Blog Blog) {
        // The reference is stored as given. Changes inside the Blog are not observed, so only a
        // new setBlog call triggers a rebind.
        this.mBlog = Blog;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Lets listeners on this binding see that the blog variable changed before the rebind is
        // scheduled.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public Blog getBlog() {
        return mBlog;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the loadingView include. Any other id is not watched and returns
            // false.
            case 0 :
                return onChangeLoadingView((com.solranex.databinding.BrandImageViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingView(com.solranex.databinding.BrandImageViewBinding LoadingView, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the include as a whole changed. It sets 0x1 and returns true so the
            // base class schedules a rebind.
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
        // The dirty bits are copied and cleared under the lock, so a change that arrives during
        // the pass sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String blogImageUrl = null;
        java.lang.String blogTitle = null;
        java.util.Date blogPublishDate = null;
        com.solranex.model.module.Blog blog = mBlog;

        // 0x6 covers blog (0x2) and invalidate all (0x4). A null blog binds empty texts and the
        // placeholder image.
        if ((dirtyFlags & 0x6L) != 0) {
                if (blog != null) {
                    // read blog.imageUrl
                    blogImageUrl = blog.getImageUrl();
                    // read blog.title
                    blogTitle = blog.getTitle();
                    // read blog.publishDate
                    blogPublishDate = blog.getPublishDate();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The image gets the URL plus the placeholder and broken-image drawables from
            // resources, and null for the progress bar argument.
            com.solranex.Bindings.imageUrl(this.mboundView1, blogImageUrl, getDrawableFromResource(mboundView1, com.solranex.R.drawable.image_holder), getDrawableFromResource(mboundView1, com.solranex.R.drawable.image_broken), (android.widget.ProgressBar) null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, blogTitle);
            com.solranex.Bindings.relativeDateTimeSpan(this.mboundView3, blogPublishDate);
        }
        // The include is rebound on every pass, even when only the blog changed.
        executeBindingsOn(loadingView);
    }
    /* flag mapping
        flag 0 (0x1L): loadingView
        flag 1 (0x2L): blog
        flag 2 (0x4L): invalidate all
    flag mapping end*/

    public static ActBlogDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The overloads that take no component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActBlogDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActBlogDetailBinding)android.databinding.DataBindingUtil.<ActBlogDetailBinding>inflate(inflater, com.solranex.R.layout.act_blog_detail, root, attachToRoot, bindingComponent);
    }
    public static ActBlogDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActBlogDetailBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks and binds the new root
        // through bind.
        return bind(inflater.inflate(com.solranex.R.layout.act_blog_detail, null, false), bindingComponent);
    }
    public static ActBlogDetailBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActBlogDetailBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/act_blog_detail_0. A root from any other layout fails
        // with a RuntimeException that names the tag it found.
        if (!"layout/act_blog_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActBlogDetailBinding(bindingComponent, view);
    }
}
