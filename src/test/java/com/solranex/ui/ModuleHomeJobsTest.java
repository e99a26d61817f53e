/*
 * Opens each module's home screen from the drawer, as the app does, and checks the rows, taps and
 * paging on it. The server is set to small pages, and the class-wide landscape setting keeps a
 * page shorter than the screen's list. Scrolling to the end therefore triggers loading the next
 * page, and the tests count adapter rows as each page arrives. Taps on rows, "View all" and
 * toolbar items are checked through the intents they start: a detail screen gets the module as a
 * Parcelable extra, and a result or category screen gets the module and category names as strings.
 * Some tests change the server mid-way, either by withholding the token or by restarting it with a
 * changed seed, to reach the failure and empty states.
 */
package com.solranex.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solranex.DirectoryApp;
import com.solranex.R;
import com.solranex.host.Host;
import com.solranex.model.module.Module;
import com.solranex.stub.api.ApiServer;
import com.solranex.ui.article.detail.ArticleDetailActivity;
import com.solranex.ui.blog.detail.BlogDetailActivity;
import com.solranex.ui.category.CategoryActivity;
import com.solranex.ui.classified.detail.ClassifiedDetailActivity;
import com.solranex.ui.classified.home.ClassifiedHomeActivity;
import com.solranex.ui.deal.detail.DealDetailActivity;
import com.solranex.ui.event.EventDetailActivity;
import com.solranex.ui.listing.detail.ListingDetailActivity;
import com.solranex.ui.listing.home.ListingHomeActivity;
import com.solranex.ui.search.result.ResultActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The module home screens and the category browser, each opened as the app opens it. Pages hold two
 * items, and a phone held sideways shows less than one page, so that scrolling loads the next.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class ModuleHomeJobsTest {
    @Rule
    public final Host.ServerRule server = new Host.ServerRule();

    @Before
    public void twoItemsAPage() {
        // Runs before each test; classifiedHome lowers it again to one item a page.
        server.get().setPageSize(2);
    }

    /** Opens the app, then the drawer entry; waits until the screen's list holds {@code rows} rows. */
    private static Activity fromDrawer(String entry, int rows) {
        Activity home = Host.launch();
        Host.openDrawerEntry(home, entry);
        Activity screen = Host.follow(home);
        // Both conditions are needed: the expected row count and the list being shown, since the
        // list may hold rows while another view still covers it.
        assertTrue(Host.waitFor(() -> list(screen).getAdapter().getItemCount() == rows && list(screen).isShown()));
        return screen;
    }

    private static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.recyclerView);
    }

    /** Scrolls to the end of the list, waits for the next page and scrolls on to {@code text}. */
    private static void scrollForNextPage(Activity screen, int rows, String text) {
        // 5000 pixels is far past the end, so the list reaches its last row and asks for the next
        // page.
        list(screen).scrollBy(0, 5000);
        assertTrue(Host.waitFor(() -> list(screen).getAdapter().getItemCount() == rows));
        // Scrolls 200 pixels per poll until the wanted text is on screen, where it can be tapped.
        assertTrue(Host.waitFor(() -> {
            list(screen).scrollBy(0, 200);
            return Host.texts(screen).contains(text);
        }));
    }

    private static void assertDetail(Activity from, Class<?> screen, String extra, String title) {
        Intent intent = Host.assertStarted(from, screen);
        // The title read from the started intent's extra shows which item the tap opened.
        assertEquals(title, intent.<Module>getParcelableExtra(extra).getTitle());
    }

    private static void assertOpened(Activity from, Class<?> screen, String module, String category) {
        Intent intent = Host.assertStarted(from, screen);
        // An absent extra reads as null, so a null expected category means none was passed.
        assertEquals(module, intent.getStringExtra("module"));
        assertEquals(category, intent.getStringExtra("category"));
    }

    private static MenuItem menuItem(Activity screen, int id) {
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        // Waits until the item is visible. Calling onOptionsItemSelected on it earlier would not
        // reflect the menu the screen shows once loaded.
        assertTrue(Host.waitFor(() -> toolbar.getMenu().findItem(id).isVisible()));
        return toolbar.getMenu().findItem(id);
    }

    @Test
    public void listingHome() {
        // Three rows on the first page. "Services" is left for later pages and must not show yet.
        Activity screen = fromDrawer("Listings", 3);
        assertTrue(Host.texts(screen).containsAll(Arrays.asList("Harbor Seafood Grill", "Restaurants", "Shopping",
                "Luigi's Pizzeria", "Bean There Cafe")));
        assertFalse(Host.texts(screen).contains("Services"));
        Host.tap(list(screen), "Shopping");
        assertOpened(screen, ResultActivity.class, "listing", "shopping");

        // The second page brings the count from 3 to 5 rows.
        scrollForNextPage(screen, 5, "Hudson Auto Repair");
        Host.tap(list(screen), "Hudson Auto Repair");
        assertDetail(screen, ListingDetailActivity.class, "listing", "Hudson Auto Repair");

        // Once the last page is in, a refresh starts paging again from the first.
        list(screen).scrollBy(0, 5000);
        // The third page brings the count to 7. Scrolling again then asks for nothing more.
        assertTrue(Host.waitFor(() -> list(screen).getAdapter().getItemCount() == 7));
        list(screen).scrollBy(0, 5000);
        ((ListingHomeActivity) screen).onRefresh();
        // The refresh drops back to the first page's 3 rows.
        assertTrue(Host.waitFor(() -> list(screen).getAdapter().getItemCount() == 3 && list(screen).isShown()));
        // Back to the top, then paging has to load page 2 again, as it did on the first pass.
        list(screen).scrollBy(0, -5000);
        scrollForNextPage(screen, 5, "Hudson Auto Repair");
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void eventHomeAndItsThreeFilters() {
        Activity screen = fromDrawer("Events", 4);
        assertTrue(Host.texts(screen).containsAll(Arrays.asList("Upcoming", "Friday Night Concerts", "Jazz in the Park",
                "Brooklyn Food Festival", "Bay Marathon")));
        Host.tap(list(screen), "Jazz in the Park");
        assertDetail(screen, EventDetailActivity.class, "event", "Jazz in the Park");
        screen.onOptionsItemSelected(menuItem(screen, R.id.action_categories));
        assertOpened(screen, CategoryActivity.class, "event", null);

        TextView chooser = screen.findViewById(R.id.filterChooser);
        ListView options = screen.findViewById(R.id.filterOptions);
        String[] filters = {"Upcoming", "This week", "This month"};
        // the concerts run every Friday for two months; the marathon is three weeks away
        String[][] shown = {{"Friday Night Concerts", "Bay Marathon"}, {"Friday Night Concerts"}, {"Friday Night Concerts"}};
        // Tries "This week", then "This month", then back to "Upcoming". That way every choice
        // changes the filter, including the final return to the default.
        for (int position : new int[]{1, 2, 0}) {
            chooser.performClick();
            options.performItemClick(options.getChildAt(position), position, position);
            assertTrue(Host.waitFor(() -> Host.texts(screen).containsAll(Arrays.asList(shown[position]))
                    && (position != 1 || !Host.texts(screen).contains("Bay Marathon"))));
            assertEquals(filters[position], chooser.getText().toString());
        }
    }

    @Test
    public void dealHome() {
        Activity screen = fromDrawer("Deals", 5);
        assertTrue(Host.texts(screen).containsAll(Arrays.asList("Dining deals", "Retail deals",
                "Two pizzas for the price of one", "Free coffee with any pastry")));
        Host.tap(list(screen), "Retail deals");
        assertOpened(screen, ResultActivity.class, "deal", "retail-deals");

        scrollForNextPage(screen, 6, "20% off all used books");
        Host.tap(list(screen), "20% off all used books");
        assertDetail(screen, DealDetailActivity.class, "deal", "20% off all used books");
    }

    @Test
    @Config(qualifiers = "+h200dp")
    public void classifiedHome() {
        // One classified a page on a short screen, so that the list loads page 2 and then page 3.
        server.get().setPageSize(1);
        Activity screen = fromDrawer("Classifieds", 2);
        assertTrue(Host.texts(screen).containsAll(Arrays.asList("For sale", "Vintage oak table")));
        Host.tap(list(screen), "View all");
        assertOpened(screen, CategoryActivity.class, "classified", null);

        // With one classified a page, each call loads one more page: 3 rows, then 4.
        scrollForNextPage(screen, 3, "Barista wanted");
        scrollForNextPage(screen, 4, "Mountain bike, 21 gears");
        Host.tap(list(screen), "Mountain bike, 21 gears");
        assertDetail(screen, ClassifiedDetailActivity.class, "classified", "Mountain bike, 21 gears");

        // A failed refresh keeps the rows behind a retry, which loads the first page again.
        DirectoryApp app = DirectoryApp.getInstance();
        String token = app.getToken();
        // The refresh below is sent without a token, so it fails.
        app.setToken("");  // the server refuses requests without a token
        ((ClassifiedHomeActivity) screen).onRefresh();
        assertTrue(Host.waitFor(() -> Host.texts(screen).contains("Try again")));
        // The token is restored before the retry, so the retry succeeds and brings back the first
        // page's 2 rows.
        app.setToken(token);
        Host.tap(screen, "Try again");
        assertTrue(Host.waitFor(() -> list(screen).isShown() && list(screen).getAdapter().getItemCount() == 2));
    }

    @Test
    public void articleHome() throws IOException {
        Activity screen = fromDrawer("Articles", 4);
        assertTrue(Host.texts(screen).contains("Coffee culture in Brooklyn"));
        Host.tap(list(screen), "Coffee culture in Brooklyn");
        assertDetail(screen, ArticleDetailActivity.class, "article", "Coffee culture in Brooklyn");
        screen.onOptionsItemSelected(menuItem(screen, R.id.action_categories));
        assertOpened(screen, CategoryActivity.class, "article", null);

        // "View all" sits below the visible rows, so the list is scrolled until it shows.
        assertTrue(Host.waitFor(() -> {
            list(screen).scrollBy(0, 200);
            return Host.texts(screen).contains("View all");
        }));
        Host.tap(list(screen), "View all");
        assertOpened(screen, ResultActivity.class, "article", null);

        // Without articles the screen shows its empty view instead of the list.
        JsonObject seed = new Gson().fromJson(new InputStreamReader(ApiServer.class.getResourceAsStream("seed.json"),
                StandardCharsets.UTF_8), JsonObject.class);
        seed.getAsJsonObject("modules").add("article", new JsonArray());
        server.restart(new ByteArrayInputStream(seed.toString().getBytes(StandardCharsets.UTF_8)));
        Activity home = Host.launch();
        Host.openDrawerEntry(home, "Articles");
        Activity empty = Host.follow(home);
        assertTrue(Host.waitFor(() -> empty.findViewById(R.id.emptyViewLayout).isShown()));
    }

    @Test
    public void blogHome() {
        Activity screen = fromDrawer("Blog", 2);
        assertTrue(Host.texts(screen).contains("Welcome to Sample Guide"));
        screen.onOptionsItemSelected(menuItem(screen, R.id.action_category));
        assertOpened(screen, CategoryActivity.class, "blog", null);

        scrollForNextPage(screen, 3, "New: events near you");
        Host.tap(list(screen), "New: events near you");
        // The blog detail screen takes its post under its own extra key, not the module name used
        // by the others.
        assertDetail(screen, BlogDetailActivity.class, BlogDetailActivity.EXTRA_BLOG, "New: events near you");
    }

    @Test
    public void categoriesOfAModuleOpenTheirResults() {
        Activity listings = fromDrawer("Listings", 3);
        // "View all" on the listings home opens the category browser for listings.
        Host.tap(list(listings), "View all");
        Activity categories = Host.follow(listings);
        Host.assertShows(categories, "Restaurants", "Shopping", "Services");
        // A category without sub-categories goes straight to its results.
        Host.tap(list(categories), "Shopping");
        assertOpened(categories, ResultActivity.class, "listing", "shopping");

        Host.tap(list(categories), "Restaurants");
        // "Restaurants" has sub-categories, so it opens another category screen instead of
        // results. Its own "View all" lists the whole category.
        Activity restaurants = Host.follow(categories);
        Host.assertShows(restaurants, "Listings", "Restaurants", "View all", "Pizza", "Cafes");
        Host.tap(list(restaurants), "Pizza");
        assertOpened(restaurants, ResultActivity.class, "listing", "pizza");
        Host.tap(list(restaurants), "View all");
        assertOpened(restaurants, ResultActivity.class, "listing", "restaurants");
    }
}
