/*
 * Drives each detail screen the way a user reaches it, mostly through Host.openLink with a module
 * type and id, once through a listing's deal list. Each test checks the texts shown and the
 * intents that taps send: dial, browse, map directions and share. It also follows the screens that
 * open next, such as the HTML text view, reviews, log-in, My deals and the e-mail form. Every test
 * starts from a freshly launched app against the test server given by the rule. The deal and
 * e-mail tests also check state the server keeps, such as the remaining deal count and the
 * sent-mail outbox.
 */
package com.solranex.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solranex.R;
import com.solranex.host.Host;
import com.solranex.model.module.Article;
import com.solranex.ui.article.detail.ArticleDetailActivity;
import com.solranex.ui.blog.detail.BlogDetailActivity;
import com.solranex.ui.classified.detail.ClassifiedDetailActivity;
import com.solranex.ui.deal.detail.DealDetailActivity;
import com.solranex.ui.event.EventDetailActivity;
import com.solranex.ui.mydeals.MyDealsActivity;
import com.solranex.ui.review.list.ReviewActivity;
import com.solranex.ui.sendEmail.SendEmailActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The detail screens of events, classifieds, articles, blog posts and deals, opened by their detail
 * links (x-detail://type/id) or from the screen that lists them, and the e-mail form they open.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailJobsTest {
    @Rule
    public final Host.ServerRule server = new Host.ServerRule();
    private Activity home;

    @Before
    public void startApp() {
        // The app loads its configuration on its loading screen before any detail is reached.
        home = Host.launch();
        Host.installPhoneApps();
    }

    @Test
    public void anEventLinkShowsTheEventWhoseContactsDialBrowseAndGiveDirections() {
        // Opened with id 1. The second event, checked at the end, is opened with id 2.
        Activity event = Host.openLink(home, "event", 1);
        assertTrue(event instanceof EventDetailActivity);
        Host.assertShows(event, "Jazz in the Park", "Bryant Park", "Music", "Free open-air jazz.", "Parks team", "+1 212 555 0170",
                "http://parks.example/jazz", "events@parks.example", "Bryant Park, New York, NY 10018");

        Host.tap(event, "+1 212 555 0170");
        Host.assertSent(event, Intent.ACTION_DIAL, "tel:+1 212 555 0170");
        Host.tap(event, "http://parks.example/jazz");
        Host.assertSent(event, Intent.ACTION_VIEW, "http://parks.example/jazz");
        Host.tap(event, "Bryant Park, New York, NY 10018");
        // The directions link is built from the event's coordinates, written with nine decimals,
        // not from the address text that was tapped.
        Host.assertSent(event, Intent.ACTION_VIEW, "http://maps.google.com/maps?daddr=40.753600000,-73.983200000");

        Host.tap(event, "Read more");
        Activity text = Host.follow(event);
        assertTrue(text instanceof HtmlTextActivity);
        // The text screen takes the event's title as its own.
        assertEquals("Jazz in the Park", text.getTitle().toString());
        assertTrue(Host.html(text).contains("<p>Three bands on the lawn. Bring a blanket.</p>"));

        // An event without a contact name still shows its place.
        Host.assertShows(Host.openLink(home, "event", 2), "Brooklyn Food Festival", "Prospect Park");
    }

    @Test
    public void aClassifiedLinkShowsTheAdWhoseButtonsGiveDirectionsCallAndReadMore() {
        Activity classified = Host.openLink(home, "classified", 1);
        assertTrue(classified instanceof ClassifiedDetailActivity);
        // The $250.00 shown is checked as the formatted price text, not a raw number.
        Host.assertShows(classified, "Vintage oak table", "$250.00", "Solid oak, seats six.", "Furniture", "Sam",
                "2500 Mission St, San Francisco, CA 94110", "Offered by", "Mission Street Market");

        // Directions are reached by the button's id rather than by a shown text.
        classified.findViewById(R.id.buttonDirections).performClick();
        Host.assertSent(classified, Intent.ACTION_VIEW, "http://maps.google.com/maps?daddr=37.756000000,-122.418600000");
        Host.tap(classified, "Call");
        Host.assertSent(classified, Intent.ACTION_DIAL, "tel:+1 415 555 0180");
        Host.tap(classified, "Read more");
        Activity text = Host.follow(classified);
        assertTrue(text instanceof HtmlTextActivity);
        assertTrue(Host.html(text).contains("<p>Some scratches, sturdy legs.</p>"));
    }

    @Test
    public void anArticleLinkShowsTheArticleWithItsContentAndRatingAndSharesIt() {
        Activity article = Host.openLink(home, "article", 1);
        assertTrue(article instanceof ArticleDetailActivity);
        Host.assertShows(article, "The best pizza in Manhattan", "Maria Rossi", "1 review", "Food writing");
        assertTrue(Host.html(article).contains("<p>We ate our way from the Village to Harlem.</p>"));
        Host.toolbarAction(article, R.id.action_share).performClick();
        // The shared text is the title, a line break, then the server's base URL with
        // /web/article/ and the id.
        assertEquals("The best pizza in Manhattan\n" + server.get().getBaseUrl() + "/web/article/1",
                shadowOf(article).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));

        // Without a gallery the app bar stays collapsed: the header still shows below it, and its
        // rating row opens the article's reviews.
        Activity plain = Host.openLink(home, "article", 2);
        // Article 2 is the one set up without a gallery, so the collapsed app bar case is tested
        // with it.
        Host.assertShows(plain, "A weekend in San Francisco", "Hills, books and sourdough.", "Tom Lee");
        View rating = plain.findViewById(R.id.rating);
        View toolbar = plain.findViewById(R.id.toolbar);
        int[] row = new int[2];
        int[] bar = new int[2];
        rating.getLocationInWindow(row);
        toolbar.getLocationInWindow(bar);
        // All three conditions are needed. The row must be visible, at least partly on screen, and
        // its top at or below the toolbar's bottom edge, so that it is not hidden under the bar.
        assertTrue(rating.isShown() && rating.getGlobalVisibleRect(new Rect()) && row[1] >= bar[1] + toolbar.getHeight());
        rating.performClick();
        Intent reviews = Host.assertStarted(plain, ReviewActivity.class);
        // The reviews screen is handed the whole article under "module", and its id tells which
        // article it came from.
        assertEquals(2, ((Article) reviews.getParcelableExtra("module")).getId());
    }

    @Test
    public void aBlogLinkShowsThePostWithItsContentInTheWebView() {
        Activity blog = Host.openLink(home, "blog", 3);
        assertTrue(blog instanceof BlogDetailActivity);
        Host.assertShows(blog, "New: events near you");
        assertTrue(Host.html(blog).contains("<body>Find events by date and place.</body>"));
    }

    @Test
    public void aRedeemedDealShowsItsCodeAndListsInMyDeals() {
        Activity listing = Host.openLink(home, "listing", 1);
        Host.assertShows(listing, "Two pizzas for the price of one");
        Host.tap(listing, "Two pizzas for the price of one");
        // The deal is reached by tapping it on its listing's screen rather than by a link.
        Activity deal = Host.follow(listing);
        assertTrue(deal instanceof DealDetailActivity);
        Host.assertShows(deal, "Two pizzas for the price of one", "20 deals available", "One code per customer.", "Luigi's Pizzeria");

        // Redeeming needs an account: the deal asks for a log-in, then redeems.
        deal.findViewById(R.id.redeemLayout).performClick();
        Activity login = Host.follow(deal);
        Host.logIn(login);
        Host.returnResult(login, deal);
        TextView code = deal.findViewById(R.id.txtRedeemCode);
        // Redeeming is answered by the server, so the test polls until the code is shown and the
        // available count has gone from 20 to 19.
        assertTrue(Host.waitFor(() -> code.isShown() && Host.texts(deal).contains("19 deals available")));
        // Keeps only the word between "Your code is " and the next period. For example "Your code
        // is AB12CD34. Tap it to copy it." gives "AB12CD34". The whole text is returned unchanged
        // if the pattern does not match, and then the length check below fails.
        String redeemed = code.getText().toString().replaceAll(".*Your code is (\\w+)\\..*", "$1");
        assertEquals(8, redeemed.length());
        deal.findViewById(R.id.buttonSendTo).performClick();
        // Sending the code shares the bare code as the intent's text.
        assertEquals(redeemed, shadowOf(deal).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));

        Activity myDeals = Host.open(MyDealsActivity.class, new Intent());
        // My deals lists the redeemed deal together with the same code.
        Host.assertShows(myDeals, "Two pizzas for the price of one", "Code: " + redeemed);

        // Opened again from My deals, the deal shows its code on top of the Redeem button: a tap on
        // the code is not taken by the button (whose second redeem the stand-in would refuse).
        Host.tap(myDeals, "Two pizzas for the price of one");
        Activity again = Host.follow(myDeals);
        Host.assertShows(again, "Your code is " + redeemed + ". Tap it to copy it.");
        // The toast count before the tap. An equal count after the tap and a second of settling
        // shows that no redeem attempt was started by the touch.
        int toasts = ShadowToast.shownToastCount();
        // A real touch at the code's position, not performClick. This way the view on top at that
        // point decides who gets it.
        touch(again, again.findViewById(R.id.txtRedeemCode));
        Host.settle(1000);
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void theEmailFormSendsTheMessageToTheItem() {
        Activity classified = Host.openLink(home, "classified", 2);
        // The button sends once the item has come from the server.
        Host.assertShows(classified, "Barista wanted");
        classified.findViewById(R.id.buttonSendEmail).performClick();
        Activity form = Host.follow(classified);
        assertTrue(form instanceof SendEmailActivity);
        // The form is told which item it writes to by the module's id.
        assertEquals(2, form.getIntent().getLongExtra("module_id", 0));
        Host.type(form, R.id.name, "Robin");
        Host.type(form, R.id.email, "robin@example.net");
        Host.type(form, R.id.subject, "Barista job");
        Host.type(form, R.id.text, "I have three years of espresso experience.");
        form.findViewById(R.id.buttonSubmit).performClick();

        String sent = form.getString(R.string.message_was_sent_successfully);
        // Sending is asynchronous; the test waits for the alert that reports success.
        assertTrue(Host.waitFor(() -> sent.equals(Host.message(Host.shownAlert()))));
        // The server's outbox is read as JSON text. The mail goes to the classified's own address,
        // and its sender is the typed name followed by the typed address in angle brackets.
        assertTrue(server.get().outbox().contains("\"to\":\"jobs@beanthere.example\",\"subject\":\"Barista job\","
                + "\"text\":\"I have three years of espresso experience.\",\"from\":\"Robin <robin@example.net>\""));
    }

    @Test
    public void theEmailFormRefusesAnEmptySubject() {
        Activity event = Host.openLink(home, "event", 1);
        Host.assertShows(event, "Jazz in the Park");
        event.findViewById(R.id.buttonSendEmail).performClick();
        Activity form = Host.follow(event);
        Host.type(form, R.id.name, "Robin");
        Host.type(form, R.id.email, "robin@example.net");
        Host.type(form, R.id.text, "Is there seating?");
        form.findViewById(R.id.buttonSubmit).performClick();

        // Only the subject carries an error. The filled-in name shows none, so the check is per
        // field.
        assertEquals(form.getString(R.string.subject_cannot_be_empty), ((EditText) form.findViewById(R.id.subject)).getError());
        assertNull(((EditText) form.findViewById(R.id.name)).getError());
        // Time for any alert to appear. No alert and an empty outbox show that nothing was sent.
        Host.settle(500);
        assertNull(Host.shownAlert());
        assertEquals("[]", server.get().outbox());
    }

    /** A finger's tap on the screen where the view is: the view on top there takes it. */
    private static void touch(Activity activity, View view) {
        // Window coordinates of the view's top-left corner. Half its width and height are added to
        // hit its centre.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Dispatched to the decor view so the window's own hit-testing picks the view that
        // receives the touch.
        Host.touch(activity.getWindow().getDecorView(), at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
    }
}
