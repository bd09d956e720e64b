/*
 * invoke inserts the playlist row first because the song rows need the id it returns, then one
 * song row per song, then posts success on playlistCreated and a NewPlaylistEvent.
 */
package app.scan

import app.data.entity.Playlist
import app.event.NewPlaylistEvent
import app.mapper.SongMapper
import app.resource.Resource
import app.util.CoroutineTask
import com.aldano.music.mp3downloader.userinterface.BasePlayerViewModel
import com.aldano.music.mp3downloader.userinterface.asakmain.playlist.PlayerInsideMainViewModel
import com.aldano.music.mp3downloader.userinterface.asaknowplaying.NowPlayingActivityViewModel
import kotlinx.coroutines.CoroutineScope
import model.Song
import org.greenrobot.eventbus.EventBus
import kotlin.coroutines.Continuation

/**
 * Creates a playlist with the given name, holding the given songs in their list order, then reports
 * it as BasePlayerViewModel.createNewPlaylist does.
 */
class CreatePlaylistTask private constructor(
    private val viewModel: BasePlayerViewModel,
    private val name: String,
    private val songs: List<Song>
) : CoroutineTask {

    // From the playlists tab: an empty playlist.
    constructor(viewModel: PlayerInsideMainViewModel, name: String, completion: Continuation<*>?) :
        this(viewModel, name, emptyList())

    // From the now-playing queue: a playlist of the selected songs.
    constructor(viewModel: NowPlayingActivityViewModel, name: String, songs: ArrayList<Song>, completion: Continuation<*>?) :
        this(viewModel, name, songs)

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.repository
        // One timestamp serves as the playlist's time and as the base of every song position.
        val now = System.currentTimeMillis()
        // The returned id, not the 0 passed in, is what the song rows are filed under.
        val playlistId = repository.insertPlaylist(Playlist(0, name, "", "", now))
        // Position is the time added; now + index keeps the list order.
        songs.forEachIndexed { index, song ->
            repository.appProvider.getDao().insertSongPlaylist(SongMapper.toSongPlaylist(song, 0, playlistId, now + index))
        }
        // Example: two songs at now 1000 get positions 1000 and 1001; with no songs the loop is
        // skipped and success is still posted.
        viewModel.playlistCreated.postValue(Resource.success(true))
        EventBus.getDefault().post(NewPlaylistEvent())
    }
}
