/*
 * Loads every album through the repository and posts the result to the view model's albums value.
 * It posts loading first and success once the list is ready.
 */
package album

import com.aldano.music.mp3downloader.userinterface.asakmain.album.AlbumViewModel
import app.resource.Resource
import app.util.CoroutineTask
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class LoadAllAlbumCoroutine(private val viewModel: AlbumViewModel) : CoroutineTask {

    // Java callers pass a trailing completion, which the launcher supplies itself.
    constructor(viewModel: AlbumViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Loading is posted before the suspending read so that observers can show progress while
        // device songs are grouped.
        viewModel.albums.postValue(Resource.loading())
        val albums = viewModel.repository.getAllAlbums()

        viewModel.albums.postValue(Resource.success(albums))

    }
}
