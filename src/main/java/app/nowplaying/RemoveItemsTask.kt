/*
 * CoroutineTask wrapper: invoke passes the whole selection to the view model's removeItems in one
 * call and never uses the scope; the second constructor takes a completion only to drop it.
 */
package app.nowplaying

import app.util.CoroutineTask
import com.aldano.music.mp3downloader.userinterface.asaknowplaying.NowPlayingActivityViewModel
import kotlinx.coroutines.CoroutineScope
import model.Song
import kotlin.coroutines.Continuation

/**
 * Removes the selected songs from the now-playing queue.
 */
class RemoveItemsTask(
    private val songs: List<Song>,
    private val viewModel: NowPlayingActivityViewModel
) : CoroutineTask {

    constructor(songs: List<Song>, viewModel: NowPlayingActivityViewModel, completion: Continuation<*>?) : this(songs, viewModel)

    override suspend fun invoke(scope: CoroutineScope) = viewModel.removeItems(songs)
}
