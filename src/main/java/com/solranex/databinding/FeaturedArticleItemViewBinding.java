/*
 * Connects a featured-article card layout to one article object and shows its image, title,
 * rating, formatted publication date and author. setArticle stores the article, sets bit 0x1 and
 * asks for a rebind, and invalidateAll sets bit 0x2. executeBindings takes and clears the bits and
 * rewrites every bound view if either bit is present, because all six views depend on the one
 * variable and the mask 0x3 gates all work. Instances come from the static inflate and bind
 * methods, which check the root view's layout tag first.
 */
package com.solranex.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.URLUtil;

import com.solranex.R;

public class FeaturedArticleItemViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.TextView author;
    /**
     * The card root and image view are private to this binding, and the image is hidden when its
     * URL is not valid.
     */
    private final android.support.v7.widget.CardView mboundView0;
    private final android.widget.ImageView mboundView1;
    public final android.widget.TextView publishDate;
    public final android.support.v7.widget.AppCompatRatingBar ratingBar;
    public final android.widget.TextView title;
    // variables
    private com.solranex.model.module.Article mArticle;

    public FeaturedArticleItemViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings returns six bound views by index, and each cast must match the view type at
        // that index in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.author = (android.widget.TextView) bindings[5];
        this.author.setTag(null);
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.publishDate = (android.widget.TextView) bindings[4];
        this.publishDate.setTag(null);
        this.ratingBar = (android.support.v7.widget.AppCompatRatingBar) bindings[3];
        this.ratingBar.setTag(null);
        this.title = (android.widget.TextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces every bit, including the all-ones start value, with the
            // full-refresh bit 0x2, which the 0x3 mask in executeBindings always catches.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only id 3 is accepted and is passed to setArticle; any other id returns false and the
        // value is dropped.
        boolean variableSet = true;
        switch (variableId) {
            case 3 :
                setArticle((com.solranex.model.module.Article) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setArticle(com.solranex.model.module.Article Article) {
        this.mArticle = Article;
        synchronized (this) {
            // Any call marks the views for rebinding, even with the same article or null, because
            // there is no equality check.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public com.solranex.model.module.Article getArticle() {
        return mArticle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means that a setArticle call made during binding
        // sets a new bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solranex.model.module.Article article = mArticle;
        java.lang.String articleImageUrl = null;
        java.util.Date articlePublicationDate = null;
        java.lang.String articleAuthor = null;
        boolean UrisValidUrlArticleImageUrl = false;
        boolean TextUtilsIsEmptyArticleAuthor = false;
        int articleImageUrlViewVISIBLEViewGONEArticleImageUrl = 0;
        float articleRating = 0f;
        java.lang.String DateFormatgetMediumDateFormatArticlePublicationDate = null;
        java.lang.String articleTitle = null;
        int titleAndroidIntegerTwoAndroidIntegerOne = 0;

        // A null article leaves every local at its default: null texts, rating 0, no valid URL and
        // an author counted as empty, so the title gets two lines.
        if ((dirtyFlags & 0x3L) != 0) {

            if (article != null) {
                // read article.publicationDate
                articlePublicationDate = article.getPublicationDate();
                // read article.rating
                articleRating = article.getRating();
                // read article.title
                articleTitle = article.getTitle();
                // read article.imageUrl
                articleImageUrl = article.getImageUrl();
                // read article.author
                articleAuthor = article.getAuthor();
            }


                // read DateFormat.getMediumDateFormat(getRoot().getContext()).format(article.publicationDate)
                DateFormatgetMediumDateFormatArticlePublicationDate = articlePublicationDate != null ? android.text.format.DateFormat.getMediumDateFormat(getRoot().getContext()).format(articlePublicationDate) : null;
                // read URLUtil.isValidUrl(article.imageUrl)
                UrisValidUrlArticleImageUrl = URLUtil.isValidUrl(articleImageUrl);
                // read TextUtils.isEmpty(article.author)
                TextUtilsIsEmptyArticleAuthor = android.text.TextUtils.isEmpty(articleAuthor);
            if((dirtyFlags & 0x3L) != 0) {
                if(UrisValidUrlArticleImageUrl) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(TextUtilsIsEmptyArticleAuthor) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read URLUtil.isValidUrl(article.imageUrl)?View.VISIBLE:View.GONE
                articleImageUrlViewVISIBLEViewGONEArticleImageUrl = ((UrisValidUrlArticleImageUrl) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read TextUtils.isEmpty(article.author)?2:1
                titleAndroidIntegerTwoAndroidIntegerOne = ((TextUtilsIsEmptyArticleAuthor) ? (2) : (1));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.author, articleAuthor);
            // Visibility is set before the image call, so an invalid URL hides the view even
            // though imageUrl is still called with that URL.
            this.mboundView1.setVisibility(articleImageUrlViewVISIBLEViewGONEArticleImageUrl);
            com.solranex.Bindings.imageUrl(this.mboundView1, articleImageUrl, getDrawableFromResource(this.mboundView1, R.drawable.image_holder), getDrawableFromResource(this.mboundView1, R.drawable.image_broken), (android.widget.ProgressBar) null);
            // publishDate gets the date in medium style for the root context's locale, or null
            // text when the article or its date is missing.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.publishDate, DateFormatgetMediumDateFormatArticlePublicationDate);
            // ratingVisibility receives the whole article, which may be null, and runs before
            // setRating writes the value.
            com.solranex.Bindings.ratingVisibility(this.ratingBar, article);
            android.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, articleRating);
            // TextUtils.isEmpty is true for a null or "" author. Example: author "" gives
            // setMaxLines(2), and any non-empty author limits the title to one line.
            this.title.setMaxLines(titleAndroidIntegerTwoAndroidIntegerOne);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, articleTitle);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;

    public static FeaturedArticleItemViewBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FeaturedArticleItemViewBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil with this layout's resource id and the given component.
        return android.databinding.DataBindingUtil.<FeaturedArticleItemViewBinding>inflate(inflater, R.layout.featured_article_item_view, root, attachToRoot, bindingComponent);
    }
    public static FeaturedArticleItemViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FeaturedArticleItemViewBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then sends the view through the tag
        // check in bind.
        return bind(inflater.inflate(R.layout.featured_article_item_view, null, false), bindingComponent);
    }
    public static FeaturedArticleItemViewBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FeaturedArticleItemViewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from another layout throws
        // RuntimeException naming the tag it found.
        if (!"layout/featured_article_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FeaturedArticleItemViewBinding(bindingComponent, view);
    }
}
