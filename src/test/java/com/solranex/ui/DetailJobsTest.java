package com.solranex.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.solranex.R;
import com.solranex.host.Host;
import com.solranex.stub.api.ApiServer;
import com.solranex.ui.article.detail.ArticleDetailActivity;
import com.solranex.ui.blog.detail.BlogDetailActivity;
import com.solranex.ui.classified.detail.ClassifiedDetailActivity;
import com.solranex.ui.deal.detail.DealDetailActivity;
import com.solranex.ui.event.EventDetailActivity;
import com.solranex.ui.loading.LoadingActivity;
import com.solranex.ui.mydeals.MyDealsActivity;
import com.solranex.ui.sendEmail.SendEmailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The detail screens of events, classifieds, articles, blog posts and deals, opened by their detail
 * links (x-detail://type/id) or from the screen that lists them, and the e-mail form they open.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailJobsTest {
    private ApiServer server;
    private Activity home;

    @Before
    public void startApp() throws Exception {
        server = Host.startServer();
        // The app loads its configuration on its loading screen before any detail is reached.
        home = Host.follow(Host.open(LoadingActivity.class, null));
        Host.installPhoneApps();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void anEventLinkShowsTheEventWhoseContactsDialBrowseAndGiveDirections() {
        Activity event = link(home, "event", 1);
        assertTrue(event instanceof EventDetailActivity);
        shows(event, "Jazz in the Park", "Bryant Park", "Music", "Free open-air jazz.", "Parks team", "+1 212 555 0170",
                "http://parks.example/jazz", "events@parks.example", "Bryant Park, New York, NY 10018");

        click(event, "+1 212 555 0170");
        assertSent(event, Intent.ACTION_DIAL, "tel:+1 212 555 0170");
        click(event, "http://parks.example/jazz");
        assertSent(event, Intent.ACTION_VIEW, "http://parks.example/jazz");
        click(event, "Bryant Park, New York, NY 10018");
        assertSent(event, Intent.ACTION_VIEW, "http://maps.google.com/maps?daddr=40.753600000,-73.983200000");

        click(event, "Read more");
        Activity text = Host.follow(event);
        assertTrue(text instanceof HtmlTextActivity);
        assertEquals("Jazz in the Park", text.getTitle().toString());
        assertTrue(html(text).contains("<p>Three bands on the lawn. Bring a blanket.</p>"));
    }

    @Test
    public void aClassifiedLinkShowsTheAdWhoseButtonsGiveDirectionsCallAndReadMore() {
        Activity classified = link(home, "classified", 1);
        assertTrue(classified instanceof ClassifiedDetailActivity);
        shows(classified, "Vintage oak table", "$250.00", "Solid oak, seats six.", "Furniture", "Sam",
                "2500 Mission St, San Francisco, CA 94110", "Offered by", "Mission Street Market");

        classified.findViewById(R.id.buttonDirections).performClick();
        assertSent(classified, Intent.ACTION_VIEW, "http://maps.google.com/maps?daddr=37.756000000,-122.418600000");
        click(classified, "Call");
        assertSent(classified, Intent.ACTION_DIAL, "tel:+1 415 555 0180");
        click(classified, "Read more");
        Activity text = Host.follow(classified);
        assertTrue(text instanceof HtmlTextActivity);
        assertTrue(html(text).contains("<p>Some scratches, sturdy legs.</p>"));
    }

    @Test
    public void anArticleLinkShowsTheArticleWithItsContentAndRatingAndSharesIt() {
        Activity article = link(home, "article", 1);
        assertTrue(article instanceof ArticleDetailActivity);
        shows(article, "The best pizza in Manhattan", "Maria Rossi", "1 review", "Food writing");
        assertTrue(html(article).contains("<p>We ate our way from the Village to Harlem.</p>"));
        share(article);
        assertEquals("The best pizza in Manhattan\n" + server.getBaseUrl() + "/web/article/1",
                shadowOf(article).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aBlogLinkShowsThePostWithItsContentInTheWebView() {
        Activity blog = link(home, "blog", 3);
        assertTrue(blog instanceof BlogDetailActivity);
        shows(blog, "New: events near you");
        assertTrue(html(blog).contains("<body><p>Find events by date and place.</p></body>"));
    }

    @Test
    public void aRedeemedDealShowsItsCodeAndListsInMyDeals() {
        Activity listing = link(home, "listing", 1);
        click(listing, "Two pizzas for the price of one");
        Activity deal = Host.follow(listing);
        assertTrue(deal instanceof DealDetailActivity);
        shows(deal, "Two pizzas for the price of one", "20 deals available", "One code per customer.", "Luigi's Pizzeria");

        // Redeeming needs an account: the deal asks for a log-in, then redeems.
        deal.findViewById(R.id.redeemLayout).performClick();
        Activity login = Host.follow(deal);
        ((EditText) login.findViewById(R.id.email)).setText("dana@example.org");
        ((EditText) login.findViewById(R.id.password)).setText("secret123");
        login.findViewById(R.id.emailSignInButton).performClick();
        Host.returnResult(login, deal);
        TextView code = deal.findViewById(R.id.txtRedeemCode);
        assertTrue(Host.waitFor(() -> code.isShown() && Host.texts(deal).contains("19 deals available")));
        String redeemed = code.getText().toString().replaceAll(".*Your code is (\\w+)\\..*", "$1");
        assertEquals(8, redeemed.length());
        deal.findViewById(R.id.buttonSendTo).performClick();
        assertEquals(redeemed, shadowOf(deal).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));

        Activity myDeals = Host.open(MyDealsActivity.class, new Intent());
        shows(myDeals, "Two pizzas for the price of one", "Code: " + redeemed);

        // Opened again from My deals, the deal shows its code on top of the Redeem button: a tap on
        // the code is not taken by the button (whose second redeem the stand-in would refuse).
        click(myDeals, "Two pizzas for the price of one");
        Activity again = Host.follow(myDeals);
        shows(again, "Your code is " + redeemed + ". Tap it to copy it.");
        int toasts = ShadowToast.shownToastCount();
        touch(again, again.findViewById(R.id.txtRedeemCode));
        Host.settle(1000);
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void theEmailFormSendsTheMessageToTheItem() {
        Activity classified = link(home, "classified", 2);
        classified.findViewById(R.id.buttonSendEmail).performClick();
        Activity form = Host.follow(classified);
        assertTrue(form instanceof SendEmailActivity);
        assertEquals(2, form.getIntent().getLongExtra("module_id", 0));
        type(form, R.id.name, "Robin");
        type(form, R.id.email, "robin@example.net");
        type(form, R.id.subject, "Barista job");
        type(form, R.id.text, "I have three years of espresso experience.");
        form.findViewById(R.id.buttonSubmit).performClick();

        String sent = form.getString(R.string.message_was_sent_successfully);
        assertTrue(Host.waitFor(() -> sent.equals(dialogMessage())));
        assertTrue(server.outbox().contains("\"to\":\"jobs@beanthere.example\",\"subject\":\"Barista job\","
                + "\"text\":\"I have three years of espresso experience.\",\"from\":\"Robin <robin@example.net>\""));
    }

    @Test
    public void theEmailFormRefusesAnEmptySubject() {
        Activity event = link(home, "event", 1);
        event.findViewById(R.id.buttonSendEmail).performClick();
        Activity form = Host.follow(event);
        type(form, R.id.name, "Robin");
        type(form, R.id.email, "robin@example.net");
        type(form, R.id.text, "Is there seating?");
        form.findViewById(R.id.buttonSubmit).performClick();

        assertEquals(form.getString(R.string.subject_cannot_be_empty), ((EditText) form.findViewById(R.id.subject)).getError());
        assertNull(((EditText) form.findViewById(R.id.name)).getError());
        Host.settle(500);
        assertNull(dialogMessage());
        assertEquals("[]", server.outbox());
    }

    // ---- what a person does

    /** Opens a detail link as the app's slider and search do: the package's ".detail" action. */
    private static Activity link(Activity home, String type, long id) {
        while (shadowOf(home).getNextStartedActivity() != null) {
            // screens asked for before (the location permission request) are not the link's
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication().getPackageName() + ".detail",
                Uri.parse("x-detail://" + type + "/" + id));
        home.startActivity(intent);
        return Host.follow(home);
    }

    /** Waits until the screen shows all these texts. */
    private static void shows(Activity activity, String... texts) {
        assertTrue(activity.getClass().getSimpleName() + " shows " + Host.texts(activity),
                Host.waitFor(() -> Host.texts(activity).containsAll(Arrays.asList(texts))));
    }

    private static void click(Activity activity, String text) {
        Host.tap(activity.getWindow().getDecorView(), text);
    }

    /** A finger's tap on the screen where the view is: the view on top there takes it. */
    private static void touch(Activity activity, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View screen = activity.getWindow().getDecorView();
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Host.settle(100);
    }

    private static void share(Activity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        View provider = MenuItemCompat.getActionView(toolbar.getMenu().findItem(R.id.action_share));
        provider.findViewById(R.id.button).performClick();
    }

    private static void assertSent(Activity from, String action, String data) {
        Intent sent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was sent", sent);
        assertEquals(action, sent.getAction());
        assertEquals(data, sent.getDataString());
    }

    private static String html(Activity activity) {
        WebView webView = activity.findViewById(R.id.webView);
        assertTrue(Host.waitFor(() -> shadowOf(webView).getLastLoadDataWithBaseURL() != null));
        return shadowOf(webView).getLastLoadDataWithBaseURL().data;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (!(dialog instanceof AlertDialog) || !dialog.isShowing()) return null;
        TextView message = dialog.findViewById(android.R.id.message);
        return message.getText().toString();
    }
}
