/*
 * Declares the review list contract: reviews arrive in appended pages with progress, content and
 * error states, and creating a review leads either to a login request or to the create screen.
 */
package com.solranex.ui.review.list;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.solranex.model.Review;
import com.solranex.model.UserProfile;
import com.solranex.model.module.Module;

import java.util.List;

public interface ReviewListContract {

    interface View {
        void addReviews(@NonNull List<Review> reviews);

        void setProgressIndicator(boolean active, boolean refreshing);

        void setContentVisible(boolean visible);

        void setErrorVisible(boolean visible);

        void requestLogin();

        void openCreateReview(@NonNull Module module);
    }

    interface UserActionListener {
        /**
         * The profile is nullable, so the implementation must handle a missing user.
         */
        void onCreateReviewClicked(@Nullable UserProfile profile);

        void loadMoreReviews();

        void refreshReviews();
    }
}
