package com.solranex.ui.search;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.solranex.R;
import com.solranex.host.Host;
import com.solranex.stub.api.ApiServer;
import com.solranex.ui.category.FeaturedCategoryWidget;
import com.solranex.ui.deal.detail.DealDetailActivity;
import com.solranex.ui.home.HomeActivity;
import com.solranex.ui.listing.detail.ListingDetailActivity;
import com.solranex.ui.listing.home.ListingHomeActivity;
import com.solranex.ui.loading.LoadingActivity;
import com.solranex.ui.search.result.ResultActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = Host.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void typingGivesSuggestionsOfTheApiVersionAndACategoryOpensItsResults() {
        // Before the configuration is loaded the app speaks API v1: items only, no categories.
        SearchActivity v1 = Host.open(SearchActivity.class, new Intent());
        type(v1, R.id.keywordView, "pizza");
        assertSuggestions(v1, "Two pizzas for the price of one", "The best pizza in Manhattan");
        tapSuggestion(v1, "Two pizzas for the price of one");
        Activity detail = Host.follow(v1);
        assertTrue(detail instanceof DealDetailActivity);
        assertEquals("x-detail://deal/1", detail.getIntent().getDataString());

        // The stand-in's configuration says v2: keyword suggestions add the matching categories.
        SearchActivity v2 = searchFromHome();
        type(v2, R.id.keywordView, "pizza");
        assertSuggestions(v2, "Pizza", "Two pizzas for the price of one", "The best pizza in Manhattan");

        tapSuggestion(v2, "Pizza");
        Activity results = Host.follow(v2);
        assertEquals(Collections.singletonList("Luigi's Pizzeria"), resultTitles(results));
    }

    @Test
    public void aLocationSuggestionNarrowsTheSearchToThatPlace() {
        SearchActivity search = searchFromHome();
        type(search, R.id.keywordView, "coffee");
        search.findViewById(R.id.locationView).requestFocus();
        type(search, R.id.locationView, "brook");
        assertSuggestions(search, "Brooklyn, New York");

        tapSuggestion(search, "Brooklyn, New York");
        Activity results = Host.follow(search);
        // The article about Brooklyn coffee has no place, so only the Brooklyn items stay.
        assertEquals(Arrays.asList("Bean There Cafe", "Free coffee with any pastry"), resultTitles(results));
        assertTrue(Host.texts(results).contains("Brooklyn, New York"));
    }

    @Test
    public void aSearchOpensItsResultsAndIsOfferedAgain() {
        home = openHome();
        List<String> pizza = Arrays.asList("Luigi's Pizzeria", "Two pizzas for the price of one", "The best pizza in Manhattan");
        assertEquals(pizza, resultTitles(search(home, "Pizza")));

        // The next visit offers the kept keyword (stored in lower case); tapping it searches again.
        SearchActivity again = searchFromHome();
        assertSuggestions(again, "pizza");
        tapSuggestion(again, "pizza");
        assertEquals(pizza, resultTitles(Host.follow(again)));
    }

    @Test
    public void aSearchWithoutResultsShowsTheEmptyView() {
        Activity results = search(openHome(), "submarine");
        String empty = results.getString(R.string.empty_search_message);
        assertTrue(Host.waitFor(() -> Host.texts(results).contains(empty)));
        assertEquals(View.GONE, results.findViewById(R.id.recyclerView).getVisibility());
    }

    @Test
    public void theListLoadsTheNextPageOnScrollingAndAnItemOpensItsDetail() {
        // An empty keyword finds all 22 items of the stand-in, 10 a page.
        ResultActivity results = search(openHome(), "");
        assertEquals(10, resultTitles(results).size());
        RecyclerView list = results.findViewById(R.id.recyclerView);
        for (int loaded : new int[]{20, 22}) {
            list.scrollBy(0, 100000);
            assertTrue(Host.waitFor(() -> results.getDataSet().size() == loaded));
            Host.settle(200);
        }
        assertEquals("Welcome to Sample Guide", resultTitles(results).get(19));

        list.scrollToPosition(0);
        Host.settle(200);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity detail = Host.follow(results);
        assertTrue(detail instanceof ListingDetailActivity);
        assertTrue(Host.waitFor(() -> Host.texts(detail).contains("Luigi's Pizzeria")));
    }

    @Test
    public void theMapShowsAMarkerPerPlacedResultAndTheListComesBack() {
        ResultActivity results = search(openHome(), "coffee");
        List<String> all = Arrays.asList("Bean There Cafe", "Free coffee with any pastry", "Coffee culture in Brooklyn");
        assertEquals(all, resultTitles(results));

        // The article has no place, so the map has markers (and their cards) for the other two.
        results.findViewById(R.id.viewAsMap).performClick();
        assertTrue(Host.waitFor(() -> results.findViewById(R.id.map) != null
                && ((RecyclerView) results.findViewById(R.id.recyclerView)).getAdapter() != null));
        assertEquals(Arrays.asList("Bean There Cafe", "Free coffee with any pastry"), resultTitles(results));
        assertEquals(View.VISIBLE, results.findViewById(R.id.searchInThisArea).getVisibility());

        results.findViewById(R.id.viewAsList).performClick();
        assertTrue(Host.waitFor(() -> results.findViewById(R.id.map) == null));
        assertEquals(all, resultTitles(results));
    }

    @Test
    public void aFeaturedCategoryOpensTheResultsOfThatCategory() {
        // Opened with the drawer's intent, once the app has started.
        Activity home = openHome();
        Activity listings = Host.open(ListingHomeActivity.class,
                new Intent(home, ListingHomeActivity.class).putExtra("title", "Listings"));
        assertTrue(Host.waitFor(() -> Host.texts(listings).containsAll(Arrays.asList("Restaurants", "Shopping"))));
        View strip = find(listings.getWindow().getDecorView(), FeaturedCategoryWidget.class);
        RecyclerView categories = (RecyclerView) ((ViewGroup) strip).getChildAt(0);
        categories.getChildAt(0).performClick();
        // Restaurants include its Pizza and Cafes subcategories.
        assertEquals(Arrays.asList("Luigi's Pizzeria", "Bean There Cafe", "Harbor Seafood Grill"),
                resultTitles(Host.follow(listings)));
    }

    private HomeActivity home;

    private SearchActivity searchFromHome() {
        if (home == null) home = openHome();
        return searchFrom(home);
    }

    static HomeActivity openHome() {
        return (HomeActivity) Host.follow(Host.open(LoadingActivity.class, null));
    }

    /** The search screen as a person opens it: from the home screen's search action. */
    static SearchActivity searchFrom(HomeActivity home) {
        shadowOf(home).clickMenuItem(R.id.action_search);
        return (SearchActivity) Host.follow(home);
    }

    /** Searches the keyword from the home screen and returns the result screen. */
    static ResultActivity search(HomeActivity home, String keyword) {
        SearchActivity search = searchFrom(home);
        type(search, R.id.keywordView, keyword);
        ((EditText) search.findViewById(R.id.keywordView)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return (ResultActivity) Host.follow(search);
    }

    static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    private static List<String> suggestions(SearchActivity screen) {
        ListView list = screen.findViewById(R.id.suggestions);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(android.R.id.text1);
            if (text != null) titles.add(text.getText().toString());
        }
        return titles;
    }

    private static void assertSuggestions(SearchActivity screen, String... expected) {
        Host.waitFor(() -> suggestions(screen).equals(Arrays.asList(expected)));
        assertEquals(Arrays.asList(expected), suggestions(screen));
    }

    private static void tapSuggestion(SearchActivity screen, String title) {
        ListView list = screen.findViewById(R.id.suggestions);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(android.R.id.text1);
            if (text != null && title.contentEquals(text.getText())) {
                int position = list.getFirstVisiblePosition() + i;
                list.performItemClick(list.getChildAt(i), position, list.getItemIdAtPosition(position));
                return;
            }
        }
        throw new AssertionError("no suggestion " + title + " in " + suggestions(screen));
    }

    /** The titles of all loaded results, each bound by the result list's own adapter. */
    static List<String> resultTitles(Activity results) {
        Host.waitFor(() -> !((ResultActivity) results).getDataSet().isEmpty()
                && results.findViewById(R.id.loadingView).getVisibility() != View.VISIBLE);
        RecyclerView list = results.findViewById(R.id.recyclerView);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            TextView title = holder.itemView.findViewById(R.id.title);
            if (title != null) titles.add(title.getText().toString());
        }
        return titles;
    }

    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
