/*
 * Drives the event home screen. It either loads upcoming events in a single request, or searches
 * events in a date range (this week or this month) page by page, and it turns a picked calendar
 * day into a request for the results screen. Search state lives in mOptions, mPage and mPaging,
 * and each search response refreshes it. hasMoreResults and loadMoreResults read that state to
 * fetch the next page, so they do nothing until a search response has arrived. Every request shows
 * progress on the view first, then hides it in both the success and failure callbacks before
 * passing on the data or the error.
 */
package com.solranex.ui.event.home;

import android.os.Bundle;

import com.solranex.client.ApiService;
import com.solranex.model.Result;
import com.solranex.model.SearchResult;
import com.solranex.model.module.Event;
import com.solranex.model.module.Module;
import com.solranex.model.result.Paging;
import com.google.common.collect.Lists;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EventHomePresenter implements EventHomeContract.UserActionListener {

    private final EventHomeContract.View mHomeView;
    private final ApiService mService;

    /**
     * Query parameters reused across searches: each range loader overwrites date, and loadEvents
     * rewrites module and page before every request.
     */
    private Map<String, String> mOptions = new HashMap<>();
    private int mPage = 1;

    /**
     * Paging of the last search response; null until a search answers.
     */
    private Paging mPaging;

    private static final SimpleDateFormat formatter
            = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    public EventHomePresenter(EventHomeContract.View homeView, ApiService service) {
        mHomeView = homeView;
        mService = service;
    }

    @Override
    public void loadUpcomingEvents(boolean forceLoad) {
        mHomeView.setProgressVisibility(true);
        // Clearing the search paging makes hasMoreResults return false, so load-more stays off
        // while the upcoming list is shown.
        mPaging = null;
        mService.upcoming().enqueue(new Callback<Result<ArrayList<Event>>>() {
            @Override
            public void onResponse(Call<Result<ArrayList<Event>>> call, Response<Result<ArrayList<Event>>> response) {
                mHomeView.setProgressVisibility(false);
                if (response.isSuccessful()) {
                    mHomeView.setData(response.body().getData());
                } else {
                    mHomeView.showError(new Exception(response.message()));
                }
            }

            @Override
            public void onFailure(Call<Result<ArrayList<Event>>> call, Throwable t) {
                mHomeView.setProgressVisibility(false);
                mHomeView.showError(t);
            }
        });
    }

    private String getThisWeekParam() {
        final Calendar c = Calendar.getInstance();

        final Calendar weekEnd = (Calendar) c.clone();
        final int dayOfWeek = weekEnd.get(Calendar.DAY_OF_WEEK);
        // Calendar.SUNDAY is 1 and SATURDAY is 7, so this moves forward to the Saturday of the
        // current week. On a Wednesday (4) it adds 3 days; on a Saturday it adds 0 and the range
        // covers a single day.
        weekEnd.add(Calendar.DAY_OF_WEEK, Calendar.SATURDAY - dayOfWeek);

        String from, to, range;

        from = formatter.format(c.getTime());
        to = formatter.format(weekEnd.getTime());

        // The search takes the range as from,to with both dates in yyyy-MM-dd form.
        range = from + "," + to;

        return range;
    }

    private String getThisMonthParam() {
        final Calendar c = Calendar.getInstance();

        final Calendar monthEnd = (Calendar) c.clone();
        // Goes to day 1, then one month forward, then one day forward, so the range runs from
        // today to the second day of the following month.
        monthEnd.set(Calendar.DAY_OF_MONTH, 1);
        monthEnd.add(Calendar.MONTH, 1);
        monthEnd.add(Calendar.DAY_OF_MONTH, 1);

        String from, to, range;

        from = formatter.format(c.getTime());
        to = formatter.format(monthEnd.getTime());

        range = from + "," + to;
        return range;
    }

    @Override
    public void loadThisWeekEvents(boolean forceLoad) {
        // Without forceLoad the current page is kept, so the search is sent for mPage with the new
        // date range.
        if (forceLoad) {
            mPage = 1;
        }
        mOptions.put("date", getThisWeekParam());
        loadEvents();
    }

    @Override
    public void loadThisMonthEvents(boolean forceLoad) {
        if (forceLoad) {
            mPage = 1;
        }
        mOptions.put("date", getThisMonthParam());
        loadEvents();
    }

    /**
     * Searches for events on page mPage. A successful response passes only this page's events to
     * the view, which appends them to its list.
     */
    private void loadEvents() {
        mOptions.put("module", "event");
        mOptions.put("page", Integer.toString(mPage));
        mHomeView.setProgressVisibility(true);
        mService.search(mOptions).enqueue(new Callback<SearchResult>() {
            @Override
            public void onResponse(Call<SearchResult> call, Response<SearchResult> response) {
                mHomeView.setProgressVisibility(false);
                if (response.isSuccessful()) {

                    SearchResult result = response.body();
                    mPaging = result.getPaging();
                    // Takes the page number from the server, so hasMoreResults compares against
                    // the page that was actually returned.
                    mPage = mPaging.getPage();
                    List<Event> events = Lists.newArrayList();
                    // Search data comes back as generic modules; with module=event each is cast to
                    // Event, and a null data list yields an empty page.
                    ArrayList<Module> modules = (ArrayList<Module>) result.getData();
                    if (modules != null) {
                        for (Module module : modules) {
                            events.add((Event) module);
                        }
                    }

                    mHomeView.setData(events);
                } else {
                    mHomeView.showError(new Exception(response.message()));
                }
            }

            @Override
            public void onFailure(Call<SearchResult> call, Throwable t) {
                mHomeView.setProgressVisibility(false);
                mHomeView.showError(t);
            }
        });
    }

    @Override
    public boolean hasMoreResults() {
        // For example, 3 pages with page 2 loaded gives true; once page 3 is loaded it gives
        // false.
        return mPaging != null && mPaging.getPages() > mPage;
    }

    @Override
    public void loadMoreResults() {
        if (hasMoreResults()) {
            // Advances before the request; loadEvents sends this page, and the response then
            // overwrites mPage with the server's value.
            mPage++;
            loadEvents();
        }
    }

    @Override
    public void filterEventsByDate(int year, int month, int dayOfMonth) {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar c = Calendar.getInstance();
        // month is zero-based, as Calendar.set expects; the time of day stays at now, and the date
        // format drops it.
        c.set(year, month, dayOfMonth);
        String date = formatter.format(c.getTime());

        final Bundle extra = new Bundle();
        extra.putString("module", "event");
        // A single-day filter is sent as the same date twice, and the results screen runs the
        // search rather than this presenter.
        extra.putString("date", date + "," + date);
        mHomeView.openResults(extra);
    }

    @Override
    public void doSearch() {
        mHomeView.showSearch();
    }
}
