/*
 * CoroutineTask wrapper: invoke passes the reordered list together with the drag's start and end
 * indices to the view model's swapPosition without checking them, so the caller must keep them
 * consistent with the list; the scope and the extra constructor's completion are unused.
 */
package app.nowplaying

import app.util.CoroutineTask
import com.aldano.music.mp3downloader.userinterface.asaknowplaying.NowPlayingActivityViewModel
import kotlinx.coroutines.CoroutineScope
import model.Song
import kotlin.coroutines.Continuation

/**
 * Saves the queue order after a drag, with songs already in the new order.
 */
class SwapMediaPositionTask(
    private val viewModel: NowPlayingActivityViewModel,
    private val songs: ArrayList<Song>,
    private val fromPosition: Int,
    private val toPosition: Int
) : CoroutineTask {

    constructor(
        viewModel: NowPlayingActivityViewModel,
        songs: ArrayList<Song>,
        fromPosition: Int,
        toPosition: Int,
        completion: Continuation<*>?
    ) : this(viewModel, songs, fromPosition, toPosition)

    override suspend fun invoke(scope: CoroutineScope) = viewModel.swapPosition(songs, fromPosition, toPosition)
}
