/*
 * Links the blog detail view, which shows a Blog, progress, an error or search, to a listener that
 * loads or refreshes a post by id.
 */
package com.solranex.ui.blog.detail;

import com.solranex.model.module.Blog;

public interface BlogDetailContract {

    interface View {
        void setData(Blog data);

        void showIntermittentProgress(boolean active);

        void showError();

        void showSearch();
    }

    interface UserActionListener {
        void loadBlog(long id);

        void refresh(long id);

        void clickSearchIcon();
    }
}
