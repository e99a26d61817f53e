/*
 * Declares the listing home contract: the first load supplies slider items, categories and
 * listings together, later pages append listings, and taps open details or search.
 */
package com.solranex.ui.listing.home;

import android.support.annotation.NonNull;

import com.solranex.model.FeaturedCategoryResult;
import com.solranex.model.SliderItem;
import com.solranex.model.module.Listing;

import java.util.ArrayList;
import java.util.List;

public interface ListingHomeContract {

    interface View {
        /**
         * The widget is fully qualified since the nested View interface shadows android.view.View.
         */
        void showListingDetail(Listing listing, android.view.View view);

        /**
         * Slider items and listings are non-null, while the category result carries no annotation.
         */
        void setData(@NonNull ArrayList<SliderItem> sliderItems, FeaturedCategoryResult categoryResult,
                @NonNull List<Listing> listings);

        void addListings(@NonNull List<Listing> listings);

        void showSearch();

        void showProgressIndicator(boolean active, boolean refreshing);

        void setContentsVisible(boolean visible);

        void setErrorVisible(boolean visible);
    }

    interface UserActionListener {
        void onSearchClick();

        void refreshResults();

        void retry();

        void loadMoreListings();

        void onListingClicked(Listing listing, android.view.View view);
    }
}
