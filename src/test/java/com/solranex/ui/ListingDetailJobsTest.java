/*
 * Exercises a listing's detail screen: its call, website and share actions, and the screens it
 * opens. Those are the extra-information page with the attachment download, the picture viewer
 * with paging and double-tap zoom, and the map with the listing's marker. The picture and map
 * tests feed raw MotionEvents through tap and swipeLeft instead of performClick, because paging,
 * zooming and the map preview react to touches. After each input, idle advances the main looper's
 * clock, so timed gesture handling and animations complete before the next check.
 */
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
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.solranex.PictureViewActivity;
import com.solranex.R;
import com.solranex.host.Host;
import com.solranex.ui.listing.detail.ListingDetailActivity;
import com.solranex.ui.listing.detail.ListingMoreInformation;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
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
    @Rule
    public final Host.ServerRule server = new Host.ServerRule();
    private Activity home;

    @Before
    public void startApp() {
        home = Host.launch();
        Host.installPhoneApps();
    }

    @Test
    public void aListingFromHomeShowsItsDetailAndCallsBrowsesAndShares() {
        // Waits for the listing to appear on home before tapping it.
        Host.assertShows(home, "Luigi's Pizzeria");
        Host.dropStartedScreens(home);
        Host.tap(home, "Luigi's Pizzeria");
        Activity listing = Host.follow(home);
        assertTrue(listing instanceof ListingDetailActivity);
        Host.assertShows(listing, "Luigi's Pizzeria", "2 reviews", "Pizza", "Wood-fired pizza since 1962.",
                "120 Mulberry St, New York, NY 10013", "A tour of the kitchen", "Two pizzas for the price of one", "Top rated");

        Host.tap(listing, "Call");
        Host.assertSent(listing, Intent.ACTION_DIAL, "tel:+1 212 555 0110");
        Host.tap(listing, "Website");
        Host.assertSent(listing, Intent.ACTION_VIEW, "http://luigis.example");
        Host.toolbarAction(listing, R.id.action_share).performClick();
        assertEquals("Luigi's Pizzeria\n" + server.get().getBaseUrl() + "/web/listing/1",
                shadowOf(listing).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void moreInformationShowsTheExtraFieldsAndDownloadsTheAttachment() {
        Activity listing = Host.openLink(home, "listing", 1);
        Host.assertShows(listing, "More information");
        Host.tap(listing, "More information");
        Activity more = Host.follow(listing);
        assertTrue(more instanceof ListingMoreInformation);
        Host.assertShows(more, "+1 212 555 0111", "Mon-Sun 11:00-23:00", "Outdoor seating, Delivery", "Menu",
                "Parking", "Street", "Wi-Fi", "Free");
        // Tapping the first number still dials it, even though the page also shows a second one.
        Host.tap(more, "+1 212 555 0110");
        Host.assertSent(more, Intent.ACTION_DIAL, "tel:+1 212 555 0110");

        // Tapping the attachment hands a request to the system DownloadManager. Nothing is fetched
        // in the test, so the request itself is checked.
        Host.tap(more, "Menu");
        DownloadManager downloads = (DownloadManager) more.getSystemService(Context.DOWNLOAD_SERVICE);
        // The first request queued, wrapped in its shadow to expose URI, destination and
        // notification settings.
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(downloads).getRequest(0));
        assertEquals(server.get().getBaseUrl() + "/static/luigis-menu.txt", request.getUri().toString());
        File file = new File(more.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "luigis-menu.txt");
        // Saved under the attachment's file name in the app's external Downloads folder.
        assertEquals(Uri.fromFile(file), request.getDestination());
        assertEquals(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED, request.getNotificationVisibility());
    }

    @Test
    public void theGalleryOpensItsPicturesWhichPageAndZoom() {
        Activity listing = Host.openLink(home, "listing", 1);
        Host.assertShows(listing, "Luigi's Pizzeria");
        // A centre tap on the gallery. The idle gives the click handling time to start the picture
        // viewer.
        tap(listing.findViewById(R.id.gallery), 0.5f, 0.5f);
        idle(400);
        Activity pictures = Host.follow(listing);
        assertTrue(pictures instanceof PictureViewActivity);
        ViewPager pager = pictures.findViewById(R.id.pager);
        // Two pictures, opened at the first.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        Host.assertShows(pictures, "The oven", "Garden");

        swipeLeft(pager);
        assertTrue(Host.waitFor(() -> pager.getCurrentItem() == 1));
        // Assumes the pager's second child is the second page, which holds after the first page
        // was laid out before it.
        ImageView garden = (ImageView) pager.getChildAt(1).findViewById(R.id.imageView);
        // Width 480 identifies the downloaded picture, as opposed to an empty or placeholder
        // drawable, so the fitted scale below is that of the real image.
        assertTrue(Host.waitFor(() -> garden.getDrawable() != null && garden.getDrawable().getIntrinsicWidth() == 480));
        float fitted = scale(garden);
        // Two quick taps in a row, each spaced by tap's own idles, form a double tap.
        tap(garden, 0.5f, 0.5f);
        tap(garden, 0.5f, 0.5f);
        // A double tap doubles the horizontal scale. For example, a fitted scale of 1.5 becomes
        // 3.0, within 0.001.
        assertEquals(2 * fitted, scale(garden), 0.001f);
    }

    @Test
    public void theMapOpensTheMapScreenWithTheListingsMarker() throws Exception {
        Activity listing = Host.openLink(home, "listing", 1);
        Host.assertShows(listing, "120 Mulberry St, New York, NY 10013");
        SupportMapFragment preview = (SupportMapFragment) ((AppCompatActivity) listing).getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // A tap near the top-left corner of the map preview, away from where the marker is
        // expected to be.
        tap(preview.getView(), 0.1f, 0.1f);
        Activity map = Host.follow(listing);
        assertTrue(map instanceof MapViewActivity);
        assertEquals("Luigi's Pizzeria", map.getTitle().toString());
        Host.assertShows(map, "120 Mulberry St, New York, NY 10013");

        List<Marker> markers = markers((SupportMapFragment) ((AppCompatActivity) map).getSupportFragmentManager()
                .findFragmentById(R.id.map));
        assertEquals(1, markers.size());
        // The marker is placed at the listing's coordinates, exact to 1e-9 degrees.
        assertEquals(40.7193, markers.get(0).getPosition().latitude, 1e-9);
        assertEquals(-73.9973, markers.get(0).getPosition().longitude, 1e-9);
        // The map screen opens with the marker's info window already shown.
        assertTrue(markers.get(0).isInfoWindowShown());
    }

    // ---- what a person does

    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // x and y are fractions of the view's size, so 0.5f, 0.5f is its centre.
        float px = view.getWidth() * x, py = view.getHeight() * y;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, px, py, 0));
        // A 50 ms hold between down and up, with the up stamped at the later time. Both events
        // share the same down time, so the view sees one gesture.
        idle(50);
        view.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, px, py, 0));
        idle(60);
    }

    /**
     * Starts at 90% of the width and moves left in eight 10 ms steps: 80%, 70% and so on down to
     * 10%. It lifts at 90 ms. A fast move across most of the width is taken as a fling to the next
     * page.
     */
    private static void swipeLeft(View view) {
        long now = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, view.getWidth() * 0.9f, y, 0));
        for (int i = 1; i <= 8; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10 * i, MotionEvent.ACTION_MOVE,
                    view.getWidth() * (0.9f - 0.1f * i), y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 90, MotionEvent.ACTION_UP, view.getWidth() * 0.1f, y, 0));
        // A full second for the page to finish scrolling before the current item is checked.
        idle(1000);
    }

    private static void idle(long ms) {
        // Moves the main looper's clock forward by ms and runs everything that becomes due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static float scale(ImageView view) {
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        // Entry MSCALE_X of the 3x3 image matrix is its horizontal scale factor.
        return values[Matrix.MSCALE_X];
    }

    /** The markers the map was given (the Maps stand-in keeps them; a real map draws them). */
    @SuppressWarnings("unchecked")
    private static List<Marker> markers(SupportMapFragment fragment) throws Exception {
        // A one-element array, so the callback below can store the map into a final local.
        final GoogleMap[] map = new GoogleMap[1];
        fragment.getMapAsync(googleMap -> map[0] = googleMap);
        // getMapAsync may call back later, so the test waits until the map has arrived.
        assertTrue(Host.waitFor(() -> map[0] != null));
        // Reads the map object's private "markers" field by reflection; the test has no public
        // accessor to use.
        Field markers = GoogleMap.class.getDeclaredField("markers");
        markers.setAccessible(true);
        return (List<Marker>) markers.get(map[0]);
    }
}
