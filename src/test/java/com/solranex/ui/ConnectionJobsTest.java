/*
 * Covers the two ways the app ends up on its no-connection screen at start-up. One is a device
 * with no active network. The other is a server address where nothing accepts connections. In the
 * first case, the retry button is pressed after the network is restored, and the app is expected
 * to go on through loading to home. Both tests start the app through Host with the test server
 * rule in place.
 */
package com.solranex.ui;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.solranex.DirectoryApp;
import com.solranex.InternetErrorActivity;
import com.solranex.R;
import com.solranex.host.Host;
import com.solranex.ui.home.HomeActivity;
import com.solranex.ui.loading.LoadingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConnectionJobsTest {
    @Rule
    public final Host.ServerRule server = new Host.ServerRule();

    @Test
    public void offlineDeviceGetsTheErrorScreenWhoseRetryReachesHome() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so it can be put back later, before the retry.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // No active network is how the device reports being offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Activity error = Host.launch();
        assertTrue(error instanceof InternetErrorActivity);
        // The error screen shows exactly these three texts in this order.
        assertEquals(Arrays.asList("No internet connection", "Settings", "Try again"), Host.texts(error));

        // The network has to be back before the tap, or the retry would find the device still
        // offline.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        error.findViewById(R.id.buttonRetry).performClick();
        // Retrying closes the error screen; the loading screen started from it comes next.
        assertTrue(error.isFinishing());
        Activity loading = Host.follow(error);
        assertTrue(loading instanceof LoadingActivity);
        assertTrue(Host.follow(loading) instanceof HomeActivity);
    }

    @Test
    public void serverThatRefusesTheConnectionGetsTheErrorScreen() throws Exception {
        int closedPort;
        // Port 0 asks the system for any free port. Closing the socket at once leaves a port
        // number on which connections are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // Points the app at that closed port, so its first request fails on connecting instead of
        // on a missing network.
        DirectoryApp.getInstance().setBaseUrl("http://127.0.0.1:" + closedPort);
        assertTrue(Host.launch() instanceof InternetErrorActivity);
    }
}
