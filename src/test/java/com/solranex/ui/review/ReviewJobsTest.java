/*
 * Robolectric tests of reviews. A listing's rating opens its reviews newest first, and a visitor
 * tapping an article's review button is sent to login. A visitor's review form is validated, sent
 * and then listed. My reviews lists the signed-in user's reviews and opens their module. Before
 * each test, the configuration is fetched and set on DirectoryApp, so screens started directly,
 * without the home launch, have it. reviewsOf builds ReviewActivity around a module, and before
 * compares the list positions of two texts.
 */
package com.solranex.ui.review;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.RatingBar;

import com.solranex.DirectoryApp;
import com.solranex.R;
import com.solranex.client.ApiService;
import com.solranex.client.ServiceCreatorImpl;
import com.solranex.host.Host;
import com.solranex.ui.account.LoginActivity;
import com.solranex.ui.listing.detail.ListingDetailActivity;
import com.solranex.ui.myreviews.MyReviewsActivity;
import com.solranex.ui.review.list.ReviewActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A module's reviews, writing one, and the signed-in user's own reviews. */
@RunWith(RobolectricTestRunner.class)
public class ReviewJobsTest {
    @Rule
    public final Host.ServerRule server = new Host.ServerRule();
    /**
     * Built fresh in loadConfig for each test; it fetches the modules that the screens are opened
     * with.
     */
    private ApiService api;

    @Before
    public void loadConfig() throws IOException {
        api = new ServiceCreatorImpl().getService();
        DirectoryApp.getInstance().setConfig(api.getConfig().execute().body());
    }

    /** The reviews screen of a module, opened with the intent its detail screen builds. */
    private static ActivityController<ReviewActivity> reviewsOf(Parcelable module) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReviewActivity.class);
        intent.putExtra(ReviewActivity.EXTRA_MODULE, module);
        // setup drives the activity through create, start and resume, so its list starts loading
        // at once; the controller is returned so that a test can pause, stop and restart it.
        return Robolectric.buildActivity(ReviewActivity.class, intent).setup();
    }

    private static int before(List<String> texts, String first, String second) {
        // Gives -1 when first sits above second, 1 when below, and 0 for equal indexes; a missing
        // text has index -1, so first missing with second at 3 also gives -1.
        return Integer.compare(texts.indexOf(first), texts.indexOf(second));
    }

    @Test
    public void aListingsRatingOpensItsReviewsNewestFirst() throws IOException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListingDetailActivity.class);
        // The listing is fetched through the API and passed as a Parcelable under the listing
        // extra.
        intent.putExtra("listing", api.getListing(1).execute().body().getData());
        Activity detail = Host.open(ListingDetailActivity.class, intent);
        assertTrue(Host.waitFor(() -> detail.findViewById(R.id.rating).isShown()));
        detail.findViewById(R.id.rating).performClick();
        Activity reviews = Host.follow(detail);
        Host.assertShows(reviews, "Great crust");
        List<String> texts = Host.texts(reviews);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Luigi's Pizzeria", "Pat",
                "Good but busy", "Long wait on Saturday.", "Chris", "Thin, crisp and smoky.")));
        // -1 means Good but busy sits above Great crust, the newer review first.
        assertEquals(-1, before(texts, "Good but busy", "Great crust"));

        // Articles take reviews from signed-in users only: a visitor's tap asks for the login first.
        Activity articleReviews = reviewsOf(api.getArticle(1).execute().body().getData()).get();
        Host.assertShows(articleReviews, "Spot on");
        articleReviews.findViewById(R.id.fab).performClick();
        assertTrue(Host.follow(articleReviews) instanceof LoginActivity);
    }

    @Test
    public void aVisitorsReviewIsCheckedSentAndThenListed() throws IOException {
        ActivityController<ReviewActivity> screen = reviewsOf(api.getListing(2).execute().body().getData());
        Activity reviews = screen.get();
        Host.assertShows(reviews, "Nice flat white");
        reviews.findViewById(R.id.fab).performClick();
        Activity form = Host.follow(reviews);
        assertTrue(form instanceof CreateReviewActivity);
        // The form covers the list, which the system stops (that ends its exit transition) and
        // restarts with the form's result.
        screen.pause().stop();

        // Submitting empty sets the required-field error on name, title and message, and shows no
        // dialog, so nothing is sent before the fields pass.
        form.findViewById(R.id.buttonSubmit).performClick();
        String required = form.getString(R.string.error_field_required);
        for (int field : new int[]{R.id.reviewerName, R.id.title, R.id.message}) {
            assertEquals(required, String.valueOf(((EditText) form.findViewById(field)).getError()));
        }
        assertNull(ShadowDialog.getLatestDialog());

        Host.type(form, R.id.reviewerName, "Robin");
        Host.type(form, R.id.reviewerEmail, "robin@example");
        Host.type(form, R.id.title, "Quiet mornings");
        Host.type(form, R.id.message, "Good flat white, and a seat by the window.");
        ((RatingBar) form.findViewById(R.id.ratingBar)).setRating(4);
        form.findViewById(R.id.buttonSubmit).performClick();
        // Once the fields pass, robin@example is refused with an alert, and the form stays open.
        AlertDialog refused = Host.alert();
        assertEquals("Please enter a valid e-mail address.", Host.message(refused));
        refused.dismiss();
        assertFalse(form.isFinishing());

        Host.type(form, R.id.reviewerEmail, "robin@example.net");
        form.findViewById(R.id.buttonSubmit).performClick();
        AlertDialog sent = Host.alert();
        assertEquals("Thank you! Your review is published.", Host.message(sent));
        // Confirming the alert finishes the form with its result.
        sent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Host.waitFor(form::isFinishing));
        // Robolectric does not pass the result back on its own, so the test restarts the list,
        // hands it the form's intent and result code, and then resumes it.
        screen.restart();
        shadowOf(reviews).receiveResult(form.getIntent(), shadowOf(form).getResultCode(), null);
        screen.resume();
        Host.assertShows(reviews, "Quiet mornings");
        List<String> texts = Host.texts(reviews);
        assertTrue(texts.contains("Robin"));
        // The new review must be listed above the older Nice flat white.
        assertEquals(-1, before(texts, "Quiet mornings", "Nice flat white"));
    }

    @Test
    public void myReviewsListsTheUsersReviewsAndOpensTheirModule() throws IOException {
        // Signing in before launch makes the drawer offer My reviews.
        Host.signIn();
        Activity home = Host.launch();
        Host.openDrawerEntry(home, "My reviews");
        Activity mine = Host.follow(home);
        assertTrue(mine instanceof MyReviewsActivity);
        Host.assertShows(mine, "Fresh oysters");
        assertTrue(Host.texts(mine).containsAll(Arrays.asList("My reviews", "Harbor Seafood Grill",
                "Pricey, but very fresh.")));

        // Tapping a review opens the module it was written for, here a listing.
        Host.tap(mine, "Fresh oysters");
        Activity listing = Host.follow(mine);
        assertTrue(listing instanceof ListingDetailActivity);
        Host.assertShows(listing, "Harbor Seafood Grill");
    }
}
