/*
 * Binds a Blog to a card that shows the post's image, title and a relative publish time. setBlog
 * or setVariable stores the blog and raises a dirty bit. executeBindings later reads the title,
 * date and image URL and pushes them into the views, hiding the image when the URL is not valid. A
 * full invalidation, which the constructor always performs, also sets a clock icon at the start of
 * the date text; that step is skipped when only the blog changes.
 */
package com.solranex.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.solranex.Bindings;
import com.solranex.R;

public class BlogHomeItemViewBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.support.v7.widget.AppCompatTextView publishDate;
    private final android.support.v7.widget.CardView mboundView0;
    private final android.widget.ImageView mboundView1;
    private final android.widget.TextView mboundView2;
    // variables
    private com.solranex.model.module.Blog mBlog;
    /**
     * Bit 0x1 marks a new blog and 0x2 a full invalidation; the constructor's invalidateAll
     * replaces the initial all-ones value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public BlogHomeItemViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the card root, the image, the title and the publish date view, in the order
        // of the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.publishDate = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.publishDate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 6 is the id of the "blog" variable
        if (6 == variableId) {
            setBlog((com.solranex.model.module.Blog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The blog is stored before bit 0x1 is raised, so a pass that sees the bit reads the new
     * value.
     */
    public void setBlog(com.solranex.model.module.Blog Blog) {
        this.mBlog = Blog;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public com.solranex.model.module.Blog getBlog() {
        return mBlog;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setBlog made during this pass raise a fresh bit for
            // the next one.
            mDirtyFlags = 0;
        }
        java.lang.String blogTitle = null;
        int imageVisibility = 0;
        java.util.Date blogPublishDate = null;
        java.lang.String blogImageUrl = null;
        boolean booleanIsValidUrlBlogImageUrl = false;
        com.solranex.model.module.Blog blog = mBlog;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null blog leaves all three values null, so the URL check and every setter below
            // receive null.
            if (blog != null) {
                // read blog.title
                blogTitle = blog.getTitle();
                // read blog.publishDate
                blogPublishDate = blog.getPublishDate();
                // read blog.imageUrl
                blogImageUrl = blog.getImageUrl();
            }
            // read URLUtil.isValidUrl(blog.imageUrl)
            booleanIsValidUrlBlogImageUrl = android.webkit.URLUtil.isValidUrl(blogImageUrl);

            if ((dirtyFlags & 0x3L) != 0) {
                if (booleanIsValidUrlBlogImageUrl) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // the image is hidden when the blog has no valid image URL
            imageVisibility = booleanIsValidUrlBlogImageUrl ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Visibility is applied before the image load, so an invalid URL hides the view even
            // though the loader is still called with it.
            this.mboundView1.setVisibility(imageVisibility);

            Bindings.imageUrl(this.mboundView1, blogImageUrl, (Drawable) null, (Drawable) null, (ProgressBar) null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, blogTitle);

            Bindings.relativeDateTimeSpan(this.publishDate, blogPublishDate);
        }
        // Only bit 0x2 reaches this branch, so the clock icon is set on invalidation and not on
        // every setBlog.
        if ((dirtyFlags & 0x2L) != 0) {


            TextViewBindingAdapter.setDrawableStart(this.publishDate, getDrawableFromResource(this.publishDate, R.drawable.ic_access_time_black_16dp));
        }
    }

    public static BlogHomeItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static BlogHomeItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (BlogHomeItemViewBinding) android.databinding.DataBindingUtil.<BlogHomeItemViewBinding>inflate(inflater, R.layout.blog_home_item_view, root, attachToRoot, bindingComponent);
    }

    public static BlogHomeItemViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static BlogHomeItemViewBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.blog_home_item_view, null, false), bindingComponent);
    }

    public static BlogHomeItemViewBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static BlogHomeItemViewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, including none, makes bind throw instead of building a binding.
        if (!"layout/blog_home_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BlogHomeItemViewBinding(bindingComponent, view);
    }

}
