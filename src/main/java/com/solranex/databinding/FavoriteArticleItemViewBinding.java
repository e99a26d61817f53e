/*
 * Binds a favorites-list card to an Article and a Boolean selection flag. The constructor maps six
 * views from the inflated layout. Each setter stores its value, records which input changed as a
 * bit in mDirtyFlags, and requests a rebind. executeBindings then takes and clears those bits
 * under the object lock and updates only the views that depend on them: the checked overlay for
 * bit 0x1, the title, rating and image for bit 0x2, and the type label only when invalidateAll has
 * set bit 0x4. The static inflate and bind methods are the entry points, and bind rejects any root
 * that lacks this layout's tag.
 */
package com.solranex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.Bindings;
import com.solranex.R;
import com.solranex.model.module.Article;

public class FavoriteArticleItemViewBinding extends ViewDataBinding {
    /**
     * There are no included layouts and no id-only views, so mapBindings receives null for both of
     * these.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.support.v7.widget.CardView cardview;
    public final android.support.v7.widget.AppCompatTextView favoriteType;
    /**
     * Kept private, unlike the other views, so only executeBindings in this class changes its
     * visibility and image.
     */
    private final android.widget.ImageView imageView;
    private final android.view.View checkedView;
    public final android.support.v7.widget.AppCompatRatingBar ratingBar;
    public final android.widget.TextView title;
    // variables
    private Article mArticle;
    /**
     * Boxed, so it can be null; executeBindings treats null the same as false.
     */
    private Boolean mChecked;

