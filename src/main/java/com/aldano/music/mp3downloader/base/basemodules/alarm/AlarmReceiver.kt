/*
 * Handles an alarm broadcast in one of two ways, chosen by the integer extra EXTRA_ALARM. The
 * value 5 ends the alarm: the stored alarm time is set to 0 and two EventBus events are posted,
 * with no notification. Any other value, a missing extra or a null intent shows a notification
 * instead. That notification is either a random entry from the list stored under KEY_MUSIC_TOP,
 * with its thumbnail loaded on an IO coroutine and the views built on the main thread, or a
 * generic one from string resources when the list is empty. Every notification path posts under id
 * 10 and then calls HistoryMapper.markNotified.
 */
package com.aldano.music.mp3downloader.base.basemodules.alarm

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.events.AlarmStateEvent
import app.event.AlarmRefreshEvent
import com.aldano.music.mp3downloader.R
import com.aldano.music.mp3downloader.base.basemodules.sharepreference.PreferenceHelper
import com.aldano.music.mp3downloader.userinterface.asakmain.MainActivity
import preferences.AppPreferences
import history.HistoryMapper
import app.util.CoroutineLauncher
import image.ImageLoader
import common.StorageConstants
import kotlin.random.Random
import music.MediaItemList
import music.MediaItemResult
import org.greenrobot.eventbus.EventBus
import download.NotificationHelper

class AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null context skips all work, so nothing is reset and nothing is posted.
        context?.let { ctx ->
            val dataIntent = intent?.getIntExtra("EXTRA_ALARM", -1)
            val trace = Throwable().stackTrace[1]
            // Debug information only; neither value is used further
            val logMessage = "AlarmReceiverDev $dataIntent"
            // Only this exact value resets the alarm; any other number, including the -1 default
            // for a missing extra, is handled as a notification request.
            if (dataIntent != null && (dataIntent == 5)) {
                PreferenceHelper.instance.setAlarmTime(0L)
                EventBus.getDefault().post(AlarmStateEvent(false))
                EventBus.getDefault().post(AlarmRefreshEvent())
            } else {
                val topMusic: ArrayList<MediaItemResult> =
                    AppPreferences.instance.get("KEY_MUSIC_TOP", MediaItemList::class.java) ?: arrayListOf()
                if (topMusic.isNotEmpty()) {
                    // Random.nextInt(size) returns an index from 0 to size − 1, so with 4 stored
                    // items any of indices 0 to 3 may be chosen and each alarm can show a
                    // different track.
                    val musicItem = topMusic.getOrNull(Random.nextInt(topMusic.size))
                    if (musicItem != null) {
                        CoroutineLauncher.launchIO {
                            // If the thumbnail load yields null, the bundled notification icon is
                            // decoded and used in its place in both layouts.
                            val getLarge =
                                ImageLoader.loadBitmap(ctx, musicItem.thumbnail) ?: BitmapFactory.decodeResource(
                                    ctx.resources,
                                    R.drawable.ic_icon_notification,
                                )
                            // The RemoteViews and the notification are built only after the bitmap
                            // is ready, on the main dispatcher.
                            CoroutineLauncher.launchMain {
                                val notificationHelper = NotificationHelper(ctx)
                                val body = musicItem.body
                                val title = musicItem.title
                                // The collapsed and expanded layouts receive the same image,
                                // badge, title and body; only the layout resource differs.
                                val smallView = RemoteViews(notificationHelper.packageName, R.layout.notification_small)
                                smallView.setImageViewBitmap(R.id.ivIcon, getLarge)
                                smallView.setImageViewResource(R.id.ivNew, R.drawable.asak_ic_resource_new)
                                smallView.setTextViewText(R.id.tvTitle, title)
                                smallView.setTextViewText(R.id.tvBody, body)
                                val largeView = RemoteViews(notificationHelper.packageName, R.layout.notification_large)
                                largeView.setImageViewBitmap(R.id.ivIcon, getLarge)
                                largeView.setImageViewResource(R.id.ivNew, R.drawable.asak_ic_resource_new)
                                largeView.setTextViewText(R.id.tvTitle, title)
                                largeView.setTextViewText(R.id.tvBody, body)
                                // Posted on channel com.music.NEW_MUSIC, so on Android 8 and later
                                // it appears only if a channel with that id exists. Auto-cancel
                                // removes it when tapped, and it is marked as the summary of the
                                // New music group.
                                val builder = NotificationCompat.Builder(
                                    notificationHelper.applicationContext,
                                    "com.music.NEW_MUSIC",
                                )
                                    .setContentText(body)
                                    .setColor(ContextCompat.getColor(notificationHelper, R.color.primary_color))
                                    .setSmallIcon(R.drawable.asak_notification_music)
                                    .setContentTitle(title)
                                    .setCustomContentView(smallView)
                                    .setCustomBigContentView(largeView)
                                    .setAutoCancel(true)
                                    .setWhen(notificationHelper.notifyTime)
                                    .setGroupSummary(true)
                                    .setGroup("New music")
                                // A random request code gives each notification its own
                                // PendingIntent instead of matching one created earlier for the
                                // same MainActivity intent, so the extra_status extra is attached
                                // to this notification's intent.
                                val requestCode = Random.nextInt()
                                val openIntent = Intent(notificationHelper, MainActivity::class.java)
                                openIntent.putExtra("extra_status", "STATUS_TOP_MUSIC")
                                builder.setContentIntent(
                                    PendingIntent.getActivity(
                                        notificationHelper,
                                        requestCode,
                                        openIntent,
                                        StorageConstants.pendingIntentFlag,
                                    )
                                )
                                // The fixed id 10 is shared with both fallback paths, so a new
                                // alarm notification replaces one that is still showing.
                                NotificationManagerCompat.from(ctx).notify(10, builder.build())
                                // Runs inside the main-thread coroutine, so it happens after
                                // onReceive has already returned.
                                HistoryMapper.markNotified(ctx)
                            }
                        }
                    } else {
                        // Generic fallback built by NotificationHelper.createBuilder from three
                        // string resources, posted under the same id 10.
                        NotificationHelper(ctx).createBuilder(
                            ctx.getString(R.string.asak_title_auto_notification),
                            ctx.getString(R.string.asak_body_auto_notification),
                            ctx.getString(R.string.asak_text_letgo),
                        ).let { builder ->
                            NotificationManagerCompat.from(ctx).notify(10, builder.build())
                        }
                        HistoryMapper.markNotified(ctx)
                    }
                } else {
                    // Same fallback, taken when the stored list is missing or empty.
                    NotificationHelper(ctx).createBuilder(
                        ctx.getString(R.string.asak_title_auto_notification),
                        ctx.getString(R.string.asak_body_auto_notification),
                        ctx.getString(R.string.asak_text_letgo),
                    ).let { builder ->
                        NotificationManagerCompat.from(ctx).notify(10, builder.build())
                    }
                    HistoryMapper.markNotified(ctx)
                }
            }
        }
    }
}
