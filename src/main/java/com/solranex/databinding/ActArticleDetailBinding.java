/*
 * Connects the article detail layout's views to one Article and writes its values into them. The
 * constructor resolves each view from the inflated hierarchy by slot index, then invalidateAll
 * marks everything dirty and asks for a rebind. setArticle stores the article and sets its own
 * dirty bit. executeBindings later takes and clears the dirty bits under a lock, reads the
 * article's fields once, and writes text, visibility, rating, categories and gallery to the views
 * before running the included loading view's bindings. The static factories inflate through
 * DataBindingUtil or through bind, which accepts only a root view carrying the expected layout
 * tag.
 */
package com.solranex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.RatingBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solranex.Bindings;
import com.solranex.R;
import com.solranex.model.Category;
import com.solranex.model.Picture;
import com.solranex.model.module.Article;
import com.solranex.ui.widget.webView.VideoEnabledWebView;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.Date;

public class ActArticleDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final FlexboxLayout categories;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final SwipeRefreshLayout contentView;
    @NonNull
    public final TextView errorView;
    @NonNull
    public final RecyclerView gallery;
    @NonNull
    private final TextView headlineView;

    @NonNull
    private final FrameLayout headerContainer;
    @NonNull
    private final TextView authorLabelView;
    @NonNull
    private final TextView authorView;
    @NonNull
    private final TextView authorSeparator;
    @NonNull
    private final TextView publicationDateView;
    @NonNull
    private final AppCompatRatingBar ratingBar;
    @NonNull
    public final BrandImageViewBinding loadingView;
    @NonNull
    public final CoordinatorLayout mainContent;
    @Nullable
    private Article mArticle;
    /**
     * Bit 0x1 means the loading view changed, 0x2 means a new article was set, and 0x4 means a
     * full invalidation. executeBindings adds higher bits for the branches it takes during one
     * pass.
     */
    private long mDirtyFlags;
    @NonNull
    public final LinearLayout rating;
    @NonNull
    private final TextView reviewsView;
    @NonNull
    public final TextView title;
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final VideoEnabledWebView webView;

    static {
        final ViewDataBinding.IncludedLayouts includedLayouts = sIncludes = new ViewDataBinding.IncludedLayouts(21);
        includedLayouts.setIncludes(2, new String[] { "brand_image_view" }, new int[] { 13 }, new int[] { R.layout.brand_image_view });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 14);
        sViewsWithIds.put(R.id.collapsing_toolbar, 15);
        sViewsWithIds.put(R.id.toolbar, 16);
        sViewsWithIds.put(R.id.contentView, 17);
        sViewsWithIds.put(R.id.content, 18);
        sViewsWithIds.put(R.id.webView, 19);
        sViewsWithIds.put(R.id.errorView, 20);
    }

    public ActArticleDetailBinding(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // The 1 is the number of observed local fields; the only one is loadingView, which
        // onFieldChange sees as localFieldId 0.
        super(dataBindingComponent, view, 1);
        mDirtyFlags = -1L;
        // Walks the view tree once and fills 21 slots using sIncludes and sViewsWithIds; every
        // cast below depends on those slot numbers.
        final Object[] mapBindings = mapBindings(dataBindingComponent, view, 21, ActArticleDetailBinding.sIncludes, ActArticleDetailBinding.sViewsWithIds);
        appbar = (AppBarLayout)mapBindings[14];
        categories = (FlexboxLayout)mapBindings[12];
        // Clears the tag mapBindings used to locate this view; the same step follows each tagged
        // view below.
        categories.setTag((Object)null);
        collapsingToolbar = (CollapsingToolbarLayout)mapBindings[15];
        content = (LinearLayout)mapBindings[18];
        contentView = (SwipeRefreshLayout)mapBindings[17];
        errorView = (TextView)mapBindings[20];
        gallery = (RecyclerView)mapBindings[11];
        gallery.setTag((Object)null);
        loadingView = (BrandImageViewBinding)mapBindings[13];
        // Registers the included binding as a child of this one, so its changes reach
        // onFieldChange.
        setContainedBinding((ViewDataBinding)loadingView);
        mainContent = (CoordinatorLayout) mapBindings[0];
        this.mainContent.setTag(null);
        headlineView = (TextView) mapBindings[1];
        this.headlineView.setTag(null);
        reviewsView = (TextView) mapBindings[10];
        this.reviewsView.setTag(null);
        headerContainer = (FrameLayout) mapBindings[2];
        this.headerContainer.setTag(null);
        authorLabelView = (TextView) mapBindings[4];
        this.authorLabelView.setTag(null);
        authorView = (TextView) mapBindings[5];
        this.authorView.setTag(null);
        authorSeparator = (TextView) mapBindings[6];
        this.authorSeparator.setTag(null);
        publicationDateView = (TextView) mapBindings[7];
        this.publicationDateView.setTag(null);
        ratingBar = (AppCompatRatingBar) mapBindings[9];
        this.ratingBar.setTag(null);
        rating = (LinearLayout) mapBindings[8];
        this.rating.setTag(null);
        title = (TextView) mapBindings[3];
        this.title.setTag(null);
        toolbar = (Toolbar) mapBindings[16];
        webView = (VideoEnabledWebView) mapBindings[19];
        // Stores this binding on the root view so it can later be looked up from that view.
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x4 rather than OR-ing it. Because 0x4 lies inside the 0x6 mask that
            // executeBindings tests, the next pass rewrites every article view even if no article
            // was ever set.
            this.mDirtyFlags = 4L;
        }
        this.loadingView.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any dirty bit, or if the included loading view has bindings
        // pending.
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean b = true;
        switch (variableId) {
            case 3: {
                this.setArticle((Article)variable);
                return b;
            }
            default: {
                b = false;
                return b;
            }
        }
    }

    /**
     * Passing null is allowed; the next pass then clears the article views.
     */
    public void setArticle(@Nullable final Article mArticle) {
        this.mArticle = mArticle;
        synchronized (this) {
            // Bit 0x2 falls inside the 0x6 mask, so the next executeBindings pass rewrites all
            // article views.
            this.mDirtyFlags |= 0x2L;
        }
        // Tells property listeners that variable id 3 changed, then schedules the rebind.
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public Article getArticle() {
        return this.mArticle;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field 0 is the loading view binding; every other id is ignored.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeLoadingView((BrandImageViewBinding)object, fieldId);
            }
        }
    }

    private boolean onChangeLoadingView(final BrandImageViewBinding brandImageViewBinding, final int fieldId) {
        switch (fieldId) {
            default: {
                return false;
            }
            // Any change with fieldId 0 sets bit 0x1 and returns true so a rebind is requested.
            // 0x1 is outside the 0x6 mask, so that pass only re-runs the loading view.
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                    return true;
                }
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a change that arrives mid-pass sets
        // fresh bits for the next pass instead of being lost.
        long mDirtyFlags = 0;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int reviews = 0;
        boolean galleryEmpty = false;
        String reviewsText = null;
        Date publicationDate = null;
        float articleRating = 0.0f;
        String articleTitle = null;
        int authorVisibility = 0;
        String abstractText = null;
        int galleryVisibility = 0;
        ArrayList<Category> articleCategories = null;
        String author = null;
        boolean galleryNull = false;
        // Reads the article field once, so every view in this pass is filled from the same article
        // even if setArticle runs concurrently.
        final Article mArticle = this.mArticle;
        ArrayList<Picture> articleGallery = null;
        if ((mDirtyFlags & 0x6L) != 0x0L) {
            // With a null article every value keeps its default (0 reviews, 0 rating, null strings
            // and lists), so the views are cleared and both author and gallery end up hidden.
            if (mArticle != null) {
                reviews = mArticle.getReviews();
                publicationDate = mArticle.getPublicationDate();
                articleRating = mArticle.getRating();
                articleTitle = mArticle.getTitle();
                abstractText = mArticle.getAbstractText();
                articleCategories = mArticle.getCategories();
                author = mArticle.getAuthor();
                articleGallery = mArticle.getGallery();
            }
            // Picks the plural form by count and formats the count into it. For example, 1 selects
            // the singular form and 0 the form for zero.
            reviewsText = this.reviewsView.getResources().getQuantityString(R.plurals._5_reviews, reviews, new Object[] { reviews });
            final boolean empty = TextUtils.isEmpty((CharSequence)author);
            galleryNull = articleGallery == null;
            // Records the branch taken in bits 0x10 or 0x8 for the author and 0x40 or 0x20 for the
            // gallery. Only 0x20 is read again, to guard the isEmpty call.
            if ((mDirtyFlags & 0x6L) != 0x0L) {
                if (empty) {
                    mDirtyFlags |= 0x10L;
                }
                else {
                    mDirtyFlags |= 0x8L;
                }
            }
            if ((mDirtyFlags & 0x6L) != 0x0L) {
                if (galleryNull) {
                    mDirtyFlags |= 0x40L;
                }
                else {
                    mDirtyFlags |= 0x20L;
                }
            }
            // 8 is View.GONE and 0 is View.VISIBLE; the author row hides when the name is null or
            // "".
            authorVisibility = (empty ? 8 : 0);
        }
        // the emptiness check only runs when the gallery is not null
        if ((mDirtyFlags & 0x20L) != 0x0L && articleGallery != null) {
            galleryEmpty = articleGallery.isEmpty();
        }
        if ((mDirtyFlags & 0x6L) != 0x0L) {
            // For example, a null gallery gives GONE without calling isEmpty; an empty list sets
            // 0x20, isEmpty returns true, and the result is GONE; a list of two pictures gives
            // VISIBLE.
            final boolean galleryNullOrEmpty = galleryNull ? true : galleryEmpty;
            if ((mDirtyFlags & 0x6L) != 0x0L) {
                if (galleryNullOrEmpty) {
                    mDirtyFlags |= 0x100L;
                }
                else {
                    mDirtyFlags |= 0x80L;
                }
            }
            galleryVisibility = (galleryNullOrEmpty ? 8 : 0);
        }
        if ((mDirtyFlags & 0x6L) != 0x0L) {
            // Category chips and gallery items are built by the app's Bindings helpers, both given
            // the article colour resource.
            Bindings.categoriesChip(this.categories, articleCategories, getColorFromResource(this.categories, R.color.article), (String) null);
            this.gallery.setVisibility(galleryVisibility);
            Bindings.gallery(this.gallery, articleGallery, getColorFromResource(this.gallery, R.color.article));
            TextViewBindingAdapter.setText(headlineView, articleTitle);
            TextViewBindingAdapter.setText(reviewsView, reviewsText);
            // Label, name and separator share one visibility so the whole author row appears or
            // disappears together.
            authorLabelView.setVisibility(authorVisibility);
            authorView.setVisibility(authorVisibility);
            TextViewBindingAdapter.setText(authorView, author);
            authorSeparator.setVisibility(authorVisibility);
            // The publication date is formatted as a relative time span by Bindings and may be
            // null.
            Bindings.relativeTimeSpan(publicationDateView, publicationDate);
            RatingBarBindingAdapter.setRating(ratingBar, articleRating);
            // Receives the whole article, which may be null, and decides the rating row's
            // visibility itself.
            Bindings.ratingVisibility(this.rating, mArticle);
            // The view named title receives the abstract text, while headlineView receives the
            // article title.
            TextViewBindingAdapter.setText(title, abstractText);
        }
        // Runs on every pass, whatever the mask, so the included loading view stays current.
        executeBindingsOn(loadingView);
    }

    @NonNull
    public static ActArticleDetailBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {
        return ActArticleDetailBinding.inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActArticleDetailBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot, @Nullable final DataBindingComponent dataBindingComponent) {
        return DataBindingUtil.<ActArticleDetailBinding>inflate(layoutInflater, R.layout.act_article_detail, viewGroup, attachToRoot, dataBindingComponent);
    }

    @NonNull
    public static ActArticleDetailBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return ActArticleDetailBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActArticleDetailBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates with no parent and no attachment, then checks the root tag through bind.
        return bind(layoutInflater.inflate(R.layout.act_article_detail, (ViewGroup)null, false), dataBindingComponent);
    }

    @NonNull
    public static ActArticleDetailBinding bind(@NonNull final View view) {
        return ActArticleDetailBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActArticleDetailBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        if ("layout/act_article_detail_0".equals(view.getTag())) {
            return new ActArticleDetailBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
