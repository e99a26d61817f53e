/*
 * Shows one blog post: it finds the post's id from a parcelled Blog, a numeric extra or the last
 * segment of a link URI, then has BlogDetailPresenter load it once the activity is set up and
 * again on each swipe-to-refresh. The presenter calls back into showIntermittentProgress, setData,
 * showError and showSearch. Those callbacks swap the loading, content and error views, bind the
 * post, render its content in the WebView and rebuild a plain-text share intent. The share intent,
 * the share provider and the menu-visibility flag are shared state that onPrepareOptionsMenu
 * reapplies each time the menu is invalidated.
 */
package com.solranex.ui.blog.detail;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import com.solranex.NavigationHelper;
import com.solranex.R;
import com.solranex.client.ServiceCreatorImpl;
import com.solranex.databinding.ActBlogDetailBinding;
import com.solranex.model.module.Blog;
import com.solranex.ui.search.SearchActivity;
import com.solranex.ui.widget.DisableAppBarLayoutBehavior;
import com.solranex.ui.widget.ShareActionProvider;
import com.solranex.util.Util;
import com.solranex.util.VideoUtil;

public class BlogDetailActivity extends AppCompatActivity implements BlogDetailContract.View, SwipeRefreshLayout.OnRefreshListener {
    public static final String EXTRA_BLOG = "blog";

    ShareActionProvider mShareActionProvider;
    ActBlogDetailBinding binding;

    public static final String EXTRA_BLOG_ID="blogId";

    /**
     * Post currently shown; taken from the launch intent if parcelled there, replaced by setData
     * when a non-null post arrives.
     */
    Blog mBlog;

    /**
     * Id passed to every load; stays 0 when no source yields one, which makes onCreate finish the
     * activity.
     */
    long mBlogId;

    private BlogDetailContract.UserActionListener userActionListener;
    /**
     * False until a load completes, so the share item is hidden while the first load is still
     * running.
     */
    private boolean isFavoriteAndShareMenusVisible = false;
    private WebView mWebView;
    /**
     * Kept so onPrepareOptionsMenu can hand it to a share provider that did not yet exist when the
     * intent was built.
     */
    private Intent shareIntent;

