/*
 * Fetches every device song, each flagged for the view model's playlist. It appends them to the
 * shared songs list and publishes that list as a success resource.
 */
package app.addsong.offline

import com.aldano.music.mp3downloader.userinterface.asakaddsongtoplaylist.offline.OfflineViewModel
import app.resource.Resource
import app.util.CoroutineTask
import kotlinx.coroutines.CoroutineScope

class LoadOfflineSongsCoroutine(val viewModel: OfflineViewModel) : CoroutineTask {

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val data = viewModel.repository.getAllSongInDevice(viewModel.playlistId)
        viewModel.songs.addAll(data)
        viewModel.mutableResult.postValue(Resource.success(viewModel.songs))
        // Set after the post, so the query observer filters only once songs is filled. addAll
        // appends, so the list grows on each run.
        viewModel.hasLoaded = true
    }
}
