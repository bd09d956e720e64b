/*
 * Deletes one song from the stored queue, refreshes the music provider and posts its removal
 * event, without reloading the queue list as removeItems does.
 */
package app.nowplaying

import app.event.RemoveSongEvent
import com.aldano.music.mp3downloader.userinterface.asaknowplaying.NowPlayingActivityViewModel
import org.greenrobot.eventbus.EventBus

suspend fun NowPlayingActivityViewModel.remove(song: model.Song) {
    nowPlayingRepository.mAppProvider.getDao().deleteNowPlaying(song.id)
    allMusicProvider.refresh()
    EventBus.getDefault().post(RemoveSongEvent(song))
}
