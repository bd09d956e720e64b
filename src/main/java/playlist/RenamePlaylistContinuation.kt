/*
 * Renames a playlist by mapping it to an entity, setting its title and writing it through the DAO,
 * then reloads the view model's playlists.
 */
package playlist

import app.common.PlaylistSongMapper
import com.aldano.music.mp3downloader.userinterface.asakmain.playlist.PlayerInsideMainViewModel
import playlist.model.PlaylistUI
import app.util.CoroutineTask
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class RenamePlaylistContinuation(
    private val viewModel: PlayerInsideMainViewModel,
    private val playlist: PlaylistUI,
    private val newName: String
) : CoroutineTask {

    /**
     * The completion argument is dropped.
     */
    constructor(viewModel: PlayerInsideMainViewModel, playlist: PlaylistUI, newName: String, completion: Continuation<*>?) : this(viewModel, playlist, newName)

    override suspend fun invoke(scope: CoroutineScope) = run()
    suspend fun run() {
        val repository = viewModel.repository
        val playlistEntity = PlaylistSongMapper.toPlaylist(playlist)
        playlistEntity.title = newName
        // The DAO is reached through the queue repository's appProvider rather than through a
        // playlist repository method.
        repository.appProvider.getDao().updatePlaylist(playlistEntity)
        // The reload runs after the update so observers receive the new title.
        viewModel.loadPlaylist()
    }
}
