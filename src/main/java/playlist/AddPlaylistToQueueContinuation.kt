/*
 * Appends all songs of one playlist to the play queue. It loads the playlist's songs, converts
 * them with ListUtils.toSongs and adds them through the queue repository. It then refreshes the
 * music source registry, posts the count and broadcasts a PlaylistChangedEvent carrying the list.
 */
package playlist

import util.ListUtils
import app.event.PlaylistChangedEvent
import model.Song
import com.aldano.music.mp3downloader.userinterface.asakmain.playlist.PlayerInsideMainViewModel
import org.greenrobot.eventbus.EventBus
import playlist.model.PlaylistUI
import app.util.CoroutineTask
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class AddPlaylistToQueueContinuation(
    private val viewModel: PlayerInsideMainViewModel,
    private val playlist: PlaylistUI
) : CoroutineTask {

    /**
     * The completion argument is dropped, and this constructor only forwards the view model and
     * playlist.
     */
    constructor(viewModel: PlayerInsideMainViewModel, playlist: PlaylistUI, completion: Continuation<*>?) : this(viewModel, playlist)

    override suspend fun invoke(scope: CoroutineScope) = run()
    suspend fun run() {
        val toTypedArray =
            viewModel.playlistRepository.getAllSongFromPlaylist(playlist.playlistId)
        val arrayList = ArrayList<Song>(ListUtils.toSongs(toTypedArray))
        viewModel.repository.addSongsToQueue(arrayList)
        // The refresh comes after the queue write, so it runs against the updated queue.
        viewModel.musicSourceRegistry.refresh()
        // This posts the number of songs added, for example 12 for a twelve-song playlist.
        viewModel.playlistPosition.postValue(arrayList.size)
        EventBus.getDefault().post(PlaylistChangedEvent(arrayList));
    }
}
