/*
 * Moves one playlist a step earlier in the view model's list. It saves every entry's order through
 * updateAllPlaylist, then reloads so the new order shows.
 */
package playlist

import com.aldano.music.mp3downloader.userinterface.asakmain.playlist.PlayerInsideMainViewModel
import playlist.model.PlaylistUI
import java.util.Collections
import app.util.CoroutineTask
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class MoveUpContinuation(
    private val viewModel: PlayerInsideMainViewModel,
    private val playlist: PlaylistUI
) : CoroutineTask {

    /**
     * The completion argument is dropped.
     */
    constructor(viewModel: PlayerInsideMainViewModel, playlist: PlaylistUI, completion: Continuation<*>?) : this(viewModel, playlist)

    override suspend fun invoke(scope: CoroutineScope) = run()
    suspend fun run() {
        // The swap below changes viewModel.playlist itself before it is saved.
        val list = viewModel.playlist
        val indexOfLast = list.indexOfFirst { it.playlistId == playlist.playlistId }
        if (indexOfLast > 1)
            Collections.swap(list, indexOfLast, indexOfLast - 1)
        // Every entry is rewritten, not only the two swapped, because order is stored as per-index
        // timestamps.
        viewModel.playlistRepository.updateAllPlaylist(list)
        viewModel.loadPlaylist()
    }
}
