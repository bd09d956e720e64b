package com.aldano.music.mp3downloader.base.basemodules.service.downloadmanager.service

import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Patterns
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import music.MusicSourceResolver
import app.util.CoroutineLauncher
import app.util.NetworkUtils
import com.aldano.music.mp3downloader.R
import com.aldano.music.mp3downloader.base.basemodules.appdatabase.AppProvider
import com.aldano.music.mp3downloader.userinterface.asakmain.MainActivity
import common.StorageConstants
import downloader.DownloadRequest
import downloader.DownloadTask
import kotlin.random.Random
import org.greenrobot.eventbus.EventBus
import util.FileNameUtils
import download.DownloadInfo
import app.event.DownloadUpdateEvent as DownloadItemEvent
import app.media.MediaInfo
import download.DownloadListener
import download.DownloadManager
import download.DownloadStatus
import download.NotificationHelper
import download.StartDownloadsCoroutine
import jobs.RemoveTaskCoroutine
import jobs.SaveDownloadCoroutine
import java.io.File
import java.io.IOException

/**
 * DownloadService — A foreground service for download operations.
 *
 * ## Responsibilities
 * 1. **Notification**: Shows progress notifications for each active download task.
 * 2. **Persistence**: Updates the stored download items on status changes via [updateDownloadItem].
 * 3. **[DownloadListener]**: Receives all engine callbacks
 *    (progress, complete, error, pause, pending) in [downloadListener].
 * 4. **Lifecycle**: Calls [stopSelf] when the active download count reaches zero.
 *
 * ## Actions handled (via [onStartCommand], extra "extra_action")
 * - 1 — Resolve the sources of media items and start their downloads.
 * - 2 — Cancel running tasks by download ID.
 * - 3 — Start downloads for the given download infos.
 * - 4 — Hand the download infos to [StartDownloadsCoroutine].
 */
class DownloadService : Service() {


    companion object
    // ── Lifecycle ─────────────────────────────────────────────────────────────

    /**
     * [DownloadListener] receives all engine callbacks and
     * passes status changes to [updateDownloadItem] and the notifications.
     */
    val downloadListener = object : DownloadListener() {
        override fun onProgressNotify(
            task: DownloadTask,
            downloadedBytes: Long,
            totalBytes: Long
        ) {

            // caller frame
            Throwable().stackTrace[1]
            updateDownloadItem(
                task.id,
                DownloadStatus.DOWNLOADING,
                totalBytes,
                downloadedBytes,
                task.speed
            )

            val progressText = FileNameUtils.formatProgress(downloadedBytes, totalBytes)

            // Whole percent for the bar. For example, 3,000,000 of 12,000,000 bytes gives 25. A
            // total of zero or less gives 0 instead of dividing by zero.
            val progress = if (totalBytes <= 0) 0 else
                ((downloadedBytes.toDouble() / totalBytes) * 100).toInt()

            val notificationHelper = NotificationHelper(this@DownloadService)
            var title = task.filename ?: ""
            val notifyBuild = NotificationCompat.Builder(
                notificationHelper.applicationContext,
                "com.music.DOWNLOAD_CHANNEL"
            )
                .setSound(null)
                .setContentText(progressText)
            // Long titles are cut to 30 characters
            if (title.length > 30) {
                // A 45-character name becomes its first 30 characters plus "...", 33 in all.
                title = title.substring(0, 30) + "..."
            }
            // A progress of 0, which includes an unknown total, shows the bar as indeterminate.
            notifyBuild.setContentTitle(title)
                .setSmallIcon(R.drawable.ic_download)
                .setColor(ContextCompat.getColor(notificationHelper, R.color.primary_color))
                .setAutoCancel(true)
                .setWhen(notificationHelper.timestamp)
                .setGroup("Downloader")
                .setGroupSummary(true)
                .setProgress(100, progress, progress == 0)
            // Every call makes a fresh random request code. The intents differ only in extras, so
            // a shared code would let PendingIntents match one another.
            val requestCode = Random.nextInt()
            val contentIntent = Intent(notificationHelper, MainActivity::class.java)
            contentIntent.putExtra("extra_status", "STATUS_DOWNLOADED")
            notifyBuild.setContentIntent(
                PendingIntent.getActivity(
                    notificationHelper,
                    requestCode,
                    contentIntent,
                    StorageConstants.pendingIntentFlags
                )
            )

            // The notification id is the task id, so each progress update replaces the same
            // notification. onPause and onCompleteAndRemove cancel it by that id.
            NotificationManagerCompat.from(this@DownloadService)
                .notify(task.id, notifyBuild.build())
        }

        override fun onProgress(
            task: DownloadTask,
            currentFilePath: String, reset: Boolean,
            downloadedBytes: Long,
            totalBytes: Long
        ) {
            // caller frame
            Throwable().stackTrace[1]
            updateDownloadItem(
                task.id, DownloadStatus.DOWNLOADING, totalBytes,
                downloadedBytes, task.speed, System.currentTimeMillis()
            )
        }

        override fun onPending(
            task: DownloadTask,
            downloadedBytes: Long,
            totalBytes: Long
        ) {
            // caller frame
            Throwable().stackTrace[1]
            updateDownloadItem(
                task.id,
                DownloadStatus.PENDING,
                totalBytes,
                downloadedBytes,
                task.speed
            )
        }

        override fun onPause(
            task: DownloadTask,
            downloadedBytes: Long,
            totalBytes: Long
        ) {
            // caller frame
            Throwable().stackTrace[1]

            NotificationManagerCompat.from(this@DownloadService).cancel(task.id)

            // The stored values come from the task's own counters, not from the callback
            // arguments.
            updateDownloadItem(
                task.id, DownloadStatus.PAUSE, task.totalBytes, task.progressBytes, task.speed
            )
        }

        override fun onComplete(task: DownloadTask) {

            // caller frame
            Throwable().stackTrace[1]
            val notificationHelper = NotificationHelper(this@DownloadService)
            val notification = notificationHelper.buildCompletedNotification(
                task.filename,
                resources.getString(R.string.asak_notification_download_completed)
            )

            val notifyId = task.id

            NotificationManagerCompat.from(this@DownloadService)
                .notify(notifyId, notification.build())

            updateDownloadItem(
                task.id,
                DownloadStatus.COMPLETED, task.totalBytes, task.progressBytes, task.speed
            )
        }

        override fun onError(task: DownloadTask, e: Throwable) {
            super.onError(task, e)
            // A failure while the network is reachable is stored as FAIL_EXPIRED. Only a failure
            // with no network becomes FAIL_NETWORK.
            updateDownloadItem(
                task.id,
                if (NetworkUtils.isNetworkAvailable(this@DownloadService))
                    DownloadStatus.FAIL_EXPIRED else DownloadStatus.FAIL_NETWORK, task.totalBytes,
                task.progressBytes, task.speed
            )
        }

        override fun onCompleteAndRemove(task: DownloadTask) {
            super.onCompleteAndRemove(task)
            val notificationHelper = NotificationHelper(this@DownloadService)
            val notification = notificationHelper.buildCompletedNotification(
                task.filename, getString(R.string.asak_notification_download_completed)
            )
            // This cancels the untagged progress notification. The completed one is posted under
            // the "Downloader" tag, and a tag plus id is a separate notification from the id
            // alone, so without this cancel both would stay.
            NotificationManagerCompat.from(this@DownloadService).cancel(task.id)
            NotificationManagerCompat.from(this@DownloadService)
                .notify("Downloader", task.id, notification.build())

            updateDownloadItem(
                task.id,
                DownloadStatus.COMPLETED, task.totalBytes, task.progressBytes,
                task.speed
            )

            // Task removal runs in its own coroutine, apart from the status update launched above.
            CoroutineLauncher.launch(RemoveTaskCoroutine(task))
        }

    }

