/*
 * Binds one review to a card: the reviewer's avatar and name, the time since it was added, a
 * rating, a title, the text and an optional response with its label and divider. setReview sets
 * bit 0x1 and invalidateAll sets bit 0x2. Both bits fall in the single 0x3 mask, so
 * executeBindings rebinds every view whenever it has work. The bits are taken and cleared under
 * the lock, so a setter called during a pass queues another one. Instances come from the inflate
 * and bind factories, which check the root view's tag first.
 */
package com.solranex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.RatingBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.solranex.Bindings;
import com.solranex.R;
import com.solranex.model.Review;
import com.solranex.model.Reviewer;
import com.solranex.ui.widget.CircleImageView;

import java.util.Date;

public class ReviewItemViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;


    public final TextView added;
    public final CircleImageView avatar;
    public final View divider;

    private final CardView cardView;

    public final RatingBar ratingBar;
    public final TextView response;
    public final TextView responseLabel;
    private Review mReview;
    public final TextView reviewerName;
    public final TextView text;
    public final TextView title;

    /**
     * Starts fully set; the constructor's invalidateAll narrows it to 0x2, which still triggers
     * the full first pass.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ReviewItemViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Ten views are located; index 0 is the root card, and each view's tag is cleared after it
        // is taken.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.added = (TextView) bindings[3];
        this.added.setTag(null);
        this.avatar = (CircleImageView) bindings[1];
        this.avatar.setTag(null);
        this.divider = (View) bindings[7];
        this.divider.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.ratingBar = (RatingBar) bindings[4];
        this.ratingBar.setTag(null);
        this.response = (TextView) bindings[9];
        this.response.setTag(null);
        this.responseLabel = (TextView) bindings[8];
        this.responseLabel.setTag(null);
        this.reviewerName = (TextView) bindings[2];
        this.reviewerName.setTag(null);
        this.text = (TextView) bindings[6];
        this.text.setTag(null);
        this.title = (TextView) bindings[5];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 is inside the 0x3 mask, so the next pass rebinds every view.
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
        // Only id 37 is handled; any other id returns false and leaves the binding unchanged.
        boolean variableSet = true;
        switch (variableId) {
            case 37 :
                setReview((Review) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    public void setReview(Review Review) {
        // The field is written outside the lock; only the dirty bits are guarded by it.
        this.mReview = Review;
        synchronized(this) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int responseVisibility = 0;
        Reviewer reviewer = null;
        // Copied to a local once, so the pass reads one consistent review even if setReview runs
        // meanwhile.
        Review review = mReview;
        String reviewerNameText = null;
        String reviewText = null;
        String reviewResponse = null;
        Date reviewAdded = null;
        float reviewRatingFloat = 0f;
        String reviewerImage = null;
        String reviewTitle = null;

        // With a null review every value keeps its default: null text and date, rating 0 and no
        // reviewer. Each view is then handed null or 0 instead of keeping the previous review's
        // values.
        if ((dirtyFlags & 0x3L) != 0) {
            if (review != null) {
                reviewer = review.getReviewer();
                reviewText = review.getText();
                reviewResponse = review.getResponse();
                reviewAdded = review.getAdded();
                reviewRatingFloat = review.getRating();
                reviewTitle = review.getTitle();
            }
            // A review without a reviewer leaves the name and image null.
            if (reviewer != null) {
                reviewerNameText = reviewer.getName();
                reviewerImage = reviewer.getImage();
            }
            // TextUtils.isEmpty treats null and "" alike, so either one hides the response views.
            boolean reviewResponseIsEmpty = TextUtils.isEmpty(reviewResponse);
            if ((dirtyFlags & 0x3L) != 0) {
                if (reviewResponseIsEmpty) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // the response views are hidden when the review has no response
            responseVisibility = reviewResponseIsEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            Bindings.relativeTimeSpan(this.added, reviewAdded);
            // Unlike the result cards, the avatar is given no placeholder or error drawable.
            Bindings.imageUrl(this.avatar, reviewerImage, (Drawable) null, (Drawable) null, (ProgressBar) null);
            // The divider, label and response share one visibility value, so they appear or hide
            // together.
            this.divider.setVisibility(responseVisibility);
            RatingBarBindingAdapter.setRating(this.ratingBar, reviewRatingFloat);
            this.response.setVisibility(responseVisibility);
            TextViewBindingAdapter.setText(this.response, reviewResponse);
            this.responseLabel.setVisibility(responseVisibility);
            TextViewBindingAdapter.setText(this.reviewerName, reviewerNameText);
            TextViewBindingAdapter.setText(this.text, reviewText);
            TextViewBindingAdapter.setText(this.title, reviewTitle);
        }
    }
    public static ReviewItemViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    public static ReviewItemViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent component) {
        // The root is used as the parent, and whether the view is attached follows attachToRoot.
        return (ReviewItemViewBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.review_item_view, root, attachToRoot, component);
    }


    public static ReviewItemViewBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    public static ReviewItemViewBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent component) {
        // Inflates without a parent and then goes through bind, so the tag check still applies.
        return bind(inflater.inflate(R.layout.review_item_view, null, false), component);
    }


    public static ReviewItemViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    public static ReviewItemViewBinding bind(View view, android.databinding.DataBindingComponent component) {
        // Only a root tagged for this layout is accepted; any other tag, including null, throws a
        // RuntimeException that carries that tag.
        if (!"layout/review_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ReviewItemViewBinding(component, view);
    }
}
