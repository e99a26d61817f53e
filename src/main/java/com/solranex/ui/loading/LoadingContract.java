/*
 * Declares the start-up loading screen: a presenter loads configuration and can unbind, while the
 * view shows the logo or errors, or opens home.
 */
package com.solranex.ui.loading;

public interface LoadingContract {

    interface View {
        void setErrorVisible(boolean visible);

        void showSolranexLogo();

        void openConnectionError();

        void openHome();
    }

    interface Presenter {
        void unbind();

        void loadConfiguration();
    }

    interface UserActionListener {
        void onTryAgainClicked();
    }
}