    // ── Service entry point ───────────────────────────────────────────────────

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A missing intent, as on a sticky restart, gives action -1 and an empty list. No branch
        // matches, so nothing is started.
        val action = intent?.getIntExtra("extra_action", -1) ?: -1
        val downloadInfos: ArrayList<DownloadInfo> =
            intent?.getParcelableArrayListExtra("extra_download_info") ?: ArrayList()

        when (action) {

            // ── Start downloads for the given download infos ──────────────────
            3 -> {
                val downloadManager = DownloadManager.instance

                downloadInfos.forEach { downloadInfo ->
                    // Download by one
                    DownloadRequest(downloadInfo.source)
                        .setDestination(
                            StorageConstants.downloadDirectory + File.separator +
                                    FileNameUtils.normalizeFileName(downloadInfo.fileName) +
                                    downloadManager.fileExtension
                        )
                        .setAllowResume(true)
                        .setConnectTimeout(1500)
                        .setReadTimeout(2000)
                        .setRetryCount(downloadManager.retryCount)
                        .setDownloadListener(downloadListener)
                        .build()
                        .start()
                }

                // The listener is attached only when at least one request was started.
                if (downloadInfos.isNotEmpty()) {
                    downloadManager.attachListener(this.downloadListener)
                }
            }

            // ── Hand the download infos to StartDownloadsCoroutine ────────────
            4 -> {

                val downloadManager = DownloadManager.instance
                // The restarted tasks report to this instance.
                downloadManager.attachListener(downloadListener)
                CoroutineLauncher.launch(
                    StartDownloadsCoroutine(
                        infos = downloadInfos,
                        manager = downloadManager
                    )
                )

            }

            // ── Cancel running tasks by their download IDs ────────────────────
            2 -> {
                // Cancellation uses the engine's download ids from the infos. The other fields are
                // ignored.
                val downloadIds = downloadInfos.map { it.downloadId }

                DownloadManager.instance.apply {
                    // The cancelled tasks report their pause to this instance.
                    attachListener(downloadListener)
                    downloadIds.forEach { downloadId ->
                        engine.cancelTask(downloadId)
                    }
                }

            }
            // ── Resolve sources for media items and start their downloads ─────

            1 -> {

                // ── Collect MediaInfo instances ───────────────────────────────────────────────────
                val mediaInfos: ArrayList<MediaInfo> =
                    intent?.getParcelableArrayListExtra("extra_media_info") ?: ArrayList()
                // An empty list becomes null, so no coroutine is launched for it.
                val mediaDownloads = mediaInfos.ifEmpty { null }

                if (mediaDownloads != null) {

                    CoroutineLauncher.launch {
                        // ── Resolve source ────────────────────────────────────────────────────────
                        // A source that is not a web URL is looked up in the cache first and
                        // resolved otherwise; items with no resolvable source are skipped.
                        val musicSourceResolver = MusicSourceResolver()

                        // ── Start the engine download and save the item with its resolved source ──
                        mediaDownloads.forEach { mediaInfo ->
                            var source: String? = mediaInfo.source
                            // Only sources that are not web URLs are looked up. The cached source
                            // wins, and the resolver is called only when the cache has none.
                            if (!Patterns.WEB_URL.matcher(mediaInfo.source).matches()) {
                                val songCached =
                                    AppProvider.instance.findFromCache(mediaInfo.mediaId)
                                source = songCached?.source
                                if (source == null) {
                                    source = try {
                                        musicSourceResolver.resolveSource(mediaInfo.mediaId)
                                    } catch (e: IOException) {
                                        // The music server cannot be reached: the item is stored
                                        // as failed and the loop goes on to the next one.
                                        SaveDownloadCoroutine.recordFailure(mediaInfo, this@DownloadService)
                                        return@forEach
                                    }
                                }
                            }
                            // Items with no source are skipped, and the loop goes on to the next
                            // item.
                            if (source == null) {
                                return@forEach
                            }

                            val downloadManager = DownloadManager.instance
                            val filename: String = mediaInfo.fileName
                            // caller frame
                            Throwable().stackTrace[1]
                            val downloadId =
                                DownloadRequest(source)
                                    .setDestination(
                                        StorageConstants.downloadDirectory + File.separator +
                                                FileNameUtils.normalizeFileName(filename) +
                                                downloadManager.fileExtension
                                    )
                                    .setAllowResume(true)
                                    .setDownloadListener(downloadListener)
                                    .setConnectTimeout(1500)
                                    .setRetryCount(downloadManager.retryCount)
                                    .setReadTimeout(2000)
                                    .build()
                                    .start()
                            // The resolved source is written back before saving, so the stored
                            // item keeps the URL that was actually downloaded.
                            mediaInfo.source = source
                            CoroutineLauncher.launch(
                                SaveDownloadCoroutine(
                                    mediaInfo,
                                    downloadId,
                                    this@DownloadService
                                )
                            )
                        }

                        // The listener is attached once after the loop, even if every item was
                        // skipped.
                        DownloadManager.instance.attachListener(downloadListener)

                    }
                }

            }
        }

