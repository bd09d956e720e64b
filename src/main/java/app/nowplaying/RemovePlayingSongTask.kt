/*
 * CoroutineTask wrapper: invoke removes the single song through the view model's remove and never
 * uses the scope; the second constructor takes a completion only to drop it.
 */
package app.nowplaying

import app.util.CoroutineTask
import com.aldano.music.mp3downloader.userinterface.asaknowplaying.NowPlayingActivityViewModel
import kotlinx.coroutines.CoroutineScope
import model.Song
import kotlin.coroutines.Continuation

/**
 * Removes one song from the now-playing queue.
 */
class RemovePlayingSongTask(
    private val viewModel: NowPlayingActivityViewModel,
    private val song: Song
) : CoroutineTask {

    constructor(viewModel: NowPlayingActivityViewModel, song: Song, completion: Continuation<*>?) : this(viewModel, song)

    override suspend fun invoke(scope: CoroutineScope) = viewModel.remove(song)
}
