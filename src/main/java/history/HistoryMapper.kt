/*
 * Maps between the Song model, HistorySong rows, MediaMetadataCompat and ThemeMusic by copying
 * fields one to one, and fills fields a source lacks with fixed values. The notification alarms
 * are one-shot: scheduleDailyNotificationIfOn sets them when the preference is on. markNotified,
 * called after each notification, sets the next round the same way, so the cycle continues only
 * while the preference stays on.
 */
package history

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.support.v4.media.MediaMetadataCompat
import app.ads.RemoteConfig
import app.data.entity.HistorySong
import app.data.entity.ThemeMusicEntity
import com.aldano.music.mp3downloader.base.basemodules.alarm.AlarmReceiver
import com.aldano.music.mp3downloader.base.basemodules.sharepreference.PreferenceHelper
import com.aldano.music.mp3downloader.base.basemodules.sharepreference.ThemeMusic
import common.StorageConstants
import model.Song
import java.util.Calendar

/**
 * Converts history rows, media metadata and theme rows to the models the screens use, and
 * schedules the two kinds of AlarmReceiver alarms: the sleep timer (request code 5, extra
 * EXTRA_ALARM = 5) and the daily music notification (one alarm per hour of
 * RemoteConfig.hourSchedule, the hour being the request code, as alarm/CancelAlarms.kt cancels
 * them).
 */
object HistoryMapper {
    /**
     * Custom metadata keys that carry the online flag and the song id through MediaMetadataCompat;
     * toMetadata writes them and toSong(metadata) reads them back.
     */
    const val METADATA_KEY_IS_ONLINE = "android.media.metadata.METADATA_KEY_IS_ONLINE"
    const val METADATA_KEY_NOWPLAYING_ID = "android.media.metadata.METADATA_KEY_NOWPLAYING_ID"

    private const val SLEEP_TIMER_REQUEST_CODE = 5

    /**
     * Fields the history row does not store get fixed values: isFavourite, createdAt and albumId
     * get -1, modifiedAt gets 0 and albumName is empty. The play time fills both lastPlayed and
     * timestamp, and the online Boolean becomes 1 or 0.
     */
    @JvmStatic
    fun toSong(history: HistorySong): Song = Song(
        history.mediaId,
        history.title,
        history.artist,
        history.subtitle,
        history.source,
        history.thumbnail,
        isChecked = false,
        isFavourite = -1,
        history.duration,
        isOnline = if (history.isOnline) 1 else 0,
        id_playlist = history.playlistId,
        createdAt = -1,
        modifiedAt = 0,
        friendDesign = false,
        albumId = -1,
        albumName = "",
        lastPlayed = history.timestamp,
        expiredTime = history.expiredTime,
        timestamp = history.timestamp
    )

    /**
     * The history row of a song played at [playedAt] (the inverse of [toSong]).
     */
    @JvmStatic
    fun toHistorySong(song: Song, playedAt: Long): HistorySong = HistorySong(
        song.mediaId,
        song.id_playlist,
        song.title,
        song.author,
        song.artist ?: "",
        song.path,
        song.thumbnail,
        song.isOnline == 1,
        song.duration,
        song.expiredTime,
        playedAt
    )

