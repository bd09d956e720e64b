/*
 * CoroutineTask that deletes a cancelled download's stored row, then its file on disk, then
 * reloads the downloading list through LoadDownloadingTask. The steps run one after another in the
 * same coroutine, so the reload reads the table after the row is gone.
 */
package app.downloading

import app.util.CoroutineTask
import com.aldano.music.mp3downloader.userinterface.asakdownload.listdownloading.DownloadingViewModel
import common.StorageConstants
import download.DownloadInfo
import download.DownloadManager
import kotlinx.coroutines.CoroutineScope
import util.FileNameUtils
import java.io.File

/**
 * Drops a download the user cancelled: its row and its partial file go, then the list reloads.
 * Stopping the transfer itself is DownloadService's action 2.
 */
class CancelDownloadTask(
    private val info: DownloadInfo,
    private val viewModel: DownloadingViewModel
) : CoroutineTask {

    override suspend fun invoke(scope: CoroutineScope) {
        val dao = viewModel.localStorage.appProvider.dao
        // A row that cannot be found is skipped by the safe call instead of raising an error.
        dao.findDownloadingItem(info.downloadId)?.let { dao.deleteDownloadingItem(it) }
        // The path joins the download folder, the normalized file name and the manager's file
        // extension; File.delete returns false without throwing when no file is there, and that
        // result is ignored.
        File(
            StorageConstants.downloadDirectory + File.separator +
                FileNameUtils.normalizeFileName(info.fileName) + DownloadManager.instance.fileExtension
        ).delete()
        // The reload is invoked inline rather than launched, so it finishes before this task does.
        LoadDownloadingTask(viewModel).invoke(scope)
    }
}
