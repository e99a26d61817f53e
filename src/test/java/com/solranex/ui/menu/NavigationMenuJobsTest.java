/*
 * Robolectric tests of the navigation drawer on the root screens, with the screen height set by a
 * qualifier. For a visitor, the drawer lists the configured entries in a fixed order, and each
 * entry starts its screen with its label as the title extra. Signing in through the header adds
 * the account entries, and the header on another root screen then shows the user's name and
 * e-mail. entries reads the menu titles, and assertOpens taps a series of entries on one drawer.
 */
package com.solranex.ui.menu;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.Menu;

import com.solranex.host.Host;
import com.solranex.ui.about.AboutActivity;
import com.solranex.ui.account.LoginActivity;
import com.solranex.ui.article.home.ArticleHomeActivity;
import com.solranex.ui.blog.home.BlogHomeActivity;
import com.solranex.ui.classified.home.ClassifiedHomeActivity;
import com.solranex.ui.customPage.CustomPageActivity;
import com.solranex.ui.deal.home.DealHomeActivity;
import com.solranex.ui.event.home.EventHomeActivity;
import com.solranex.ui.favorites.FavoritesActivity;
import com.solranex.ui.home.HomeActivity;
import com.solranex.ui.listing.home.ListingHomeActivity;
import com.solranex.ui.mydeals.MyDealsActivity;
import com.solranex.ui.myreviews.MyReviewsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The drawer of the root screens, on a screen tall enough to show all of it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class NavigationMenuJobsTest {
    @Rule
    public final Host.ServerRule server = new Host.ServerRule();

    /**
     * Collects the item titles in menu order, so comparisons check order as well as content.
     */
    private static List<String> entries(NavigationView drawer) {
        List<String> titles = new ArrayList<>();
        Menu menu = drawer.getMenu();
        for (int i = 0; i < menu.size(); i++) titles.add(menu.getItem(i).getTitle().toString());
        return titles;
    }

    /** Taps each entry and checks the screen it opens, with the entry's label as its title. */
    private static void assertOpens(Activity screen, NavigationView drawer, Object[][] entries) {
        // Entries are tapped in the given order on the same drawer, and each is checked against
        // the next activity the screen starts.
        for (Object[] entry : entries) {
            Host.tap(drawer, (String) entry[0]);
            Intent next = Host.assertStarted(screen, (Class<?>) entry[1]);
            assertEquals(entry[0], next.getStringExtra("title"));
        }
    }

    @Test
    public void entriesOfTheConfigurationOpenTheirScreens() {
        Activity home = Host.launch();
        NavigationView drawer = Host.openDrawer(home);
        Host.assertShows(home, "Hello, visitor", "Tap here to sign in");
        // The list is compared as a whole, so an extra, missing or reordered entry fails.
        assertEquals(Arrays.asList("Home", "Listings", "Deals", "Events", "Classifieds", "Articles", "Blog", "Our story", "About"),
                entries(drawer));
        assertOpens(home, drawer, new Object[][]{{"Home", HomeActivity.class}, {"Listings", ListingHomeActivity.class},
                {"Deals", DealHomeActivity.class}, {"Events", EventHomeActivity.class},
                {"Classifieds", ClassifiedHomeActivity.class}, {"Articles", ArticleHomeActivity.class},
                {"Blog", BlogHomeActivity.class}, {"Our story", CustomPageActivity.class}, {"About", AboutActivity.class}});
    }

    @Test
    public void headerSignsInAndTheDrawerThenOffersTheAccount() {
        Activity home = Host.launch();
        NavigationView drawer = Host.openDrawer(home);
        Host.tap(drawer, "Tap here to sign in");
        // follow gives the activity the header tap started, which must be the login screen.
        Activity login = Host.follow(home);
        assertEquals(LoginActivity.class, login.getClass());
        Host.logIn(login);
        // The login screen finishing marks a finished sign-in; the same drawer object is then
        // polled until its menu gains the account entries.
        assertTrue(Host.waitFor(login::isFinishing));

        assertTrue(Host.waitFor(() -> entries(drawer).containsAll(Arrays.asList("Favorites", "My reviews", "My deals", "Log out"))));
        assertOpens(home, drawer, new Object[][]{{"Favorites", FavoritesActivity.class},
                {"My reviews", MyReviewsActivity.class}, {"My deals", MyDealsActivity.class}, {"Log out", LoginActivity.class}});

        // A different root screen is opened to check that its own drawer header shows the seeded
        // user's name and e-mail, not only the home's drawer.
        Host.tap(drawer, "Listings");
        Activity listings = Host.follow(home);
        Host.openDrawer(listings);
        Host.assertShows(listings, "Dana Demo", "dana@example.org");
    }
}