    /**
     * The song described by the metadata that [toMetadata] builds.
     */
    @JvmStatic
    fun toSong(metadata: MediaMetadataCompat): Song = Song(
        metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) ?: "",
        metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE) ?: "",
        metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST),
        metadata.getString(MediaMetadataCompat.METADATA_KEY_AUTHOR) ?: "",
        metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI) ?: "",
        metadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI) ?: "",
        isChecked = false,
        isFavourite = -1,
        metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION),
        isOnline = metadata.getLong(METADATA_KEY_IS_ONLINE).toInt(),
        id_playlist = 0,
        createdAt = -1,
        modifiedAt = 0,
        friendDesign = false,
        albumId = -1,
        albumName = metadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM),
        lastPlayed = 0,
        id = metadata.getLong(METADATA_KEY_NOWPLAYING_ID)
    )

    /**
     * Title and artist each go under two keys, the plain one and the display one. A round trip
     * through toSong(metadata) keeps the id, online flag and album, but resets id_playlist and
     * lastPlayed to 0.
     */
    @JvmStatic
    fun toMetadata(song: Song): MediaMetadataCompat = MediaMetadataCompat.Builder()
        .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, song.mediaId)
        .putString(MediaMetadataCompat.METADATA_KEY_TITLE, song.title)
        .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, song.title)
        .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, song.artist)
        .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, song.artist)
        .putString(MediaMetadataCompat.METADATA_KEY_AUTHOR, song.author)
        .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, song.albumName)
        .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, song.path)
        .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, song.thumbnail)
        .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, song.duration)
        .putLong(METADATA_KEY_IS_ONLINE, song.isOnline.toLong())
        .putLong(METADATA_KEY_NOWPLAYING_ID, song.id)
        .build()

    /**
     * Copies the entity's eight fields in order, with no conversion.
     */
    @JvmStatic
    fun toThemeMusic(theme: ThemeMusicEntity): ThemeMusic = ThemeMusic(
        theme.id,
        theme.isDefault,
        theme.nameDrawable,
        theme.filePath,
        theme.blur,
        theme.alpha,
        theme.isUnlock,
        theme.isNightMode
    )

    /**
     * Schedules the daily music notification: for each hour of the schedule, its next
     * occurrence (today if still ahead, else tomorrow). Setting again replaces the earlier alarm.
     */
    @JvmStatic
    fun scheduleDailyNotification(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        for (hour in RemoteConfig.instance.hourSchedule.hours) {
            val intent = Intent(context, AlarmReceiver::class.java)
            // The hour is the request code, so each scheduled hour owns its own PendingIntent;
            // setting the same hour again replaces that alarm instead of adding another.
            val pendingIntent = PendingIntent.getBroadcast(context, hour, intent, StorageConstants.pendingIntentFlags)
            // Example: with hours 9 and 20 at 14:30, the 9 o'clock alarm goes to 09:00 tomorrow
            // and the 20 o'clock alarm to 20:00 today.
            val time = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, hour)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
                // The comparison is <=, so an hour whose full time equals now exactly also moves
                // to the next day.
                if (timeInMillis <= System.currentTimeMillis()) {
                    add(Calendar.DAY_OF_YEAR, 1)
                }
            }
            // set is one-shot and, on newer platforms, inexact, so the alarm may fire somewhat
            // late and never repeats by itself.
            alarmManager.set(AlarmManager.RTC_WAKEUP, time.timeInMillis, pendingIntent)
        }
    }

    /**
     * At app start: schedules the daily notification when the user has it switched on.
     */
    @JvmStatic
    fun scheduleDailyNotificationIfOn(context: Context) {
        // When the preference is off, nothing is scheduled and alarms already set are left as they
        // are.
        if (PreferenceHelper.instance.isNotificationOn) {
            scheduleDailyNotification(context)
        }
    }

    /**
     * After AlarmReceiver has shown the notification: each alarm fires once, so the next ones are
     * scheduled while the notification stays switched on.
     */
    @JvmStatic
    fun markNotified(context: Context) {
        scheduleDailyNotificationIfOn(context)
    }

    /**
     * Cancels the sleep-timer alarm that SleepTimerConfirmListener sets.
     */
    @JvmStatic
    fun cancelAlarm(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, AlarmReceiver::class.java).apply {
            // PendingIntent matching ignores extras, so the cancel finds the sleep-timer alarm by
            // its component and request code 5.
            putExtra("EXTRA_ALARM", SLEEP_TIMER_REQUEST_CODE)
        }
        val pendingIntent =
            PendingIntent.getBroadcast(context, SLEEP_TIMER_REQUEST_CODE, intent, StorageConstants.pendingIntentFlags)
        alarmManager.cancel(pendingIntent)
    }
}
