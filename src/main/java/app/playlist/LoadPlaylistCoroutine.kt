/*
 * Builds the playlist list shown by the selection dialog and posts it as a success resource. The
 * list always starts with a fixed entry of id -10 and blank text, followed by every stored
 * playlist mapped to UI form.
 */
package app.playlist

import app.resource.Resource
import com.aldano.music.mp3downloader.widgets.playlist.DialogSelectPlaylistViewModel
import app.common.toPlaylistUI
import playlist.model.PlaylistUI

suspend fun DialogSelectPlaylistViewModel.loadPlaylistCoroutine() {
    val resultList = mutableListOf<PlaylistUI>().apply {
        add(PlaylistUI(-10,
                "",
                "",
                "",
                System.currentTimeMillis()))
    }
    val list: List<PlaylistUI> = repository.playlistDao().getAllPlaylist().map { it.toPlaylistUI() }
    resultList.addAll(list)
    mutablePlaylists.postValue(Resource.success(resultList))

}
