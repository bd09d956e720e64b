/*
 * CoroutineTask that reads every stored downloading row, keeps the unfinished ones as DownloadInfo
 * and posts them to DownloadingViewModel.downloads as a success.
 */
package app.downloading

import app.resource.Resource
import app.util.CoroutineTask
import com.aldano.music.mp3downloader.userinterface.asakdownload.listdownloading.DownloadingViewModel
import download.DownloadInfo
import download.DownloadStatus
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the stored downloads that have not completed into the downloading tab.
 */
class LoadDownloadingTask(private val viewModel: DownloadingViewModel) : CoroutineTask {

    override suspend fun invoke(scope: CoroutineScope) {
        val items = viewModel.localStorage.appProvider.dao.getAllDownloading()
        // Completed rows are filtered here, not removed from the table; for example rows in
        // DOWNLOADING, COMPLETED and PAUSE give a list of two.
        val downloads = items.filter { it.status != DownloadStatus.COMPLETED }.map { DownloadInfo(it) }
        // postValue lets the update come from a background thread; an empty list is still posted
        // as success, and the fragment shows it as empty.
        viewModel.downloads.postValue(Resource.success(downloads))
    }
}
