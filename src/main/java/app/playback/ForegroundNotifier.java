/*
 * Ties the music service's foreground state to the player notification, with the service's
 * isForeground flag as the shared state. The first ongoing notification starts the service and
 * promotes it to the foreground. Cancelling the notification removes foreground status and stops
 * the service.
 */
package app.playback;

import android.app.Notification;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.google.android.exoplayer2.ui.PlayerNotificationManager;

import com.aldano.music.mp3downloader.base.basemodules.service.exoplayer.media.MusicService;

import kotlin.jvm.internal.Intrinsics;

public final class ForegroundNotifier implements PlayerNotificationManager.NotificationListener {

    public final MusicService musicService;

    public ForegroundNotifier(MusicService musicService) {
        Intrinsics.checkNotNullParameter(musicService, "musicService");
        this.musicService = musicService;
    }

    @Override
    public void onNotificationPosted(int notificationId, Notification notification, boolean ongoing) {
        Intrinsics.checkNotNullParameter(notification, "notification");
        final StackTraceElement caller = new Throwable().getStackTrace()[1];
        MusicService musicService = this.musicService;
        // Posts that are not ongoing, or that arrive while the service is already in the
        // foreground, change nothing. So startForeground runs once per foreground period.
        if (ongoing && !musicService.isForeground) {
            // The service is started before startForeground is called, as Android requires
            // startForeground soon after startForegroundService.
            ContextCompat.startForegroundService(
                    musicService.getApplicationContext(), new Intent(musicService.getApplicationContext(), MusicService.class));
            musicService.startForeground(MusicService.NOTIFICATION_ID, notification);
            musicService.isForeground = true;
        }
    }

    @Override
    public void onNotificationCancelled(int notificationId, boolean dismissedByUser) {
        final StackTraceElement caller = new Throwable().getStackTrace()[1];
        MusicService musicService = this.musicService;
        // Passing true also removes the notification. stopSelf then ends the service, whether or
        // not the user dismissed it.
        musicService.stopForeground(true);
        musicService.isForeground = false;
        musicService.stopSelf();
    }
}
