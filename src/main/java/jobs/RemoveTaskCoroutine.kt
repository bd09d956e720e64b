/*
 * Reads the row by task id through the app DAO and deletes it, then marks the in-memory copy
 * COMPLETED for listeners. It then starts the scan, whose callback sends that copy again.
 */
package jobs

import android.media.MediaScannerConnection
import app.event.DownloadUpdateEvent
import app.util.CoroutineTask
import com.aldano.music.mp3downloader.base.AsakApplication
import com.aldano.music.mp3downloader.base.basemodules.appdatabase.AppProvider
import download.DownloadStatus
import downloader.DownloadTask
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus

/**
 * Clears a completed download from the downloading table and hands its file to the media
 * scanner, which adds it to the media store the downloaded tab lists. The update event goes out
 * when the row is gone and again once the scan is done.
 */
class RemoveTaskCoroutine(private val task: DownloadTask) : CoroutineTask {

    override suspend fun invoke(scope: CoroutineScope) {
        val dao = AppProvider.getInstance().dao
        // When the row is missing, no events are sent, but the file is still scanned.
        val item = dao.findDownloadingItem(task.id)
        if (item != null) {
            dao.deleteDownloadingItem(item)
            // Set after the delete and only on the copy, so subscribers see COMPLETED while the
            // table no longer holds the row.
            item.status = DownloadStatus.COMPLETED
            EventBus.getDefault().post(DownloadUpdateEvent(item))
        }
        MediaScannerConnection.scanFile(AsakApplication.appContext, arrayOf(task.destination), null) { _, _ ->
            if (item != null) {
                EventBus.getDefault().post(DownloadUpdateEvent(item))
            }
        }
    }
}
