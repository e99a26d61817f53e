/*
 * Turns each push message that carries a notification payload into a local notification whose tap
 * opens LoadingActivity, as a launcher would.
 */
package com.solranex.fcm;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.app.NotificationCompat;

import com.solranex.R;
import com.solranex.ui.loading.LoadingActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService{

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        RemoteMessage.Notification notify = remoteMessage.getNotification();
        // Data-only messages carry no notification payload
        if (notify == null) {
            return;
        }

        // Matches a launcher start with ACTION_MAIN and CATEGORY_LAUNCHER; NEW_TASK is set because
        // a service has no task to start an activity into.
        Intent mainIntent = new Intent(getBaseContext(),LoadingActivity.class);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mainIntent.setAction(Intent.ACTION_MAIN);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);

        // Uses request code 0 and no flags, so a matching existing PendingIntent is reused as it
        // is.
        PendingIntent pendingIntent = PendingIntent.getActivity(getBaseContext(),
                0,mainIntent,0);


        // DEFAULT_ALL applies the default sound, vibration and lights, and auto-cancel removes the
        // notification once it is tapped.
        Notification notification = new NotificationCompat.Builder(getBaseContext())
                .setSmallIcon(R.drawable.ic_stat_notif)
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentText(notify.getBody())
                .setContentTitle(notify.getTitle())
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build();

        NotificationManagerCompat managerCompat = NotificationManagerCompat
                .from(getBaseContext());
        // The fixed id 0 makes each new message replace the notification already shown instead of
        // stacking.
        managerCompat.notify(0,notification);
    }
}
