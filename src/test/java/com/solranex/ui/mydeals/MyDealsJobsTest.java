package com.solranex.ui.mydeals;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;

import com.solranex.R;
import com.solranex.client.ApiService;
import com.solranex.client.ServiceCreatorImpl;
import com.solranex.host.Host;
import com.solranex.model.UserProfile;
import com.solranex.model.module.Deal;
import com.solranex.stub.api.ApiServer;
import com.solranex.ui.deal.detail.DealDetailActivity;
import com.solranex.ui.loading.LoadingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The signed-in user's redeemed deals. */
@RunWith(RobolectricTestRunner.class)
public class MyDealsJobsTest {
    private ApiServer server;

    @Before
    public void startServer() throws IOException {
        server = Host.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void myDealsShowsTheRedeemedDealWithItsCodeWhichTapsToTheClipboard() throws IOException {
        ApiService api = new ServiceCreatorImpl().getService();
        UserProfile.setCurrent(RuntimeEnvironment.getApplication(),
                api.login("dana@example.org", "secret123").execute().body().getData());
        String code = api.doRedeem(1, 2).execute().body().getData().getCode();
        Activity home = Host.follow(Host.open(LoadingActivity.class, null));
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.action_my_deals, 0);
        Activity deals = Host.follow(home);
        assertTrue(deals instanceof MyDealsActivity);
        assertTrue(Host.waitFor(() -> Host.texts(deals).contains("Code: " + code)));
        assertTrue(Host.texts(deals).contains("Free coffee with any pastry"));
        assertEquals(1, ((RecyclerView) deals.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        Host.tap(deals.getWindow().getDecorView(), "Code: " + code);
        ClipboardManager clipboard = (ClipboardManager) deals.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(deals.getString(R.string.copied_text), ShadowToast.getTextOfLatestToast());

        Host.tap(deals.getWindow().getDecorView(), "Free coffee with any pastry");
        Intent opened = shadowOf(deals).getNextStartedActivity();
        assertEquals(DealDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Free coffee with any pastry", ((Deal) opened.getParcelableExtra("deal")).getTitle());
    }
}
