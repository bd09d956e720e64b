/*
 * Deletes the given songs from the stored now-playing queue, refreshes the music provider, reloads
 * the queue list, then announces the removal over EventBus.
 */
package app.nowplaying

import app.event.RemoveSongsEvent
import com.aldano.music.mp3downloader.userinterface.asaknowplaying.NowPlayingActivityViewModel
import org.greenrobot.eventbus.EventBus

suspend fun NowPlayingActivityViewModel.removeItems(songs: List<model.Song>) {
    songs.forEach {
        nowPlayingRepository.mAppProvider.getDao().deleteNowPlaying(it.id)
    }
    allMusicProvider.refresh()
    // The queue list shows the rows that are left.
    loadAllSongNowPlaying()
    EventBus.getDefault().post(RemoveSongsEvent(songs))
}
