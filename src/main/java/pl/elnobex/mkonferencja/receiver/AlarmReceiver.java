/*
 * Turns alarm broadcasts into user notifications. onReceive reads the "type" extra and picks one
 * of three branches. Each branch builds a launch intent for MainActivity carrying slug, an action
 * string and the item id, wraps it in a PendingIntent and hands it to showNotification. The same
 * computed number serves as both the PendingIntent request code and the notification id, so each
 * item owns one notification slot and one pending launch.
 */
package pl.elnobex.mkonferencja.receiver;

import androidx.core.app.NotificationCompat;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.sync.DateFormats;

import pl.elnobex.mkonferencja.R;
import pl.elnobex.mkonferencja.activities.MainActivity;

public final class AlarmReceiver extends BroadcastReceiver {

    /**
     * Builds an expandable notification on the "general" channel id; BigTextStyle repeats the
     * content so long text is not cut to one line when expanded. Posting with an id already in use
     * replaces that notification instead of adding a second one.
     */
    public static void showNotification(Context context, int id, String title, String content, PendingIntent contentIntent) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "general");
        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setContentTitle(title);
        builder.setContentText(content);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(content);
        builder.setStyle(bigTextStyle);
        builder.setPriority(0); // PRIORITY_DEFAULT
        // Tapping the notification dismisses it as well as firing contentIntent.
        builder.setAutoCancel(true);
        builder.setDefaults(-1); // Default sound, lights, vibrate
        builder.setContentIntent(contentIntent);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // If the system service lookup yields null, nothing is posted and no error is raised.
        if (notificationManager != null) {
            notificationManager.notify(id, builder.build());
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String type = intent.getStringExtra("type");
        // A missing or unrecognised type ends here without any notification.
        if (type == null) return;

        switch (type) {
            case "activity": {
                int activityId = intent.getIntExtra("activityId", 0);
                String title = intent.getStringExtra("title");
                String slug = intent.getStringExtra("slug");
                // 15 is used when the extra is absent; the number is only fed into the
                // notification_activity format string below.
                int time = intent.getIntExtra("time", 15);
                // The offset keeps ids of each type in its own numeric range: activity 42 gives
                // 1,000,042, while meeting 42 gives 400,042 and agenda 42 gives 2,000,042.
                int rc = 1_000_000 + activityId;

                Intent launch = new Intent(context, MainActivity.class);
                launch.putExtra("slug", slug);
                launch.putExtra("action", "activity.VIEW");
                launch.putExtra("id", String.valueOf(activityId));
                // NEW_TASK is needed because a receiver context is not an activity; CLEAR_TASK
                // discards the existing task so MainActivity starts fresh with these extras.
                launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                String action = context.getString(R.string.notification_activity, time);

                // Because the request code is the same, FLAG_UPDATE_CURRENT overwrites the extras
                // of an existing PendingIntent for this item instead of keeping stale ones.
                // FLAG_IMMUTABLE is required for apps targeting Android 12 or later.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, rc, launch, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                showNotification(context, rc, title, action, pendingIntent);
                break;
            }
            case "meeting": {
                int meetingId = intent.getIntExtra("meetingId", 0);
                String title = intent.getStringExtra("title");
                String slug = intent.getStringExtra("slug");
                int rc = 400_000 + meetingId;

                Intent launch = new Intent(context, MainActivity.class);
                launch.putExtra("slug", slug);
                launch.putExtra("action", "meeting.meeting.VIEW");
                launch.putExtra("id", String.valueOf(meetingId));
                launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // Unlike the activity message, this string takes no format argument.
                String action = context.getString(R.string.notification_meeting);

                PendingIntent pendingIntent = PendingIntent.getActivity(context, rc, launch, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                showNotification(context, rc, title, action, pendingIntent);
                break;
            }
            case "agenda": {
                int agendaId = intent.getIntExtra("agendaId", 0);
                // Defaults to 0 when absent; it is passed as the epoch value to the formatter.
                int time = intent.getIntExtra("agendaStart", 0);
                String title = intent.getStringExtra("agendaTitle");
                String slug = intent.getStringExtra("slug");
                String tz = intent.getStringExtra("timeZone");
                int rc = 2_000_000 + agendaId;

                Intent launch = new Intent(context, MainActivity.class);
                launch.putExtra("slug", slug);
                launch.putExtra("action", "agenda.VIEW");
                launch.putExtra("id", String.valueOf(agendaId));
                launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // A missing time zone falls back to UTC, so a formatted start is still produced.
                String subtitle = DateFormats.formatEpochInZone(tz == null ? "UTC" : tz, time, DateFormats.dateTimeShort);

                PendingIntent pendingIntent = PendingIntent.getActivity(context, rc, launch, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                // Unlike the other branches, the formatted start time becomes the title and the
                // agenda title becomes the body text.
                showNotification(context, rc, subtitle, title, pendingIntent);
                break;
            }
        }
    }
}
