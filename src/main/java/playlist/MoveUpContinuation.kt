package playlist

import com.aldano.music.mp3downloader.userinterface.asakmain.playlist.PlayerInsideMainViewModel
import playlist.model.PlaylistUI
import java.util.Collections

class MoveUpContinuation(
    private val viewModel: PlayerInsideMainViewModel,
    private val playlist: PlaylistUI
) {
    suspend fun run() {
        val list = viewModel.playlist
        val indexOfLast = list.indexOfFirst { it.playlistId == playlist.playlistId }
        if (indexOfLast > 1)
            Collections.swap(list, indexOfLast, indexOfLast - 1)
        // Saving restamps every playlist from its position, so the swapped order is the one
        // stored.
        viewModel.repository.updateAllPlaylist(list)
        viewModel.loadPlaylist()
    }
}
