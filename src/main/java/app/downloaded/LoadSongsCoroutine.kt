/*
 * Wraps DownloadedViewModel.loadAllSongInDeviceCoroutine in a CoroutineTask so a launcher can run
 * it; the task holds only the view model.
 */
package app.downloaded

import app.util.CoroutineTask
import com.aldano.music.mp3downloader.userinterface.asakdownload.listdownloaded.DownloadedViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Loads the songs of the download folder into the Downloaded tab.
 */
class LoadSongsCoroutine(private val viewModel: DownloadedViewModel) : CoroutineTask {

    /**
     * Takes a continuation and drops it, building the same task as the primary constructor.
     */
    constructor(viewModel: DownloadedViewModel, completion: Continuation<*>?) : this(viewModel)

    /**
     * The scope is not used; the result is whatever the view model's loader returns.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadAllSongInDeviceCoroutine()
}
