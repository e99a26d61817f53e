/*
 * Loads paged reviews for one listing or article and decides whether adding a review needs a login
 * first. The constructor fixes the module name and id used in every request. loadReviews stores
 * the last successful result so that loadMoreReviews can work out the next page from its paging
 * data. Callbacks check mView, which unbind clears, so a response that arrives after unbind is
 * ignored.
 */
package com.solranex.ui.review.list;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.solranex.DirectoryApp;
import com.solranex.client.ApiService;
import com.solranex.model.Review;
import com.solranex.model.ReviewResult;
import com.solranex.model.UserProfile;
import com.solranex.model.conf.ConfReview;
import com.solranex.model.conf.Config;
import com.solranex.model.conf.Content;
import com.solranex.model.module.Article;
import com.solranex.model.module.Listing;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ReviewListPresenter implements ReviewListContract.UserActionListener {

    private final ApiService mService;
    private final com.solranex.model.module.Module mModule;
    private final String mModuleName;
    private final long mModuleId;

    /**
     * The last successful page. It stays null until the first response arrives, and until then
     * loadMoreReviews does nothing.
     */
    private ReviewResult mLastReviewResult;
    private ReviewListContract.View mView;

    /**
     * Only the latest request is kept, so unbind cancels that one.
     */
    private Call<ReviewResult> mReviewsCall;

    ReviewListPresenter(@NonNull ApiService service, @NonNull com.solranex.model.module.Module module,
                        @NonNull ReviewListContract.View view) {
        mModule = module;
        if (module instanceof Listing) {
            mModuleName = "listing";
            mModuleId = ((Listing) module).getId();
        } else if (module instanceof Article) {
            mModuleName = "article";
            mModuleId = ((Article) module).getId();
        } else {
            // Rejecting other module types here means every request can rely on mModuleName and
            // mModuleId being set.
            throw new RuntimeException("Unknown module " + module.getClass().getName());
        }
        mService = service;
        mView = view;
    }

    void unbind() {
        mView = null;
        if (mReviewsCall != null) {
            mReviewsCall.cancel();
        }
    }

    /**
     * refreshing is captured for the callback so it hides the same indicator it showed: the
     * full-screen view for a refresh, the list footer for a next page.
     */
    private void loadReviews(int page, final boolean refreshing) {
        mView.setProgressIndicator(true, refreshing);

        mReviewsCall = mService.reviews(mModuleName, mModuleId, page);
        mReviewsCall.enqueue(new Callback<ReviewResult>() {
            @SuppressWarnings("unchecked")
            @Override
            public void onResponse(Call<ReviewResult> call, Response<ReviewResult> response) {
                if (mView != null) {
                    mView.setProgressIndicator(false, refreshing);
                    if (response.isSuccessful()) {
                        mLastReviewResult = response.body();
                        // A missing data list becomes an empty one, so addReviews always gets a
                        // non-null list and the empty view can still appear.
                        mView.addReviews(mLastReviewResult.getData() != null ? mLastReviewResult.getData() : new ArrayList<Review>());
                        mView.setContentVisible(true);
                    } else {
                        mView.setErrorVisible(true);
                    }
                }
            }

            @Override
            public void onFailure(Call<ReviewResult> call, Throwable t) {
                if (mView != null) {
                    mView.setProgressIndicator(false, refreshing);
                    mView.setErrorVisible(true);
                }
            }
        });
    }

    @Override
    public void onCreateReviewClicked(@Nullable UserProfile profile) {
        Config config = DirectoryApp.getInstance().getConfig();
        if (config != null) {
            Content content = config.getContent();
            if (content != null) {
                ConfReview configReview = content.getReviews();

                // Any null step in the config chain means no login is forced. A login is required
                // only when the force-login list names this module type (e.g. contains "listing"
                // for a Listing) and nobody is logged in.
                List<String> needsLogin = configReview != null ? configReview.getForceLogin() : null;
                if (needsLogin != null) {
                    if (needsLogin.contains(mModuleName) && profile == null) {
                        mView.requestLogin();
                        return;
                    }
                }
            }
        }
        mView.openCreateReview(mModule);
    }

    @Override
    public void loadMoreReviews() {
        // Pages start at 1, as refreshReviews shows. After page 2 of 3 the next request is for
        // page 3; at page 3 of 3 nothing is loaded.
        boolean canLoadMore = mLastReviewResult != null
                && mLastReviewResult.getPaging().getPage() < mLastReviewResult.getPaging().getPages();
        if (canLoadMore) {
            int nextPage = mLastReviewResult.getPaging().getPage() + 1;
            loadReviews(nextPage, false);
        }
    }

    @Override
    public void refreshReviews() {
        // Content and error views are hidden before page 1 reloads, so old results and errors do
        // not stay on screen during the refresh.
        mView.setContentVisible(false);
        mView.setErrorVisible(false);

        loadReviews(1, true);
    }
}
