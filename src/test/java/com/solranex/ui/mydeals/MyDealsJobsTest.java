/*
 * Robolectric test of the My deals screen. A deal is redeemed through the API as the signed-in
 * user, and the screen, reached from the home drawer, must show it as the only row, with its code.
 * Tapping the code copies it to the clipboard with a toast, and tapping the title opens the deal's
 * detail with the deal as a Parcelable extra.
 */
package com.solranex.ui.mydeals;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.solranex.R;
import com.solranex.client.ApiService;
import com.solranex.client.ServiceCreatorImpl;
import com.solranex.host.Host;
import com.solranex.model.module.Deal;
import com.solranex.ui.deal.detail.DealDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The signed-in user's redeemed deals. */
@RunWith(RobolectricTestRunner.class)
public class MyDealsJobsTest {
    @Rule
    public final Host.ServerRule server = new Host.ServerRule();

    @Test
    public void myDealsShowsTheRedeemedDealWithItsCodeWhichTapsToTheClipboard() throws IOException {
        ApiService api = new ServiceCreatorImpl().getService();
        // Signing in comes first so that the redeem call is made for the user whose deals the
        // screen lists.
        Host.signIn();
        // The code the server returns is the text the screen must show after the Code: prefix.
        String code = api.doRedeem(1, 2).execute().body().getData().getCode();
        Activity home = Host.launch();
        Host.openDrawerEntry(home, "My deals");
        Activity deals = Host.follow(home);
        assertTrue(deals instanceof MyDealsActivity);
        Host.assertShows(deals, "Code: " + code);
        assertTrue(Host.texts(deals).contains("Free coffee with any pastry"));
        // Exactly one adapter item: the redeemed deal and nothing else.
        assertEquals(1, ((RecyclerView) deals.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        Host.tap(deals, "Code: " + code);
        ClipboardManager clipboard = (ClipboardManager) deals.getSystemService(Context.CLIPBOARD_SERVICE);
        // The first clip item holds the copied code as plain text.
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(deals.getString(R.string.copied_text), ShadowToast.getTextOfLatestToast());

        Host.tap(deals, "Free coffee with any pastry");
        Intent opened = Host.assertStarted(deals, DealDetailActivity.class);
        assertEquals("Free coffee with any pastry", ((Deal) opened.getParcelableExtra("deal")).getTitle());
    }
}
