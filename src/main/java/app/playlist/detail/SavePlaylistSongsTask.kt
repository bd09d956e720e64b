/*
 * Runs as a CoroutineTask against the detail view model's repository DAO and playlist id; it
 * removes rows first, then rewrites the row of each kept song.
 */
package app.playlist.detail

import app.mapper.SongMapper
import app.util.CoroutineTask
import com.aldano.music.mp3downloader.userinterface.asakplaylist.DetailPlaylistViewModel
import kotlinx.coroutines.CoroutineScope
import model.Song
import kotlin.coroutines.Continuation

/**
 * Saves a playlist's songs after editing: songs no longer in the list are removed, and each row's
 * position is re-stamped so that the playlist reads back in the given list order.
 */
class SavePlaylistSongsTask(
    private val songs: List<Song>,
    private val viewModel: DetailPlaylistViewModel
) : CoroutineTask {

    constructor(songs: ArrayList<Song>, viewModel: DetailPlaylistViewModel, completion: Continuation<*>?) : this(songs, viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        val dao = viewModel.repository.appProvider.getDao()
        val playlistId = viewModel.playlistId
        // One timestamp for the whole save, so positions are consecutive and strictly follow the
        // list index.
        val now = System.currentTimeMillis()
        // Songs taken out of the list while editing leave the playlist.
        val kept = songs.map { it.mediaId }.toSet()
        dao.getSongsFromPlaylist(playlistId).filter { it.mediaId !in kept }.forEach {
            dao.removeSongFromPlaylist(playlistId, it.mediaId)
        }
        songs.forEachIndexed { index, song ->
            // Replacing the song's existing row keeps its id; only the position changes.
            val row = dao.getSongPlaylist(song.mediaId, playlistId)
            // Example: list [c, a] over rows a, b, c removes b, then writes c at now and a at now
            // + 1. A song listed twice maps to one row, rewritten with its later index.
            dao.insertSongPlaylist(SongMapper.toSongPlaylist(song, row?.id ?: 0, playlistId, now + index))
        }
    }
}