    public FavoriteArticleItemViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Collects the six tagged views into an array ordered by binding index, and each cast
        // below must match the view type at that index or it throws ClassCastException.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.cardview = (android.support.v7.widget.CardView) bindings[0];
        // Each mapped view has its tag cleared, and the root then gets this binding attached
        // through setRootTag.
        this.cardview.setTag(null);
        this.favoriteType = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.favoriteType.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[4];
        this.imageView.setTag(null);
        this.checkedView = (android.view.View) bindings[5];
        this.checkedView.setTag(null);
        this.ratingBar = (android.support.v7.widget.AppCompatRatingBar) bindings[2];
        this.ratingBar.setTag(null);
        this.title = (android.widget.TextView) bindings[1];
        this.title.setTag(null);
        setRootTag(root);
        // Queues the first full bind, so no view shows article data until executeBindings runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns 0x4 rather than ORing it in. Because 0x4 lies inside both the 0x5 and
            // 0x6 masks tested in executeBindings, one invalidation still rebinds every view,
            // including the type label that is guarded by 0x4 alone.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set. executeBindings clears all of them, so this returns
     * false after a bind pass until a setter or invalidateAll runs again.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a generic variable by id to the typed setter and returns false for any other id, so
     * the caller can tell the value was ignored. A value of the wrong type throws
     * ClassCastException, while null is passed through.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // binding variable ids: 8 = checked, 3 = article
        if (8 == variableId) {
            setChecked((Boolean) variable);
        } else if (3 == variableId) {
            setArticle((Article) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setChecked(Boolean checked) {
        // The value is stored before the bit is set, so the pass that requestRebind schedules
        // reads the new value.
        this.mChecked = checked;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public Boolean getChecked() {
        return mChecked;
    }

    public void setArticle(Article article) {
        // A null article is accepted; executeBindings then binds a zero rating, a null title and a
        // hidden image.
        this.mArticle = article;
        synchronized (this) {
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
        // The super constructor is given zero observed fields, so there is no field change to
        // handle and this returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step. A setter that runs during this pass
        // sets fresh bits and requests another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean checked = mChecked;
        int checkedViewVISIBILITYViewGONEViewVISIBLE = 0;
        float articleRating = 0f;
        java.lang.String articleTitle = null;
        boolean checkedBoolean = false;
        java.lang.String articleImageUrl = null;
        boolean androidWebkitURLUtilIsValidUrlArticleImageUrl = false;
        int imageViewVISIBILITYViewGONEViewVISIBLE = 0;
        com.solranex.model.module.Article article = mArticle;

        // Mask 0x5 means the checked bit or a full invalidation, so a setArticle call alone (0x2)
        // skips this block. Example: a checked value of null or FALSE leaves checkedBoolean false,
        // which yields View.GONE.
        if ((dirtyFlags & 0x5L) != 0) {

            if (checked != null) {
                // read checked.booleanValue()
                checkedBoolean = checked;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (checkedBoolean) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

                // read checked.booleanValue() ? View.VISIBLE : View.GONE
                checkedViewVISIBILITYViewGONEViewVISIBLE = ((checkedBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // With a null article, the rating stays 0, the title null and the URL null.
        // URLUtil.isValidUrl returns false for null, so the image view is set to GONE.
        if ((dirtyFlags & 0x6L) != 0) {

                if (article != null) {
                    // read article.rating
                    articleRating = article.getRating();
                    // read article.title
                    articleTitle = article.getTitle();
                    // read article.imageUrl
                    articleImageUrl = article.getImageUrl();
                }

                // read android.webkit.URLUtil.isValidUrl(articleImageUrl)
                androidWebkitURLUtilIsValidUrlArticleImageUrl = android.webkit.URLUtil.isValidUrl(articleImageUrl);
            if ((dirtyFlags & 0x6L) != 0) {
                if (androidWebkitURLUtilIsValidUrlArticleImageUrl) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

                // read android.webkit.URLUtil.isValidUrl(articleImageUrl) ? View.VISIBLE : View.GONE
                imageViewVISIBILITYViewGONEViewVISIBLE = ((androidWebkitURLUtilIsValidUrlArticleImageUrl) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The label text and colour are fixed resources, so this runs only when bit 0x4 is
            // set, which happens on invalidateAll and not on setter calls.
            Bindings.favoriteType(this.favoriteType, this.favoriteType.getResources().getString(R.string.article), getColorFromResource(this.favoriteType, R.color.article));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Bindings.imageUrl is still called when the URL is invalid and the view is hidden. It
            // receives the placeholder and broken-image drawables and a null progress bar.
            this.imageView.setVisibility(imageViewVISIBILITYViewGONEViewVISIBLE);
            Bindings.imageUrl(this.imageView, articleImageUrl, getDrawableFromResource(this.imageView, R.drawable.image_holder), getDrawableFromResource(this.imageView, R.drawable.image_broken), (android.widget.ProgressBar) null);
            android.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, articleRating);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, articleTitle);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: setChecked(true) alone sets 0x1, which passes this 0x5 test but fails the
            // 0x6 test above. Only the overlay becomes visible, and the title, rating and image
            // are left as they were.
            this.checkedView.setVisibility(checkedViewVISIBILITYViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static FavoriteArticleItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component from DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FavoriteArticleItemViewBinding inflate(@NonNull LayoutInflater inflater, DataBindingComponent component) {
        // Inflates with no parent, so the root's XML layout parameters are not resolved against
        // any parent. The result then goes through bind() and its tag check.
        return bind(inflater.inflate(R.layout.favorite_article_item_view, null, false), component);
    }

    @NonNull
    public static FavoriteArticleItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FavoriteArticleItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
        // DataBindingUtil does the inflation and finds the binding here, and the cast assumes this
        // layout maps to this class.
        return (FavoriteArticleItemViewBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.favorite_article_item_view, root, attachToRoot, component);
    }

    @NonNull
    public static FavoriteArticleItemViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FavoriteArticleItemViewBinding bind(@NonNull View view, DataBindingComponent component) {
        // A view inflated from any other layout throws here. Calling equals on the literal also
        // handles a null tag without a NullPointerException.
        if (!"layout/favorite_article_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FavoriteArticleItemViewBinding(component, view);
    }
}
