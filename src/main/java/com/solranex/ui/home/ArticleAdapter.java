/*
 * Shows featured articles in a RecyclerView, binding each row's Article through data binding and
 * forwarding row taps to an optional listener. Items accumulate in one list and getItemCount reads
 * its size, so adding 2 articles to 3 gives 5 rows.
 */
package com.solranex.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.databinding.FeaturedArticleItemViewBinding;
import com.solranex.model.module.Article;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Adapter for featured article cards. The list changes only through addAll and clear.
 */
class ArticleAdapter extends RecyclerView.Adapter<ArticleAdapter.ArticleViewHolder> {

    private final ArrayList<Article> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        return new ArticleViewHolder(FeaturedArticleItemViewBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(ArticleViewHolder holder, int position) {
        final Article article = data.get(position);
        holder.binding.setArticle(article);
        // Applies the new article immediately rather than on the next frame, before the row is
        // laid out.
        holder.binding.executePendingBindings();
        // The listener is replaced on every bind and captures this position's article, so a
        // recycled row reports its current item; taps are dropped while no listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClicked(article, v);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    void addAll(Collection<Article> articles) {
        data.addAll(articles);
        // Refreshes all rows rather than an inserted range; existing items stay and new ones
        // follow them.
        notifyDataSetChanged();
    }

    void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClicked(Article article, View view);
    }

    static class ArticleViewHolder extends RecyclerView.ViewHolder {

        final FeaturedArticleItemViewBinding binding;

        ArticleViewHolder(FeaturedArticleItemViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
