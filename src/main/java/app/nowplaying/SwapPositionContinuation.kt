/*
 * Stores the order of models as the queue order; fromPosition and toPosition are not used for that
 * and are only posted in the event after reloading and refreshing.
 */
package app.nowplaying

import app.event.SwapPositionEvent
import com.aldano.music.mp3downloader.userinterface.asaknowplaying.NowPlayingActivityViewModel
import org.greenrobot.eventbus.EventBus

suspend fun NowPlayingActivityViewModel.swapPosition(
    models: ArrayList<model.Song>,
    fromPosition: Int,
    toPosition: Int
) {
    nowPlayingRepository.swapNowPlaying(models)
    loadAllSongNowPlaying()
    allMusicProvider.refresh()
    EventBus.getDefault()
        .post(SwapPositionEvent(fromPosition, toPosition))
}
