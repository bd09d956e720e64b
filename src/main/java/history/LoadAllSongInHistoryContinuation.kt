/*
 * Fills the history screen as a coroutine task. It posts loading, fetches the first history page,
 * rebuilds historyItems from it and posts success with that list.
 */
package history

import model.Song
import app.resource.Resource
import com.aldano.music.mp3downloader.userinterface.asakmain.history.HistoryFragViewModel
import app.util.CoroutineTask
import kotlinx.coroutines.CoroutineScope

class LoadAllSongInHistoryContinuation(private val viewModel: HistoryFragViewModel) : CoroutineTask {

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        viewModel.history.postValue(Resource.loading())
        val paging = viewModel.repository.getAllHistory()
        // A new list is assigned instead of clearing the old one, so a list already posted to
        // observers is left as it was.
        viewModel.historyItems = ArrayList()
        viewModel.historyItems.addAll(paging)
        // A full page gets a trailing extra item
        if (paging.size >= 10)
            // Ten songs give eleven entries, while nine songs give nine and no extra item.
            viewModel.historyItems.add(Song.moreItem())
        viewModel.history.postValue(Resource.success(viewModel.historyItems))
    }
}