        // After the process is killed, the system recreates the service and calls this with a null
        // intent, which hits the -1 path.
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    // ── Helpers ───────────────────────────────────────────────────────────────

    /**
     * Writes the new state to the stored download item and posts a [DownloadItemEvent],
     * then stops the service when no download is active, or otherwise keeps it
     * in the foreground with the downloading notification.
     *
     * @param id         [DownloadTask.id] assigned by the engine.
     * @param status     New [DownloadStatus] to persist.
     * @param totalBytes Total file size in bytes.
     * @param downloaded Bytes downloaded so far.
     * @param speed      Speed reported by the task.
     * @param timeDownload Time to store, or null to keep the current value.
     */
    fun updateDownloadItem(
        id: Int,
        status: DownloadStatus,
        totalBytes: Long,
        downloaded: Long,
        speed: Long,
        timeDownload: Long? = null
    ) {
        // The database work runs in a launched coroutine, so callers return before the item is
        // written.
        CoroutineLauncher.launch {
            // caller frame
            Throwable().stackTrace[1]
            // If no stored item has this id, nothing is written or posted, but the active-count
            // check below still runs.
            AppProvider.instance.dao.findDownloadingItem(id)?.apply {
                this.status = status
                this.totalBytes = totalBytes
                this.progressBytes = downloaded
                this.speed = speed
                // Only onProgress passes a time. Every other status keeps the stored timeDownload.
                if (timeDownload != null) {
                    this.timeDownload = timeDownload
                }
                AppProvider.instance.dao.updateItem(this)
                EventBus.getDefault().post(DownloadItemEvent(this))
            }

            // The service stops itself only when the stored active count reaches zero.
            if (AppProvider.instance.dao.countActiveDownloads() == 0) {
                stopSelf()
            } else CoroutineLauncher.launchMain {
                val notificationHelper = NotificationHelper(this@DownloadService)
                val text = resources.getString(R.string.asak_notification_body_downloading)
                val notification = notificationHelper.buildForegroundNotification(
                    resources.getString(R.string.asak_notification_title),
                    text
                )
                // startForeground is called again on each update with the fixed id 99. That keeps
                // a single foreground notification, separate from the per-task ones keyed by task
                // id.
                startForeground(
                    99,
                    notification.build()
                )
            }
        }
    }

}
