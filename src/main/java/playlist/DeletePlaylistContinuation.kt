/*
 * Deletes a playlist together with its song links, then reloads the view model's playlists and
 * sets the loading flag to true.
 */
package playlist

import com.aldano.music.mp3downloader.userinterface.asakmain.playlist.PlayerInsideMainViewModel
import playlist.model.PlaylistUI
import app.util.CoroutineTask
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class DeletePlaylistContinuation(
    private val viewModel: PlayerInsideMainViewModel,
    private val playlist: PlaylistUI
) : CoroutineTask {

    /**
     * The completion argument is dropped.
     */
    constructor(viewModel: PlayerInsideMainViewModel, playlist: PlaylistUI, completion: Continuation<*>?) : this(viewModel, playlist)

    override suspend fun invoke(scope: CoroutineScope) = run()
    suspend fun run() {
        // The repository removes the playlist row and then its songs, and both deletes finish
        // before the reload below.
        viewModel.playlistRepository.deletePlaylist(playlist)
        viewModel.loadPlaylist()
        viewModel.playlistLoading.postValue(true)
    }
}
