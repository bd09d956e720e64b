/*
 * invoke builds a fresh DeleteSongCoroutine for the same song and runs it in the given scope, so a
 * retry repeats the whole scan-then-delete path.
 */
package app.scan

import app.util.CoroutineTask
import com.aldano.music.mp3downloader.userinterface.BasePlayerViewModel
import kotlinx.coroutines.CoroutineScope
import model.Song
import kotlin.coroutines.Continuation

/**
 * Runs the delete again once the user has answered the storage consent request that a
 * RecoverableSecurityException asked for.
 */
class RetryDeleteSongCoroutine(
    private val viewModel: BasePlayerViewModel,
    private val song: Song
) : CoroutineTask {

    constructor(viewModel: BasePlayerViewModel, song: Song, completion: Continuation<*>?) : this(viewModel, song)

    override suspend fun invoke(scope: CoroutineScope) = DeleteSongCoroutine(viewModel, song).invoke(scope)
}
