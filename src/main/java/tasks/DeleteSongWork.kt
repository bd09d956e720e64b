/*
 * Coroutine task for the playlist detail screen. It removes the song, keyed by its mediaId, from
 * the playlist in viewModel.playlistId through the DAO. It then posts the removed song as a
 * success Resource on songsResult. The post comes after the DAO call, so a delete that throws
 * posts nothing.
 */
package tasks

import app.resource.Resource
import app.util.CoroutineTask
import com.aldano.music.mp3downloader.userinterface.asakplaylist.DetailPlaylistViewModel
import kotlinx.coroutines.CoroutineScope
import model.Song
import kotlin.coroutines.Continuation

/**
 * Removes a song from the playlist shown on the playlist detail screen, then posts it on
 * songsResult.
 */
class DeleteSongWork(
    private val viewModel: DetailPlaylistViewModel,
    private val song: Song
) : CoroutineTask {

    constructor(viewModel: DetailPlaylistViewModel, song: Song, completion: Continuation<*>?) : this(viewModel, song)

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.appProvider.getDao().removeSongFromPlaylist(viewModel.playlistId, song.mediaId)
        viewModel.songsResult.postValue(Resource.success(song))
    }
}
