package playlist

import com.aldano.music.mp3downloader.userinterface.asakmain.playlist.PlayerInsideMainViewModel
import playlist.model.PlaylistUI

class DeletePlaylistContinuation(
    private val viewModel: PlayerInsideMainViewModel,
    private val playlist: PlaylistUI
) {
    suspend fun run() {
        viewModel.repository.deletePlaylist(playlist)
        // The reload runs only after the delete has returned.
        viewModel.loadPlaylist()
        viewModel.playlistLoading.postValue(true)
    }
}
