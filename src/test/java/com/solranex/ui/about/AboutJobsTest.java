package com.solranex.ui.about;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.SystemClock;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.view.menu.MenuBuilder;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.solranex.R;
import com.solranex.host.Host;
import com.solranex.model.About;
import com.solranex.stub.api.ApiServer;
import com.solranex.ui.HtmlTextActivity;
import com.solranex.ui.LegalNoticesActivity;
import com.solranex.ui.MapViewActivity;
import com.solranex.ui.account.LoginActivity;
import com.solranex.ui.loading.LoadingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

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

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aboutFromDrawerShowsTheDirectoryWithItsMapAndContactActions() {
        Activity home = Host.follow(Host.open(LoadingActivity.class, null));
        openDrawerEntry(home, "About");
        AboutActivity about = (AboutActivity) Host.follow(home);
        Host.settle(300);

        assertEquals("About", about.getTitle().toString());
        assertTrue(Host.texts(about).containsAll(Arrays.asList(
                "Sample Guide lists the places, events and deals of New York and San Francisco.",
                "350 5th Ave, New York, NY 10118")));

        // The pin sits at the centre of the map: a tap on it opens nothing, a tap beside it the map screen.
        View map = about.getSupportFragmentManager().findFragmentById(R.id.map_fragment_about).getView();
        float pin = 24 * about.getResources().getDisplayMetrics().density;
        touch(map, map.getWidth() / 2f, map.getHeight() / 2f - pin);
        assertNull(shadowOf(about).peekNextStartedActivity());
        touch(map, 8, 8);
        Intent mapScreen = shadowOf(about).getNextStartedActivity();
        assertEquals(MapViewActivity.class.getName(), mapScreen.getComponent().getClassName());
        assertEquals("Sample Guide", ((About) mapScreen.getParcelableExtra(MapViewActivity.EXTRA_MODULE)).getTitle());

        // Without a dialer on the device (a tablet), Call does nothing.
        tap(about, "Call");
        assertNull(shadowOf(about).peekNextStartedActivity());
        installHostApp(about, Intent.ACTION_DIAL, "tel", null);
        installHostApp(about, Intent.ACTION_SEND, null, "message/rfc822");
        installHostApp(about, Intent.ACTION_VIEW, "http", null);
        tap(about, "Call");
        assertEquals(Uri.parse("tel:+1 212 555 0100"), shadowOf(about).getNextStartedActivity().getData());
        tap(about, "Send e-mail");
        Intent email = shadowOf(about).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[]{"info@sampleguide.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        tap(about, "Website");
        assertEquals(Uri.parse("http://sampleguide.example"), shadowOf(about).getNextStartedActivity().getData());
        tap(about, "350 5th Ave, New York, NY 10118");
        assertEquals("40.748440500,-73.985664400",
                shadowOf(about).getNextStartedActivity().getData().getQueryParameter("daddr"));
    }

    @Test
    public void legalNoticesAndTheServersTermsAndPrivacyPagesShow() {
        // The device's Play services carry the licence notice.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(
                Uri.parse("android.resource://com.google.android.gms/raw/oss_notice"),
                new ByteArrayInputStream("Retrofit\nCopyright 2013 Square, Inc.".getBytes(StandardCharsets.UTF_8)));
        Activity home = Host.follow(Host.open(LoadingActivity.class, null));
        Intent intent = new Intent(home, AboutActivity.class);
        intent.putExtra("title", "About");
        AboutActivity about = Host.open(AboutActivity.class, intent);
        tap(about, "Legal notices");
        Activity legal = Host.follow(about);
        assertTrue(legal instanceof LegalNoticesActivity);
        assertEquals("Legal notices", legal.getTitle().toString());
        assertTrue(Host.waitFor(() -> loadedHtml(legal).contains("Copyright 2013 Square, Inc.")));

        LoginActivity login = Host.open(LoginActivity.class, new Intent());
        tap(login, "Create account");
        Host.settle(300);
        TextView disclaimer = (TextView) find(login.getWindow().getDecorView(), "By creating an account you agree to the Terms of use and the Privacy policy.");
        URLSpan[] links = ((Spanned) disclaimer.getText()).getSpans(0, disclaimer.length(), URLSpan.class);
        assertEquals(2, links.length);
        String[][] expected = {
                {"Terms of use", "Deals can be redeemed once per account while stock lasts."},
                {"Privacy policy", "We never sell them."}};
        for (int i = 0; i < links.length; i++) {
            links[i].onClick(disclaimer);
            Activity page = Host.follow(login);
            assertTrue(page instanceof HtmlTextActivity);
            String body = expected[i][1];
            assertTrue(Host.waitFor(() -> loadedHtml(page).contains(body)));
            assertEquals(expected[i][0], page.getTitle().toString());
            assertEquals(View.GONE, page.findViewById(R.id.loadingView).getVisibility());
        }
    }

    private static String loadedHtml(Activity activity) {
        WebView webView = activity.findViewById(R.id.webView);
        return shadowOf(webView).getLastLoadDataWithBaseURL().data;
    }

    /** Another app on the device that takes the intents of the action (a dialer, a mail app, a browser). */
    private static void installHostApp(Activity activity, String action, String scheme, String type) {
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        if (scheme != null) filter.addDataScheme(scheme);
        try {
            if (type != null) filter.addDataType(type);
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new IllegalArgumentException(e);
        }
        ComponentName app = new ComponentName("org.example.host", "org.example.host." + action);
        ShadowPackageManager packageManager = shadowOf(activity.getPackageManager());
        packageManager.addActivityIfNotPresent(app);
        packageManager.addIntentFilterForActivity(app, filter);
    }

    /** Opens the drawer and taps its entry with this label. */
    private static void openDrawerEntry(Activity activity, String label) {
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // screens asked for before (the location permission request) are not the entry's
        }
        ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (label.equals(String.valueOf(menu.getItem(i).getTitle()))) {
                ((MenuBuilder) menu).performItemAction(menu.getItem(i), 0);
            }
        }
    }

    private static void tap(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("no " + text + " in " + Host.texts(activity));
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        Host.settle(100);
    }

    private static View find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Host.settle(100);
    }
}
