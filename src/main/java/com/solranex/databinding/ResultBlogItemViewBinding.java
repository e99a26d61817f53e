/*
 * Binds one blog search-result card: a Blog's title, content, publish date and image go into four
 * child views of a CardView. Setting the blog ORs a dirty bit into mDirtyFlags under the object
 * lock and asks the base ViewDataBinding to rebind. The scheduled pass, executeBindings, takes and
 * clears those bits, reads the blog's getters and pushes the values into the views. The image view
 * is shown only when URLUtil accepts its URL. The static inflate and bind methods build the
 * binding, and bind first checks that the root view carries this layout's tag.
 */
package com.solranex.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.R;

public class ResultBlogItemViewBinding extends android.databinding.ViewDataBinding  {

    /**
     * Both are null, so this layout has no included layouts and no views that are looked up by id
     * alone; every mapped view is a bound one.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.support.v7.widget.CardView mboundView0;
    public final android.widget.TextView publishDate;
    private final android.widget.ImageView mboundView4;
    public final android.widget.TextView summary;
    public final android.widget.TextView title;
    // variables
    private com.solranex.model.module.Blog mBlog;

    /**
     * Passing 0 to the superclass means no observable fields are tracked, so changes only arrive
     * through setBlog or setVariable.
     */
    public ResultBlogItemViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has 5 slots, filled by binding index: 0 the card, 1 title, 2 publishDate, 3
        // summary, 4 the image; the casts below depend on that order matching the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        // Once a bound view has been mapped, its tag is reset to null.
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.publishDate = (android.widget.TextView) bindings[2];
        this.publishDate.setTag(null);
        this.summary = (android.widget.TextView) bindings[3];
        this.summary.setTag(null);
        this.title = (android.widget.TextView) bindings[1];
        this.title.setTag(null);
        // Attaching this binding to the root view lets it be found again from that view later.
        setRootTag(root);
        // This replaces the all-ones start value with only the "all" bit, so the first pass
        // rebinds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 6 is accepted, and any other id returns false so the caller can tell this layout
     * lacks that variable; a value of the wrong type throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 6 :
                setBlog((com.solranex.model.module.Blog) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * A null blog is allowed: the next pass leaves title, summary and date null and hides the
     * image, because a null URL is not valid.
     */
    public void setBlog(com.solranex.model.module.Blog Blog) {
        this.mBlog = Blog;
        synchronized(this) {
            // Because the bit is ORed, several sets before a frame merge into one rebind that uses
            // the latest blog.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public com.solranex.model.module.Blog getBlog() {
        return mBlog;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a setBlog that runs during this pass sets a
        // fresh bit for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int blogImageVisibility = 0;
        java.lang.String blogImageUrl = null;
        java.lang.String blogContent = null;
        com.solranex.model.module.Blog blog = mBlog;
        java.lang.String blogTitle = null;
        boolean androidWebkitURLUtilIsValidUrlBlogImageUrl = false;
        java.util.Date blogPublishDate = null;

        // 0x3 covers both the blog bit and the "all" bit, so either triggers a full read and
        // apply.
        if ((dirtyFlags & 0x3L) != 0) {

                if (blog != null) {
                    // read blog.imageUrl
                    blogImageUrl = blog.getImageUrl();
                    // read blog.content
                    blogContent = blog.getContent();
                    // read blog.title
                    blogTitle = blog.getTitle();
                    // read blog.publishDate
                    blogPublishDate = blog.getPublishDate();
                }


                // read URLUtil.isValidUrl(blogImageUrl)
                androidWebkitURLUtilIsValidUrlBlogImageUrl = android.webkit.URLUtil.isValidUrl(blogImageUrl);
            // URLUtil.isValidUrl returns false for null or an empty string, so a missing URL gives
            // GONE; the branch bits set below live only in the local copy.
            if((dirtyFlags & 0x3L) != 0) {
                if(androidWebkitURLUtilIsValidUrlBlogImageUrl) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read URLUtil.isValidUrl(blogImageUrl) ? View.VISIBLE : View.GONE
                blogImageVisibility = ((androidWebkitURLUtilIsValidUrlBlogImageUrl) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView4.setVisibility(blogImageVisibility);
            // The image adapter gets the placeholder and broken-image drawables and no progress
            // bar; it runs even when the view has just been set to GONE.
            com.solranex.Bindings.imageUrl(this.mboundView4, blogImageUrl, getDrawableFromResource(this.mboundView4, R.drawable.image_holder), getDrawableFromResource(this.mboundView4, R.drawable.image_broken), (android.widget.ProgressBar) null);
            com.solranex.Bindings.relativeTimeSpan(this.publishDate, blogPublishDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.summary, blogContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, blogTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): blog
        flag 1 (0x2L): all (invalidateAll)
        flag 2 (0x4L): androidWebkitURLUtilIsValidUrlBlogImageUrl ? View.VISIBLE : View.GONE
        flag 3 (0x8L): androidWebkitURLUtilIsValidUrlBlogImageUrl ? View.VISIBLE : View.GONE
    flag mapping end*/

    public static ResultBlogItemViewBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    public static ResultBlogItemViewBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent,
            android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout by its id and returns the binding built for it.
        return android.databinding.DataBindingUtil.<ResultBlogItemViewBinding>inflate(inflater, R.layout.result_blog_item_view, container, attachToParent, bindingComponent);
    }
    public static ResultBlogItemViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ResultBlogItemViewBinding inflate(LayoutInflater inflater,
            android.databinding.DataBindingComponent bindingComponent) {
        // Inflating with a null parent means the root's layout parameters are not applied until
        // the caller adds it to a container.
        return bind(inflater.inflate(R.layout.result_blog_item_view, null, false), bindingComponent);
    }
    public static ResultBlogItemViewBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ResultBlogItemViewBinding bind(android.view.View view,
            android.databinding.DataBindingComponent bindingComponent) {
        // A view with a null tag also fails this check, and the message then ends with "null".
        if (!"layout/result_blog_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ResultBlogItemViewBinding(bindingComponent, view);
    }
}
