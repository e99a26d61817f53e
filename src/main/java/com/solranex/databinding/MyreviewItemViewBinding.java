/*
 * Binds one row of a review list. It maps ten views of the myreview_item_view layout, holds a
 * Review, and writes the review's rating, added date, title, text and response into them. The
 * title line and which of the two rating bars is visible depend on whether the review's module is
 * an Article or a Listing. setReview records a dirty bit and requests a rebind; executeBindings
 * takes and clears the bits, derives every value from the review in one pass and then updates the
 * views.
 */
package com.solranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.R;
import com.solranex.model.Review;

/**
 * The Review is the only variable. No field inside it is observed, so only setReview or
 * invalidateAll triggers a rebind.
 */
public class MyreviewItemViewBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;

    /**
     * clickableView has an id but no binding expression, so mapBindings finds it through
     * R.id.clickableView and places it in slot 9 instead of locating it by a binding tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds =
            new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.clickableView, 9);
    }

    // views
    public final com.solranex.ui.widget.CheckableLinearLayout clickableView;
    /**
     * The mboundView fields are bound views without ids, so they are reachable only through this
     * class.
     */
    private final android.support.v7.widget.CardView mboundView0;
    private final android.support.v7.widget.AppCompatRatingBar mboundView2;
    private final android.support.v7.widget.AppCompatRatingBar mboundView3;
    private final android.widget.TextView mboundView4;
    public final android.widget.TextView textView3;
    public final android.widget.TextView textView4;
    public final android.widget.TextView textView5;
    public final android.widget.TextView textView6;
    public final android.widget.TextView textView7;

    // variables
    private Review mReview;

    // views flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MyreviewItemViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has ten slots: 0 through 8 come from binding tags and 9 from the id table.
        // Unlike the other views, clickableView's tag is not cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.clickableView = (com.solranex.ui.widget.CheckableLinearLayout) bindings[9];
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.support.v7.widget.AppCompatRatingBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.support.v7.widget.AppCompatRatingBar) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.textView3 = (android.widget.TextView) bindings[1];
        this.textView3.setTag(null);
        this.textView4 = (android.widget.TextView) bindings[5];
        this.textView4.setTag(null);
        this.textView5 = (android.widget.TextView) bindings[6];
        this.textView5.setTag(null);
        this.textView6 = (android.widget.TextView) bindings[7];
        this.textView6.setTag(null);
        this.textView7 = (android.widget.TextView) bindings[8];
        this.textView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full rebind. Together with the review bit 0x1 it forms the 0x3
                // mask that gates every view update below.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // 37 matches the id that setReview passes to notifyPropertyChanged; any other id is
            // reported back as not set.
            if (37 == variableId) {
                setReview((Review) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setReview(Review Review) {
        this.mReview = Review;
        synchronized(this) {
            // Bit 0x1 marks the review as changed; requestRebind schedules executeBindings to read
            // it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    public Review getReview() {
        return mReview;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no local observable fields exist: the constructor passes 0 as
        // their count.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setReview running meanwhile
            // sets its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean regardingModuleInstanceofArticle = false;
        java.util.Date reviewAdded = null;
        com.solranex.model.module.Module regardingModule = null;
        java.lang.String reviewResponse = null;
        java.lang.String regardingModuleTitle = null;
        java.lang.String reviewTitle = null;
        int listingReviewAndroidVisibility2 = 0;
        java.lang.String reviewText = null;
        int articleReviewAndroidVisibility1 = 0;
        com.solranex.model.Review review = mReview;
        boolean textUtilsIsEmptyReviewResponse = false;
        float reviewRating = 0;
        java.lang.String regardingModuleArticleTitle = null;
        int textUtilsIsEmptyReviewResponseMyReviewItemResponseTitleAndroidVisibility = 0;
        com.solranex.model.module.Article regardingModuleCast = null;
        boolean regardingModuleInstanceofListing = false;
        java.lang.String regardingModuleListingTitle = null;
        com.solranex.model.module.Listing regardingModuleCast_ = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null review leaves the module null, so both instanceof tests are false and
                // both rating bars become GONE. The response also stays null, which hides the
                // response views.
                if (review != null) {
                    // read review.module
                    regardingModule = review.getModule();
                    // read review.text
                    reviewText = review.getText();
                    // read review.response
                    reviewResponse = review.getResponse();
                    // read review.added
                    reviewAdded = review.getAdded();
                    // read review.rating
                    reviewRating = review.getRating();
                    // read review.title
                    reviewTitle = review.getTitle();
                }


                // read regardingModule instanceof Article
                regardingModuleInstanceofArticle = regardingModule instanceof com.solranex.model.module.Article;
            if((dirtyFlags & 0x3L) != 0) {
                if(regardingModuleInstanceofArticle) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (regardingModule instanceof Article) ? View.VISIBLE : View.GONE
                articleReviewAndroidVisibility1 = (regardingModuleInstanceofArticle) ? android.view.View.VISIBLE : android.view.View.GONE;
                // read regardingModule instanceof Listing
                regardingModuleInstanceofListing = regardingModule instanceof com.solranex.model.module.Listing;
            if((dirtyFlags & 0x3L) != 0) {
                if(regardingModuleInstanceofListing) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }


                // read (regardingModule instanceof Listing) ? View.VISIBLE : View.GONE
                listingReviewAndroidVisibility2 = (regardingModuleInstanceofListing) ? android.view.View.VISIBLE : android.view.View.GONE;
                // read TextUtils.isEmpty(review.response)
                textUtilsIsEmptyReviewResponse = android.text.TextUtils.isEmpty(reviewResponse);
            if((dirtyFlags & 0x3L) != 0) {
                if(textUtilsIsEmptyReviewResponse) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read TextUtils.isEmpty(review.response) ? View.GONE : View.VISIBLE
                textUtilsIsEmptyReviewResponseMyReviewItemResponseTitleAndroidVisibility = (textUtilsIsEmptyReviewResponse) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Bit 0x40 was set above when the module is not a Listing. In that case the title is read
        // through the module as an Article, and a null module leaves the title null.
        if ((dirtyFlags & 0x40L) != 0) {
                if (regardingModule != null) {
                    regardingModuleCast = ((com.solranex.model.module.Article) regardingModule);
                }
                if (regardingModuleCast != null) {
                    // read (regardingModule as Article).title
                    regardingModuleArticleTitle = regardingModuleCast.getTitle();
                }
        }
        // Bit 0x80 marks a Listing module, whose title is read through the Listing type.
        if ((dirtyFlags & 0x80L) != 0) {
                if (regardingModule != null) {
                    regardingModuleCast_ = ((com.solranex.model.module.Listing) regardingModule);
                }
                if (regardingModuleCast_ != null) {
                    // read (regardingModule as Listing).title
                    regardingModuleListingTitle = regardingModuleCast_.getTitle();
                }
        }
        // The Listing title is picked when the module is a Listing, otherwise the Article title.
        // For example, an Article module sets bit 0x40, so regardingModuleArticleTitle is filled
        // and chosen here.
        if ((dirtyFlags & 0x3L) != 0) {
                // read regardingModule instanceof Listing ? regardingModule.title : regardingModule.title
                regardingModuleTitle = regardingModuleInstanceofListing ? regardingModuleListingTitle : regardingModuleArticleTitle;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both bars receive the same rating. Visibility then shows only the bar that matches
            // the module type: the first for an Article, the second for a Listing, and neither for
            // any other module.
            android.databinding.adapters.RatingBarBindingAdapter.setRating(this.mboundView2, reviewRating);
            this.mboundView2.setVisibility(articleReviewAndroidVisibility1);
            android.databinding.adapters.RatingBarBindingAdapter.setRating(this.mboundView3, reviewRating);
            this.mboundView3.setVisibility(listingReviewAndroidVisibility2);
            // Bindings.relativeTimeSpan receives the raw added date, which may be null when there
            // is no review.
            com.solranex.Bindings.relativeTimeSpan(this.mboundView4, reviewAdded);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, regardingModuleTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, reviewTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView5, reviewText);
            // textView6 and textView7 share one visibility. Both are hidden when the response is
            // null or empty: a response of "" gives GONE for both, while "Thanks" gives VISIBLE.
            this.textView6.setVisibility(textUtilsIsEmptyReviewResponseMyReviewItemResponseTitleAndroidVisibility);
            this.textView7.setVisibility(textUtilsIsEmptyReviewResponseMyReviewItemResponseTitleAndroidVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView7, reviewResponse);
        }
    }

    /**
     * Overloads that take no component fall back to DataBindingUtil's default component.
     */
    public static MyreviewItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MyreviewItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (MyreviewItemViewBinding)android.databinding.DataBindingUtil.<MyreviewItemViewBinding>inflate(inflater, R.layout.myreview_item_view, root, attachToRoot, bindingComponent);
    }
    public static MyreviewItemViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MyreviewItemViewBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The root-less form inflates the layout unattached and then goes through bind, so the tag
        // check there still applies.
        return bind(inflater.inflate(R.layout.myreview_item_view, null, false), bindingComponent);
    }
    public static MyreviewItemViewBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MyreviewItemViewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's tag, such as one inflated from another layout, is
        // rejected with a RuntimeException before any binding is built.
        if (!"layout/myreview_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyreviewItemViewBinding(bindingComponent, view);
    }
}
