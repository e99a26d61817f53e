/*
 * Lists blog posts in pages from the search API, with swipe-to-refresh, endless scrolling and menu
 * entries for search and category browsing. BlogHomePresenter drives it: the activity forwards
 * user actions to the presenter and the presenter calls back with progress, posts, content
 * visibility and errors. A refresh clears the adapter and loads page 1; reaching the list end asks
 * for the next page, guarded by the scroll listener's loading flag, which setContentsVisible
 * resets after a successful load. onDestroy unbinds the presenter so late network callbacks find
 * no view.
 */
package com.solranex.ui.blog.home;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.solranex.BaseRootActivity;
import com.solranex.R;
import com.solranex.client.ServiceCreatorImpl;
import com.solranex.databinding.ActBlogHomeBinding;
import com.solranex.databinding.BlogDealHomeBinding;
import com.solranex.model.module.Blog;
import com.solranex.ui.blog.detail.BlogDetailActivity;
import com.solranex.ui.category.CategoryActivity;
import com.solranex.ui.home.HomeActivity;
import com.solranex.ui.search.SearchActivity;
import com.solranex.ui.widget.EndlessScrollListener;
import com.solranex.ui.widget.VerticalSpaceItemDecoration;
import com.solranex.util.Util;

import java.util.List;

public class BlogHomeActivity extends BaseRootActivity implements BlogHomeContract.View,
        SwipeRefreshLayout.OnRefreshListener, EndlessScrollListener.OnEndlessListener {

    /**
     * Created with the activity so it exists before the presenter is wired to it.
     */
    private final BlogHomeAdapter mAdapter = new BlogHomeAdapter();
    private BlogDealHomeBinding mBinding;
    private BlogHomePresenter mPresenter;
    private Snackbar mSnackbarError;
    private EndlessScrollListener mScrollListener;
    /**
     * Read by onPrepareOptionsMenu; the category item stays hidden until a load produces at least
     * one post.
     */
    private boolean mIsMenuCategoryVisible;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActBlogHomeBinding binding = DataBindingUtil.setContentView(this, R.layout.act_blog_home);
        mBinding = binding.blodDealHome;
        mBinding.swipeRefresh.setOnRefreshListener(this);

        mPresenter = new BlogHomePresenter(new ServiceCreatorImpl().getService(), this);
        // Item clicks in the list go straight to the presenter, which asks this view to open the
        // detail screen.
        mAdapter.setUserActionListener(mPresenter);
        mBinding.recyclerView.setAdapter(mAdapter);
        int space = getResources().getDimensionPixelSize(R.dimen.card_space_horizontal);
        mBinding.recyclerView.addItemDecoration(new VerticalSpaceItemDecoration(space, space));
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The same listener instance is kept so its loading flag can be read and set in
        // onEndOfList and setContentsVisible.
        mScrollListener = new EndlessScrollListener(this);
        mBinding.recyclerView.addOnScrollListener(mScrollListener);

        mBinding.emptyViewLayout.emptyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onHomeClicked();
            }
        });

        // Starts the first load with page 1 as soon as the views are ready.
        mPresenter.refreshResults();
    }

    @Override
    protected void onDestroy() {
        // Detaching before super.onDestroy cancels the running request and makes any pending
        // callback skip the view.
        mPresenter.unbind();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_blog, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem catMenuItem = menu.findItem(R.id.action_category);
        // Depends on mIsMenuCategoryVisible, which setMenuCategoryVisibility updates before
        // invalidating the menu.
        catMenuItem.setVisible(mIsMenuCategoryVisible);

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handle = true;
        switch (item.getItemId()) {
            case R.id.action_search:
                mPresenter.onSearchClicked();
                break;
            case R.id.action_category:
                mPresenter.onBrowseByCategoryClicked();
                break;
            default:
                handle = super.onOptionsItemSelected(item);
                break;
        }
        return handle;
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is hidden and swiping disabled; the brand loading view shows the
        // reload, and setProgressIndicator re-enables swiping when it ends.
        mBinding.swipeRefresh.setRefreshing(false);
        mBinding.swipeRefresh.setEnabled(false);
        // The old posts are dropped before page 1 is requested so the fresh page is not appended
        // to them.
        mAdapter.clear();
        mPresenter.refreshResults();
    }

    @Override
    public void onEndOfList() {
        // Prevents repeat page requests while the scroll listener keeps reporting the end of the
        // list; the flag is cleared only when a load succeeds with posts present.
        if (!mScrollListener.isLoadingData()) {
            mScrollListener.setLoadingData(true);
            mPresenter.loadMorePosts();
        }
    }

    @Override
    public void openHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
        // Finishing leaves the home screen, not this list, on the back stack.
        finish();
    }

    private void setMenuCategoryVisibility(boolean visible) {
        mIsMenuCategoryVisible = visible;
        supportInvalidateOptionsMenu();
    }

    @Override
    public void openPostDetail(@NonNull Blog blog, @NonNull View sharedElement) {
        Intent intent = new Intent(this, BlogDetailActivity.class);
        // Passes the whole parcelled post so the detail screen can show it before its own network
        // load completes.
        intent.putExtra(BlogDetailActivity.EXTRA_BLOG, blog);
        Util.startSecondLevelActivity(this, sharedElement, intent);
    }

    @Override
    public void openBrowseByCategory() {
        Intent intent = new Intent(this, CategoryActivity.class);
        // The category screen is told which module to browse and gets this screen's title.
        intent.putExtra("title", getTitle());
        intent.putExtra("module", "blog");
        startActivity(intent);
    }

    @Override
    public void openSearch() {
        Intent intent = new Intent(this, SearchActivity.class);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    @Override
    public void addPosts(@NonNull List<Blog> blogs) {
        mAdapter.addAll(blogs);
    }

    @Override
    public void setContentsVisible(boolean visible) {
        if (visible) {
            // Visible content with no posts shows the empty layout instead of the list, leaving
            // the category item hidden.
            if (mAdapter.getBlogCount() > 0) {
                mBinding.recyclerView.setVisibility(View.VISIBLE);
                setMenuCategoryVisibility(true);
                mScrollListener.setLoadingData(false);
            } else {
                mBinding.emptyViewLayout.emptyHomeModule.setVisibility(View.VISIBLE);
            }
        } else {
            mBinding.emptyViewLayout.emptyHomeModule.setVisibility(View.GONE);
            mBinding.recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setProgressIndicator(boolean active, boolean refreshing) {
        // Swipe-to-refresh is disabled for the whole duration of any load, first page or later.
        mBinding.swipeRefresh.setEnabled(!active);

        if (refreshing && active) {
            setMenuCategoryVisibility(false);
        }

        // First-page loads use the full-screen brand loader; page loads toggle the adapter's
        // footer row instead.
        if (refreshing) {
            mBinding.brandLayout.loadingView.setVisibility(active ? View.VISIBLE : View.GONE);
        } else {
            mAdapter.setLoading(active);
        }

    }

    @Override
    public void setErrorVisible(boolean visible) {
        if (visible) {
            // With nothing on screen a full error view is shown; with posts already listed a
            // persistent snackbar offers a retry so the list stays visible.
            if (mAdapter.getBlogCount() == 0) {
                mBinding.errorViewLayout.errorView.setVisibility(View.VISIBLE);
                mBinding.errorViewLayout.errorView.setText(R.string.something_wrong);
            } else {
                mSnackbarError = Snackbar.make(mBinding.getRoot(), R.string.something_wrong, Snackbar
                        .LENGTH_INDEFINITE);
                mSnackbarError.setAction(R.string.try_again, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.retry();
                    }
                }).show();
            }
        } else {
            mBinding.errorViewLayout.errorView.setVisibility(View.GONE);
            // The snackbar only exists after an error on a non-empty list, hence the null check.
            if (mSnackbarError != null) {
                mSnackbarError.dismiss();
            }
        }
    }
}
