package playlist

import app.common.ListUtils
import app.event.PlaylistChangedEvent
import app.music.model.Song
import com.aldano.music.mp3downloader.userinterface.asakmain.playlist.PlayerInsideMainViewModel
import org.greenrobot.eventbus.EventBus
import playlist.model.PlaylistUI

class AddPlaylistToQueueContinuation(
    private val viewModel: PlayerInsideMainViewModel,
    private val playlist: PlaylistUI
) {
    suspend fun run() {
        val toTypedArray =
            viewModel.repository.getAllSongFromPlaylist(playlist.playlistId)
        val arrayList = ArrayList<Song>(ListUtils.toSongs(toTypedArray))
        viewModel.repository.addSongsToQueue(arrayList)
        viewModel.musicSourceRegistry.refresh()
        // The posted position is the number of songs just queued, which is zero for an empty
        // playlist.
        viewModel.playlistPosition.postValue(arrayList.size)
        EventBus.getDefault().post(PlaylistChangedEvent(arrayList));
    }
}
