package app.nowplaying

import app.event.RemoveSongsEvent
import com.aldano.music.mp3downloader.userinterface.asaknowplaying.NowPlayingActivityViewModel
import org.greenrobot.eventbus.EventBus

suspend fun NowPlayingActivityViewModel.removeItems(songs: List<app.data.entity.Song>) {
    // Rows are deleted one at a time, but the refresh and event happen once for the whole list.
    songs.forEach {
        repository9.mAppProvider.getDao().deleteNowPlaying(it.id)
    }
    allMusicProvider.refresh()
    EventBus.getDefault().post(RemoveSongsEvent(songs))
}
