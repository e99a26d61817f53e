/*
 * Links the blog home view to its listener. The listener loads more posts, retries, refreshes and
 * handles search, home, category and post clicks. The view appends posts, opens screens, and
 * toggles the visibility of contents, progress and error.
 */
package com.solranex.ui.blog.home;

import android.support.annotation.NonNull;

import com.solranex.model.module.Blog;

import java.util.List;

public interface BlogHomeContract {

    interface View {
        void openHome();

        void openPostDetail(@NonNull Blog blog, @NonNull android.view.View sharedElement);

        void openBrowseByCategory();

        void openSearch();

        void addPosts(@NonNull List<Blog> blogs);

        void setContentsVisible(boolean visible);

        void setProgressIndicator(boolean active, boolean refreshing);

        void setErrorVisible(boolean visible);
    }

    interface UserActionListener {
        void loadMorePosts();

        void retry();

        void refreshResults();

        void onSearchClicked();

        void onHomeClicked();

        void onBrowseByCategoryClicked();

        void onPostItemClicked(@NonNull Blog blog, @NonNull android.view.View view);
    }
}
