/*
 * Robolectric tests of the search filter. Each test searches from the home screen, opens
 * FilterActivity from the results, changes a filter (sort, module type and rating, category,
 * location or date range) and applies it. apply clicks apply on the filter, hands its result to
 * the same ResultActivity through Host.returnResult, and reads the reloaded titles. The results
 * and unfiltered fields carry the results screen and its first titles between the helpers of one
 * test, so results must be set, by filterOf or directly, before openFilter or apply. childOf finds
 * a list row by its text, and dialog finds a picker fragment's view by its tag.
 */
package com.solranex.ui.search;

import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.RadioGroup;

import com.solranex.R;
import com.solranex.host.Host;
import com.solranex.ui.search.filter.DatePickerActivity;
import com.solranex.ui.search.filter.FilterActivity;
import com.solranex.ui.search.result.ResultActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FilterJobsTest {
    @Rule
    public final Host.ServerRule server = new Host.ServerRule();
    /**
     * The results screen the filter belongs to; openFilter and apply both read it.
     */
    private ResultActivity results;
    /**
     * Titles of the first, unfiltered load, kept so the date test can check that any time restores
     * them.
     */
    private List<String> unfiltered;

    @Test
    public void aSortOptionChosenAfterScrollingOrdersTheResultsFromTheFirst() {
        // All 22 items, 10 a page: the second page is loaded before the sort is chosen.
        results = Host.search(Host.launch(), "");
        Host.resultTitles(results);
        ((RecyclerView) results.findViewById(R.id.recyclerView)).scrollBy(0, 100000);
        // Waiting for 20 items confirms that the second page is in before the filter opens.
        assertTrue(Host.waitFor(() -> results.getDataSet().size() == 20));
        FilterActivity filter = openFilter();
        Host.assertShows(filter, "Filters");
        childOf(filter.findViewById(R.id.sortRecyclerView), "Name").performClick();
        List<String> sorted = apply(filter);
        // Ten titles, one page, show that applying the sort reloads from the first page instead of
        // sorting the 20 items already loaded.
        assertEquals(10, sorted.size());
        assertEquals(Arrays.asList("20% off all used books", "A weekend in San Francisco", "Barista wanted"), sorted.subList(0, 3));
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
        // Waits, then takes the view of the DialogFragment shown under the categoryPicker tag.
        View picker = dialog(filter, "categoryPicker");
        RecyclerView list = picker.findViewById(R.id.categoryListView);
        // The choose control on a row goes down into that category: the list shows its children,
        // and the breadcrumb gains a step.
        childOf(list, "Restaurants").findViewById(R.id.choose).performClick();
        Host.waitFor(() -> Host.texts(list).equals(Arrays.asList("Pizza", "Cafes")));
        assertEquals(Arrays.asList("Pizza", "Cafes"), Host.texts(list));
        RecyclerView breadcrumb = picker.findViewById(R.id.breadcrumbView);
        assertEquals(Arrays.asList("Categories", "Restaurants"), Host.texts(breadcrumb));

        // select marks Cafes, and the Categories crumb climbs back to the top; the choice outlasts
        // that climb, as the filter shows Cafes after Done.
        childOf(list, "Cafes").findViewById(R.id.select).performClick();
        childOf(breadcrumb, "Categories").findViewById(R.id.text).performClick();
        Host.waitFor(() -> Host.texts(list).contains("Shopping"));
        assertEquals(Collections.singletonList("Categories"), Host.texts(breadcrumb));
        picker.findViewById(R.id.buttonDone).performClick();
        Host.settle(100);
        assertTrue(Host.texts(filter).contains("Cafes"));
        // Only Bean There Cafe stays, so the filter applied is Cafes itself, not its parent
        // Restaurants.
        assertEquals(Collections.singletonList("Bean There Cafe"), apply(filter));
    }

    @Test
    public void theLocationPickerNarrowsTheResultsToAPlace() {
        FilterActivity filter = filterOf("");
        filter.findViewById(R.id.locationSelector).performClick();
        View picker = dialog(filter, "locationPicker");
        RecyclerView list = picker.findViewById(R.id.locationsView);
        // The chevron opens New York's places, while the checkbox selects Brooklyn; Accept then
        // closes the picker.
        childOf(list, "New York").findViewById(R.id.chevron).performClick();
        Host.waitFor(() -> Host.texts(list).equals(Arrays.asList("Manhattan", "Brooklyn")));
        childOf(list, "Brooklyn").findViewById(R.id.checkbox).performClick();
        picker.findViewById(R.id.buttonAccept).performClick();
        Host.settle(100);
        assertTrue(Host.texts(filter).contains("Brooklyn"));
        assertEquals(Arrays.asList("Bean There Cafe", "Hudson Auto Repair", "Free coffee with any pastry",
                "Brooklyn Food Festival", "Barista wanted"), apply(filter));
        // The results screen also shows the chosen place after the filter is applied.
        assertTrue(Host.texts(results).contains("Brooklyn"));
    }

    @Test
    public void aCustomDateRangeFromTheDatePickerNarrowsTheResults() {
        FilterActivity filter = filterOf("");
        RadioGroup dates = filter.findViewById(R.id.datesView);
        // The last option of the date group opens DatePickerActivity for a custom range.
        dates.getChildAt(dates.getChildCount() - 1).performClick();
        DatePickerActivity picker = (DatePickerActivity) Host.follow(filter);
        List<DatePicker> pickers = Host.views(picker.findViewById(R.id.pager), DatePicker.class);
        // The first picker of the pager takes the start, 9 days from today, and the second takes
        // the end, 12 days from today, each as the year, month and day of a Calendar from day.
        pickers.get(0).updateDate(day(9).get(Calendar.YEAR), day(9).get(Calendar.MONTH), day(9).get(Calendar.DAY_OF_MONTH));
        pickers.get(1).updateDate(day(12).get(Calendar.YEAR), day(12).get(Calendar.MONTH), day(12).get(Calendar.DAY_OF_MONTH));
        // The confirm button is found by the platform's OK text, not by id, and every button with
        // that text is clicked.
        for (Button button : Host.views(picker.getWindow().getDecorView(), Button.class)) {
            if (button.getText().toString().equals(picker.getString(android.R.string.ok))) button.performClick();
        }
        // The picker's result is handed to the filter, as apply does with the filter's result.
        Host.returnResult(picker, filter);

        // The deals run until after the range starts; of the events only two overlap it.
        assertEquals(Arrays.asList("Two pizzas for the price of one", "Free coffee with any pastry",
                "20% off all used books", "Friday Night Concerts", "Brooklyn Food Festival"), apply(filter));

        // The first option, any time, takes the date filter off again.
        filter = openFilter();
        RadioGroup again = filter.findViewById(R.id.datesView);
        again.getChildAt(0).performClick();
        // Any time must give back exactly the first search's titles, in the same order.
        assertEquals(unfiltered, apply(filter));
    }

    /**
     * Calendar.add rolls over month and year ends, so 9 days after the 28th of a 30-day month is
     * the 7th of the next one.
     */
    private static Calendar day(int fromToday) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, fromToday);
        return day;
    }

    /** Searches the keyword from the home screen and opens the filter of its results. */
    private FilterActivity filterOf(String keyword) {
        results = Host.search(Host.launch(), keyword);
        // The first titles are kept in unfiltered for later comparison.
        unfiltered = Host.resultTitles(results);
        return openFilter();
    }

    /** Opens the filter of the results shown, once they have loaded. */
    private FilterActivity openFilter() {
        results.findViewById(R.id.filter).performClick();
        FilterActivity filter = (FilterActivity) Host.follow(results);
        // A short settle lets the filter's lists fill before the tests look for rows.
        Host.settle(100);
        return filter;
    }

    private List<String> apply(FilterActivity filter) {
        filter.findViewById(R.id.apply).performClick();
        Host.returnResult(filter, results);
        return Host.resultTitles(results);
    }

    private static View dialog(FilterActivity filter, String tag) {
        Host.settle(100);
        // A tag with no shown fragment gives null and then a NullPointerException on getView.
        return ((DialogFragment) filter.getSupportFragmentManager().findFragmentByTag(tag)).getView();
    }

    /** The row of a list that shows the text. */
    private static View childOf(RecyclerView list, String text) {
        // Waits for rows, then returns the first row containing the text, so a text repeated
        // across rows matches the top one; no match fails and lists the texts present.
        Host.waitFor(() -> list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Host.find(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
        throw new AssertionError("no " + text + " in " + Host.texts(list));
    }
}
