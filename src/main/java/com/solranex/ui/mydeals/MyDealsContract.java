/*
 * Declares the my-deals contract: refreshing by account id fills setMyDeals with progress, content
 * and error visibility, while taps open a deal, copy text to the clipboard or go home.
 */
package com.solranex.ui.mydeals;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.solranex.model.MyDeal;
import com.solranex.model.MyDeals;

public interface MyDealsContract {

    interface View {
        void openDealDetail(@NonNull MyDeal myDeal, @NonNull android.view.View view);

        void openHome();

        void copyTextToClipBoard(String text);

        /**
         * Takes a nullable MyDeals, so the view must cope with having no result.
         */
        void setMyDeals(@Nullable MyDeals myDeals);

        void setProgressIndicatorVisible(boolean active, boolean refreshing);

        void setContentVisible(boolean visible);

        void setErrorVisible(boolean visible);
    }

    interface UserActionListener {
        void refreshMyDeals(long accountId);

        void onMyDealClicked(@NonNull MyDeal deal, @NonNull android.view.View view);

        void onClipBoardCopyClicked(@NonNull String text);

        void onHomeClicked();
    }
}
