/*
 * Shows one article loaded by id through ArticleDetailPresenter, with a collapsing app bar,
 * swipe-to-refresh, a web view for the body, and share and favorite actions in the menu. onCreate
 * resolves the id and finishes when none is found, and every onResume and every swipe reloads the
 * article. While loading, showIntermittentProgress hides the content, hides the share and favorite
 * items through a menu rebuild, and collapses and locks the app bar. setData then binds the
 * article, unlocks the bar when there is a gallery, and stores the share intent and article, which
 * onPrepareOptionsMenu hands to the action providers on each rebuild. An app bar offset listener
 * retints the up arrow, providers and menu icons as the bar collapses.
 */
package com.solranex.ui.article.detail;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.solranex.NavigationHelper;
import com.solranex.R;
import com.solranex.client.ServiceCreatorImpl;
import com.solranex.databinding.ActArticleDetailBinding;
import com.solranex.model.Favoritable;
import com.solranex.model.module.Article;
import com.solranex.ui.review.list.ReviewActivity;
import com.solranex.ui.search.SearchActivity;
import com.solranex.ui.widget.DisableAppBarLayoutBehavior;
import com.solranex.ui.widget.FavoriteActionProvider;
import com.solranex.ui.widget.ShareActionProvider;
import com.solranex.util.Util;
import com.solranex.util.VideoUtil;

