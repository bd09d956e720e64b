/*
 * Fills the history screen's list in three steps: post loading, read all rows, then post success
 * with those rows.
 */
package history

import app.resource.Resource
import app.util.CoroutineTask
import com.aldano.music.mp3downloader.userinterface.asakhistory.HistoryViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the whole history (the history screen), the last played first, into the view model's
 * historySongs and posts it on mutableHistory.
 */
class LoadAllHistoryTask(private val viewModel: HistoryViewModel) : CoroutineTask {

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        viewModel.mutableHistory.postValue(Resource.loading())
        // The rows are copied into a new ArrayList that the view model owns, and the success post
        // carries that same list.
        viewModel.historySongs = ArrayList(viewModel.historyRepository.getAllHistorySongs())
        viewModel.mutableHistory.postValue(Resource.success(viewModel.historySongs))
    }
}
