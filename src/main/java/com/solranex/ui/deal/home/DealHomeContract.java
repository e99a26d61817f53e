/*
 * Declares the deal home screen contract, pairing view callbacks for content, error and progress
 * visibility, paged deal data and navigation with the user actions that trigger them.
 */
package com.solranex.ui.deal.home;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.solranex.model.Category;
import com.solranex.model.FeaturedCategoryResult;
import com.solranex.model.module.Deal;

import java.util.ArrayList;

public interface DealHomeContract {

    interface View {
        void setContentsVisible(boolean visible);

        void setErrorVisible(boolean visible);

        void setProgressIndicatorVisible(boolean active, boolean refreshing);

        /**
         * The category result may be null while the deal list may not, so the view has to render
         * deals without any category section.
         */
        void setData(@Nullable FeaturedCategoryResult categoryResult, @NonNull ArrayList<Deal> deals);

        void addDeals(@NonNull ArrayList<Deal> deals);

        void openDealDetail(@NonNull Deal deal, @NonNull android.view.View view);

        /**
         * android.view.View is fully qualified because the nested View interface hides that name.
         */
        void openResults(@NonNull Category category, @NonNull android.view.View view);

        void openCategories();

        void openSearch();

        void openHome();
    }

    interface UserActionListener {
        void retry();

        void refreshResults();

        void loadMoreDeals();

        void onSearchClicked();

        void onHomeClicked();

        void onBrowseByCategoryClicked();

        void onSearchByCategory(@NonNull Category category, @NonNull android.view.View view);

        void onDealClicked(@NonNull Deal deal, @NonNull android.view.View view);
    }
}