    private NavigationHelper mNavHelper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_blog_detail);

        // The presenter calls back into this activity, so it is created before any load can be
        // started.
        userActionListener = new BlogDetailPresenter(new ServiceCreatorImpl().getService(), this);
        binding.contentView.setOnRefreshListener(this);
        mWebView = findViewById(R.id.webView);

        mNavHelper = new NavigationHelper(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("");

        // A parcelled post lets content render at once, before the network load refreshes it.
        mBlog = getIntent().getParcelableExtra(EXTRA_BLOG);
        if (mBlog!=null) {
            mBlogId=mBlog.getId();
            setupWebView();
            setupShareIntent();
        } else if (getIntent().hasExtra(EXTRA_BLOG_ID)) { //Use this id for loading data.
            mBlogId=getIntent().getLongExtra(EXTRA_BLOG_ID,0);
        } else { //Try from link
            // For a deep link, the last path segment is parsed into the id, for example a URI
            // ending in "/1234" gives the segment "1234".
            Uri uri=getIntent().getData();
            if (uri!=null) {
                String lastPath=uri.getLastPathSegment();
                if (!TextUtils.isEmpty(lastPath)) {
                    mBlogId=Util.parseId(lastPath);
                }
            }
        }

        // None of the three sources gave a usable id, so there is nothing to load.
        if (mBlogId==0) {
            finish();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Loading here rather than in onCreate means the views and the toolbar are fully set up
        // before the presenter's first callback.
        userActionListener.loadBlog(mBlogId);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.blog_detail, menu);
        return super.onCreateOptionsMenu(menu);
    }

    // Call to update the share intent
    private void setShareIntent(Intent shareIntent) {
        // The provider is only fetched in onPrepareOptionsMenu, so it is null if the intent is
        // built before the menu exists; onPrepareOptionsMenu then applies the stored intent.
        if (mShareActionProvider != null) {
            mShareActionProvider.setShareIntent(shareIntent);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs again after each supportInvalidateOptionsMenu, so share visibility tracks
        // isFavoriteAndShareMenusVisible.
        final MenuItem shareMenu = menu.findItem(R.id.action_share);
        shareMenu.setVisible(this.isFavoriteAndShareMenusVisible);
        shareMenu.setEnabled(this.isFavoriteAndShareMenusVisible);

        // Fetch and store ShareActionProvider
        mShareActionProvider = (ShareActionProvider) MenuItemCompat.getActionProvider(menu.findItem(R.id.action_share));
        if (shareIntent != null) {
            mShareActionProvider.setShareIntent(shareIntent);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            case R.id.action_search:
                userActionListener.clickSearchIcon();
                break;
            // Up navigation closes the screen with a zoom-out exit animation instead of returning
            // to a parent activity.
            case android.R.id.home:
                super.onOptionsItemSelected(item);
                finish();
                overridePendingTransition(0, R.anim.zoom_out);
                break;
            default:
                // Items not handled here are offered first to the shared navigation helper and
                // then to the default handling.
                handled = mNavHelper.onOptionsItemSelected(item);
                if (!handled) {
                    handled = super.onOptionsItemSelected(item);
                }
                break;
        }

        return handled;
    }

    @Override
    public void setData(Blog data) {
        // A null result keeps any post already held from the intent, so the screen still binds and
        // renders that one.
        if (data != null) {
            this.mBlog = data;
            expandToolbar();
        }
        binding.setBlog(mBlog);
        if (mBlog != null) {
            setupWebView();
        }
        // Runs after binding.setBlog so the share text uses the post just bound; when called from
        // onCreate the binding has no blog yet, so no intent is built until setData runs.
        setupShareIntent();
    }

    @Override
    public void showIntermittentProgress(boolean active) {
        // Loading and content are shown exclusively; the error view is cleared on both start and
        // end of a load, and showError can reveal it again afterwards.
        binding.loadingView.loadingView.setVisibility(active ? View.VISIBLE : View.GONE);
        binding.content.setVisibility(active ? View.GONE : View.VISIBLE);
        binding.errorView.setVisibility(View.GONE);
        this.isFavoriteAndShareMenusVisible = !active;
        supportInvalidateOptionsMenu();
        // While loading, the app bar is collapsed and its behavior disabled; expandToolbar undoes
        // both when data arrives.
        if (active) {
            collapseToolbar();
        }
    }

    @Override
    public void showError() {
        binding.content.setVisibility(View.GONE);
        binding.errorView.setVisibility(View.VISIBLE);
        binding.errorView.setText(R.string.something_wrong);
    }

    @Override
    public void showSearch() {
        Intent intent = new Intent(this, SearchActivity.class);
        ActivityCompat.startActivity(this, intent, null);
        overridePendingTransition(0, 0);
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is stopped at once because the loading view from
        // showIntermittentProgress shows progress instead.
        binding.contentView.setRefreshing(false);
        userActionListener.loadBlog(mBlogId);
    }

    private void setupWebView() {
        VideoUtil.setupWebView(mWebView, mBlog.getContent(), 0);
    }

    private void setupShareIntent() {
        Blog blog = binding.getBlog();
        if (blog != null) {
            // Shares the title and detail URL as one text, separated by a newline.
            shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, blog.getTitle() + "\n" + blog.getDetailUrl());
            setShareIntent(shareIntent);
        }

    }

    private void collapseToolbar() {
        binding.appbar.setExpanded(false, true);

        // Assumes the app bar's layout behavior is a DisableAppBarLayoutBehavior; the cast fails
        // otherwise.
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) binding.appbar.getLayoutParams();
        ((DisableAppBarLayoutBehavior) lp.getBehavior()).setEnabled(false);
    }

    private void expandToolbar() {
        // The behavior is re-enabled before expanding so the expansion is not blocked.
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) binding.appbar.getLayoutParams();
        ((DisableAppBarLayoutBehavior) lp.getBehavior()).setEnabled(true);

        binding.appbar.setExpanded(true, true);
    }

}
