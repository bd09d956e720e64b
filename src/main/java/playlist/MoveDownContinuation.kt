package playlist

import com.aldano.music.mp3downloader.userinterface.asakmain.playlist.PlayerInsideMainViewModel
import playlist.model.PlaylistUI
import java.util.Collections

class MoveDownContinuation(
    private val viewModel: PlayerInsideMainViewModel,
    private val playlist: PlaylistUI
) {
    suspend fun run() {
        val list = viewModel.playlist
        val indexOfLast = list.indexOfFirst { it.playlistId == playlist.playlistId }
        // The last playlist stays where it is. The whole list is still saved and reloaded.
        if (indexOfLast < list.size - 1)
            Collections.swap(list, indexOfLast, indexOfLast + 1)
        viewModel.repository.updateAllPlaylist(list)
        viewModel.loadPlaylist()
    }
}
