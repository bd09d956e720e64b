/*
 * Wraps a Context to build the app's notifications. The constructor registers both channels, and
 * each build method returns a builder that the caller finishes and posts. Download notifications
 * go on the low-importance channel and open MainActivity through one shared PendingIntent. The
 * daily music notification goes on the default-importance channel and opens NotificationActivity.
 * Every builder shows the time the helper was created, so a helper reused for later updates keeps
 * that first time.
 */
package download;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.aldano.music.mp3downloader.R;
import com.aldano.music.mp3downloader.userinterface.asakmain.MainActivity;
import com.aldano.music.mp3downloader.userinterface.asaknotifi.NotificationActivity;

import common.StorageConstants;

import kotlin.random.Random;

/**
 * Builds the download notifications on the download channel, which it creates. A tap on them
 * opens the main screen with "STATUS_DOWNLOADED", which goes on to the download screen.
 */
public final class NotificationHelper extends ContextWrapper {
    /**
     * Channel ids are persistent system keys: changing this string creates a new channel, and the
     * old one stays in the system settings.
     */
    public static final String CHANNEL_ID = "com.music.DOWNLOAD_CHANNEL";
    /**
     * The channel of the daily music notification that AlarmReceiver posts.
     */
    public static final String CHANNEL_NEW_MUSIC = "com.music.NEW_MUSIC";

    /**
     * The time this helper was made, shown as the notification time.
     */
    private final long timestamp = System.currentTimeMillis();

    public NotificationHelper(Context base) {
        super(base);
        // Notification channels exist only from Android 8.0 (O). On older versions
        // NotificationCompat ignores the channel id the builders pass.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Low importance: progress updates make no sound. Creating an existing channel again
            // changes nothing.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    getString(R.string.asak_notification_title), NotificationManager.IMPORTANCE_LOW);
            // Removes the sound explicitly, on top of the low importance.
            channel.setSound(null, null);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
            // Default importance, so unlike the download channel this one may sound and show an
            // alert.
            getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(
                    CHANNEL_NEW_MUSIC, getString(R.string.asak_title_auto_notification), NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * The same time, under the name AlarmReceiver reads.
     */
    public long getNotifyTime() {
        return timestamp;
    }

    /**
     * The daily music notification when no top song is cached. A tap, or its action button,
     * opens NotificationActivity, which loads the music sources and then the main screen.
     */
    public NotificationCompat.Builder createBuilder(String title, String body, String actionText) {
        // A fresh request code each time, as AlarmReceiver does for its notification.
        PendingIntent openIntent = PendingIntent.getActivity(this, Random.Default.nextInt(),
                new Intent(this, NotificationActivity.class), StorageConstants.pendingIntentFlags);
        // One PendingIntent serves both the tap and the action button, so both open the same
        // screen. The action has no icon (0).
        return new NotificationCompat.Builder(this, CHANNEL_NEW_MUSIC)
                .setSmallIcon(R.drawable.asak_notification_music)
                .setColor(ContextCompat.getColor(this, R.color.primary_color))
                .setContentTitle(title)
                .setContentText(body)
                .setWhen(timestamp)
                .setAutoCancel(true)
                .setContentIntent(openIntent)
                .addAction(0, actionText, openIntent);
    }

    /**
     * A download has finished; the notification goes away when tapped.
     */
    public NotificationCompat.Builder buildCompletedNotification(String title, String text) {
        // Auto-cancel removes it when tapped. It is not ongoing, so the user can also swipe it
        // away.
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_download)
                .setColor(ContextCompat.getColor(this, R.color.primary_color))
                .setContentTitle(title)
                .setContentText(text)
                .setWhen(timestamp)
                .setAutoCancel(true)
                .setContentIntent(openDownloads());
    }

    /**
     * The ongoing notification of the foreground download service.
     */
    public NotificationCompat.Builder buildForegroundNotification(String title, String text) {
        // Ongoing stops the user from swiping it away. Only-alert-once keeps updates posted under
        // the same id silent after the first.
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_download)
                .setColor(ContextCompat.getColor(this, R.color.primary_color))
                .setContentTitle(title)
                .setContentText(text)
                .setWhen(timestamp)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setContentIntent(openDownloads());
    }

    private PendingIntent openDownloads() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("extra_status", "STATUS_DOWNLOADED");
        // Fixed request code 1 with FLAG_UPDATE_CURRENT: every download notification shares one
        // PendingIntent, and each call rewrites its extras with the same value.
        return PendingIntent.getActivity(this, 1, intent, StorageConstants.pendingIntentFlags);
    }
}
