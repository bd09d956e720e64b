/*
 * Appends an album's songs to the stored queue, then refreshes the registry's queue and publishes
 * the added count. It ends by posting a PlaylistChangedEvent with those songs.
 */
package album

import com.aldano.music.mp3downloader.userinterface.asakmain.album.AlbumViewModel
import app.event.PlaylistChangedEvent
import org.greenrobot.eventbus.EventBus
import util.ListUtils
import app.util.CoroutineTask
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class AddToQueueAlbumCoroutine(private val albumUi: Album,
                               private val viewModel: AlbumViewModel) : CoroutineTask {

    constructor(albumUi: Album, viewModel: AlbumViewModel, completion: Continuation<*>?) : this(albumUi, viewModel)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val queue = ArrayList(ListUtils.copySongs(albumUi.songs))
        viewModel.repository.addSongsToQueue(queue)
        // The refresh runs after the repository write so that it sees the added songs.
        viewModel.musicSourceRegistry.refreshQueue()
        // This posts the number of album songs added, not the queue's new total length.
        viewModel.albumCount.postValue(queue.size)

        EventBus.getDefault().post(PlaylistChangedEvent(queue))
    }
}
