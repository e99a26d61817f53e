package com.solranex.ui.search;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solranex.R;
import com.solranex.host.Host;
import com.solranex.stub.api.ApiServer;
import com.solranex.ui.loading.LoadingActivity;
import com.solranex.ui.search.filter.DatePickerActivity;
import com.solranex.ui.search.filter.FilterActivity;
import com.solranex.ui.search.result.ResultActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FilterJobsTest {
    private ApiServer server;
    private ResultActivity results;

    @Before
    public void startServer() throws Exception {
        server = Host.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aSortOptionOrdersTheResults() {
        FilterActivity filter = filterOf("coffee");
        childOf(filter.findViewById(R.id.sortRecyclerView), "Name").performClick();
        assertEquals(Arrays.asList("Bean There Cafe", "Coffee culture in Brooklyn", "Free coffee with any pastry"),
                apply(filter));
    }

    @Test
    public void theModuleTypeAndRatingNarrowTheResults() {
        FilterActivity filter = filterOf("");
        childOf(filter.findViewById(R.id.modulesRecyclerView), "Listings").performClick();
        childOf(filter.findViewById(R.id.ratingRecyclerView), "4").performClick();
        // Luigi's averages 4.5 and Bean There 4; Harbor Seafood Grill's 3 stays out.
        assertEquals(Arrays.asList("Luigi's Pizzeria", "Bean There Cafe"), apply(filter));
    }

    @Test
    public void theCategoryPickerWalksTheTreeWithItsBreadcrumb() {
        FilterActivity filter = filterOf("");
        filter.findViewById(R.id.categorySelector).performClick();
        View picker = dialog(filter, "categoryPicker");
        RecyclerView list = picker.findViewById(R.id.categoryListView);
        childOf(list, "Restaurants").findViewById(R.id.choose).performClick();
        Host.waitFor(() -> texts(list).equals(Arrays.asList("Pizza", "Cafes")));
        assertEquals(Arrays.asList("Pizza", "Cafes"), texts(list));
        RecyclerView breadcrumb = picker.findViewById(R.id.breadcrumbView);
        assertEquals(Arrays.asList("Categories", "Restaurants"), texts(breadcrumb));

        childOf(list, "Cafes").findViewById(R.id.select).performClick();
        childOf(breadcrumb, "Categories").findViewById(R.id.text).performClick();
        Host.waitFor(() -> texts(list).contains("Shopping"));
        assertEquals(Collections.singletonList("Categories"), texts(breadcrumb));
        picker.findViewById(R.id.buttonDone).performClick();
        Host.settle(100);
        assertTrue(Host.texts(filter).contains("Cafes"));
        assertEquals(Collections.singletonList("Bean There Cafe"), apply(filter));
    }

    @Test
    public void theLocationPickerNarrowsTheResultsToAPlace() {
        FilterActivity filter = filterOf("");
        filter.findViewById(R.id.locationSelector).performClick();
        View picker = dialog(filter, "locationPicker");
        RecyclerView list = picker.findViewById(R.id.locationsView);
        childOf(list, "New York").findViewById(R.id.chevron).performClick();
        Host.waitFor(() -> texts(list).equals(Arrays.asList("Manhattan", "Brooklyn")));
        childOf(list, "Brooklyn").findViewById(R.id.checkbox).performClick();
        picker.findViewById(R.id.buttonAccept).performClick();
        Host.settle(100);
        assertTrue(Host.texts(filter).contains("Brooklyn"));
        assertEquals(Arrays.asList("Bean There Cafe", "Hudson Auto Repair", "Free coffee with any pastry",
                "Brooklyn Food Festival", "Barista wanted"), apply(filter));
        assertTrue(Host.texts(results).contains("Brooklyn"));
    }

    @Test
    public void aCustomDateRangeFromTheDatePickerNarrowsTheResults() {
        FilterActivity filter = filterOf("");
        RadioGroup dates = filter.findViewById(R.id.datesView);
        dates.getChildAt(dates.getChildCount() - 1).performClick();
        DatePickerActivity picker = (DatePickerActivity) Host.follow(filter);
        List<DatePicker> pickers = new ArrayList<>();
        collect(picker.findViewById(R.id.pager), DatePicker.class, pickers);
        pickers.get(0).updateDate(day(9).get(Calendar.YEAR), day(9).get(Calendar.MONTH), day(9).get(Calendar.DAY_OF_MONTH));
        pickers.get(1).updateDate(day(12).get(Calendar.YEAR), day(12).get(Calendar.MONTH), day(12).get(Calendar.DAY_OF_MONTH));
        List<Button> buttons = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), Button.class, buttons);
        for (Button button : buttons) {
            if (button.getText().toString().equals(picker.getString(android.R.string.ok))) button.performClick();
        }
        Host.returnResult(picker, filter);

        // The deals run until after the range starts; of the events only two overlap it.
        assertEquals(Arrays.asList("Two pizzas for the price of one", "Free coffee with any pastry",
                "20% off all used books", "Friday Night Concerts", "Brooklyn Food Festival"), apply(filter));
    }

    private static Calendar day(int fromToday) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, fromToday);
        return day;
    }

    /** Searches the keyword from the home screen and opens the filter of its results. */
    private FilterActivity filterOf(String keyword) {
        Activity home = Host.follow(Host.open(LoadingActivity.class, null));
        shadowOf(home).clickMenuItem(R.id.action_search);
        Activity search = Host.follow(home);
        ((EditText) search.findViewById(R.id.keywordView)).setText(keyword);
        ((EditText) search.findViewById(R.id.keywordView)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        results = (ResultActivity) Host.follow(search);
        titles();
        results.findViewById(R.id.filter).performClick();
        FilterActivity filter = (FilterActivity) Host.follow(results);
        Host.settle(100);
        return filter;
    }

    private List<String> apply(FilterActivity filter) {
        filter.findViewById(R.id.apply).performClick();
        Host.returnResult(filter, results);
        return titles();
    }

    /** The titles of the loaded results, each bound by the result list's own adapter. */
    private List<String> titles() {
        Host.waitFor(() -> !results.getDataSet().isEmpty()
                && results.findViewById(R.id.loadingView).getVisibility() != View.VISIBLE);
        RecyclerView list = results.findViewById(R.id.recyclerView);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            titles.add(((TextView) holder.itemView.findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    private static View dialog(FilterActivity filter, String tag) {
        Host.settle(100);
        return ((DialogFragment) filter.getSupportFragmentManager().findFragmentByTag(tag)).getView();
    }

    /** The row of a list that shows the text. */
    private static View childOf(RecyclerView list, String text) {
        Host.waitFor(() -> list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            List<TextView> views = new ArrayList<>();
            collect(list.getChildAt(i), TextView.class, views);
            for (TextView view : views) {
                if (view.isShown() && text.contentEquals(view.getText())) return list.getChildAt(i);
            }
        }
        throw new AssertionError("no " + text + " in " + texts(list));
    }

    private static List<String> texts(RecyclerView list) {
        List<TextView> views = new ArrayList<>();
        collect(list, TextView.class, views);
        List<String> texts = new ArrayList<>();
        for (TextView view : views) {
            if (view.isShown() && view.getText().length() > 0) texts.add(view.getText().toString());
        }
        return texts;
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> out) {
        if (type.isInstance(view)) out.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), type, out);
        }
    }
}
