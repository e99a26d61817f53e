/*
 * Drives the about screen under Robolectric, against the server that Host.ServerRule provides. The
 * first test reaches the screen from the drawer and checks its texts, how the map fragment handles
 * taps, and the intent each contact action starts. The second opens the screen directly and
 * follows its legal notices entry, then checks that both links in the login screen's sign-up
 * disclaimer open an HTML page with the server's text. Each started intent is read from the shadow
 * of the activity that started it, so every assertion must follow the tap that caused it.
 */
package com.solranex.ui.about;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.solranex.R;
import com.solranex.host.Host;
import com.solranex.model.About;
import com.solranex.ui.HtmlTextActivity;
import com.solranex.ui.LegalNoticesActivity;
import com.solranex.ui.MapViewActivity;
import com.solranex.ui.account.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutJobsTest {
    /**
     * JUnit applies this rule around each test method, so both tests run with the server in place.
     */
    @Rule
    public final Host.ServerRule server = new Host.ServerRule();

    @Test
    public void aboutFromDrawerShowsTheDirectoryWithItsMapAndContactActions() {
        Activity home = Host.launch();
        Host.openDrawerEntry(home, "About");
        AboutActivity about = (AboutActivity) Host.follow(home);
        // Lets pending work run before the title and texts are read.
        Host.settle(300);

        assertEquals("About", about.getTitle().toString());
        assertTrue(Host.texts(about).containsAll(Arrays.asList(
                "Sample Guide lists the places, events and deals of New York and San Francisco.",
                "350 5th Ave, New York, NY 10118")));

        // The pin sits at the centre of the map: a tap on it opens nothing, a tap beside it the map screen.
        View map = about.getSupportFragmentManager().findFragmentById(R.id.map_fragment_about).getView();
        // 24 dp converted to pixels; at density 2.0 this is 48, so the first touch lands 48 px
        // above the map's centre, on the pin.
        float pin = 24 * about.getResources().getDisplayMetrics().density;
        Host.touch(map, map.getWidth() / 2f, map.getHeight() / 2f - pin);
        // peekNextStartedActivity leaves the queue as it is, so null here means the tap on the pin
        // started nothing.
        assertNull(shadowOf(about).peekNextStartedActivity());
        Host.touch(map, 8, 8);
        Intent mapScreen = Host.assertStarted(about, MapViewActivity.class);
        assertEquals("Sample Guide", ((About) mapScreen.getParcelableExtra(MapViewActivity.EXTRA_MODULE)).getTitle());

        // Without a dialer on the device (a tablet), Call does nothing.
        Host.tap(about, "Call");
        Host.settle(100);
        assertNull(shadowOf(about).peekNextStartedActivity());
        Host.installPhoneApps();
        Host.tap(about, "Call");
        // getNextStartedActivity removes each intent it returns, so each following check reads the
        // intent of the tap just before it.
        assertEquals(Uri.parse("tel:+1 212 555 0100"), shadowOf(about).getNextStartedActivity().getData());
        Host.tap(about, "Send e-mail");
        // The started intent wraps the mail intent, which is read from its EXTRA_INTENT rather
        // than from the started intent itself.
        Intent email = shadowOf(about).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[]{"info@sampleguide.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        Host.tap(about, "Website");
        assertEquals(Uri.parse("http://sampleguide.example"), shadowOf(about).getNextStartedActivity().getData());
        Host.tap(about, "350 5th Ave, New York, NY 10118");
        // Tapping the address starts a directions URI whose daddr parameter holds the coordinates
        // to nine decimal places.
        assertEquals("40.748440500,-73.985664400",
                shadowOf(about).getNextStartedActivity().getData().getQueryParameter("daddr"));
    }

    @Test
    public void legalNoticesAndTheServersTermsAndPrivacyPagesShow() {
        // The device's Play services carry the licence notice.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(
                Uri.parse("android.resource://com.google.android.gms/raw/oss_notice"),
                new ByteArrayInputStream("Retrofit\nCopyright 2013 Square, Inc.".getBytes(StandardCharsets.UTF_8)));
        Activity home = Host.launch();
        // Opens the screen directly with only its title extra, without going through the drawer.
        Intent intent = new Intent(home, AboutActivity.class);
        intent.putExtra("title", "About");
        AboutActivity about = Host.open(AboutActivity.class, intent);
        Host.tap(about, "Legal notices");
        Activity legal = Host.follow(about);
        assertTrue(legal instanceof LegalNoticesActivity);
        assertEquals("Legal notices", legal.getTitle().toString());
        // The notice appears after the activity starts, so the check waits for it instead of
        // asserting at once.
        assertTrue(Host.waitFor(() -> Host.html(legal).contains("Copyright 2013 Square, Inc.")));

        LoginActivity login = Host.open(LoginActivity.class, new Intent());
        Host.tap(login, "Create account");
        Host.settle(300);
        // The disclaimer is found by its full text, which must match the displayed string exactly.
        TextView disclaimer = (TextView) Host.find(login.getWindow().getDecorView(), "By creating an account you agree to the Terms of use and the Privacy policy.");
        URLSpan[] links = ((Spanned) disclaimer.getText()).getSpans(0, disclaimer.length(), URLSpan.class);
        // Exactly two URLSpans, in the same order as the expected table: terms first, privacy
        // second.
        assertEquals(2, links.length);
        String[][] expected = {
                {"Terms of use", "Deals can be redeemed once per account while stock lasts."},
                {"Privacy policy", "We never sell them."}};
        for (int i = 0; i < links.length; i++) {
            // Calling onClick on the span performs the link's action without needing a touch on
            // the laid-out text.
            links[i].onClick(disclaimer);
            Activity page = Host.follow(login);
            assertTrue(page instanceof HtmlTextActivity);
            // Copied into an effectively final local so the lambda below can capture it; the
            // changing index i cannot be captured.
            String body = expected[i][1];
            assertTrue(Host.waitFor(() -> Host.html(page).contains(body)));
            assertEquals(expected[i][0], page.getTitle().toString());
            // A GONE loading view shows that loading has ended, not only that the text arrived.
            assertEquals(View.GONE, page.findViewById(R.id.loadingView).getVisibility());
        }
    }
}
