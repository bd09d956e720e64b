/*
 * Works through the infos in order, one server call at a time. For each it resolves a link, writes
 * the outcome to the downloading row, and on success queues a resuming DownloadRequest. Errors are
 * handled per item, so one failing song does not stop the rest. The queued tasks run later on the
 * engine's threads, not inside this coroutine.
 */
package download

import app.event.DownloadUpdateEvent
import app.util.CoroutineTask
import com.aldano.music.mp3downloader.base.basemodules.appdatabase.AppProvider
import common.StorageConstants
import downloader.DownloadRequest
import kotlinx.coroutines.CoroutineScope
import music.MusicSourceResolver
import org.greenrobot.eventbus.EventBus
import util.FileNameUtils
import java.io.File
import java.io.IOException

/**
 * Restarts stored downloads whose link has to be fetched again (it expired, or it was never
 * resolved): each gets a fresh link from the music server and continues its partial file under
 * the same id, reporting to the listener the manager has attached. A download the server cannot
 * be reached for is stored as FAIL_NETWORK, one it no longer knows as FAIL_EXPIRED.
 */
class StartDownloadsCoroutine(
    private val infos: List<DownloadInfo>,
    private val manager: DownloadManager
) : CoroutineTask {

    override suspend fun invoke(scope: CoroutineScope) {
        val resolver = MusicSourceResolver()
        for (info in infos) {
            val source = try {
                resolver.resolveSource(info.mediaId)
            } catch (e: IOException) {
                store(info, DownloadStatus.FAIL_NETWORK, null)
                continue
            }
            if (source == null) {
                store(info, DownloadStatus.FAIL_EXPIRED, null)
                continue
            }
            // PENDING and the new link are written to the row before the task is queued.
            store(info, DownloadStatus.PENDING, source)
            // The task id is derived from this path, so it matches the stored downloadId only when
            // the path comes out the same as before.
            DownloadRequest(source)
                .setDestination(
                    StorageConstants.downloadDirectory + File.separator +
                        FileNameUtils.normalizeFileName(info.fileName) + manager.fileExtension
                )
                .setAllowResume(true)
                .setConnectTimeout(1500)
                .setReadTimeout(2000)
                .setRetryCount(manager.retryCount)
                .build()
                .start()
        }
    }

    /**
     * Writes the status (and the new link, when there is one) to the stored row and posts it.
     */
    private suspend fun store(info: DownloadInfo, status: DownloadStatus, source: String?) {
        val dao = AppProvider.getInstance().dao
        // A row deleted in the meantime is skipped: nothing is written and no event is posted.
        val item = dao.findDownloadingItem(info.downloadId) ?: return
        item.status = status
        if (source != null) {
            item.source = source
        }
        dao.updateItem(item)
        // Posted after the write, so subscribers that read the table see the new values.
        EventBus.getDefault().post(DownloadUpdateEvent(item))
    }
}
