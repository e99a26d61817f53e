/*
 * Declares the listing detail contract: loading or refreshing a listing by id leads to setData,
 * progress or error, plus a search action.
 */
package com.solranex.ui.listing.detail;

import com.solranex.model.module.Listing;

public interface ListingDetailContract {

    interface View {
        void setData(Listing data);

        void showIntermittentProgress(boolean active);

        void showError();

        void showSearch();
    }

    interface UserActionListener {
        void loadListing(long id);

        void refresh(long id);

        void clickSearchIcon();
    }
}
