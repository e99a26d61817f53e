/*
 * Adapts a list of articles into card rows followed by one trailing view-more row. getItemCount
 * and getItemViewType together decide that the last position is the view-more row. Article rows
 * get their article and the activity's click handlers through data binding. The view-more button
 * forwards to onClickViewMore. Card images are sized from the column width passed in by the
 * activity.
 */
package com.solranex.ui.article.home;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.R;
import com.solranex.databinding.ArticleHomeItemViewBinding;
import com.solranex.model.module.Article;

import java.util.List;

public class ArticleHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_VIEW_MORE = 0;
    public static final int TYPE_VIEW_ARTICLE = 1;

    private final ArticleHomeActivity.Handlers mHandlers;
    private List<Article> mArticles;
    /**
     * Not changed anywhere in this class, so the list always ends with the view-more row.
     */
    private boolean mHasMoreArticles = true;

    /**
     * Available width of one card in pixels; it sets the image height in ArticleViewHolder.
     */
    private final int colWidth;

    public ArticleHomeAdapter(int width, ArticleHomeActivity.Handlers handlers) {
        colWidth = width;
        mHandlers = handlers;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final RecyclerView.ViewHolder holder;

        switch (viewType) {
            case TYPE_VIEW_MORE:
                View moreArticlesView = inflater.inflate(R.layout.article_more_item_view, parent, false);
                holder = new MoreViewHolder(moreArticlesView);
                break;
            case TYPE_VIEW_ARTICLE:
                holder = new ArticleViewHolder(ArticleHomeItemViewBinding.inflate(inflater, parent, false),
                        colWidth);
                break;
            default:
                // getItemViewType only returns the two types above.
                throw new IllegalArgumentException("Unknown view type: " + viewType);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // The position equals the article index, because the view-more row is only ever after the
        // last article.
        if (holder instanceof ArticleViewHolder) {
            final Article article = mArticles.get(position);
            final ArticleViewHolder articleViewHolder = (ArticleViewHolder) holder;
            articleViewHolder.binding.setArticle(article);
            articleViewHolder.binding.setHandlers(mHandlers);
        } else {
            final MoreViewHolder moreViewHolder = (MoreViewHolder) holder;
            // The listener is set again on each bind; with null handlers the click does nothing.
            moreViewHolder.btnMoreArticles.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ArticleHomeAdapter.this.mHandlers != null) {
                        mHandlers.onClickViewMore();
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: 3 articles give a count of 4, so positions 0 to 2 are articles and position 3
        // is view-more. A null list gives a count of 1, and position 0 is view-more.
        boolean lastPosition = position + 1 == getItemCount();
        return hasMoreArticles() && lastPosition ? TYPE_VIEW_MORE : TYPE_VIEW_ARTICLE;
    }

    @Override
    public int getItemCount() {
        int size = getArticleCount();
        if (hasMoreArticles()) size++;
        return size;
    }

    public List<Article> getArticles() {
        return mArticles;
    }

    private int getArticleCount() {
        return getArticles() != null ? getArticles().size() : 0;
    }

    public boolean hasMoreArticles() {
        return mHasMoreArticles;
    }

    /**
     * Null is accepted and counted as zero articles; notifyDataSetChanged rebinds every row.
     */
    void setArticles(List<Article> articles) {
        mArticles = articles;
        notifyDataSetChanged();
    }

    private class MoreViewHolder extends RecyclerView.ViewHolder {

        final View btnMoreArticles;

        public MoreViewHolder(View itemView) {
            super(itemView);
            btnMoreArticles = itemView.findViewById(R.id.buttonMoreCategories);
        }
    }

    private class ArticleViewHolder extends RecyclerView.ViewHolder {

        final ArticleHomeItemViewBinding binding;

        private ArticleViewHolder(ArticleHomeItemViewBinding binding, int col) {
            super(binding.getRoot());
            this.binding = binding;

            ViewGroup.LayoutParams params = binding.image.getLayoutParams();
            // The image height is five eighths of the column width, rounded up. For example, 1048
            // gives 655.
            params.height = (int) Math.ceil(col * 5.0 / 8.0);
            binding.image.setLayoutParams(params);
        }
    }

}
