/*
 * Declares the my-reviews contract: loading by user id fills setData, and batch deletion reports
 * through its own loading, error and success callbacks.
 */
package com.solranex.ui.myreviews;

import android.support.annotation.NonNull;

import com.solranex.model.Review;

import java.util.ArrayList;

public interface MyReviewsContract {

    interface View {
        void setData(@NonNull ArrayList<Review> data);

        void showIntermittentProgress(boolean active);

        void showError();

        void onReviewsDeletionSuccess();

        void showReviewsDeletionLoading();

        void showReviewsDeletionError();
    }

    interface UserActionListener {
        void loadReviews(long userId);

        void refresh(long userId);

        /**
         * Deletion is keyed by an account id, while loading and refresh take a user id.
         */
        void deleteReviews(long accountId, @NonNull Long[] ids);
    }
}
