/*
 * Declares the event home contract, where upcoming, weekly, monthly or date-filtered event lists
 * feed setData, with paging, errors and search.
 */
package com.solranex.ui.event.home;

import android.os.Bundle;

import com.solranex.model.module.Event;

import java.util.List;

public interface EventHomeContract {

    interface View {
        void setProgressVisibility(boolean active);

        void setData(List<Event> events);

        void showError(Throwable t);

        void showSearch();

        /**
         * Search results are opened with a Bundle of extras rather than typed arguments.
         */
        void openResults(Bundle extra);
    }

    interface UserActionListener {
        void loadUpcomingEvents(boolean forceLoad);

        void loadThisWeekEvents(boolean forceLoad);

        void loadThisMonthEvents(boolean forceLoad);

        boolean hasMoreResults();

        void loadMoreResults();

        void filterEventsByDate(int year, int month, int dayOfMonth);

        void doSearch();
    }
}
