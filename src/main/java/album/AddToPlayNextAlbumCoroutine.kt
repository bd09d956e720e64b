/*
 * Inserts an album's songs into the now-playing list right after the song last played, keeping
 * album order. If nothing was played yet, it plays the whole album. If the last song is not in the
 * list, it hands off to AddToQueueAlbumCoroutine.
 */
package album

import com.aldano.music.mp3downloader.base.basemodules.sharepreference.PreferenceHelper
import com.aldano.music.mp3downloader.userinterface.asakmain.album.AlbumViewModel
import app.util.CoroutineLauncher
import event.SongChangedEvent
import org.greenrobot.eventbus.EventBus
import app.resource.Resource
import app.util.CoroutineTask
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class AddToPlayNextAlbumCoroutine(private val albumUi: Album,
                                  private val viewModel: AlbumViewModel) : CoroutineTask {

    constructor(albumUi: Album, viewModel: AlbumViewModel, completion: Continuation<*>?) : this(albumUi, viewModel)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {

        val songs = albumUi.songs
        val nowSong = PreferenceHelper.instance.lastSong
        if (nowSong == null) {
            // With no last song there is no place to insert after, so the album simply starts
            // playing.
            viewModel.playAllSong(songs)

            return
        }

        viewModel.songResult.postValue(Resource.loading())
        val songs2 = ArrayList(viewModel.musicSourceRegistry.songs)
        // indexOfFirst returns -1 when the last song is missing from the now-playing copy, which
        // leads to the queue fallback below.
        var markBaseIndex = songs2.indexOfFirst { it.songId() == nowSong.songId() }
        if (markBaseIndex < 0) {
            CoroutineLauncher.launch {
                AddToQueueAlbumCoroutine(albumUi, viewModel).run()
            }

            return
        }
        // For example, with the last song at index 2 and a three-song album, the songs land at 3,
        // 4 and 5. The registry update, the event and the success post happen once per inserted
        // song.
        songs.forEach { song ->
            song.setAddedTime(System.currentTimeMillis())
            // each song goes right after the previous one, keeping the album order
            songs2.add(++markBaseIndex, song)
            viewModel.musicSourceRegistry.addAllNowPlaying(songs2)
            EventBus.getDefault().post(SongChangedEvent(song))

            viewModel.songResult.postValue(Resource.success(song))
        }
    }
}
