/*
 * Declares the home screen contract: refresh loads Home data into setData with progress and error
 * states, and the search icon opens search.
 */
package com.solranex.ui.home;

import com.solranex.model.Home;

public interface HomeContract {

    interface View {
        void setData(Home data);

        void showIntermittentProgress(boolean active);

        void showError();

        void showSearch();
    }

    interface UserActionListener {
        void refresh();

        void clickSearchIcon();
    }
}
