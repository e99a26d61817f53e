/*
 * Shows a paged, pull-to-refresh list of reviews for one listing or article and lets the user add
 * a review. The activity acts as the view for ReviewListPresenter: it forwards refresh,
 * end-of-list and add-button events to the presenter, and the presenter calls back to drive the
 * progress, content, error and navigation methods. The first page is requested in onPostCreate;
 * later pages are appended to the adapter, while a refresh clears it first. Results from the login
 * and create-review screens return through onActivityResult to retry the add action or reload the
 * list.
 */
package com.solranex.ui.review.list;

import android.app.ActivityOptions;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.NavigationHelper;
import com.solranex.R;
import com.solranex.client.ServiceCreatorImpl;
import com.solranex.databinding.ActReviewBinding;
import com.solranex.databinding.ReviewItemViewBinding;
import com.solranex.model.Review;
import com.solranex.model.UserProfile;
import com.solranex.model.module.Article;
import com.solranex.model.module.Listing;
import com.solranex.model.module.Module;
import com.solranex.ui.account.LoginActivity;
import com.solranex.ui.review.CreateReviewActivity;
import com.solranex.ui.transitions.FabTransform;
import com.solranex.ui.widget.EndlessScrollListener;
import com.solranex.ui.widget.VerticalSpaceItemDecoration;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Activity displaying a list a reviews associated to a module.
 * <ul>
 * <li>Only one type of module can be associated to an activity and must be passed through intent
 * with {@link #EXTRA_MODULE}.</li>
 * </ul>
 */
public class ReviewActivity extends AppCompatActivity implements ReviewListContract.View,
        SwipeRefreshLayout.OnRefreshListener, EndlessScrollListener.OnEndlessListener {

    /**
     * Review module parameter. Must be of type {@link Listing} or {@link Article}.
     */
    public static final String EXTRA_MODULE = "module";
    /**
     * Request codes that let onActivityResult tell apart the two screens started for a result.
     */
    private static final int RC_ADD_REVIEW = 101;
    private static final int RC_LOGIN = 202;

    private ActReviewBinding binding;
    private ReviewAdapter mAdapter = new ReviewAdapter();

    private NavigationHelper mNavHelper;
    private Module mModule;
    private ReviewListContract.UserActionListener mUserActionListener;

    private EndlessScrollListener endlessScrollListener;

    private FloatingActionButton fab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.act_review);
        binding.swipeRefresh.setOnRefreshListener(this);

        mNavHelper = new NavigationHelper(this);
        mModule = getIntent().getParcelableExtra(EXTRA_MODULE);
        // The presenter's constructor throws for a module that is neither a Listing nor an
        // Article, so a bad extra fails here rather than later.
        mUserActionListener = new ReviewListPresenter(new ServiceCreatorImpl().getService(), mModule, this);

        fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The profile is read at click time, so a login completed in the meantime counts.
                // The presenter then chooses between asking for a login and opening the form.
                mUserActionListener.onCreateReviewClicked(UserProfile.getCurrent(v.getContext()));
            }
        });

        int dividerSize = getResources().getDimensionPixelSize(R.dimen.card_space_vertical);

        binding.errorView.errorView.setText(R.string.something_was_wrong_loading_reviews);
        binding.recyclerView.addItemDecoration(new VerticalSpaceItemDecoration(dividerSize, dividerSize));
        binding.recyclerView.setAdapter(mAdapter);
        // A single listener instance is kept so onEndOfList and setContentVisible can read and
        // reset its loading flag.
        endlessScrollListener = new EndlessScrollListener(this);
        binding.recyclerView.addOnScrollListener(endlessScrollListener);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        if (mModule instanceof Listing) {
            actionBar.setTitle(((Listing) mModule).getTitle());
        } else if (mModule instanceof Article) {
            actionBar.setTitle(((Article) mModule).getTitle());
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // The first load waits until onCreate has finished wiring the views and listeners.
        mUserActionListener.refreshReviews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return mNavHelper.onOptionsItemSelected(item) ||
                super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A create-review result of RESULT_OK (an approved review) triggers a full reload. After
        // login, whatever the resultCode, the add action is retried only if a profile now exists,
        // so a cancelled login does nothing.
        if (requestCode == RC_ADD_REVIEW && resultCode == RESULT_OK) {
            onRefresh();
        } else if (requestCode == RC_LOGIN) {
            UserProfile profile = UserProfile.getCurrent(this);
            if (profile != null) {
                mUserActionListener.onCreateReviewClicked(profile);
            }
        }
    }

    /**
     * Called both by swipe-to-refresh and after a review is added. The list is emptied before page
     * 1 is reloaded so that the new page replaces the old data instead of being appended. The
     * swipe spinner stops at once because refreshes use the full-screen loading view.
     */
    @Override
    public void onRefresh() {
        // clear list
        mAdapter.clear();

        // stop the swipe refresh indicator
        binding.swipeRefresh.setRefreshing(false);

        mUserActionListener.refreshReviews();
    }

    @Override
    public void onEndOfList() {
        // The flag stops duplicate page requests while scrolling keeps reaching the end of the
        // list. setContentVisible clears it once reviews are shown.
        if (!endlessScrollListener.isLoadingData()) {
            endlessScrollListener.setLoadingData(true);
            mUserActionListener.loadMoreReviews();
        }
    }

    @Override
    public void addReviews(@NonNull List<Review> reviews) {
        // Pages are appended here; the adapter is emptied only in onRefresh.
        mAdapter.addAll(reviews);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setProgressIndicator(boolean active, boolean refreshing) {
        // Swipe-to-refresh is disabled while any load runs. A refresh of page 1 uses the
        // full-screen loading view, while a next-page load shows a loading row at the end of the
        // list instead.
        binding.swipeRefresh.setEnabled(!active);
        if (refreshing) {
            binding.loadingView.loadingView.setVisibility(active ? View.VISIBLE : View.GONE);
        } else {
            mAdapter.setLoading(active);
        }
    }

    @Override
    public void setContentVisible(boolean visible) {
        binding.swipeRefresh.setEnabled(true);
        if (visible) {
            // With no reviews at all, the empty view replaces the list. The endless-scroll flag is
            // reset only when there is a list to scroll.
            if (mAdapter.getReviewsCount() > 0) {
                endlessScrollListener.setLoadingData(false);
                binding.recyclerView.setVisibility(View.VISIBLE);
            } else {
                binding.emptyView.emptyReviews.setVisibility(View.VISIBLE);
            }
        } else {
            binding.recyclerView.setVisibility(View.GONE);
            binding.emptyView.emptyReviews.setVisibility(View.GONE);
        }
    }

    @Override
    public void setErrorVisible(boolean visible) {
        binding.swipeRefresh.setEnabled(true);
        binding.errorView.errorView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void requestLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivityForResult(intent, RC_LOGIN);
    }

    @Override
    public void openCreateReview(@NonNull Module module) {
        Intent intent = new Intent(this, CreateReviewActivity.class);
        intent.putExtra(CreateReviewActivity.EXTRA_MODULE, module);
        // From API 21, the form opens with a shared-element transition from the FAB, passing the
        // accent colour and the add icon for FabTransform to morph from.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int color = ContextCompat.getColor(this, R.color.colorAccent);
            int icon = R.drawable.ic_add_white_24dp;
            FabTransform.addExtras(intent, color, icon);

            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this,
                    fab, getString(R.string.transition_create_review));
            startActivityForResult(intent, RC_ADD_REVIEW, options.toBundle());
        } else {
            startActivityForResult(intent, RC_ADD_REVIEW);
        }
    }

    /**
     * Keeps the generated binding so onBindViewHolder can set a review without looking up views.
     */
    private static class ReviewViewHolder extends RecyclerView.ViewHolder {

        final ReviewItemViewBinding binding;

        ReviewViewHolder(ReviewItemViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    private static class LoadingViewHolder extends RecyclerView.ViewHolder {

        LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Adapter over the reviews collected so far. While loading is true, it adds one footer row
     * with a loading view after them.
     */
    private static class ReviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private static final int TYPE_REVIEW = 0;
        private static final int TYPE_LOADING = 1;

        private final ArrayList<Review> mDataSet = new ArrayList<>();
        private boolean loading = false;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            RecyclerView.ViewHolder holder;
            switch (viewType) {
                case TYPE_REVIEW:
                    ReviewItemViewBinding binding = ReviewItemViewBinding.inflate(inflater, parent, false);
                    holder = new ReviewViewHolder(binding);
                    break;
                case TYPE_LOADING:
                    View view = inflater.inflate(R.layout.loading_view, parent, false);
                    holder = new LoadingViewHolder(view);
                    break;
                default:
                    throw new IllegalArgumentException("Unknown view type : " + viewType);
            }

            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int viewType = getItemViewType(position);
            switch (viewType) {
                case TYPE_LOADING:
                    break;
                default:
                    // Only review positions reach this branch. They index mDataSet directly
                    // because the loading row sits after the last review.
                    Review review = mDataSet.get(position);

                    ReviewItemViewBinding binding = ((ReviewViewHolder) holder).binding;
                    binding.setReview(review);
                    binding.executePendingBindings();
                    break;
            }
        }

        @Override
        public int getItemCount() {
            int result = mDataSet.size();
            if (loading) {
                result++;
            }
            return result;
        }

        /**
         * Counts reviews only, unlike getItemCount, which includes the loading row;
         * setContentVisible uses this count to decide on the empty view.
         */
        int getReviewsCount() {
            return mDataSet.size();
        }

        /**
         * Does not notify the RecyclerView; addReviews calls notifyDataSetChanged after it.
         */
        public void addAll(Collection<Review> reviews) {
            mDataSet.addAll(reviews);
        }

        public void clear() {
            mDataSet.clear();
        }

        @Override
        public int getItemViewType(int position) {
            // The loading row is always the last position. With 3 reviews and loading on,
            // getItemCount is 4, position 3 is the loading row and positions 0 to 2 are reviews.
            if (position + 1 == getItemCount() && loading) {
                return TYPE_LOADING;
            } else {
                return TYPE_REVIEW;
            }
        }

        /**
         * Switching the flag adds or removes the footer row, so the whole list is notified.
         */
        public void setLoading(boolean loading) {
            this.loading = loading;
            notifyDataSetChanged();
        }
    }
}