public class ArticleDetailActivity extends AppCompatActivity
        implements ArticleDetailContract.View, SwipeRefreshLayout.OnRefreshListener {

    public static final String EXTRA_ID = "id";
    public static final String EXTRA_ARTICLE = "article";
    private ActArticleDetailBinding mBinding;

    private FavoriteActionProvider mFavoriteActionProvider;
    private ShareActionProvider mShareActionProvider;
    private ArticleDetailContract.UserActionListener userActionListener;
    /**
     * Zero means no id could be resolved, and the activity then finishes.
     */
    private long mArticleId;
    /**
     * The last article bound; it is kept when a later load delivers null data.
     */
    private Article mArticle;
    /**
     * Captured in onPrepareOptionsMenu so the offset listener can tint its icons.
     */
    private Menu mMenu;
    private NavigationHelper mNavHelper;
    /**
     * Kept so that each menu rebuild can hand the intent to the new share provider.
     */
    private Intent mShareIntent;

    /**
     * Starts false so the share and favorite items stay hidden until the first load finishes.
     */
    private boolean isFavoriteAndShareMenusVisible = false;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.act_article_detail);
        // Stops the gallery from dispatching nested scrolls, so scrolling it does not move the app
        // bar.
        mBinding.gallery.setNestedScrollingEnabled(false);
        mBinding.contentView.setOnRefreshListener(this);
        userActionListener = new ArticleDetailPresenter(new ServiceCreatorImpl().getService(), this);

        mNavHelper = new NavigationHelper(this);

        //toolbar menu colors
        final int expandedColor = ContextCompat.getColor(this,R.color.article);
        final int collapsedColor = ContextCompat.getColor(this,android.R.color.white);
        final Drawable upArrow =  ContextCompat.getDrawable(this,R.drawable.ic_arrow_back);
        mBinding.appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(final AppBarLayout appBarLayout, final int verticalOffset) {
                Log.i("ArticleDetail","verticalOffset"+verticalOffset);
                // The verticalOffset is 0 when expanded and negative while collapsing. With a
                // height of 600 and a scrim trigger of 300, an offset of -350 gives 250 < 300, so
                // the white tint applies; an offset of -100 gives 500, so the article color stays.
                final boolean shown = (mBinding.collapsingToolbar.getHeight() + verticalOffset)
                        < mBinding.collapsingToolbar.getScrimVisibleHeightTrigger();
                final int cor = shown?collapsedColor:expandedColor;
                Log.i("ArticleDetail","cor"+cor);
                //change share button color
                if (mShareActionProvider != null) {
                    mShareActionProvider.setTint(cor);
                }
                if (mFavoriteActionProvider!= null) {
                    mFavoriteActionProvider.setTint(cor);
                }
                //change arrow color
                DrawableCompat.setTint(upArrow, cor);
                // Set again after tinting so the action bar picks up the newly tinted arrow.
                getSupportActionBar().setHomeAsUpIndicator(upArrow);
                //tint all menu items
                if(mMenu!= null) {
                    final int count = mMenu.size();
                    for(int i = 0; i< count; i++) {
                        // wrap plus mutate tints this item's own drawable rather than a drawable
                        // shared with other users of the same resource.
                        final Drawable icon = DrawableCompat.wrap(mMenu.getItem(i).getIcon());
                        DrawableCompat.setTint(icon.mutate(), cor);
                    }
                }
            }
        });
        setSupportActionBar(mBinding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("");

        // article id from the article extra, the id extra or the last segment of the intent data
        final Article article = getIntent().getParcelableExtra(ArticleDetailActivity.EXTRA_ARTICLE);
        // Order of precedence: the parcelable article, then the id extra, then the last path
        // segment of the data URI. A segment that is not numeric leaves the id at 0.
        if (article != null) {
            mArticleId = article.getId();
        } else if (getIntent().hasExtra(ArticleDetailActivity.EXTRA_ID)) {
            mArticleId = getIntent().getLongExtra(ArticleDetailActivity.EXTRA_ID, 0);
        } else {
            final Uri data = getIntent().getData();
            if(data != null) {
                final String articleId = data.getLastPathSegment();
                if(!TextUtils.isEmpty(articleId)) {
                    mArticleId = Util.parseId(articleId);
                }
            }
        }

        // Covers a missing extra, a missing URI and an unparseable last segment alike.
        if (mArticleId == 0) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mFavoriteActionProvider != null) {
            // Forwards results so the favorite provider can handle activities it started.
            mFavoriteActionProvider.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.article_detail, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        // Runs again on every supportInvalidateOptionsMenu, so the providers below are fetched
        // again each time and must be re-fed.
        mMenu = menu;

        //noinspection ConstantConditions
        final MenuItem shareMenu = menu.findItem(R.id.action_share);
        // Hidden and disabled while loading, following the flag set in showIntermittentProgress.
        shareMenu.setVisible(isFavoriteAndShareMenusVisible);
        shareMenu.setEnabled(isFavoriteAndShareMenusVisible);
        mShareActionProvider =
                (ShareActionProvider) MenuItemCompat.getActionProvider(menu.findItem(R.id.action_share));
        if (mShareIntent != null) {
            // Re-applies the stored intent, since the provider fetched here may have no intent
            // yet.
            mShareActionProvider.setShareIntent(mShareIntent);
        }

        final MenuItem favoriteMenu = menu.findItem(R.id.action_favorite);
        favoriteMenu.setVisible(isFavoriteAndShareMenusVisible);
        favoriteMenu.setEnabled(isFavoriteAndShareMenusVisible);
        mFavoriteActionProvider =
                (FavoriteActionProvider) MenuItemCompat.getActionProvider(menu.findItem(R.id.action_favorite));
        if (mArticle != null) {
            // Left unset until an article has been loaded.
            mFavoriteActionProvider.setup(this, mArticle);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            // Up closes this screen with the zoom-out exit instead of going to a parent activity.
            case android.R.id.home:
                super.onOptionsItemSelected(item);
                finish();
                overridePendingTransition(0, R.anim.zoom_out);
                break;
            case R.id.action_search:
                userActionListener.clickSearchIcon();
                break;

            default:
                // Other items go to the shared navigation helper first, then to the default
                // handling.
                result = mNavHelper.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the reviews screen refreshes the data.
        userActionListener.loadArticle(mArticleId);
    }

    @Override
    public void setData(final Article data) {
        // Null data leaves the previously bound article in place.
        if (data != null) {
            mArticle = data;
            mBinding.setArticle(data);


            if (data.getGallery() != null && !data.getGallery().isEmpty()) {
                // Only an article with gallery images gets the expanded, scrollable app bar;
                // otherwise it stays collapsed and locked from the loading state.
                expandToolbar();
            }
        }

        // Nothing has ever loaded, so there is nothing to wire up yet.
        if (mArticle == null) {
            return;
        }

        //on ratings is clicked
        mBinding.rating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                final Article article = mBinding.getArticle();
                if (article != null) {
                    final Intent intent = new Intent(ArticleDetailActivity.this, ReviewActivity.class);
                    // The reviews screen receives the whole parcelable article under the "module"
                    // key.
                    intent.putExtra("module", article);
                    startActivity(intent);
                }
            }
        });

        setupWebView();

        //set up favorite action
        setFavoritable(data);

        //set up share action
        mShareIntent = new Intent(Intent.ACTION_SEND);
        mShareIntent.setType("text/plain");
        mShareIntent.putExtra(Intent.EXTRA_TEXT, mArticle.getTitle() + "\n" + mArticle.getDetailUrl());

        setShareIntent(mShareIntent);
    }

    //region Help methods
    @Override
    public void showIntermittentProgress(final boolean active) {
        mBinding.loadingView.loadingView.setVisibility(active ? View.VISIBLE : View.GONE);
        // Loading and content are mutually exclusive, and any previous error is cleared.
        mBinding.content.setVisibility(active ? View.GONE : View.VISIBLE);
        mBinding.errorView.setVisibility(View.GONE);

        isFavoriteAndShareMenusVisible = !active;
        // Rebuilds the menu so onPrepareOptionsMenu applies the new visibility flag.
        supportInvalidateOptionsMenu();

        if (active) {
            // Collapses and locks the bar while loading; setData unlocks it again only when there
            // is a gallery.
            collapseToolbar();
        }
    }

    @Override
    public void showError() {
        mBinding.content.setVisibility(View.GONE);
        mBinding.errorView.setVisibility(View.VISIBLE);
        mBinding.errorView.setText(R.string.something_wrong);
    }

    @Override
    public void showSearch() {
        final Intent intent = new Intent(this, SearchActivity.class);
        ActivityCompat.startActivity(this, intent, null);
        overridePendingTransition(0, 0);
    }

    @Override
    public void onRefresh() {
        // The swipe spinner stops at once because the loading view shown by
        // showIntermittentProgress takes over.
        mBinding.contentView.setRefreshing(false);
        userActionListener.refresh(mArticleId);
    }

    private void setFavoritable(final Favoritable favoritable) {
        if (mFavoriteActionProvider != null) {
            mFavoriteActionProvider.setup(this, favoritable);
        }
    }

    private void setShareIntent(final Intent shareIntent) {
        if (mShareActionProvider != null) {
            mShareActionProvider.setShareIntent(shareIntent);
        }
    }

    private void collapseToolbar() {
        mBinding.appbar.setExpanded(false, true);
        final CoordinatorLayout.LayoutParams lp =
                (CoordinatorLayout.LayoutParams) mBinding.appbar.getLayoutParams();
        // Assumes the app bar's layout behavior is a DisableAppBarLayoutBehavior; a different
        // behavior would make this cast throw.
        final DisableAppBarLayoutBehavior behavior = (DisableAppBarLayoutBehavior) lp.getBehavior();
        // Disabled after the collapse starts, so the user cannot drag the bar open again while it
        // is locked.
        behavior.setEnabled(false);
    }

    private void expandToolbar() {
        final CoordinatorLayout.LayoutParams lp =
                (CoordinatorLayout.LayoutParams) mBinding.appbar.getLayoutParams();
        final DisableAppBarLayoutBehavior behavior = (DisableAppBarLayoutBehavior) lp.getBehavior();
        // Enabled before expanding so the bar can move and respond to drags again.
        behavior.setEnabled(true);
        mBinding.appbar.setExpanded(true, true);
    }

    private void setupWebView() {
        // Loads the article's content into the web view.
        VideoUtil.setupWebView(mBinding.webView, mArticle.getContent(), 0);
    }

    @Override
    public void finish() {
        // Every exit, including the one in onCreate, uses the zoom-out animation.
        super.finish();
        overridePendingTransition(0, R.anim.zoom_out);
    }
    //endregion
}
