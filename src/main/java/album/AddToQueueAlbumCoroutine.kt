package album

import com.aldano.music.mp3downloader.userinterface.asakmain.album.AlbumViewModel
import event.PlaylistChangedEvent
import org.greenrobot.eventbus.EventBus
import util.ListUtils

class AddToQueueAlbumCoroutine(private val albumUi: Album,
                               private val viewModel: AlbumViewModel) {

    suspend fun run() {
        // A new list, so later changes to the queue leave the album's own list alone.
        val queue = ArrayList(ListUtils.copySongs(albumUi.songs))
        viewModel.repository5.addSongsToQueue(queue)
        viewModel.musicSourceRegistry.refreshQueue()
        // Posts the number of songs queued, not a count of albums.
        viewModel.albumCount.postValue(queue.size)

        EventBus.getDefault().post(PlaylistChangedEvent(queue))
    }
}
