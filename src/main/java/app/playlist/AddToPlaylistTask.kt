/*
 * CoroutineTask wrapper: invoke hands the songs and the chosen playlist id to the sheet view
 * model's addSongToPlaylistCoroutine, which does the work; the scope and the extra constructor's
 * completion go unused.
 */
package app.playlist

import app.util.CoroutineTask
import com.aldano.music.mp3downloader.widgets.playlist.DialogSelectPlaylistViewModel
import kotlinx.coroutines.CoroutineScope
import model.Song
import kotlin.coroutines.Continuation

/**
 * Adds the songs to the playlist picked in the add-to-playlist sheet.
 */
class AddToPlaylistTask(
    private val songs: List<Song>,
    private val viewModel: DialogSelectPlaylistViewModel,
    private val playlistId: Int
) : CoroutineTask {

    constructor(
        songs: List<Song>,
        viewModel: DialogSelectPlaylistViewModel,
        playlistId: Int,
        completion: Continuation<*>?
    ) : this(songs, viewModel, playlistId)

    override suspend fun invoke(scope: CoroutineScope) = viewModel.addSongToPlaylistCoroutine(songs, playlistId)
}
