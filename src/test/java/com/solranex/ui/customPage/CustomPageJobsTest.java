package com.solranex.ui.customPage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.view.menu.MenuBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.Menu;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.solranex.PictureViewActivity;
import com.solranex.R;
import com.solranex.host.Host;
import com.solranex.model.Picture;
import com.solranex.stub.api.ApiServer;
import com.solranex.ui.loading.LoadingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CustomPageJobsTest {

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
    public void customPageFromDrawerShowsEachBlockOfTheServersPage() {
        Activity home = Host.follow(Host.open(LoadingActivity.class, null));
        openDrawerEntry(home, "Our story");
        Activity page = Host.follow(home);
        ViewGroup blocks = page.findViewById(R.id.container);
        assertTrue(Host.waitFor(() -> blocks.getChildCount() == 6));
        assertEquals("Our story", page.getTitle().toString());

        assertEquals("Our story", text(blocks, 0).trim());
        assertEquals("Sample Guide started in 2015 as a printed booklet for visitors.", text(blocks, 1));
        Spanned body = (Spanned) ((TextView) blocks.getChildAt(1)).getText();
        StyleSpan bold = body.getSpans(0, body.length(), StyleSpan.class)[0];
        assertEquals(Typeface.BOLD, bold.getStyle());
        assertEquals("printed", body.subSequence(body.getSpanStart(bold), body.getSpanEnd(bold)).toString());
        assertEquals("The best guide is the one written by locals.", ((TextView) blocks.getChildAt(3).findViewById(R.id.text)).getText().toString().trim());
        assertEquals("The editors", ((TextView) blocks.getChildAt(3).findViewById(R.id.cite)).getText().toString());
        assertEquals("\u2022 Local places\n\u2022 Weekly events\n\u2022 Exclusive deals", text(blocks, 4));
        WebView video = blocks.getChildAt(5).findViewById(R.id.webView);
        assertTrue(shadowOf(video).getLastLoadDataWithBaseURL().data.contains("https://www.youtube.com/embed/M7lc1UVf-VE"));

        // The image comes from the server; a tap shows it full screen.
        ImageView image = blocks.getChildAt(2).findViewById(R.id.imageView);
        assertTrue(Host.waitFor(() -> image.getDrawable() != null));
        blocks.getChildAt(2).performClick();
        Intent pictures = shadowOf(page).getNextStartedActivity();
        assertEquals(PictureViewActivity.class.getName(), pictures.getComponent().getClassName());
        ArrayList<Picture> shown = pictures.getParcelableArrayListExtra(PictureViewActivity.EXTRA_PICTURES);
        assertEquals(server.getBaseUrl() + "/static/story-team.png", shown.get(0).getImageUrl());
    }

    @Test
    public void menuEntryOfAPageTheServerNoLongerHasShowsTheError() {
        Activity home = Host.follow(Host.open(LoadingActivity.class, null));
        Intent intent = new Intent(home, CustomPageActivity.class);
        intent.putExtra("title", "Old page");
        intent.putExtra("customPageId", 99L);
        Activity page = Host.open(CustomPageActivity.class, intent);
        TextView error = page.findViewById(R.id.errorView);
        assertTrue(Host.waitFor(error::isShown));
        assertEquals("This page could not be loaded.", error.getText().toString());
        assertEquals(0, ((ViewGroup) page.findViewById(R.id.container)).getChildCount());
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

    private static String text(ViewGroup blocks, int index) {
        return ((TextView) blocks.getChildAt(index)).getText().toString();
    }
}
