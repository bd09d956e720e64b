package com.aldano.music.mp3downloader.userinterface.asaknowplaying

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import mapper.ListUtils
import app.nowplaying.NowPlayingRepository
import app.repository.SingleLiveEvent
import app.resource.Resource
import service.MusicServiceConnection
import sort.SongSorter
import source.MusicSourceRegistry
import source.Song
import com.aldano.music.mp3downloader.base.AsakApplication
import com.aldano.music.mp3downloader.base.basemodules.appdatabase.AppProvider
import com.aldano.music.mp3downloader.userinterface.BasePlayerViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NowPlayingActivityViewModel(
    private val mRepository: NowPlayingRepository,
    private val allMusicProvider: MusicSourceRegistry,
    mMusicServiceConnection: MusicServiceConnection) : BasePlayerViewModel(mRepository, mMusicServiceConnection) {


    private val songSorter = SongSorter()

    val nowPlayingSongs : ArrayList<Song> = arrayListOf()

    val allSongs : ArrayList<Song> = arrayListOf()
    private val nowPlayingLiveData = SingleLiveEvent<Resource<List<Song>>>()
    private val allSongsLiveData = SingleLiveEvent<Resource<List<Song>>>()
    val nowPlayingPublic : LiveData<Resource<List<Song>>> = nowPlayingLiveData
    val allSongsPublic : LiveData<Resource<List<Song>>> = allSongsLiveData
    var sortOrder = "-p"

    private var isLoading = false

    fun loadAllSongNowPlaying(){
        viewModelScope.launch {

            // viewModelScope runs on the main thread, so this check-and-set is not interleaved. A
            // call made while a load is in flight is dropped rather than queued.
            if (isLoading) return@launch
            isLoading = true
            // The flag is already set during this delay, so repeated calls within the 100 ms are
            // ignored.
            delay(100)
            nowPlayingSongs.clear()
            val playing = mRepository.appProvider9.getDao().getAllNowPlaying()

            nowPlayingSongs.addAll(playing.map { ListUtils.toSong(it) })

            // This posts the shared nowPlayingSongs instance, which the next load clears and
            // refills.
            nowPlayingLiveData.postValue(Resource.success(nowPlayingSongs))
            isLoading = false

        }
    }


    /**
     * The cast is unchecked because create always builds a NowPlayingActivityViewModel, whatever
     * modelClass asks for.
     */
    @Suppress("UNCHECKED_CAST")
    class NowPlayingViewModelFactory(
        private val musicServiceConnection: MusicServiceConnection
    ) : ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val contentResolver = AsakApplication.appContext.contentResolver
            val mAppProvider = AppProvider.instance
            val repository9 = NowPlayingRepository(contentResolver, mAppProvider)
            val allMusicProvider = MusicSourceRegistry.instance

            return NowPlayingActivityViewModel(
                repository9, allMusicProvider,musicServiceConnection
            ) as T
        }
    }

}
