/*
 * CoroutineTask wrapper: invoke runs the sheet view model's loadPlaylistCoroutine and ignores the
 * scope, so all of the loading is that method's work.
 */
package app.playlist

import app.util.CoroutineTask
import com.aldano.music.mp3downloader.widgets.playlist.DialogSelectPlaylistViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Loads the playlists shown by the add-to-playlist sheet.
 */
class LoadPlaylistsTask(private val viewModel: DialogSelectPlaylistViewModel) : CoroutineTask {

    // Java callers pass a trailing completion, which the launcher supplies itself.
    constructor(viewModel: DialogSelectPlaylistViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadPlaylistCoroutine()
}
