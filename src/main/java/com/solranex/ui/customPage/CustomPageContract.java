/*
 * Declares the custom page contract: loading or refreshing a page by id yields a list of
 * AbstractType items, progress changes or an error.
 */
package com.solranex.ui.customPage;

import com.solranex.model.custom.AbstractType;

import java.util.ArrayList;

public interface CustomPageContract {

    interface View {
        void setData(ArrayList<AbstractType> data);

        void showIntermittentProgress(boolean active);

        void showError();
    }

    interface UserActionListener {
        void loadCustomPage(long id);

        void refresh(long id);
    }
}
