/*
 * Tests the API client against the local server that Host.ServerRule starts fresh for each test
 * with seeded data. They check that JSON maps onto the model types: module subclasses, the
 * unwrapped config, and error bodies. They also check status codes and the reason phrases the
 * screens rely on, and that a redeem shows up in later reads.
 */
package com.solranex.client;

import com.solranex.model.CreateRedeemResult;
import com.solranex.model.Result;
import com.solranex.model.SearchResult;
import com.solranex.model.UserProfile;
import com.solranex.model.conf.Config;
import com.solranex.model.module.Article;
import com.solranex.model.module.Deal;
import com.solranex.model.module.Listing;
import com.solranex.model.module.Module;
import com.solranex.model.result.filter.CategoryValue;
import com.solranex.host.Host;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Requests go through the app's own client (ServiceCreatorImpl: its Gson with the type selectors,
 * its interceptor) to the API stand-in running on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiServiceTest {
    @Rule
    public final Host.ServerRule server = new Host.ServerRule();
    private ApiService api;

    @Before
    public void createClient() {
        // JUnit runs the rule's before() ahead of @Before methods, so the client is built after
        // the app already points at this test's server.
        api = new ServiceCreatorImpl().getService();
    }

    @Test
    public void searchFiltersByKeywordAndCategoryIntoModuleSubclasses() throws IOException {
        Map<String, String> options = new HashMap<>();
        options.put("q", "pizza");
        // Only the keyword is sent first. The three results must come back as the Listing, Deal
        // and Article subclasses, which shows that the client's Gson picks a subclass for each
        // item.
        Response<SearchResult> all = api.search(options).execute();
        List<Module> modules = all.body().getData();
        assertEquals(3, modules.size());
        assertTrue(modules.get(0) instanceof Listing);
        Deal deal = (Deal) modules.get(1);
        assertEquals("Luigi's Pizzeria", deal.getListing().getTitle());
        // The seeded deal's end date must lie in the future for this check to pass.
        assertTrue(deal.getEndDate().after(new Date()));
        assertTrue(modules.get(2) instanceof Article);

        // Adding category to the same map sends both filters, which narrows the three results to
        // the single listing.
        options.put("category", "restaurants");
        SearchResult result = api.search(options).execute().body();
        assertEquals(1, result.getData().size());
        Listing listing = (Listing) result.getData().get(0);
        assertEquals("Luigi's Pizzeria", listing.getTitle());
        assertEquals(4.5f, listing.getRating(), 0.001f);
        assertEquals(1, result.getPaging().getPages());
        // In the filtering data, the first category must be marked selected and must list the
        // searched keyword as its first child.
        CategoryValue restaurants = result.getFiltering().getCategories().getValues().get(0);
        assertTrue(restaurants.isSelected());
        assertEquals("pizza", restaurants.getChildren().get(0).getValue());
    }

    @Test
    public void configComesUnwrapped() throws IOException {
        // The body parses straight into Config, not into a Result wrapper as the other calls do.
        Config config = api.getConfig().execute().body();
        assertEquals(2, config.getVersion());
        assertEquals("$", config.getContent().getCurrency());
        assertTrue(config.getContent().getReviews().getForceLogin().contains("article"));
        // Index 7 requires at least eight menu options in the seeded config.
        assertEquals("custom", config.getMenuOptions().get(7).getType());
        assertEquals(1L, config.getMenuOptions().get(7).getId());
        assertEquals(40.7484405, config.getAbout().getGeo().getLat(), 1e-7);
    }

    @Test
    public void signUpWithTakenEmailIsRefusedAsConflict() throws IOException {
        // This address differs only in letter case from the seeded account's address, yet the test
        // expects it to be refused.
        Response<Result<UserProfile>> taken = api.createAccount("Dana", "Other", "Dana@example.org", "secret99").execute();
        assertFalse(taken.isSuccessful());
        // SignUpPresenter hands response.message() to the view, which shows "email in use" for it.
        assertEquals("Conflict", taken.message());
        // On failure the body is null, so the message comes from parsing errorBody.
        assertEquals("This e-mail address is already in use.", DirectoryApiErrors.create(taken.errorBody()).defaultMessage());

        UserProfile created = api.createAccount("Al", "Bo", "al@example.org", "secret99").execute().body().getData();
        assertEquals("al@example.org", created.getEmail());
        assertEquals(created.getId(), api.login("al@example.org", "secret99").execute().body().getData().getId());
        // Read through code() because a failed login has no body to read.
        assertEquals(401, api.login("al@example.org", "wrong").execute().code());
    }

    @Test
    public void interceptorAccountSeesItsRedeemedDeal() throws IOException {
        Host.signIn();
        // The client is rebuilt after Host.signIn stores the current user, so its requests go out
        // with that account in place.
        api = new ServiceCreatorImpl().getService();
        // User 1 redeems deal 2. The code it gets back must then appear in the deal's redeem field
        // and first in that user's deals.
        CreateRedeemResult redeemed = api.doRedeem(1, 2).execute().body();
        String code = redeemed.getData().getCode();
        assertEquals(code, api.getDeal(2).execute().body().getData().getRedeem().getCode());
        assertEquals(code, api.getMyDeals(1).execute().body().getData().get(0).getCode());
        // The only coupon is gone: the next account is refused with the reason phrase the toast shows.
        UserProfile other = api.createAccount("Al", "Bo", "al@example.org", "secret99").execute().body().getData();
        assertEquals("Conflict", api.doRedeem(other.getId(), 2).execute().message());
        // Favorites use the same module subclass mapping as search.
        assertTrue(api.getFavorites(1).execute().body().getData().get(0) instanceof Listing);
    }
}
