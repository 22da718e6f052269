/*
 * Posts a notification whose tap opens targetClass as an activity. The pending intent always uses
 * request code 0 with FLAG_UPDATE_CURRENT, so repeated calls share one pending intent. Because the
 * notification id is always 8, each call replaces the previous notification instead of adding a
 * new one.
 */
package app.util;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

public class NotificationHelper {
    public static void showNotification(String title, String content, int icon, Activity activity, Class targetClass) {
        Intent intent = new Intent(activity, targetClass);
        PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(activity);
        notificationBuilder
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pendingIntent);
        NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(8, notificationBuilder.build());
    }
}
