/*
 * Loads one playlist with its songs for a detail screen. loadDetailPlaylist stores the id, fetches
 * inside a coroutine, keeps the result in playlist and posts it once to observers.
 */
package com.aldano.music.mp3downloader.userinterface.asakplaylist

import com.aldano.music.mp3downloader.userinterface.BasePlayerViewModel
import app.playlist.detail.DetailPlaylistRepository
import playlist.model.PlaylistWithSongs
import model.Song
import app.repository.SimpleSingleLiveEvent
import app.resource.Resource
import service.MusicServiceConnection
import app.util.CoroutineLauncher.launch

class DetailPlaylistViewModel(private val mRepository: DetailPlaylistRepository, mMusicServiceConnection: MusicServiceConnection) :
    BasePlayerViewModel(mRepository, mMusicServiceConnection) {

    val playlistResult = SimpleSingleLiveEvent<Resource<PlaylistWithSongs>>()
    val songsResult = SimpleSingleLiveEvent<Resource<Song>>()
    var playlist: PlaylistWithSongs? = null
    /**
     * Stays -1 until loadDetailPlaylist is first called.
     */
    var playlistId = -1

    fun loadDetailPlaylist(playlistId: Int) {
        this.playlistId = playlistId
        launch {
            playlist = mRepository.getPlaylistWithSongs(playlistId)
            // A null result posts nothing, so observers get no event.
            playlist?.let { playlistResult.postValue(Resource.success(it)) }
        }
    }
}
