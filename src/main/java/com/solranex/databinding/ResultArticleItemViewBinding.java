/*
 * Fills an article card with a title, a rating bar, a publication date, a "by author" line and an
 * image. setArticle stores the Article, sets dirty bit 0x1 and asks for a rebind. executeBindings
 * reads five values from the article, works out the display text and the visibility of the author
 * line and the image, and then pushes everything to the views. Image loading and rating-bar
 * visibility are passed to helpers in Bindings, and the rating-bar helper receives the whole
 * article. The static inflate and bind methods check the root's layout tag before building the
 * binding.
 */
package com.solranex.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.solranex.R;

public class ResultArticleItemViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.support.v7.widget.CardView card;
    private final android.widget.TextView author;
    private final android.widget.ImageView image;
    /**
     * The date, rating bar and title are public fields, while the card, author and image are
     * reachable only inside this binding.
     */
    public final android.widget.TextView publishDate;
    public final android.support.v7.widget.AppCompatRatingBar ratingBar;
    public final android.widget.TextView title;
    // variables
    private com.solranex.model.module.Article mArticle;
    /**
     * Takes and clears the flags under the lock and works on a local copy, so an article set
     * during the pass triggers another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solranex.model.module.Article article = mArticle;
        java.util.Date articlePublicationDate = null;
        java.lang.String DateFormatgetMediumDateFormatArticlePublicationDate = null;
        int imageAndroidVisibility = 0;
        java.lang.String articleTitle = null;
        float articleRating = 0.0f;
        java.lang.String articleImageUrl = null;
        boolean authorTextUtilsIsEmptyArticleAuthor = false;
        int authorAndroidVisibility = 0;
        java.lang.String articleAuthor = null;
        java.lang.String authorResourcesGetStringMByAuthorArticleAu = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null article leaves every value null and the rating at 0.0f; the date text then
            // becomes null, and the image and the author line are hidden by the checks below.
            if (article != null) {
                // read article.publicationDate
                articlePublicationDate = article.getPublicationDate();
                // read article.rating
                articleRating = article.getRating();
                // read article.title
                articleTitle = article.getTitle();
                // read article.imageUrl
                articleImageUrl = article.getImageUrl();
                // read article.getAuthor()
                articleAuthor = article.getAuthor();
            }
            // read android.text.format.DateFormat.getMediumDateFormat(getRoot().getContext())
            DateFormatgetMediumDateFormatArticlePublicationDate = articlePublicationDate == null ? null : android.text.format.DateFormat.getMediumDateFormat(getRoot().getContext()).format(articlePublicationDate);
            // read URLUtil.isValidUrl(articleImageUrl)
            boolean articleImageUrlUrlIsValidUrl = android.webkit.URLUtil.isValidUrl(articleImageUrl);
            // read TextUtils.isEmpty(articleAuthor)
            authorTextUtilsIsEmptyArticleAuthor = android.text.TextUtils.isEmpty(articleAuthor);
            // read author.getResources().getString(R.string.by_author,articleAuthor)
            authorResourcesGetStringMByAuthorArticleAu = author.getResources().getString(R.string.by_author, articleAuthor);

            // These branch bits (0x4/0x8 for the author, 0x10/0x20 for the URL) are kept only in
            // the local copy and are not read afterward.
            if ((dirtyFlags & 0x3L) != 0) {
                if(articleImageUrlUrlIsValidUrl) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(authorTextUtilsIsEmptyArticleAuthor) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }


            // Example: a null or empty imageUrl fails isValidUrl, so the image is GONE; an empty
            // or null author gives GONE, and any non-empty author gives VISIBLE.
            imageAndroidVisibility = articleImageUrlUrlIsValidUrl ? View.VISIBLE : View.GONE;
            authorAndroidVisibility = authorTextUtilsIsEmptyArticleAuthor ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Visibility is set before the text, and every view is updated on each pass the 0x3
            // mask lets through.
            this.author.setVisibility(authorAndroidVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.author, authorResourcesGetStringMByAuthorArticleAu);
            this.image.setVisibility(imageAndroidVisibility);
            // Gives the image helper the URL, the image_holder and image_broken drawables, and no
            // progress bar; the image may already be GONE when this runs.
            com.solranex.Bindings.imageUrl(this.image, articleImageUrl, getDrawableFromResource(this.image, R.drawable.image_holder), getDrawableFromResource(this.image, R.drawable.image_broken), (android.widget.ProgressBar)null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.publishDate, DateFormatgetMediumDateFormatArticlePublicationDate);
            // The visibility helper gets the raw article, which may be null, and runs before the
            // rating value is applied.
            com.solranex.Bindings.ratingVisibility(this.ratingBar, article);
            android.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, articleRating);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, articleTitle);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): article
        flag 1 (0x2L): invalidateAll
        flag 2 (0x4L): TextUtils.isEmpty(articleAuthor) is false
        flag 3 (0x8L): TextUtils.isEmpty(articleAuthor) is true
        flag 4 (0x10L): URLUtil.isValidUrl(articleImageUrl) is false
        flag 5 (0x20L): URLUtil.isValidUrl(articleImageUrl) is true
    flag mapping end*/

    public ResultArticleItemViewBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Six views are mapped: index 0 is the card, 1 the title, 2 the rating bar, 3 the publish
        // date, 4 the author and 5 the image.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.card = (android.support.v7.widget.CardView) bindings[0];
        this.card.setTag(null);
        this.author = (android.widget.TextView) bindings[4];
        this.author.setTag(null);
        this.image = (android.widget.ImageView) bindings[5];
        this.image.setTag(null);
        this.publishDate = (android.widget.TextView) bindings[3];
        this.publishDate.setTag(null);
        this.ratingBar = (android.support.v7.widget.AppCompatRatingBar) bindings[2];
        this.ratingBar.setTag(null);
        this.title = (android.widget.TextView) bindings[1];
        this.title.setTag(null);
        setRootTag(root);
        // Starts the first pass with flag 0x2, so a card with no article shows a hidden image, a
        // hidden author and empty texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops a pending 0x1 bit, but 0x2 still passes the 0x3 mask, so the
                // whole card is rebound.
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

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Only id 3 is accepted; any other id returns false, and a value that is not an
            // Article makes the cast throw.
            case 3 :
                setArticle((com.solranex.model.module.Article) variable);
                return true;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the field, marks it dirty under the lock, notifies listeners of id 3, then requests
     * the rebind.
     */
    public void setArticle(@android.support.annotation.Nullable com.solranex.model.module.Article article) {
        this.mArticle = article;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public com.solranex.model.module.Article getArticle() {
        return mArticle;
    }

    /**
     * Returns false because nothing inside Article is observed; changes to an article already set
     * show only after setArticle or invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @android.support.annotation.NonNull
    public static ResultArticleItemViewBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ResultArticleItemViewBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ResultArticleItemViewBinding)android.databinding.DataBindingUtil.<com.solranex.databinding.ResultArticleItemViewBinding>inflate(inflater, R.layout.result_article_item_view, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ResultArticleItemViewBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ResultArticleItemViewBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.result_article_item_view, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ResultArticleItemViewBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The root's tag must equal the result_article_item_view layout tag; any other value, null
     * included, throws a RuntimeException.
     */
    @android.support.annotation.NonNull
    public static ResultArticleItemViewBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/result_article_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ResultArticleItemViewBinding(bindingComponent, view);
    }
}
