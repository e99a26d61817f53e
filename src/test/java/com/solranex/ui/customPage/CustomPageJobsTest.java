/*
 * Checks the custom page screen. Opened from the drawer, it builds one child view of
 * R.id.container for each block of the server's page. Opened with an id the server lacks, it shows
 * the error view and no blocks. The text helper reads a block whose view is itself a TextView.
 */
package com.solranex.ui.customPage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.solranex.PictureViewActivity;
import com.solranex.R;
import com.solranex.host.Host;
import com.solranex.model.Picture;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CustomPageJobsTest {
    @Rule
    public final Host.ServerRule server = new Host.ServerRule();

    @Test
    public void customPageFromDrawerShowsEachBlockOfTheServersPage() {
        Activity home = Host.launch();
        Host.openDrawerEntry(home, "Our story");
        Activity page = Host.follow(home);
        ViewGroup blocks = page.findViewById(R.id.container);
        // Six blocks in order: heading, rich text, image, quote, list, video; the count is waited
        // for because the blocks arrive after the page loads.
        assertTrue(Host.waitFor(() -> blocks.getChildCount() == 6));
        assertEquals("Our story", page.getTitle().toString());

        // The heading's text carries surrounding whitespace, hence trim.
        assertEquals("Our story", text(blocks, 0).trim());
        assertEquals("Sample Guide started in 2015 as a printed booklet for visitors.", text(blocks, 1));
        Spanned body = (Spanned) ((TextView) blocks.getChildAt(1)).getText();
        // The first StyleSpan of the rich text must be bold and cover exactly the one word checked
        // below.
        StyleSpan bold = body.getSpans(0, body.length(), StyleSpan.class)[0];
        assertEquals(Typeface.BOLD, bold.getStyle());
        assertEquals("printed", body.subSequence(body.getSpanStart(bold), body.getSpanEnd(bold)).toString());
        assertEquals("The best guide is the one written by locals.", ((TextView) blocks.getChildAt(3).findViewById(R.id.text)).getText().toString().trim());
        assertEquals("The editors", ((TextView) blocks.getChildAt(3).findViewById(R.id.cite)).getText().toString());
        // List items are shown as bullet-prefixed lines joined by newlines.
        assertEquals("\u2022 Local places\n\u2022 Weekly events\n\u2022 Exclusive deals", text(blocks, 4));
        WebView video = blocks.getChildAt(5).findViewById(R.id.webView);
        // The video block loads HTML into a WebView, so the embed URL is searched for inside the
        // loaded data.
        assertTrue(shadowOf(video).getLastLoadDataWithBaseURL().data.contains("https://www.youtube.com/embed/M7lc1UVf-VE"));

        // The image comes from the server; a tap shows it full screen.
        ImageView image = blocks.getChildAt(2).findViewById(R.id.imageView);
        // The tap is made only once the image drawable has been set.
        assertTrue(Host.waitFor(() -> image.getDrawable() != null));
        blocks.getChildAt(2).performClick();
        Intent pictures = Host.assertStarted(page, PictureViewActivity.class);
        ArrayList<Picture> shown = pictures.getParcelableArrayListExtra(PictureViewActivity.EXTRA_PICTURES);
        // The picture's URL is the server's base URL followed by the image path from the page.
        assertEquals(server.get().getBaseUrl() + "/static/story-team.png", shown.get(0).getImageUrl());
    }

    @Test
    public void menuEntryOfAPageTheServerNoLongerHasShowsTheError() {
        Activity home = Host.launch();
        Intent intent = new Intent(home, CustomPageActivity.class);
        intent.putExtra("title", "Old page");
        // The page id goes in as a long extra.
        intent.putExtra("customPageId", 99L);
        Activity page = Host.open(CustomPageActivity.class, intent);
        TextView error = page.findViewById(R.id.errorView);
        assertTrue(Host.waitFor(error::isShown));
        assertEquals("This page could not be loaded.", error.getText().toString());
        assertEquals(0, ((ViewGroup) page.findViewById(R.id.container)).getChildCount());
    }

    private static String text(ViewGroup blocks, int index) {
        return ((TextView) blocks.getChildAt(index)).getText().toString();
    }
}
