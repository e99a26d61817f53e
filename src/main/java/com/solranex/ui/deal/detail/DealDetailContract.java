/*
 * Declares the deal detail contract; besides loading and search it adds redemption, where redeem
 * for an account and item reports loading, then either a code or an error message.
 */
package com.solranex.ui.deal.detail;

import com.solranex.model.module.Deal;

public interface DealDetailContract {

    interface View {
        void setData(Deal data);

        void showIntermittentProgress(boolean active);

        void showError();

        void showSearch();

        void showRedeemLoading();

        void setRedeemCode(String code);

        void showRedeemError(String errorMessage);
    }

    interface UserActionListener {
        void loadDeal(long id);

        void refresh(long id);

        void clickSearchIcon();

        void redeem(long accountId, long itemId);
    }
}
