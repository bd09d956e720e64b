/*
 * Moves one playlist a step later in the view model's list. It saves the new order through
 * updateAllPlaylist, which stamps each entry's modify time by position, then reloads.
 */
package playlist

import com.aldano.music.mp3downloader.userinterface.asakmain.playlist.PlayerInsideMainViewModel
import playlist.model.PlaylistUI
import java.util.Collections
import app.util.CoroutineTask
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class MoveDownContinuation(
    private val viewModel: PlayerInsideMainViewModel,
    private val playlist: PlaylistUI
) : CoroutineTask {

    /**
     * The completion argument is dropped.
     */
    constructor(viewModel: PlayerInsideMainViewModel, playlist: PlaylistUI, completion: Continuation<*>?) : this(viewModel, playlist)

    override suspend fun invoke(scope: CoroutineScope) = run()
    suspend fun run() {
        val list = viewModel.playlist
        // The position is found by comparing playlistId values, not object identity.
        val indexOfLast = list.indexOfFirst { it.playlistId == playlist.playlistId }
        // The last entry has no successor and stays where it is. In a list of four, index 3 is
        // skipped but index 2 swaps with 3.
        if (indexOfLast < list.size - 1)
            Collections.swap(list, indexOfLast, indexOfLast + 1)
        viewModel.playlistRepository.updateAllPlaylist(list)
        viewModel.loadPlaylist()
    }
}
