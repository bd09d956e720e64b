/*
 * Takes one snapshot of the engine's task and writes it as a DownloadingItem through the app DAO.
 * It then checks the engine again and either undoes the insert or passes the same snapshot to the
 * service. recordFailure writes a FAIL_NETWORK row with zero sizes and tells the service, with no
 * engine task involved.
 */
package jobs

import app.data.entity.DownloadingItem
import app.media.MediaInfo
import app.util.CoroutineTask
import com.aldano.music.mp3downloader.base.basemodules.appdatabase.AppProvider
import com.aldano.music.mp3downloader.base.basemodules.service.downloadmanager.service.DownloadService
import common.StorageConstants
import download.DownloadManager
import download.DownloadStatus
import downloader.DownloadTask
import kotlinx.coroutines.CoroutineScope
import util.FileNameUtils
import java.io.File

/**
 * Records a download the service has just started in the downloading table. The engine may have
 * reported before the row existed, so the row takes the task's current state, and the service
 * then posts it and keeps itself in the foreground. A task that has already completed gets no
 * row.
 */
class SaveDownloadCoroutine(
    private val mediaInfo: MediaInfo,
    private val downloadId: Int,
    private val service: DownloadService
) : CoroutineTask {

    override suspend fun invoke(scope: CoroutineScope) {
        val engine = DownloadManager.instance.engine
        // No task in the engine means it has already ended, so nothing is recorded.
        val task = engine.getTask(downloadId) ?: return
        // Status, sizes and speed are taken from the task at this moment. Total bytes fill two
        // columns, and the row's time is now.
        val item = DownloadingItem(
            downloadId, mediaInfo.mediaId, mediaInfo.source, "", mediaInfo.fileName, "",
            task.status, task.progressBytes, task.totalBytes, task.totalBytes, task.speed,
            System.currentTimeMillis()
        )
        val dao = AppProvider.getInstance().dao
        dao.insertDownloadingItem(item)
        // The task may have completed (and its completion found no row) while the row was written.
        if (engine.getTask(downloadId) == null) {
            dao.deleteDownloadingItem(item)
            return
        }
        service.updateDownloadItem(downloadId, task.status, task.totalBytes, task.progressBytes, task.speed)
    }

    companion object {
        /**
         * Records a download whose link could not be resolved (the music server was not
         * reached) as failed, under the id its file would have had.
         */
        suspend fun recordFailure(mediaInfo: MediaInfo, service: DownloadService) {
            val destination = StorageConstants.downloadDirectory + File.separator +
                FileNameUtils.normalizeFileName(mediaInfo.fileName) + DownloadManager.instance.fileExtension
            // The id comes from the destination path, so the same file name always gives the same
            // id, and another attempt at that file maps to the same row id.
            val downloadId = DownloadTask.idOf(destination)
            AppProvider.getInstance().dao.insertDownloadingItem(
                DownloadingItem(
                    downloadId, mediaInfo.mediaId, mediaInfo.source, "", mediaInfo.fileName, "",
                    DownloadStatus.FAIL_NETWORK, 0L, 0L, 0L, 0L, System.currentTimeMillis()
                )
            )
            // Zero sizes and speed, matching the row just written.
            service.updateDownloadItem(downloadId, DownloadStatus.FAIL_NETWORK, 0L, 0L, 0L)
        }
    }
}
