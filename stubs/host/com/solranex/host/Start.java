/*
 * The start command's host part (see README): starts the API stand-in, opens the launcher
 * LoadingActivity under Robolectric and follows the app to each screen it opens, saving a PNG of
 * each under target/screens and printing the texts it shows.
 */
package com.solranex.host;

import android.app.Activity;

import com.solranex.stub.api.ApiServer;
import com.solranex.ui.loading.LoadingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        ApiServer server = Host.startServer();
        try {
            Activity screen = Host.open(LoadingActivity.class, null);
            System.out.println(Host.describe(screen));
            System.out.println("saved " + Host.snap(screen, "1-" + screen.getClass().getSimpleName()));
            screen = Host.follow(screen);
            Host.settle(3000);
            System.out.println(Host.describe(screen));
            System.out.println("saved " + Host.snap(screen, "2-" + screen.getClass().getSimpleName()));
        } finally {
            server.stop();
        }
    }
}
