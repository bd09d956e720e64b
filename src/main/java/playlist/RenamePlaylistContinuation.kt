package playlist

import app.common.PlaylistSongMapper
import com.aldano.music.mp3downloader.userinterface.asakmain.playlist.PlayerInsideMainViewModel
import playlist.model.PlaylistUI

class RenamePlaylistContinuation(
    private val viewModel: PlayerInsideMainViewModel,
    private val playlist: PlaylistUI,
    private val newName: String
) {
    suspend fun run() {
        val repository = viewModel.repository
        val playlistEntity = PlaylistSongMapper.toPlaylist(playlist)
        // Other fields are written back as mapped from the given playlist. Only the title changes.
        playlistEntity.title = newName
        repository.appProvider.getDao().updatePlaylist(playlistEntity)
        viewModel.loadPlaylist()
    }
}
