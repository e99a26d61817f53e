/*
 * Passes Firebase messages straight to the app's messaging service and reads the notification
 * manager's shadow. A data-only message must post nothing. A message with a notification part must
 * post one notification with its title and text. Sending that notification's content intent must
 * start the loading screen, which in turn opens the home screen.
 */
package com.solranex.fcm;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.solranex.host.Host;
import com.solranex.ui.home.HomeActivity;
import com.solranex.ui.loading.LoadingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {
    @Rule
    public final Host.ServerRule server = new Host.ServerRule();

    @Test
    public void pushWithANotificationIsShownAndItsTapStartsTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The shadow records every notification the service posts, so size() counts them.
        ShadowNotificationManager notifications =
                shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        // setupService creates the service and runs its onCreate, as the system would before
        // delivering messages.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);

        Bundle dataOnly = new Bundle();
        dataOnly.putString("deal_id", "1");
        // This bundle has only data keys and no gcm.n. keys, so RemoteMessage has no notification
        // part.
        service.onMessageReceived(new RemoteMessage(dataOnly));
        assertEquals(0, notifications.size());

        Bundle push = new Bundle();
        // The gcm.n. keys carry the notification part of a RemoteMessage: its title, its body and
        // the flag that marks it present.
        push.putString("gcm.n.e", "1");
        push.putString("gcm.n.title", "New deal");
        push.putString("gcm.n.body", "Two pizzas for the price of one");
        service.onMessageReceived(new RemoteMessage(push));
        assertEquals(1, notifications.size());
        Notification shown = notifications.getAllNotifications().get(0);
        assertEquals("New deal", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("Two pizzas for the price of one", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));

        shown.contentIntent.send();
        // The pending intent starts the activity through the application, so the application's
        // shadow holds the started intent.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LoadingActivity.class.getName(), started.getComponent().getClassName());
        // The loading screen is opened with the exact intent the notification sent. Host.follow
        // then waits for the screen that the loading screen starts next.
        Activity home = Host.follow(Host.open(LoadingActivity.class, started));
        assertTrue(home instanceof HomeActivity);
    }
}
