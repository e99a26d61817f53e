/*
 * Binds one article card. From an Article it fills the image, title, abstract, date and rating. It
 * hides the abstract when that text is empty and the image when its URL fails URLUtil.isValidUrl.
 * A click on the card calls Handlers.onClickArticle with the current article. setHandlers and
 * setArticle, or setVariable with ids 17 and 3, set dirty bits and request a rebind.
 * executeBindings updates only the views those bits affect. Clicks pass through mCallback10, which
 * calls _internalCallbackOnClick with source id 1. That method reads both fields at click time.
 */
package com.solranex.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import com.solranex.model.module.Article;
import com.solranex.ui.article.home.ArticleHomeActivity;

public class ArticleHomeItemViewBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id lookups: all six views are found by tag, in slots 0 to 5.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.ImageView image;
    private final android.support.v7.widget.CardView card;
    private final android.widget.TextView title;
    private final android.widget.TextView abstractText;
    private final android.widget.TextView date;
    private final android.support.v7.widget.AppCompatRatingBar rating;
    // variables
    private ArticleHomeActivity.Handlers mHandlers;
    private Article mArticle;
    // listeners
    private final android.view.View.OnClickListener mCallback10;

    /**
     * mCallback10 is created once here and attached to the card only when the 0x4 bit is set
     * during a bind.
     */
    public ArticleHomeItemViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.image = (android.widget.ImageView) bindings[1];
        this.image.setTag(null);
        this.card = (android.support.v7.widget.CardView) bindings[0];
        this.card.setTag(null);
        this.title = (android.widget.TextView) bindings[2];
        this.title.setTag(null);
        this.abstractText = (android.widget.TextView) bindings[3];
        this.abstractText.setTag(null);
        this.date = (android.widget.TextView) bindings[4];
        this.date.setTag(null);
        this.rating = (android.support.v7.widget.AppCompatRatingBar) bindings[5];
        this.rating.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new OnClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x4 bit falls in both the 0x6 mask (article views) and the 0x4 mask (click
                // listener). A full invalidate therefore refreshes the article views and
                // reattaches the listener.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 17 sets the handlers and id 3 sets the article. Other ids return false, and a wrong
        // type throws at the cast.
        switch (variableId) {
            case 17 :
                setHandlers((ArticleHomeActivity.Handlers) variable);
                break;
            case 3 :
                setArticle((Article) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Bit 0x1 lies in neither the 0x6 nor the 0x4 mask, so this triggers no view updates. New
     * handlers still take effect because the click callback reads mHandlers when the click
     * happens.
     */
    public void setHandlers(ArticleHomeActivity.Handlers handlers) {
        this.mHandlers = handlers;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public ArticleHomeActivity.Handlers getHandlers() {
        return mHandlers;
    }

    /**
     * Bit 0x2 lies in the 0x6 mask, so every article-derived view is refreshed on the next bind.
     */
    public void setArticle(Article article) {
        this.mArticle = article;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public Article getArticle() {
        return mArticle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field element
        java.util.Date articlePublicationDate = null;
        // field element
        float articleRating = 0f;
        // field element
        java.lang.String articleTitle = null;
        // field element
        java.lang.String articleAbstractText = null;
        // field element
        int articleAbstractTextEmptyViewGoneViewVisible = 0;
        com.solranex.ui.article.home.ArticleHomeActivity.Handlers handlers = mHandlers;
        // field element
        java.lang.String articleImageUrl = null;
        // field element
        int articleImageUrlValidViewVisibleViewGone = 0;
        com.solranex.model.module.Article article = mArticle;

        // Runs for an article change (0x2) or a full invalidate (0x4). With a null article the
        // locals stay null or 0f. isEmpty(null) is then true, so the abstract is GONE, and
        // isValidUrl(null) is false, so the image is GONE.
        if ((dirtyFlags & 0x6L) != 0) {
            // read article.publicationDate
            if (article != null) {
                articlePublicationDate = article.getPublicationDate();
                articleRating = article.getRating();
                articleTitle = article.getTitle();
                articleAbstractText = article.getAbstractText();
                articleImageUrl = article.getImageUrl();
            }
            java.lang.String articleAbstractTextEmptyJavaLangObjectNull = null;
            boolean articleAbstractTextEmpty = false;
            java.lang.String articleImageUrlValidJavaLangObjectNull = null;
            boolean articleImageUrlValid = false;

            // read TextUtils.isEmpty(article.abstractText)
            articleAbstractTextEmptyJavaLangObjectNull = (articleAbstractText);
            // read URLUtil.isValidUrl(article.imageUrl)
            articleImageUrlValidJavaLangObjectNull = (articleImageUrl);


            articleAbstractTextEmpty = android.text.TextUtils.isEmpty(articleAbstractTextEmptyJavaLangObjectNull);
            articleImageUrlValid = android.webkit.URLUtil.isValidUrl(articleImageUrlValidJavaLangObjectNull);
            // Records which branch was chosen in bits 0x8 to 0x40 of the local copy only;
            // mDirtyFlags is not touched. For example, an empty abstract sets 0x10.
            if((dirtyFlags & 0x6L) != 0) {
                if(articleAbstractTextEmpty) {
                        dirtyFlags |= 0x10L;
                } else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(articleImageUrlValid) {
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x20L;
                }
            }


            // read TextUtils.isEmpty(article.abstractText) ? View.GONE : View.VISIBLE
            articleAbstractTextEmptyViewGoneViewVisible = ((articleAbstractTextEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read URLUtil.isValidUrl(article.imageUrl)? View.VISIBLE : View.GONE
            articleImageUrlValidViewVisibleViewGone = ((articleImageUrlValid) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Visibility is set first. Bindings.imageUrl is then called with the URL whether or
            // not it was judged valid, with null drawables and a null ProgressBar.
            this.image.setVisibility(articleImageUrlValidViewVisibleViewGone);
            com.solranex.Bindings.imageUrl(this.image, articleImageUrl, (Drawable) null, (Drawable) null, (ProgressBar) null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, articleTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.abstractText, articleAbstractText);
            this.abstractText.setVisibility(articleAbstractTextEmptyViewGoneViewVisible);
            com.solranex.Bindings.displayDate(this.date, articlePublicationDate);
            // Receives the whole article, which may be null, rather than a single field.
            com.solranex.Bindings.ratingVisibility(this.rating, article);
            android.databinding.adapters.RatingBarBindingAdapter.setRating(this.rating, articleRating);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only under the 0x4 bit, so once per full invalidate rather than on every
            // article change.
            this.card.setOnClickListener(mCallback10);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // article
        com.solranex.model.module.Article article = mArticle;
        // handlers != null
        boolean handlersJavaLangObjectNull = false;
        // handlers
        com.solranex.ui.article.home.ArticleHomeActivity.Handlers handlers = mHandlers;



        // A click with no handlers set does nothing. The article is passed as is, so it may be
        // null. sourceId is not checked, because this binding has only one click callback.
        handlersJavaLangObjectNull = (handlers) != (null);
        if (handlersJavaLangObjectNull) {
            handlers.onClickArticle(article);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handlers
        flag 1 (0x2L): article
        flag 2 (0x4L): null
        flag 3 (0x8L): abstract text not empty
        flag 4 (0x10L): abstract text empty
        flag 5 (0x20L): image url invalid
        flag 6 (0x40L): image url valid
    flag mapping end*/
    public static ArticleHomeItemViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ArticleHomeItemViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates article_home_item_view and returns this binding type.
        return android.databinding.DataBindingUtil.<ArticleHomeItemViewBinding>inflate(inflater, com.solranex.R.layout.article_home_item_view, root, attachToRoot, bindingComponent);
    }
    public static ArticleHomeItemViewBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ArticleHomeItemViewBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then validates the tag in bind.
        return bind(inflater.inflate(com.solranex.R.layout.article_home_item_view, null, false), bindingComponent);
    }
    public static ArticleHomeItemViewBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ArticleHomeItemViewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/article_home_item_view_0", or a RuntimeException is
        // thrown.
        if (!"layout/article_home_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ArticleHomeItemViewBinding(bindingComponent, view);
    }
}
