/*
 * Links the article detail view, which shows an Article, progress, an error or search, to a
 * listener that loads or refreshes an article by id.
 */
package com.solranex.ui.article.detail;

import com.solranex.model.module.Article;

public interface ArticleDetailContract {

    interface View {
        void setData(Article data);

        void showIntermittentProgress(boolean active);

        void showError();

        void showSearch();
    }

    interface UserActionListener {
        void loadArticle(long id);

        void refresh(long id);

        void clickSearchIcon();
    }
}
