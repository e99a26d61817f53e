/*
 * Links the article home view, which shows featured articles, progress and errors and opens
 * detail, results or categories, to a listener that loads the featured list and handles its
 * clicks.
 */
package com.solranex.ui.article.home;

import com.solranex.model.module.Article;

import java.util.List;

public interface ArticleHomeContract {

    interface View {
        void showProgressIndicator(boolean active);

        void setArticles(List<Article> articles);

        void showError(Throwable t);

        void openArticleDetail(Article article);

        void openArticleResults();

        void openArticleCategories();
    }

    interface UserActionListener {
        void loadFeaturedArticles();

        void onClickArticle(Article article);

        void onClickViewMore();

        void onClickCategoriesMenu();
    }
}
