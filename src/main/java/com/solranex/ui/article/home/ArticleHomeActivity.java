/*
 * Loads recent featured articles through the presenter and shows them as a vertical card list with
 * pull-to-refresh. The screen switches between loading, content, empty and error states by
 * toggling view visibility. The presenter calls back into setArticles, showError and the open
 * methods, which start other activities. Clicks inside list items reach the presenter through the
 * Handlers object passed to the adapter.
 */
package com.solranex.ui.article.home;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.solranex.BaseRootActivity;
import com.solranex.R;
import com.solranex.databinding.ActArticleHomeBinding;
import com.solranex.databinding.ArticleHomeBinding;
import com.solranex.model.module.Article;
import com.solranex.ui.article.detail.ArticleDetailActivity;
import com.solranex.ui.category.CategoryActivity;
import com.solranex.ui.home.HomeActivity;
import com.solranex.ui.search.SearchActivity;
import com.solranex.ui.search.result.ResultActivity;

import java.util.List;

public class ArticleHomeActivity extends BaseRootActivity implements ArticleHomeContract.View, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Inner article-home binding; the swipe layout (contentView), recycler, loading, error and
     * empty views are all reached through it.
     */
    private ArticleHomeBinding mBinding;
    private ArticleHomeAdapter mAdapter;
    private ArticleHomeContract.UserActionListener mUserActionListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActArticleHomeBinding binding = DataBindingUtil.setContentView(this, R.layout.act_article_home);
        mBinding = binding.articleHome;
        mBinding.contentView.setOnRefreshListener(this);

        // The presenter must exist before loadFeaturedArticles runs below and before any Handlers
        // click is forwarded.
        mUserActionListener = new ArticleHomePresenter(this);

        final int space = getResources().getDimensionPixelSize(R.dimen.card_space_horizontal);
        final int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Column width is the screen width minus the left and right decoration spacing. For
        // example, a 1080px screen with 16px spacing gives 1048px, which the adapter uses to size
        // card images.
        final int colWidth = screenWidth - (space * 2);

        mAdapter = new ArticleHomeAdapter(colWidth, new Handlers());
        mBinding.recyclerView.setAdapter(mAdapter);
        // Every card gets the spacing on both sides. Only the first card gets a single spacing on
        // top; the others get double, and only the last card gets a double bottom. With spacing 8
        // this gives: first card top 8, middle cards top 16 and bottom 0, last card top 16 and
        // bottom 16.
        mBinding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                final RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
                final int totalItems = parent.getAdapter().getItemCount();
                final int position = layoutManager.getPosition(view);

                outRect.left = space;
                outRect.right = space;
                outRect.top = position == 0 ? space : (space * 2);
                outRect.bottom = position + 1 == totalItems ? space * 2 : 0;
            }
        });
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The empty-state button opens the app's home screen.
        mBinding.emptyViewLayout.emptyButton.setOnClickListener(onClickHomePage());

        // The initial load shows progress, then ends in either setArticles or showError.
        mUserActionListener.loadFeaturedArticles();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.article_home, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true marks the item as consumed; unknown ids are left to the superclass.
        boolean handled;

        switch (item.getItemId()) {
            case R.id.action_search:
                showSearchBox();
                handled = true;
                break;
            case R.id.action_categories:
                mUserActionListener.onClickCategoriesMenu();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }

        return handled;
    }

    private void showSearchBox() {
        Intent intent = new Intent(this, SearchActivity.class);
        startActivity(intent);
        // Passing zero for both animations removes the transition, so the search screen appears at
        // once.
        overridePendingTransition(0, 0);
    }

    public void showContent() {
        // The adapter always adds a view-more row, so a count above 1 means at least one article.
        // An empty or null list shows the empty state instead.
        if (mAdapter.getItemCount() > 1) {
            mBinding.contentView.setVisibility(View.VISIBLE);
            mBinding.emptyViewLayout.emptyHomeModule.setVisibility(View.GONE);
        } else {
            mBinding.contentView.setVisibility(View.GONE);
            mBinding.emptyViewLayout.emptyHomeModule.setVisibility(View.VISIBLE);
        }
        mBinding.contentView.setRefreshing(false);
        mBinding.errorViewLayout.errorView.setVisibility(View.GONE);
        mBinding.loadingView.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is stopped first so that showProgressIndicator sees no refresh and
        // shows the full loading view. Clearing the adapter leaves only the view-more row while
        // the reload runs.
        mBinding.contentView.setRefreshing(false);
        mBinding.loadingView.loadingView.setVisibility(View.VISIBLE);
        mBinding.recyclerView.setVisibility(View.INVISIBLE);
        mAdapter.setArticles(null);
        mUserActionListener.loadFeaturedArticles();
    }

    @Override
    public void showProgressIndicator(boolean active) {
        // The layout depends on the swipe layout's refresh state. While it is refreshing, the
        // content stays visible with its own spinner; otherwise the loading view replaces the
        // content.
        if (mBinding.contentView.isRefreshing()) {
            mBinding.contentView.setVisibility(View.VISIBLE);
            mBinding.loadingView.loadingView.setVisibility(View.GONE);
        } else {
            mBinding.loadingView.loadingView.setVisibility(View.VISIBLE);
            mBinding.contentView.setVisibility(View.GONE);
        }
        mBinding.errorViewLayout.errorView.setVisibility(View.GONE);
        mBinding.emptyViewLayout.emptyHomeModule.setVisibility(View.GONE);
    }

    @Override
    public void setArticles(List<Article> articles) {
        // Undoes the INVISIBLE state that onRefresh sets on the recycler.
        mBinding.recyclerView.setVisibility(View.VISIBLE);
        mAdapter.setArticles(articles);
        showContent();
    }

    @Override
    public void showError(Throwable t) {
        mBinding.contentView.setRefreshing(false);
        mBinding.contentView.setVisibility(View.GONE);
        // The same generic message is shown whatever the throwable is.
        mBinding.errorViewLayout.errorView.setText(getString(R.string.something_wrong));
        mBinding.errorViewLayout.errorView.setVisibility(View.VISIBLE);
        mBinding.loadingView.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void openArticleDetail(Article article) {
        Intent i = new Intent(this, ArticleDetailActivity.class);
        i.putExtra("article", article);
        startActivity(i);
    }

    @Override
    public void openArticleResults() {
        Intent intent = new Intent(this, ResultActivity.class);
        intent.putExtra("module", "article");
        startActivity(intent);
    }

    @Override
    public void openArticleCategories() {
        Intent intent = new Intent(this, CategoryActivity.class);
        intent.putExtra("title", getTitle());
        intent.putExtra("module", "article");
        startActivity(intent);
    }

    private View.OnClickListener onClickHomePage() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(ArticleHomeActivity.this, HomeActivity.class);
                startActivity(it);
            }
        };
    }

    /**
     * Bound into each item layout by the adapter. It forwards clicks to the presenter, which
     * answers through openArticleDetail or openArticleResults.
     */
    public class Handlers {
        public void onClickArticle(Article article) {
            mUserActionListener.onClickArticle(article);
        }

        public void onClickViewMore() {
            mUserActionListener.onClickViewMore();
        }
    }
}
