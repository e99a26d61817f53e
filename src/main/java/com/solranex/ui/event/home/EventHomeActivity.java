/*
 * Shows a paged list of events with a chooser for three filters (upcoming, this week and this
 * month). Every load goes to EventHomePresenter through EventHomeContract, and results come back
 * through the View callbacks. The filter index mFilterBy sets the chooser label, the hidden row in
 * the options list and which load method refresh calls, so it must match the order of the
 * event_home_filter string array. Paging runs from EndlessScrollListener into onEndOfList, which
 * raises loading flags on the listener and the adapter; setProgressVisibility(false) lowers them
 * again.
 */
package com.solranex.ui.event.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.Toast;

import com.solranex.BaseRootActivity;
import com.solranex.R;
import com.solranex.client.ApiService;
import com.solranex.client.ServiceCreatorImpl;
import com.solranex.databinding.ActEventHomeBinding;
import com.solranex.databinding.EventHomeBinding;
import com.solranex.model.module.Event;
import com.solranex.ui.category.CategoryActivity;
import com.solranex.ui.home.HomeActivity;
import com.solranex.ui.search.SearchActivity;
import com.solranex.ui.search.result.ResultActivity;
import com.solranex.ui.widget.EndlessScrollListener;
import com.solranex.ui.widget.VerticalSpaceItemDecoration;
import com.solranex.util.IntentUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class EventHomeActivity extends BaseRootActivity implements EventHomeContract.View, EndlessScrollListener.OnEndlessListener, SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, EventHomeAdapter.OnItemClickListener {

    /**
     * Filter indices are also positions in the options list and in filters, and the values
     * switched on in onRefresh and onItemClick.
     */
    private static final int FILTER_BY_UPCOMING = 0;
    private static final int FILTER_BY_THIS_WEEK = 1;
    private static final int FILTER_BY_THIS_MONTH = 2;
    private static final String TAG = "EventHomeActivity";
    private EventHomeBinding mBinding;
    /**
     * Created once per activity instance and handed to the presenter in onCreate.
     */
    private final ApiService mService = new ServiceCreatorImpl().getService();
    private EndlessScrollListener mEndlessScrollListener;
    private EventHomeContract.UserActionListener mActionsListener;
    private EventHomeAdapter mAdapter;
    /**
     * Labels from R.array.event_home_filter, indexed by mFilterBy to get the chooser text.
     */
    private ArrayList<String> filters;
    private int mFilterBy = FILTER_BY_UPCOMING; // 0=upcoming;1=week;2=month;
    /**
     * Adapter for the options list, separate from mAdapter, which feeds the event RecyclerView.
     */
    private EventHomeFilterAdapter adapter;
    /**
     * Null until onCreateOptionsMenu runs; each time the menu is rebuilt, their visibility is
     * copied from the chooser.
     */
    private MenuItem mMenuCategories;
    private MenuItem mMenuCalendar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only the event_home include is kept, so every view access in this class goes through
        // mBinding.
        ActEventHomeBinding binding = DataBindingUtil.setContentView(this, R.layout.act_event_home);
        mBinding = binding.eventHome;
        mBinding.swipeRefresh.setOnRefreshListener(this);
        // The empty-state button opens the main home screen.
        mBinding.emptyView.emptyButton.setOnClickListener(onClickHomePage());

        mActionsListener = new EventHomePresenter(this, mService);

        // Card width is the screen width minus card_space_vertical on both sides, e.g. 1080 - 2 ×
        // 16 = 1048 px; the adapter sizes each image from it.
        int space = getResources().getDimensionPixelSize(R.dimen.card_space_vertical);
        int colWidth = getResources().getDisplayMetrics().widthPixels - (space * 2);
        mAdapter = new EventHomeAdapter(colWidth);
        mAdapter.setOnItemClickListener(this);
        mBinding.recyclerView.setAdapter(mAdapter);

        // adapter for filters
        filters = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.event_home_filter)));
        adapter = new EventHomeFilterAdapter(filters);
        mBinding.filterOptions.setAdapter(adapter);
        // Checks the default upcoming row so the options list starts in step with mFilterBy.
        mBinding.filterOptions.setItemChecked(mFilterBy, true);
        mBinding.filterOptions.setOnItemClickListener(this);

        mEndlessScrollListener = new EndlessScrollListener(this);
        mBinding.recyclerView.addOnScrollListener(mEndlessScrollListener);
        mBinding.recyclerView.addItemDecoration(new VerticalSpaceItemDecoration(space, space));

        // Passing true also hides the selected filter from the options list, so it is not offered
        // twice.
        setFilterChooserLabel(true);

        final Drawable arrow = mBinding.filterChooser.getCheckMarkDrawable();
        DrawableCompat.setTint(arrow, ContextCompat.getColor(this, R.color.event));
        // The scrim and the chooser share this listener: toggle flips the chooser's checked state,
        // then filterOptionsToggle opens or closes the list.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.filterChooser.toggle();
                filterOptionsToggle();
            }
        };

        mBinding.scrim.setOnClickListener(clickListener);
        mBinding.filterChooser.setOnClickListener(clickListener);

        // The first page always uses the upcoming filter, which matches the initial mFilterBy.
        mActionsListener.loadUpcomingEvents(false);
    }

    private void filterOptionsToggle() {
        // The list's current visibility sets the direction: a visible list plays the exit reveal
        // and a hidden one the enter reveal. Before Lollipop, which has no circular reveal, the
        // visibility just flips.
        final boolean isFilterOptionsVisible = mBinding.filterOptions.getVisibility() == View.VISIBLE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (isFilterOptionsVisible) {
                doExitAnim();
            } else {
                doEnterAnim();
            }
        } else {
            mBinding.filterOptions.setVisibility(isFilterOptionsVisible ? View.GONE : View.VISIBLE);
        }

        // Rewrites the chooser text from mFilterBy, so callers must update mFilterBy first, as
        // onItemClick does.
        setFilterChooserLabel(false);
    }

    private void setFilterChooserLabel(boolean firstTime) {
        // show the selected filter on the chooser; on first call also hide it from the options list
        mBinding.filterChooser.setText(filters.get(mFilterBy));
        if (firstTime) {
            adapter.setHiddenPosition(mFilterBy);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.event_home, menu);
        mMenuCategories = menu.findItem(R.id.action_categories);
        mMenuCalendar = menu.findItem(R.id.action_calendar);
        // The first page can arrive before the menu is built: the items follow the chooser.
        mMenuCategories.setVisible(mBinding.filterChooser.getVisibility() == View.VISIBLE);
        mMenuCalendar.setVisible(mBinding.filterChooser.getVisibility() == View.VISIBLE);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // True marks the item as handled; unknown ids fall through to the base class.
        boolean flag = true;

        switch (item.getItemId()) {
            case R.id.action_search:
                mActionsListener.doSearch();
                break;
            case R.id.action_categories:
                // Passes the current title and the module key "event" as extras.
                Intent intent = new Intent(this, CategoryActivity.class);
                intent.putExtra("title", getTitle());
                intent.putExtra("module", "event");
                startActivity(intent);
                break;
            case R.id.action_calendar:
                selectDate();
                break;
            default:
                flag = super.onOptionsItemSelected(item);
        }

        return flag;
    }

    /**
     * Shows a date picker in spinner style with no date before now allowed; on OK it passes the
     * chosen year, zero-based month and day to the presenter, and cancel does nothing.
     */
    private void selectDate() {
        final Calendar calendar = Calendar.getInstance();
        Toast.makeText(this, calendar.getTime().toString(), Toast.LENGTH_SHORT).show();
        final DatePicker datePicker = new DatePicker(this);
        datePicker.setMinDate(calendar.getTimeInMillis());
        datePicker.setCalendarViewShown(false);

        new AlertDialog.Builder(this)
            .setView(datePicker)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mActionsListener.filterEventsByDate(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                }
            })
            .show();
    }

    @Override
    public void setProgressVisibility(boolean active) {
        // The full-screen loader shows only when no other indicator is running: if the adapter
        // footer or the swipe indicator is already active, it stays hidden even when active is
        // true.
        mBinding.loadingView.loadingView.setVisibility((active && !mAdapter.isLoading() && !mBinding.swipeRefresh.isRefreshing()) ? View.VISIBLE : View.GONE);

        if (active) {
            // A new load clears earlier error and empty states so they do not show under the
            // loader.
            mBinding.errorView.errorView.setVisibility(View.GONE);
            mBinding.emptyView.emptyHomeModule.setVisibility(View.GONE);
        } else {
            // Stopping resets both indicators, whichever one started the load, and lets the end
            // of the list ask for the next page again.
            mBinding.swipeRefresh.setRefreshing(false);
            mAdapter.setLoading(false);
            mEndlessScrollListener.setLoadingData(false);
        }
    }

    @Override
    public void setData(List<Event> events) {
        mAdapter.addAll(events);
        // Emptiness is judged on the adapter's total event count, not on this page, so an empty
        // later page keeps the earlier events without showing the empty view.
        mBinding.emptyView.emptyHomeModule.setVisibility((mAdapter.getEventCount() == 0) ? View.VISIBLE : View.GONE);
        mBinding.errorView.errorView.setVisibility(View.GONE);

        // The chooser and the menu items are only made visible here, when the upcoming filter
        // returns at least one event; the menu is rebuilt to show its items with the chooser.
        if (mFilterBy == FILTER_BY_UPCOMING) {
            if (events != null && !events.isEmpty()) {
                mBinding.filterChooser.setVisibility(View.VISIBLE);
                supportInvalidateOptionsMenu();
            }
        }
    }

    @Override
    public void showError(Throwable t) {
        // The throwable is not shown; the user sees the generic something_wrong message.
        mBinding.errorView.errorView.setText(getString(R.string.something_wrong));
        mBinding.errorView.errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSearch() {
        Intent intent = new Intent(this, SearchActivity.class);
        ActivityCompat.startActivityForResult(this, intent, 0, null);
        // Passing 0 for both turns off the activity transition animations.
        overridePendingTransition(0, 0);
    }

    @Override
    public void openResults(Bundle extra) {
        Intent intent = new Intent(this, ResultActivity.class);
        // The presenter's bundle becomes the whole set of extras for the results screen.
        intent.replaceExtras(extra);
        ActivityCompat.startActivityForResult(this, intent, 0, null);
        overridePendingTransition(0, 0);
    }

    @Override
    public void onEndOfList() {
        // Asks for another page only when the presenter reports more. Both flags stay set, and the
        // adapter shows its footer row, until setProgressVisibility(false) clears them.
        if (mActionsListener.hasMoreResults()) {
            mEndlessScrollListener.setLoadingData(true);
            mAdapter.setLoading(true);
            mActionsListener.loadMoreResults();
        }
    }

    @Override
    public void onRefresh() {
        // The swipe indicator stops at once and the full-screen loader shows instead, so
        // setProgressVisibility later finds no swipe refresh running.
        mBinding.swipeRefresh.setRefreshing(false);
        mBinding.loadingView.loadingView.setVisibility(View.VISIBLE);
        // Reloads the first page of the active filter. The list is cleared after the request is
        // sent because setData appends rather than replaces.
        switch (mFilterBy) {
            case FILTER_BY_UPCOMING:
                mActionsListener.loadUpcomingEvents(false);
                break;
            case FILTER_BY_THIS_WEEK:
                mActionsListener.loadThisWeekEvents(false);
                break;
            case FILTER_BY_THIS_MONTH:
                mActionsListener.loadThisMonthEvents(false);
                break;
        }
        mAdapter.clear();
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
        // called when a item is clicked in the filter options

        mBinding.filterOptions.setItemChecked(position, true);

        // Positions map straight to the filter constants because the options list is built from
        // the same array. Each case records the filter, requests its first page and hides its row
        // from the options.
        switch (position) {
            case FILTER_BY_UPCOMING:
                mFilterBy = FILTER_BY_UPCOMING;
                mActionsListener.loadUpcomingEvents(false);
                this.adapter.setHiddenPosition(position); // pass in the position to be hidden from the list
                break;
            case FILTER_BY_THIS_WEEK:
                mFilterBy = FILTER_BY_THIS_WEEK;
                mActionsListener.loadThisWeekEvents(false);
                this.adapter.setHiddenPosition(position);
                break;
            case FILTER_BY_THIS_MONTH:
                mFilterBy = FILTER_BY_THIS_MONTH;
                mActionsListener.loadThisMonthEvents(false);
                this.adapter.setHiddenPosition(position);
                break;
        }
        // Clears the old filter's events, then closes the options; filterOptionsToggle also
        // relabels the chooser from the new mFilterBy.
        mAdapter.clear();
        filterOptionsToggle();
        // Unchecks the chooser, since here the options close without its click listener running.
        mBinding.filterChooser.setChecked(false);
    }

    @Override
    public void onItemClicked(int position, Event event, View view) {
        // Opens the detail screen for the event and passes along the clicked view.
        IntentUtil.moduleDetail(this, event, view);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void doEnterAnim() {
        final View view = mBinding.filterOptions;
        // The list becomes visible first, and the reveal waits for the next pre-draw pass, when
        // the list and its parent have their sizes.
        view.setVisibility(View.VISIBLE);
        view.getViewTreeObserver().addOnPreDrawListener(
            new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // run only once, after the view has been measured
                    view.getViewTreeObserver().removeOnPreDrawListener(this);
                    // The scrim fades in over `scrimDuration` ms while the reveal runs for
                    // `duration` ms.
                    int duration = 400, scrimDuration = 300;
                    // The reveal radius is the parent's height. Its centre sits on the list's top
                    // edge at the chooser's horizontal midpoint, so the circle grows downward from
                    // under the chooser.
                    int endRadius = ((ViewGroup) view.getParent()).getHeight();
                    // get the center for the clipping circle
                    View img = findViewById(R.id.filterChooser);
                    int cx = img.getRight() - (img.getWidth() / 2);
                    int cy = img.getTop() + img.getHeight() / 2;

                    findViewById(R.id.scrim).setVisibility(View.VISIBLE);
                    findViewById(R.id.scrim).animate()
                        .alpha(1)
                        .setDuration(scrimDuration)
                        .setInterpolator(AnimationUtils.loadInterpolator(EventHomeActivity.this,
                            android.R.interpolator.fast_out_slow_in))
                        .start();

                    // create the animator for this view (the start radius is zero)
                    Animator circularReveal = ViewAnimationUtils.createCircularReveal(view, cx, 0, 0, endRadius);
                    // start the animation
                    circularReveal.setDuration(duration);
                    circularReveal.setInterpolator(AnimationUtils.loadInterpolator(EventHomeActivity.this,
                        android.R.interpolator.fast_out_slow_in));
                    circularReveal.start();

                    // Returning false cancels this frame's draw, so the full list is not drawn
                    // before the reveal starts.
                    return false;
                }
            });
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void doExitAnim() {
        final View view = mBinding.filterOptions;
        // get the radius for the clipping circle
        int radius = (int) Math.sqrt(Math.pow(view.getWidth(), 2) + Math.pow(view.getHeight(), 2));
        // hide the view at its end radius and make the view invisible when the animation is done
        View img = findViewById(R.id.filterChooser);
        int cx = img.getRight() - (img.getWidth() / 2);
        int cy = img.getTop() + img.getHeight() / 2;

        mBinding.scrim.animate()
            .alpha(0)
            .setDuration(250)
            .setInterpolator(AnimationUtils
                .loadInterpolator(EventHomeActivity.this, android.R.interpolator.fast_out_slow_in))
            .start();
        mBinding.scrim.setVisibility(View.GONE);
        // Same centre as the enter reveal, shrinking from the diagonal to zero.
        Animator circularReveal = ViewAnimationUtils.createCircularReveal(view, cx, 0, radius, 0);

        circularReveal.setDuration(330);
        circularReveal.setInterpolator(AnimationUtils
            .loadInterpolator(EventHomeActivity.this, android.R.interpolator.fast_out_slow_in));

        circularReveal.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The list is set GONE only when the shrink ends, so during the animation
                // filterOptionsToggle still sees it as visible.
                view.setVisibility(View.GONE);
            }
        });
        circularReveal.start();
    }

    private View.OnClickListener onClickHomePage() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(EventHomeActivity.this, HomeActivity.class);
                startActivity(it);
            }
        };
    }
}
