/*
 * Robolectric tests of searching: keyword and location suggestions, results opened from a
 * suggestion or a featured category, paging of the results list, the map view and the empty state.
 * The home field is shared within one test: searchFromHome launches the home once and opens a
 * search screen from it on each call, so a later search sees what an earlier one stored, as the
 * repeated-keyword test needs. suggestions reads the suggestion rows on screen, assertSuggestions
 * waits until they match, and tapSuggestion clicks one through the ListView.
 */
package com.solranex.ui.search;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.solranex.R;
import com.solranex.host.Host;
import com.solranex.ui.category.FeaturedCategoryWidget;
import com.solranex.ui.deal.detail.DealDetailActivity;
import com.solranex.ui.home.HomeActivity;
import com.solranex.ui.listing.detail.ListingDetailActivity;
import com.solranex.ui.listing.home.ListingHomeActivity;
import com.solranex.ui.search.result.ResultActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {
    @Rule
    public final Host.ServerRule server = new Host.ServerRule();

    @Test
    public void typingGivesSuggestionsOfTheApiVersionAndACategoryOpensItsResults() {
        // Before the configuration is loaded the app speaks API v1: items only, no categories.
        SearchActivity v1 = Host.open(SearchActivity.class, new Intent());
        Host.type(v1, R.id.keywordView, "pizza");
        // Without the configuration, only module titles are suggested; the deal's suggestion opens
        // its detail through an x-detail link.
        assertSuggestions(v1, "Two pizzas for the price of one", "The best pizza in Manhattan");
        tapSuggestion(v1, "Two pizzas for the price of one");
        Activity detail = Host.follow(v1);
        assertTrue(detail instanceof DealDetailActivity);
        assertEquals("x-detail://deal/1", detail.getIntent().getDataString());

        // The stand-in's configuration says v2: keyword suggestions add the matching categories.
        SearchActivity v2 = searchFromHome();
        Host.type(v2, R.id.keywordView, "pizza");
        // The matching category, Pizza, is listed before the two titles.
        assertSuggestions(v2, "Pizza", "Two pizzas for the price of one", "The best pizza in Manhattan");

        tapSuggestion(v2, "Pizza");
        Activity results = Host.follow(v2);
        // The category suggestion opens that category's results, which hold only Luigi's Pizzeria.
        assertEquals(Collections.singletonList("Luigi's Pizzeria"), Host.resultTitles(results));
    }

    @Test
    public void aLocationSuggestionNarrowsTheSearchToThatPlace() {
        SearchActivity search = searchFromHome();
        Host.type(search, R.id.keywordView, "coffee");
        // The location field gets focus before typing, so the suggestions shown are the ones for
        // places.
        search.findViewById(R.id.locationView).requestFocus();
        Host.type(search, R.id.locationView, "brook");
        assertSuggestions(search, "Brooklyn, New York");

        tapSuggestion(search, "Brooklyn, New York");
        Activity results = Host.follow(search);
        // The article about Brooklyn coffee has no place, so only the Brooklyn items stay.
        assertEquals(Arrays.asList("Bean There Cafe", "Free coffee with any pastry"), Host.resultTitles(results));
        // The chosen place also shows on the results screen.
        assertTrue(Host.texts(results).contains("Brooklyn, New York"));
    }

    @Test
    public void aSearchOpensItsResultsAndIsOfferedAgain() {
        // Assigning the field lets searchFromHome reuse this home, where the first search was
        // made.
        home = openHome();
        List<String> pizza = Arrays.asList("Luigi's Pizzeria", "Two pizzas for the price of one", "The best pizza in Manhattan");
        assertEquals(pizza, Host.resultTitles(Host.search(home, "Pizza")));

        // The next visit offers the kept keyword (stored in lower case); tapping it searches again.
        SearchActivity again = searchFromHome();
        assertSuggestions(again, "pizza");
        tapSuggestion(again, "pizza");
        assertEquals(pizza, Host.resultTitles(Host.follow(again)));
    }

    @Test
    public void aSearchWithoutResultsShowsTheEmptyView() {
        Activity results = Host.search(openHome(), "submarine");
        String empty = results.getString(R.string.empty_search_message);
        Host.assertShows(results, empty);
        // The list itself is GONE, not merely empty.
        assertEquals(View.GONE, results.findViewById(R.id.recyclerView).getVisibility());
    }

    @Test
    public void theListLoadsTheNextPageOnScrollingAndAnItemOpensItsDetail() {
        // An empty keyword finds all 22 items of the stand-in, 10 a page.
        ResultActivity results = Host.search(openHome(), "");
        // The first page holds 10 titles; each scroll to the far end loads one page more, 10 to 20
        // and then 20 to 22, and the wait checks the data set after each.
        assertEquals(10, Host.resultTitles(results).size());
        RecyclerView list = results.findViewById(R.id.recyclerView);
        for (int loaded : new int[]{20, 22}) {
            list.scrollBy(0, 100000);
            assertTrue(Host.waitFor(() -> results.getDataSet().size() == loaded));
            // The settle lets the new rows lay out before the next scroll.
            Host.settle(200);
        }
        // Index 19 is the last item of the second page.
        assertEquals("Welcome to Sample Guide", Host.resultTitles(results).get(19));
        Host.assertShows(results, "Our app is live.");

        // Scrolling back and settling gives position 0 a bound view;
        // findViewHolderForAdapterPosition returns null for a position that is not laid out.
        list.scrollToPosition(0);
        Host.settle(200);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity detail = Host.follow(results);
        assertTrue(detail instanceof ListingDetailActivity);
        Host.assertShows(detail, "Luigi's Pizzeria");
    }

    @Test
    public void theMapShowsAMarkerPerPlacedResultAndTheListComesBack() {
        ResultActivity results = Host.search(openHome(), "coffee");
        List<String> all = Arrays.asList("Bean There Cafe", "Free coffee with any pastry", "Coffee culture in Brooklyn");
        assertEquals(all, Host.resultTitles(results));

        // The article has no place, so the map has markers (and their cards) for the other two.
        results.findViewById(R.id.viewAsMap).performClick();
        // Switching to the map is asynchronous: both the map view and the list's adapter must
        // exist before the cards are read.
        assertTrue(Host.waitFor(() -> results.findViewById(R.id.map) != null
                && ((RecyclerView) results.findViewById(R.id.recyclerView)).getAdapter() != null));
        assertEquals(Arrays.asList("Bean There Cafe", "Free coffee with any pastry"), Host.resultTitles(results));
        // The search-in-this-area button shows in map mode.
        assertEquals(View.VISIBLE, results.findViewById(R.id.searchInThisArea).getVisibility());

        results.findViewById(R.id.viewAsList).performClick();
        // Going back to the list removes the map view and restores all three results, the article
        // included.
        assertTrue(Host.waitFor(() -> results.findViewById(R.id.map) == null));
        assertEquals(all, Host.resultTitles(results));
    }

    @Test
    public void aFeaturedCategoryOpensTheResultsOfThatCategory() {
        // Opened with the drawer's intent, once the app has started.
        Activity home = openHome();
        Activity listings = Host.open(ListingHomeActivity.class,
                new Intent(home, ListingHomeActivity.class).putExtra("title", "Listings"));
        Host.assertShows(listings, "Restaurants", "Shopping");
        // The first FeaturedCategoryWidget in the window is taken, and its first child is used as
        // the list of category cards, whose row 0 is tapped.
        View strip = Host.views(listings.getWindow().getDecorView(), FeaturedCategoryWidget.class).get(0);
        RecyclerView categories = (RecyclerView) ((ViewGroup) strip).getChildAt(0);
        categories.getChildAt(0).performClick();
        // Restaurants include its Pizza and Cafes subcategories.
        assertEquals(Arrays.asList("Luigi's Pizzeria", "Bean There Cafe", "Harbor Seafood Grill"),
                Host.resultTitles(Host.follow(listings)));
    }

    /**
     * Null at the start of each test, since JUnit makes a new instance per test;
     * aSearchOpensItsResultsAndIsOfferedAgain sets it directly.
     */
    private HomeActivity home;

    private SearchActivity searchFromHome() {
        // The home is launched only on first use, so later searches in the same test come from the
        // same home.
        if (home == null) home = openHome();
        return Host.openSearch(home);
    }

    private static HomeActivity openHome() {
        return (HomeActivity) Host.launch();
    }

    private static List<String> suggestions(SearchActivity screen) {
        ListView list = screen.findViewById(R.id.suggestions);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows without a text1 view are skipped instead of failing.
            TextView text = list.getChildAt(i).findViewById(android.R.id.text1);
            if (text != null) titles.add(text.getText().toString());
        }
        return titles;
    }

    private static void assertSuggestions(SearchActivity screen, String... expected) {
        Host.waitFor(() -> suggestions(screen).equals(Arrays.asList(expected)));
        // If the wait runs out, this assertion reports the list actually shown.
        assertEquals(Arrays.asList(expected), suggestions(screen));
    }

    private static void tapSuggestion(SearchActivity screen, String title) {
        ListView list = screen.findViewById(R.id.suggestions);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(android.R.id.text1);
            if (text != null && title.contentEquals(text.getText())) {
                // Child indexes count only the rows on screen, so the first visible position is
                // added: child 2 with the first visible at 5 is position 7, and that position's
                // item id goes with the click.
                int position = list.getFirstVisiblePosition() + i;
                list.performItemClick(list.getChildAt(i), position, list.getItemIdAtPosition(position));
                return;
            }
        }
        // Fails with the suggestions that are present.
        throw new AssertionError("no suggestion " + title + " in " + suggestions(screen));
    }
}
