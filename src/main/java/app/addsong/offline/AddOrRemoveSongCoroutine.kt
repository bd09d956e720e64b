/*
 * Saves one song's membership in the view model's current playlist. It runs as a coroutine task
 * through invoke.
 */
package app.addsong.offline

import model.Song
import com.aldano.music.mp3downloader.userinterface.asakaddsongtoplaylist.offline.OfflineViewModel
import app.util.CoroutineTask
import kotlinx.coroutines.CoroutineScope

class AddOrRemoveSongCoroutine(val song: Song, val viewModel: OfflineViewModel) : CoroutineTask {

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // isAdded is read as the state the song should end up in, so it must be set before this
        // runs. When false, the song is deleted from the playlist by its mediaId.
        if (song.isAdded) {
            viewModel.repository.addToPlaylist(viewModel.playlistId, song)
        } else {
            viewModel.repository.mAppProvider.getDao().removeSongFromPlaylist(viewModel.playlistId, song.mediaId)
        }
    }
}
