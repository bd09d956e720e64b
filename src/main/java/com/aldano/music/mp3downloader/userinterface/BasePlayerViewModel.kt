/*
 * Shared player view model logic that edits the playback queue and playlists on a coroutine and
 * reports results through single-shot live events. Each operation writes through the repository or
 * musicSourceRegistry, then saves or refreshes the registry. It then posts an EventBus event so
 * other parts of the app can react. Queue edits post loading and then success on songResult.
 * Playlist creation posts only success on playlistCreated.
 */
package com.aldano.music.mp3downloader.userinterface

import app.repository.BaseRepository
import app.repository.SimpleSingleLiveEvent
import app.repository.SingleLiveEvent
import app.resource.Resource
import app.data.entity.Playlist
import app.util.CoroutineLauncher
import service.MusicServiceConnection
import model.Song
import app.event.PlayAllEvent
import app.event.NewPlaylistEvent
import app.event.QueueChangedEvent
import app.event.SongPlayedEvent
import app.mapper.SongMapper
import com.aldano.music.mp3downloader.base.basemodules.sharepreference.PreferenceHelper
import com.aldano.music.mp3downloader.userinterface.asakdisplaybase.BaseViewModel
import org.greenrobot.eventbus.EventBus
import util.ListUtils

abstract class BasePlayerViewModel(
    mBaseRepository: BaseRepository,
    mMusicServiceConnection: MusicServiceConnection
) : BaseViewModel(mMusicServiceConnection) {

    val repository = mBaseRepository
    @JvmField
    val songResult = SingleLiveEvent<Resource<Song>>()
    @JvmField
    val playlistCreated = SingleLiveEvent<Resource<Boolean>>()
    @JvmField
    val songEvent = SimpleSingleLiveEvent<Resource<Song>>()
    val booleanEvent = SimpleSingleLiveEvent<Boolean>()

    init {
        // Reads a frame of a stack trace; the value is not used
        Throwable().stackTrace[1]
    }

    fun addSongToPlayNext(song: Song) = CoroutineLauncher.launch {
        //If it have not playing song, just play this song
        val currentSong = PreferenceHelper.instance.lastSong ?: run {
            this@BasePlayerViewModel.playMedia(song)
            return@launch
        }

        songResult.postValue(Resource.loading())


        val newData = ArrayList(musicSourceRegistry.songs)
        val currentPosition = newData.indexOfFirst { it.id == currentSong.id }
        // If the current song is not in the queue, the song is appended instead, and
        // addSongToQueue posts its own loading state a second time.
        if (currentPosition < 0) {
            addSongToQueue(song)
            return@launch
        }
        song.timestamp = System.currentTimeMillis()
        // The song goes right after the current one in a copy of the queue: if the current song is
        // at index 2, the new song lands at index 3 and later songs shift by one.
        newData.add(currentPosition + 1, song)
        musicSourceRegistry.saveSongs(newData)
        EventBus.getDefault().post(SongPlayedEvent(song))
        songResult.postValue(Resource.success(song))
    }

    /** The player dialog's "add to playing list": the song goes to the end of the queue. */
    fun addToPlaylist(song: Song) = addSongToQueue(song)

    fun addSongToQueue(song: Song) = CoroutineLauncher.launch {
        songResult.postValue(Resource.loading())
        val nowPlaying = ListUtils.toNowPlaying(song)
        repository.appProvider.insertNowPlaying(nowPlaying, false)
        // The refresh follows the insert and comes before the event, so listeners are notified
        // only after the registry has been asked to update.
        musicSourceRegistry.refresh()
        EventBus.getDefault().post(QueueChangedEvent(nowPlaying))
        songResult.postValue(Resource.success(song))
    }


    fun createNewPlaylist(song: Song, name: String?) = CoroutineLauncher.launch {
        val playlistId = repository.insertPlaylist(Playlist(0, name, "", "", System.currentTimeMillis()))
        val mediaSongId = song.mediaId
        // If the song is already linked to this playlist, its row id is reused; otherwise 0 is
        // passed to the mapper.
        val existingId = repository.appProvider.musicDao().getSongInPlaylist(mediaSongId, playlistId)?.id ?: 0
        val sp = SongMapper.toSongPlaylist(song, existingId, playlistId, System.currentTimeMillis())

        repository.appProvider.musicDao().insertSongPlaylist(sp)
        playlistCreated.postValue(Resource.success(true))
        EventBus.getDefault().post(NewPlaylistEvent())
    }

    fun playAllSong(allSong: List<Song>) = CoroutineLauncher.launch {
        // An empty list returns early, so the current queue is left untouched.
        if (allSong.isEmpty()) {
            return@launch
        }
        // Clearing before adding makes the queue hold only the given songs.
        repository.appProvider.musicDao().deleteAllNowPlaying()
        repository.addAllNowPlaying(allSong)
        musicSourceRegistry.refresh()
        val event = PlayAllEvent()
        EventBus.getDefault().post(event)
    }
}
