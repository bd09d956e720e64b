package app.nowplaying

import app.data.entity.RecommendMusic
import app.resource.Resource
import app.mapper.toSong
import com.aldano.music.mp3downloader.userinterface.asaknowplaying.NowPlayingActivityViewModel
import app.util.CoroutineTask
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun NowPlayingActivityViewModel.loadRecommendSong(fromCache: Boolean, searchQuery: String) {
    var songCont = 0
    val limit = 10
    // allSongs is reused between calls, so it is emptied first to keep earlier results from piling
    // up.
    allSongs.clear()
    if (fromCache.not()) {
        val deviceSong = nowPlayingRepository.getAllSongInDevice()
        val nowPlaying = nowPlayingRepository.mAppProvider.getDao().getAllNowPlaying()
        // Only songs that are not already queued are recommended
        deviceSong.forEach { song ->
            if (nowPlaying.find { it.mediaId == song.mediaId } == null) {
                // The check runs before the increment, so up to 11 songs are added (counts 0
                // through 10).
                if (songCont <= limit) {
                    songCont++
                    allSongs.add(song)
                }
            }
        }
    } else {
        var recommend = nowPlayingRepository.getCacheRecommend(searchQuery)
        if (recommend == null) {
            recommend = songSorter.search(searchQuery)
            // Empty results are not stored, so the same query is searched again on the next call.
            if (recommend.isNotEmpty()) {
                nowPlayingRepository.mAppProvider.getDao().insertRecommend(
                    RecommendMusic(searchQuery, recommend, System.currentTimeMillis())
                )
            }
        }
        val nowPlaying = nowPlayingRepository.mAppProvider.getDao().getAllNowPlaying()
        recommend.forEach { item ->
            if (nowPlaying.find { it.mediaId == item.id } == null) {
                if (songCont <= limit) {
                    songCont++
                    allSongs.add(item.toSong())
                }
            }
        }
    }
    // A copy of allSongs is posted on every call, also when it is empty, so the next load can
    // refill allSongs while the UI still holds this one.
    allSongsLiveData.postValue(Resource.success(ArrayList(allSongs)))
}

/**
 * Loads the recommendations for the song now playing: device songs for a local song, the cached or
 * searched online results for an online one.
 */
class LoadRecommendSongContinuation(
    private val isOnline: Boolean,
    private val viewModel: NowPlayingActivityViewModel,
    private val mediaId: String
) : CoroutineTask {

    constructor(
        isOnline: Boolean,
        viewModel: NowPlayingActivityViewModel,
        mediaId: String,
        completion: Continuation<*>?
    ) : this(isOnline, viewModel, mediaId)

    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadRecommendSong(isOnline, mediaId)
}
