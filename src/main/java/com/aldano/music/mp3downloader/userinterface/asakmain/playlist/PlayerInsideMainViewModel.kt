/*
 * Builds the list of playlists for the main screen and publishes it as a one-shot event.
 * loadPlaylist rebuilds the shared playlist array inside a coroutine. It clears the array, puts
 * one fixed entry at index 0 and appends every stored playlist mapped through PlaylistSongMapper.
 * It then posts that same array instance. This class never posts to playlistPosition or
 * playlistLoading.
 */
package com.aldano.music.mp3downloader.userinterface.asakmain.playlist

import app.common.PlaylistSongMapper
import app.repository.SimpleSingleLiveEvent
import app.resource.Resource
import service.MusicServiceConnection
import app.util.CoroutineLauncher
import com.aldano.music.mp3downloader.userinterface.BasePlayerViewModel
import playlist.PlaylistRepository
import playlist.model.PlaylistUI

class PlayerInsideMainViewModel(private val mRepository: PlaylistRepository,
                                mMusicServiceConnection: MusicServiceConnection) : BasePlayerViewModel(mRepository, mMusicServiceConnection) {

    @JvmField
    val playlistSongs = SimpleSingleLiveEvent<Resource<List<PlaylistUI>>>()
    @JvmField
    val playlistPosition = SimpleSingleLiveEvent<Int>()
    @JvmField
    val playlistLoading = SimpleSingleLiveEvent<Boolean>()
    val playlist = ArrayList<PlaylistUI>()

    // The base class keeps the repository as a BaseRepository; the playlist tasks need this type.
    val playlistRepository: PlaylistRepository
        get() = mRepository


    fun loadPlaylist(){
        CoroutineLauncher.launch {

            // The array is reused rather than replaced, so observers hold this same object and see
            // it cleared by the next load.
            playlist.clear()
            // placeholder entry shown at the top of the list
            playlist.add(PlaylistUI(-10,"","","", System.currentTimeMillis()))
            // With no stored playlists, the posted list holds only the fixed first entry.
            playlist.addAll(mRepository.appProvider.getDao().getAllPlaylists().map { PlaylistSongMapper.map(it) })

            playlistSongs.postValue(Resource.success(playlist))
        }
    }
}
