/*
 * Declares both sides of the classified detail screen: view callbacks for data, progress, error
 * and search, and the id-based actions a presenter handles.
 */
package com.solranex.ui.classified.detail;

import com.solranex.model.module.Classified;

public interface ClassifiedDetailContract {

    interface View {
        void setData(Classified data);

        void showIntermittentProgress(boolean active);

        void showError();

        void showSearch();
    }

    interface UserActionListener {
        void loadClassified(long id);

        void refresh(long id);

        void clickSearchIcon();
    }
}
