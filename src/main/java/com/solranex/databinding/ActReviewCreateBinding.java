/*
 * Binds the review-writing form, pushing a Review into the text fields and rating bar and pushing
 * a UserProfile into an account header. It also writes user edits back into the Review. The
 * setters for profile and review store the object, set a dirty bit and request a rebind.
 * executeBindings then uses the bits to choose which of three blocks to run: profile views, review
 * values, or the one-time wiring of change listeners. Whether a profile is present decides between
 * showing the account header and showing the reviewer's own name, email and location inputs. The
 * listener fields read each widget back and write the value into the current Review or its
 * reviewer. If no review is set, those writes are skipped.
 */
package com.solranex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.RatingBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.solranex.Bindings;
import com.solranex.R;
import com.solranex.model.Review;
import com.solranex.model.UserProfile;
import com.solranex.ui.widget.CircleImageView;

public class ActReviewCreateBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout has no included sub-layouts; every view is either tagged for an expression
        // or listed by id below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These four views have no expressions and are found by id only, so they fill slots 14 to
        // 17 and keep whatever tags they have.
        sViewsWithIds.put(R.id.scrim, 14);
        sViewsWithIds.put(R.id.review_form, 15);
        sViewsWithIds.put(R.id.buttonCancel, 16);
        sViewsWithIds.put(R.id.buttonSubmit, 17);
    }
    public final CircleImageView accountAvatar;
    public final TextView accountEmail;
    public final TextView accountName;
    public final TextView buttonCancel;
    public final TextView buttonSubmit;
    public final EditText message;
    public final RatingBar ratingBar;
    public final CardView reviewForm;
    public final EditText reviewerEmail;
    public final EditText reviewerName;
    public final FrameLayout scrim;
    public final EditText title;
    /**
     * Both models are held by reference only; neither is observed, so a change inside them redraws
     * nothing until its setter is called again.
     */
    private UserProfile mProfile;
    private Review mReview;
    /**
     * Bit 0x1 means the review changed, 0x2 means the profile changed and 0x4 means a full
     * refresh, which also attaches the edit listeners.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout accountLayout;
    private final EditText location;
    /**
     * These three input layouts are shown only when there is no profile.
     */
    private final TextInputLayout inputLayout4, inputLayout6, locationLayout;
    private final FrameLayout rootFrame;

    public ActReviewCreateBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable fields are registered, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0);
        // The array has 18 slots: 0 to 13 for tagged views, which get their tags cleared below,
        // and 14 to 17 for the id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.accountAvatar = (CircleImageView) bindings[13];
        this.accountAvatar.setTag(null);
        this.accountEmail = (TextView) bindings[3];
        this.accountEmail.setTag(null);
        this.accountName = (TextView) bindings[2];
        this.accountName.setTag(null);
        this.buttonCancel = (TextView) bindings[16];
        this.buttonSubmit = (TextView) bindings[17];
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.accountLayout = (LinearLayout) bindings[1];
        this.accountLayout.setTag(null);
        this.inputLayout4 = (TextInputLayout) bindings[4];
        this.inputLayout4.setTag(null);
        this.inputLayout6 = (TextInputLayout) bindings[6];
        this.inputLayout6.setTag(null);
        this.locationLayout = (TextInputLayout) bindings[8];
        this.locationLayout.setTag(null);
        this.location = (EditText) bindings[9];
        this.location.setTag(null);
        this.message = (EditText) bindings[12];
        this.message.setTag(null);
        this.ratingBar = (RatingBar) bindings[10];
        this.ratingBar.setTag(null);
        this.reviewForm = (CardView) bindings[15];
        this.reviewerEmail = (EditText) bindings[7];
        this.reviewerEmail.setTag(null);
        this.reviewerName = (EditText) bindings[5];
        this.reviewerName.setTag(null);
        this.scrim = (FrameLayout) bindings[14];
        this.title = (EditText) bindings[11];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x4 is set, yet it passes both the 0x5 and 0x6 masks in executeBindings, so the
            // first pass fills the profile views and the review views and also attaches the
            // listeners.
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable) {
        // Id 35 is the profile and id 37 is the review; any other id returns false and leaves the
        // binding unchanged.
        boolean variableSet = true;
        switch (variableId) {
            case 35 :
                setProfile((com.solranex.model.UserProfile) variable);
                break;
            case 37 :
                setReview((com.solranex.model.Review) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * A null review is accepted. The next pass then clears every review field, sets the rating to
     * 0, and makes every edit listener skip its write.
     */
    public void setReview(Review Review) {
        this.mReview = Review;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The id sent matches the id that setVariable uses for the review.
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    public Review getReview() {
        return mReview;
    }

    /**
     * A null profile is accepted and switches the form to show the manual reviewer inputs.
     */
    public void setProfile(UserProfile Profile) {
        this.mProfile = Profile;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    public UserProfile getProfile() {
        return mProfile;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are snapshotted and cleared under the lock. A setter that runs during this
            // pass sets new bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String reviewReviewerEmail = null;
        java.lang.String reviewReviewerName = null;
        int profileLayoutVisibility = 0;
        java.lang.String reviewText = null;
        // When the review is absent these defaults are used as they are, so the text fields get
        // null and the rating bar gets 0.0.
        float reviewRating = 0.0f;
        java.lang.String ProfileEmail = null;
        com.solranex.model.UserProfile Profile = mProfile;
        int loginFormVisibility = 0;
        com.solranex.model.Reviewer ReviewReviewer = null;
        java.lang.String ProfileDisplayName = null;
        java.lang.String ProfileImage = null;
        com.solranex.model.Review Review = mReview;
        java.lang.String reviewTitle = null;
        java.lang.String reviewLocation = null;

        // Mask 0x5 reads the review on a review change or a full refresh. For example, a setReview
        // alone leaves flags at 0x1, and 0x1 & 0x5 is not 0.
        if ((dirtyFlags & 0x5L) != 0) {
                if (Review != null) {
                    // read review.reviewer
                    ReviewReviewer = Review.getReviewer();
                    // read review.text
                    reviewText = Review.getText();
                    // read review.rating
                    reviewRating = Review.getRating();
                    // read review.title
                    reviewTitle = Review.getTitle();
                    // read review.location
                    reviewLocation = Review.getLocation();
                }

                // A review without a reviewer leaves the name and email null, so those two fields
                // are cleared while the rest are filled.
                if (ReviewReviewer != null) {
                    // read review.reviewer.name
                    reviewReviewerName = ReviewReviewer.getName();
                    // read review.reviewer.email
                    reviewReviewerEmail = ReviewReviewer.getEmail();
                }
        }
        // Mask 0x6 runs this block on a profile change or a full refresh. A setReview alone (0x1)
        // skips it, because 0x1 & 0x6 is 0.
        if ((dirtyFlags & 0x6L) != 0) {
                // read profile != null
                boolean profileNotNull = Profile != null;
                // read profile == null
                boolean profileNull = Profile == null;
                if ((dirtyFlags & 0x6L) != 0) {
                    if (profileNotNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (profileNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // With no profile, the image, name and email stay null and are still pushed to the
                // hidden header views below.
                if (Profile != null) {
                    // read profile.displayName
                    ProfileDisplayName = Profile.getDisplayName();
                    // read profile.email
                    ProfileEmail = Profile.getEmail();
                    // read profile.image
                    ProfileImage = Profile.getImage();
                }

                // read profile != null ? View.VISIBLE : View.GONE
                profileLayoutVisibility = profileNotNull ? View.VISIBLE : View.GONE;
                // read profile == null ? View.VISIBLE : View.GONE
                loginFormVisibility = profileNull ? View.VISIBLE : View.GONE;
        }
        // For example, setProfile(null) gives flags 0x2, so the header is hidden with GONE while
        // the three input layouts become VISIBLE; a non-null profile swaps the two states.
        if ((dirtyFlags & 0x6L) != 0) {
            // the account header shows for a signed-in profile, the reviewer inputs otherwise
            this.accountAvatar.setVisibility(profileLayoutVisibility);
            // The profile image string is passed with no placeholder, no error drawable and no
            // progress bar.
            Bindings.imageUrl(this.accountAvatar, ProfileImage, (Drawable) null, (Drawable) null, (ProgressBar) null);
            TextViewBindingAdapter.setText(this.accountEmail, ProfileEmail);
            TextViewBindingAdapter.setText(this.accountName, ProfileDisplayName);
            this.accountLayout.setVisibility(profileLayoutVisibility);
            this.inputLayout4.setVisibility(loginFormVisibility);
            this.inputLayout6.setVisibility(loginFormVisibility);
            this.locationLayout.setVisibility(loginFormVisibility);
        }
        // Every review-backed widget is set together, so a new review replaces all six values even
        // if only one of them differs.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.location, reviewLocation);
            TextViewBindingAdapter.setText(this.message, reviewText);
            RatingBarBindingAdapter.setRating(this.ratingBar, reviewRating);
            TextViewBindingAdapter.setText(this.reviewerEmail, reviewReviewerEmail);
            TextViewBindingAdapter.setText(this.reviewerName, reviewReviewerName);
            TextViewBindingAdapter.setText(this.title, reviewTitle);
        }
        // Listeners are attached only when the 0x4 bit is set. On the first pass this runs after
        // the text was filled above, so the initial fill happens before any listener is attached.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.location, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, locationTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.message, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, messageTextAttrChanged);
            RatingBarBindingAdapter.setListeners(this.ratingBar, (android.widget.RatingBar.OnRatingBarChangeListener) null, ratingBarRatingAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.reviewerEmail, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, reviewerEmailTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.reviewerName, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, reviewerNameTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.title, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, titleTextAttrChanged);
        }
    }

    /**
     * Runs when the location text changes; it copies the field's current string into the review's
     * location.
     */
    private android.databinding.InverseBindingListener locationTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of review.location
            //         is review.setLocation((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(location);
            // review
            com.solranex.model.Review review = mReview;
            // review != null
            boolean reviewJavaLangObjectNull = false;

            // With no review set, the typed value is kept only in the widget and is not stored
            // anywhere.
            reviewJavaLangObjectNull = (review) != (null);
            if (reviewJavaLangObjectNull) {
                review.setLocation(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private android.databinding.InverseBindingListener messageTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of review.text
            //         is review.setText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(message);
            // review
            com.solranex.model.Review review = mReview;
            // review != null
            boolean reviewJavaLangObjectNull = false;

            reviewJavaLangObjectNull = (review) != (null);
            if (reviewJavaLangObjectNull) {
                review.setText(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * The rating bar's float value is copied into the review as it is, with no rounding.
     */
    private android.databinding.InverseBindingListener ratingBarRatingAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of review.rating
            //         is review.setRating((float) callbackArg_0)
            float callbackArg_0 = ratingBar.getRating();
            // review
            com.solranex.model.Review review = mReview;
            // review != null
            boolean reviewJavaLangObjectNull = false;

            reviewJavaLangObjectNull = (review) != (null);
            if (reviewJavaLangObjectNull) {
                review.setRating(((float) (callbackArg_0)));
            }
        }
    };
    private android.databinding.InverseBindingListener reviewerEmailTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of review.reviewer.email
            //         is review.reviewer.setEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(reviewerEmail);
            // review.reviewer
            com.solranex.model.Reviewer reviewReviewer = null;
            // review != null
            boolean reviewJavaLangObjectNull = false;
            // review
            com.solranex.model.Review review = mReview;
            // review.reviewer != null
            boolean reviewReviewerJavaLangObjectNull = false;

            // The reviewer is fetched fresh on each edit, and the write is skipped if either the
            // review or its reviewer is null.
            reviewJavaLangObjectNull = (review) != (null);
            if (reviewJavaLangObjectNull) {
                reviewReviewer = review.getReviewer();

                reviewReviewerJavaLangObjectNull = (reviewReviewer) != (null);
                if (reviewReviewerJavaLangObjectNull) {
                    reviewReviewer.setEmail(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener reviewerNameTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of review.reviewer.name
            //         is review.reviewer.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(reviewerName);
            // review.reviewer
            com.solranex.model.Reviewer reviewReviewer = null;
            // review != null
            boolean reviewJavaLangObjectNull = false;
            // review
            com.solranex.model.Review review = mReview;
            // review.reviewer != null
            boolean reviewReviewerJavaLangObjectNull = false;

            // Same null handling as the email listener: an edit to the name is dropped unless both
            // the review and its reviewer exist.
            reviewJavaLangObjectNull = (review) != (null);
            if (reviewJavaLangObjectNull) {
                reviewReviewer = review.getReviewer();

                reviewReviewerJavaLangObjectNull = (reviewReviewer) != (null);
                if (reviewReviewerJavaLangObjectNull) {
                    reviewReviewer.setName(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener titleTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of review.title
            //         is review.setTitle((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(title);
            // review
            com.solranex.model.Review review = mReview;
            // review != null
            boolean reviewJavaLangObjectNull = false;

            // The title field writes through to the review in the same way as the location and
            // message fields.
            reviewJavaLangObjectNull = (review) != (null);
            if (reviewJavaLangObjectNull) {
                review.setTitle(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public static ActReviewCreateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActReviewCreateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates act_review_create into the given parent, which may be null, and attaches it to
        // the parent only if attachToRoot is true.
        return (ActReviewCreateBinding)DataBindingUtil.<ActReviewCreateBinding>inflate(inflater, R.layout.act_review_create, root, attachToRoot, bindingComponent);
    }
    public static ActReviewCreateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActReviewCreateBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.act_review_create, null, false), bindingComponent);
    }
    public static ActReviewCreateBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActReviewCreateBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for act_review_create is accepted; any other view throws before the
        // constructor casts its children.
        if (!"layout/act_review_create_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActReviewCreateBinding(bindingComponent, view);
    }
}
