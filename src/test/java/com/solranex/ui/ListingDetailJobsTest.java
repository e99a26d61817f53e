package com.solranex.ui;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.solranex.PictureViewActivity;
import com.solranex.R;
import com.solranex.host.Host;
import com.solranex.stub.api.ApiServer;
import com.solranex.ui.listing.detail.ListingDetailActivity;
import com.solranex.ui.listing.detail.ListingMoreInformation;
import com.solranex.ui.loading.LoadingActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A listing's detail screen and the screens it opens: more information with the attachment
 * download, the gallery's picture viewer and the map.
 */
@RunWith(RobolectricTestRunner.class)
public class ListingDetailJobsTest {
    private ApiServer server;
    private Activity home;

    @Before
    public void startApp() throws Exception {
        server = Host.startServer();
        home = Host.follow(Host.open(LoadingActivity.class, null));
        Host.installPhoneApps();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aListingFromHomeShowsItsDetailAndCallsBrowsesAndShares() {
        shows(home, "Luigi's Pizzeria");
        while (shadowOf(home).getNextStartedActivity() != null) {
            // the location permission request Home asked for is not the listing
        }
        click(home, "Luigi's Pizzeria");
        Activity listing = Host.follow(home);
        assertTrue(listing instanceof ListingDetailActivity);
        shows(listing, "Luigi's Pizzeria", "2 reviews", "Pizza", "Wood-fired pizza since 1962.",
                "120 Mulberry St, New York, NY 10013", "A tour of the kitchen", "Two pizzas for the price of one");

        click(listing, "Call");
        assertSent(listing, Intent.ACTION_DIAL, "tel:+1 212 555 0110");
        click(listing, "Website");
        assertSent(listing, Intent.ACTION_VIEW, "http://luigis.example");
        Toolbar toolbar = listing.findViewById(R.id.toolbar);
        MenuItemCompat.getActionView(toolbar.getMenu().findItem(R.id.action_share)).findViewById(R.id.button).performClick();
        assertEquals("Luigi's Pizzeria\n" + server.getBaseUrl() + "/web/listing/1",
                shadowOf(listing).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void moreInformationShowsTheExtraFieldsAndDownloadsTheAttachment() {
        Activity listing = link(home, "listing", 1);
        shows(listing, "More information");
        click(listing, "More information");
        Activity more = Host.follow(listing);
        assertTrue(more instanceof ListingMoreInformation);
        shows(more, "+1 212 555 0111", "Mon-Sun 11:00-23:00", "Outdoor seating, Delivery", "Menu",
                "Parking", "Street", "Wi-Fi", "Free");
        click(more, "+1 212 555 0110");
        assertSent(more, Intent.ACTION_DIAL, "tel:+1 212 555 0110");

        click(more, "Menu");
        DownloadManager downloads = (DownloadManager) more.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(downloads).getRequest(0));
        assertEquals(server.getBaseUrl() + "/static/luigis-menu.txt", request.getUri().toString());
        File file = new File(more.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "luigis-menu.txt");
        assertEquals(Uri.fromFile(file), request.getDestination());
        assertEquals(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED, request.getNotificationVisibility());
    }

    @Test
    public void theGalleryOpensItsPicturesWhichPageAndZoom() {
        Activity listing = link(home, "listing", 1);
        shows(listing, "Luigi's Pizzeria");
        tap(listing.findViewById(R.id.gallery), 0.5f, 0.5f);
        idle(400);
        Activity pictures = Host.follow(listing);
        assertTrue(pictures instanceof PictureViewActivity);
        ViewPager pager = pictures.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        shows(pictures, "The oven", "Garden");

        swipeLeft(pager);
        assertTrue(Host.waitFor(() -> pager.getCurrentItem() == 1));
        ImageView garden = (ImageView) pager.getChildAt(1).findViewById(R.id.imageView);
        assertTrue(Host.waitFor(() -> garden.getDrawable() != null && garden.getDrawable().getIntrinsicWidth() == 480));
        float fitted = scale(garden);
        tap(garden, 0.5f, 0.5f);
        tap(garden, 0.5f, 0.5f);
        assertEquals(2 * fitted, scale(garden), 0.001f);
    }

    @Test
    public void theMapOpensTheMapScreenWithTheListingsMarker() throws Exception {
        Activity listing = link(home, "listing", 1);
        shows(listing, "120 Mulberry St, New York, NY 10013");
        SupportMapFragment preview = (SupportMapFragment) ((AppCompatActivity) listing).getSupportFragmentManager()
                .findFragmentById(R.id.map);
        tap(preview.getView(), 0.1f, 0.1f);
        Activity map = Host.follow(listing);
        assertTrue(map instanceof MapViewActivity);
        assertEquals("Luigi's Pizzeria", map.getTitle().toString());
        shows(map, "120 Mulberry St, New York, NY 10013");

        List<Marker> markers = markers((SupportMapFragment) ((AppCompatActivity) map).getSupportFragmentManager()
                .findFragmentById(R.id.map));
        assertEquals(1, markers.size());
        assertEquals(40.7193, markers.get(0).getPosition().latitude, 1e-9);
        assertEquals(-73.9973, markers.get(0).getPosition().longitude, 1e-9);
        assertTrue(markers.get(0).isInfoWindowShown());
    }

    // ---- what a person does

    /** Opens a detail link as the app's slider and search do: the package's ".detail" action. */
    private static Activity link(Activity home, String type, long id) {
        while (shadowOf(home).getNextStartedActivity() != null) {
            // screens asked for before (the location permission request) are not the link's
        }
        home.startActivity(new Intent(RuntimeEnvironment.getApplication().getPackageName() + ".detail",
                Uri.parse("x-detail://" + type + "/" + id)));
        return Host.follow(home);
    }

    private static void shows(Activity activity, String... texts) {
        assertTrue(activity.getClass().getSimpleName() + " shows " + Host.texts(activity),
                Host.waitFor(() -> Host.texts(activity).containsAll(Arrays.asList(texts))));
    }

    private static void click(Activity activity, String text) {
        Host.tap(activity.getWindow().getDecorView(), text);
    }

    private static void assertSent(Activity from, String action, String data) {
        Intent sent = shadowOf(from).getNextStartedActivity();
        assertEquals(action, sent.getAction());
        assertEquals(data, sent.getDataString());
    }

    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        float px = view.getWidth() * x, py = view.getHeight() * y;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, px, py, 0));
        idle(50);
        view.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, px, py, 0));
        idle(60);
    }

    private static void swipeLeft(View view) {
        long now = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, view.getWidth() * 0.9f, y, 0));
        for (int i = 1; i <= 8; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10 * i, MotionEvent.ACTION_MOVE,
                    view.getWidth() * (0.9f - 0.1f * i), y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 90, MotionEvent.ACTION_UP, view.getWidth() * 0.1f, y, 0));
        idle(1000);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static float scale(ImageView view) {
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** The markers the map was given (the Maps stand-in keeps them; a real map draws them). */
    @SuppressWarnings("unchecked")
    private static List<Marker> markers(SupportMapFragment fragment) throws Exception {
        final GoogleMap[] map = new GoogleMap[1];
        fragment.getMapAsync(googleMap -> map[0] = googleMap);
        assertTrue(Host.waitFor(() -> map[0] != null));
        Field markers = GoogleMap.class.getDeclaredField("markers");
        markers.setAccessible(true);
        return (List<Marker>) markers.get(map[0]);
    }
}
