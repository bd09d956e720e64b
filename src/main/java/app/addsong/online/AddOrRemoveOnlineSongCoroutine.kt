/*
 * A CoroutineTask that applies one tap. It reads song.isAdded and the view model's playlist id,
 * then either writes the song's playlist row or deletes it through the DAO.
 */
package app.addsong.online

import app.mapper.toSongPlaylist
import app.util.CoroutineTask
import com.aldano.music.mp3downloader.userinterface.asakaddsongtoplaylist.online.OnlineViewModel
import kotlinx.coroutines.CoroutineScope
import model.Song
import kotlin.coroutines.Continuation

/**
 * Applies a tap on an online song of the add-songs screen: an added song joins the playlist being
 * edited (as an online entry, streamed when played), a song no longer added leaves it.
 */
class AddOrRemoveOnlineSongCoroutine(private val song: Song, private val viewModel: OnlineViewModel) : CoroutineTask {

    /**
     * The continuation is not stored. This builds the same task as the primary constructor.
     */
    constructor(song: Song, viewModel: OnlineViewModel, completion: Continuation<*>?) : this(song, viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        val dao = viewModel.repository.appProvider.getDao()
        val playlistId = viewModel.playlistId
        if (song.isAdded) {
            // Reuses the song's existing row in this playlist, if any.
            val row = dao.getSongPlaylist(song.mediaId, playlistId)
            // An existing row passes its id so the insert targets that row. Otherwise 0 is passed,
            // for example a song not yet in playlist 3 gives a row with id 0 and playlistId 3,
            // stamped with the current time.
            dao.insertSongPlaylist(song.toSongPlaylist(row?.id ?: 0, playlistId, System.currentTimeMillis()))
        } else {
            // Removal is keyed by playlist and media id, so it also covers a song that has no row.
            dao.removeSongFromPlaylist(playlistId, song.mediaId)
        }
    }
}
