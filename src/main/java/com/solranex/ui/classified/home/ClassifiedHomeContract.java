/*
 * Declares the classified home screen contract: the view shows featured categories with a first
 * page of classifieds, appends later pages, and opens detail, category, search and home screens
 * when the listener's actions call for them.
 */
package com.solranex.ui.classified.home;

import android.support.annotation.NonNull;

import com.solranex.model.Category;
import com.solranex.model.FeaturedCategoryResult;
import com.solranex.model.module.Classified;

import java.util.List;

public interface ClassifiedHomeContract {

    interface View {
        void setData(@NonNull FeaturedCategoryResult categoriesResult, @NonNull List<Classified> classifiedResult);

        void addClassifieds(@NonNull List<Classified> classifiedResult);

        void setContentsVisible(boolean visible);

        void setErrorVisible(boolean visible);

        void setProgressIndicatorVisible(boolean active, boolean refreshing);

        /**
         * The nested interface is named View, so the Android widget type must be written fully
         * qualified here and in the listener.
         */
        void openClassifiedDetail(@NonNull Classified classified, @NonNull android.view.View view);

        void openResultsForCategory(@NonNull Category category);

        void openBrowseByCategory();

        void openSearch();

        void openHome();
    }

    interface UserActionListener {
        void refreshResults();

        void loadMoreClassifieds();

        void retry();

        void onClassifiedClicked(@NonNull Classified classified, @NonNull android.view.View view);

        void onCategoryClicked(@NonNull Category category);

        void onMoreCategoriesClicked();

        void onSearchClicked();

        void onHomeClicked();
    }
}
