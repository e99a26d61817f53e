package com.solranex.ui.menu;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.Menu;
import android.widget.TextView;

import com.solranex.R;
import com.solranex.host.Host;
import com.solranex.stub.api.ApiServer;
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
import com.solranex.ui.loading.LoadingActivity;
import com.solranex.ui.mydeals.MyDealsActivity;
import com.solranex.ui.myreviews.MyReviewsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The drawer of the root screens, on a screen tall enough to show all of it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class NavigationMenuJobsTest {
    private ApiServer server;

    @Before
    public void startServer() throws IOException {
        server = Host.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static NavigationView openDrawer(Activity screen) {
        ((DrawerLayout) screen.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        return screen.findViewById(R.id.nav_view);
    }

    private static List<String> entries(NavigationView drawer) {
        List<String> titles = new ArrayList<>();
        Menu menu = drawer.getMenu();
        for (int i = 0; i < menu.size(); i++) titles.add(menu.getItem(i).getTitle().toString());
        return titles;
    }

    /** Taps each entry and checks the screen it opens, with the entry's label as its title. */
    private static void assertOpens(Activity screen, NavigationView drawer, Object[][] entries) {
        for (Object[] entry : entries) {
            Host.tap(drawer, (String) entry[0]);
            Intent next = shadowOf(screen).getNextStartedActivity();
            assertEquals(((Class<?>) entry[1]).getName(), next.getComponent().getClassName());
            assertEquals(entry[0], next.getStringExtra("title"));
        }
    }

    @Test
    public void entriesOfTheConfigurationOpenTheirScreens() {
        Activity home = Host.follow(Host.open(LoadingActivity.class, null));
        NavigationView drawer = openDrawer(home);
        assertTrue(Host.waitFor(() -> Host.texts(home).containsAll(Arrays.asList("Hello, visitor", "Tap here to sign in"))));
        assertEquals(Arrays.asList("Home", "Listings", "Deals", "Events", "Classifieds", "Articles", "Blog", "Our story", "About"),
                entries(drawer));
        assertOpens(home, drawer, new Object[][]{{"Home", HomeActivity.class}, {"Listings", ListingHomeActivity.class},
                {"Deals", DealHomeActivity.class}, {"Events", EventHomeActivity.class},
                {"Classifieds", ClassifiedHomeActivity.class}, {"Articles", ArticleHomeActivity.class},
                {"Blog", BlogHomeActivity.class}, {"Our story", CustomPageActivity.class}, {"About", AboutActivity.class}});
    }

    @Test
    public void headerSignsInAndTheDrawerThenOffersTheAccount() {
        Activity home = Host.follow(Host.open(LoadingActivity.class, null));
        NavigationView drawer = openDrawer(home);
        Host.tap(drawer, "Tap here to sign in");
        Activity login = Host.follow(home);
        assertEquals(LoginActivity.class, login.getClass());
        ((TextView) login.findViewById(R.id.email)).setText("dana@example.org");
        ((TextView) login.findViewById(R.id.password)).setText("secret123");
        login.findViewById(R.id.emailSignInButton).performClick();
        assertTrue(Host.waitFor(login::isFinishing));

        assertTrue(Host.waitFor(() -> entries(drawer).containsAll(Arrays.asList("Favorites", "My reviews", "My deals", "Log out"))));
        assertOpens(home, drawer, new Object[][]{{"Favorites", FavoritesActivity.class},
                {"My reviews", MyReviewsActivity.class}, {"My deals", MyDealsActivity.class}, {"Log out", LoginActivity.class}});

        Host.tap(drawer, "Listings");
        Activity listings = Host.follow(home);
        openDrawer(listings);
        assertTrue(Host.waitFor(() -> Host.texts(listings).containsAll(Arrays.asList("Dana Demo", "dana@example.org"))));
    }
}
