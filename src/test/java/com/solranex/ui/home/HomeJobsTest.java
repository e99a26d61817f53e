/*
 * Robolectric tests of the home screen, run against the server held by the rule. They check that
 * the slider and featured cards open the matching detail screens, that a server whose module
 * arrays are all empty gives the empty home, and that a refused request shows the error view until
 * a refresh with the token restored brings the content back. openHome launches the app and waits
 * until the content view is shown, so the assertions that follow see loaded data.
 */
package com.solranex.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solranex.DirectoryApp;
import com.solranex.R;
import com.solranex.host.Host;
import com.solranex.model.module.Module;
import com.solranex.stub.api.ApiServer;
import com.solranex.ui.article.detail.ArticleDetailActivity;
import com.solranex.ui.classified.detail.ClassifiedDetailActivity;
import com.solranex.ui.deal.detail.DealDetailActivity;
import com.solranex.ui.event.EventDetailActivity;
import com.solranex.ui.listing.detail.ListingDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    @Rule
    public final Host.ServerRule server = new Host.ServerRule();

    private static HomeActivity openHome() {
        HomeActivity home = (HomeActivity) Host.launch();
        // The result of the wait is asserted, so a home that never loads fails here rather than at
        // a later view lookup.
        assertTrue(Host.waitFor(() -> home.findViewById(R.id.content).isShown()));
        return home;
    }

    @Test
    public void sliderAndFeaturedItemsOpenTheirDetails() {
        HomeActivity home = openHome();
        assertTrue(Host.texts(home).containsAll(Arrays.asList("Luigi's Pizzeria", "Bean There Cafe", "Harbor Seafood Grill",
                "Two pizzas for the price of one", "Jazz in the Park", "Vintage oak table", "The best pizza in Manhattan")));

        // Each row holds the section's view id, the card title to tap, the detail activity
        // expected to start, and the extra key for the Module; for example, the Vintage oak table
        // row expects ClassifiedDetailActivity and reads the title back from the classified extra.
        Object[][] cards = {{R.id.featured_listings, "Luigi's Pizzeria", ListingDetailActivity.class, "listing"},
                {R.id.featured_listings, "Harbor Seafood Grill", ListingDetailActivity.class, "listing"},
                {R.id.featured_deals, "Free coffee with any pastry", DealDetailActivity.class, "deal"},
                {R.id.featured_events, "Brooklyn Food Festival", EventDetailActivity.class, "event"},
                {R.id.featured_classifieds, "Vintage oak table", ClassifiedDetailActivity.class, "classified"},
                {R.id.featured_articles, "Coffee culture in Brooklyn", ArticleDetailActivity.class, "article"}};
        for (Object[] card : cards) {
            Host.tap(home.findViewById((Integer) card[0]), (String) card[1]);
            Intent detail = Host.assertStarted(home, (Class<?>) card[2]);
            // The title read from the Parcelable extra must equal the tapped text, so the card
            // passed the item it shows and not another item of its section.
            assertEquals(card[1], detail.<Module>getParcelableExtra((String) card[3]).getTitle());
        }

        // The slider is checked apart from the cards because it starts its screen through a link
        // URI, not a Parcelable extra.
        Host.tap(home.findViewById(R.id.sliderImage), "Bean There Cafe");
        Intent link = shadowOf(home).getNextStartedActivity();
        assertEquals("x-detail://listing/2", link.getDataString());
        // Resolving through the package manager checks that the x-detail link maps to
        // ListingDetailActivity.
        assertEquals(ListingDetailActivity.class.getName(), link.resolveActivity(home.getPackageManager()).getClassName());
    }

    @Test
    public void serverWithoutModulesShowsTheEmptyHome() throws IOException {
        // The bundled seed is read from ApiServer's resources. Every array under modules is
        // replaced by an empty one while the other keys stay. The server is then restarted from
        // the edited JSON, so the home request gets no items.
        JsonObject seed = new Gson().fromJson(new InputStreamReader(ApiServer.class.getResourceAsStream("seed.json"),
                StandardCharsets.UTF_8), JsonObject.class);
        JsonObject modules = seed.getAsJsonObject("modules");
        for (String module : modules.keySet()) modules.add(module, new JsonArray());
        server.restart(new ByteArrayInputStream(seed.toString().getBytes(StandardCharsets.UTF_8)));

        Activity home = Host.launch();
        Host.assertShows(home, "There is nothing here yet.");
        // With no items, the empty message is shown and the content view stays hidden.
        assertFalse(home.findViewById(R.id.content).isShown());
    }

    @Test
    public void serverErrorShowsTheErrorViewAndRefreshLoadsAgain() {
        HomeActivity home = openHome();
        View error = home.findViewById(R.id.errorView);
        DirectoryApp app = DirectoryApp.getInstance();
        // The token is saved first so the second half can restore it.
        String token = app.getToken();

        app.setToken("");  // the server refuses requests without a token
        // Calling onRefresh directly reloads with the empty token; the error view must appear
        // while the content hides.
        home.onRefresh();
        assertTrue(Host.waitFor(error::isShown));
        assertFalse(home.findViewById(R.id.content).isShown());

        app.setToken(token);
        home.onRefresh();
        // Loading is asynchronous, hence the waits; Jazz in the Park shows that the reload brought
        // back the seed data and not only the view.
        assertTrue(Host.waitFor(() -> home.findViewById(R.id.content).isShown()));
        assertFalse(error.isShown());
        assertTrue(Host.texts(home).contains("Jazz in the Park"));
    }
}
