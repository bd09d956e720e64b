/*
 * Fetches top songs for currentPage, maps each to a Song flagged isAdded if it is already in the
 * playlist, replaces songs, and posts loading then success through liveData;
 * OnlineLoadTopCoroutine runs this as a CoroutineTask.
 */
package app.addsong.online

import app.mapper.MediaMetadataMapper
import app.resource.Resource
import com.aldano.music.mp3downloader.userinterface.asakaddsongtoplaylist.online.OnlineViewModel
import app.util.CoroutineTask
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun OnlineViewModel.loadTopSongs(playlistId: Int){
    liveData.postValue(Resource.loading())
    val topList = repository.getTopSongs(currentPage)
    songs.clear()
    songs.addAll( topList.map {
        MediaMetadataMapper.toSong(it).apply {
            // One repository lookup per song on the page.
            isAdded = repository.checkSongInPlaylist(mediaId, playlistId)
        }
    } )

    liveData.postValue(Resource.success(songs))
    // Set only after success is posted, so a failed fetch leaves isLoaded unchanged.
    isLoaded = true
}

/**
 * Loads the top songs for the online tab of the add-songs screen.
 */
class OnlineLoadTopCoroutine(private val viewModel: OnlineViewModel, private val playlistId: Int) : CoroutineTask {

    constructor(viewModel: OnlineViewModel, playlistId: Int, completion: Continuation<*>?) : this(viewModel, playlistId)

    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadTopSongs(playlistId)
}
