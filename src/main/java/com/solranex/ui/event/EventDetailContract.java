/*
 * Declares the event detail contract: loading or refreshing an event by id leads to setData,
 * progress toggling or an error, plus search.
 */
package com.solranex.ui.event;

import com.solranex.model.module.Event;

public interface EventDetailContract {

    interface View {
        void setData(Event data);

        void showIntermittentProgress(boolean active);

        void showError();

        void showSearch();
    }

    interface UserActionListener {
        void loadEvent(long id);

        void refresh(long id);

        void clickSearchIcon();
    }
}
