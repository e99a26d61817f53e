/*
 * Covers the favorite action of the detail screens and the favorites list from the drawer,
 * checking the results on the server through an ApiService client created before each test.
 * favoritesOnServer fetches user 1's favorites and turns each Module into its title with title();
 * heart() waits for the toolbar's favorite action before returning it. The first test goes from
 * visitor to logged-in user, adds a favorite and removes it. The second gives the current profile
 * an id the server refuses. The third adds favorites through the API and opens each entry of the
 * list.
 */
package com.solranex.ui.favorites;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import com.solranex.ActionInterceptor;
import com.solranex.R;
import com.solranex.client.ApiService;
import com.solranex.client.ServiceCreatorImpl;
import com.solranex.host.Host;
import com.solranex.model.UserProfile;
import com.solranex.model.module.Article;
import com.solranex.model.module.Classified;
import com.solranex.model.module.Event;
import com.solranex.model.module.Listing;
import com.solranex.model.module.Module;
import com.solranex.ui.account.LoginActivity;
import com.solranex.ui.article.detail.ArticleDetailActivity;
import com.solranex.ui.classified.detail.ClassifiedDetailActivity;
import com.solranex.ui.event.EventDetailActivity;
import com.solranex.ui.listing.detail.ListingDetailActivity;
import com.solranex.util.IntentUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Favorites: the heart of a detail screen, and the favorites screen of the drawer. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesJobsTest {
    @Rule
    public final Host.ServerRule server = new Host.ServerRule();
    /**
     * Created in createClient before every test.
     */
    private ApiService api;

    @Before
    public void createClient() {
        api = new ServiceCreatorImpl().getService();
    }

    /** The titles of Dana's favorites on the server. */
    private List<String> favoritesOnServer() throws IOException {
        List<String> titles = new ArrayList<>();
        // Favorites of user id 1, the account the tests sign in as.
        for (Module module : api.getFavorites(1).execute().body().getData()) titles.add(title(module));
        return titles;
    }

    private static String title(Module module) {
        if (module instanceof Listing) return ((Listing) module).getTitle();
        if (module instanceof Event) return ((Event) module).getTitle();
        if (module instanceof Classified) return ((Classified) module).getTitle();
        // Any module that is not a listing, event or classified is cast to Article, so another
        // type would throw ClassCastException.
        return ((Article) module).getTitle();
    }

    private static View heart(Activity detail) {
        // The action can appear after loading, so it is waited for and then looked up again to
        // return the current view.
        assertTrue(Host.waitFor(() -> Host.toolbarAction(detail, R.id.action_favorite).isShown()));
        return Host.toolbarAction(detail, R.id.action_favorite);
    }

    @Test
    public void aVisitorsHeartLogsInAndAddsTheFavoriteAndASecondTapRemovesIt() throws IOException {
        Activity home = Host.launch();
        Host.assertShows(home, "Jazz in the Park");
        Host.tap(home, "Jazz in the Park");
        Activity detail = Host.follow(home);
        assertTrue(detail instanceof EventDetailActivity);

        heart(detail).performClick();
        Activity login = Host.follow(detail);
        assertTrue(login instanceof LoginActivity);
        Host.logIn(login);
        assertTrue(Host.waitFor(login::isFinishing));
        // Passes the login activity's result code back to the detail screen, which then goes on
        // with the add.
        shadowOf(detail).receiveResult(login.getIntent(), shadowOf(login).getResultCode(), null);
        // The add reaches the server after the result is delivered, so the check waits for it.
        assertTrue(Host.waitFor(() -> favoritesOnServer().contains("Jazz in the Park")));

        heart(detail).performClick();
        assertTrue(Host.waitFor(() -> !favoritesOnServer().contains("Jazz in the Park")));
        // Only the favorite that existed before remains, so the second tap removed the event and
        // nothing else.
        assertEquals("[Bean There Cafe]", favoritesOnServer().toString());

        // The app's own favorite action is caught by ActionInterceptor, which only says so.
        Activity intercepted = Host.open(ActionInterceptor.class,
                IntentUtil.favorite(detail, detail.getIntent().getParcelableExtra("event")));
        assertEquals("Favorite isn't implemented yet.", ShadowToast.getTextOfLatestToast());
        assertTrue(intercepted.isFinishing());
    }

    @Test
    public void anAddTheServerRefusesLeavesTheHeartOff() throws IOException {
        UserProfile gone = Host.account();
        // Keeps the signed-in account but sets its id to 99, so the server refuses the add.
        gone.setId(99);
        UserProfile.setCurrent(RuntimeEnvironment.getApplication(), gone);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventDetailActivity.class);
        intent.putExtra("event", api.event(3).execute().body().getData());
        Activity detail = Host.open(EventDetailActivity.class, intent);
        ImageButton heart = (ImageButton) heart(detail);
        // Kept so the drawable can be compared by identity after the refused add.
        Drawable off = heart.getDrawable();

        heart.performClick();
        // The heart is enabled again once the request ends; the same drawable object means it was
        // not switched on.
        assertTrue(Host.waitFor(heart::isEnabled));
        assertSame(off, heart.getDrawable());
    }

    @Test
    public void theFavoritesScreenListsEachTypeAndOpensItsDetail() throws IOException {
        Host.signIn();
        // One favorite of each other type is added through the API, so together with the existing
        // listing the list shows four.
        api.addFavorite(1, "event", 2).execute();
        api.addFavorite(1, "article", 1).execute();
        api.addFavorite(1, "classified", 3).execute();
        Activity home = Host.launch();
        Host.openDrawerEntry(home, "Favorites");
        Activity favorites = Host.follow(home);
        RecyclerView list = favorites.findViewById(R.id.favoritesRecyclerView);
        // Waits for both the adapter count and the laid-out children, since
        // findViewHolderForAdapterPosition needs views that are already bound.
        assertTrue(Host.waitFor(() -> list.getAdapter().getItemCount() == 4 && list.getChildCount() == 4));

        String[][] shown = {{"Bean There Cafe", "listing"}, {"Brooklyn Food Festival", "event"},
                {"The best pizza in Manhattan", "article"}, {"Mountain bike, 21 gears", "classified"}};
        Class<?>[] opens = {ListingDetailActivity.class, EventDetailActivity.class, ArticleDetailActivity.class,
                ClassifiedDetailActivity.class};
        List<String> texts = Host.texts(favorites);
        for (int i = 0; i < shown.length; i++) {
            // The type label is the string resource named after the extra key; for the first row
            // that is listing.
            int type = favorites.getResources().getIdentifier(shown[i][1], "string", favorites.getPackageName());
            assertTrue(texts.toString(), texts.containsAll(Arrays.asList(shown[i][0], favorites.getString(type))));
            list.findViewHolderForAdapterPosition(i).itemView.performClick();
            Intent opened = Host.assertStarted(favorites, opens[i]);
            // Each detail screen gets the module under the extra named by its type, and its title
            // must match the row.
            assertEquals(shown[i][0], title(opened.getParcelableExtra(shown[i][1])));
        }
    }
}
