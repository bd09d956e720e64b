package com.aldano.music.mp3downloader.userinterface.asaknowplaying

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import util.ListUtils
import app.devicelist.PlaybackSnapshot
import app.nowplaying.NowPlayingRepository
import app.repository.SingleLiveEvent
import app.resource.Resource
import service.MusicServiceConnection
import sort.SongSorter
import model.MusicSourceRegistry
import model.Song
import com.aldano.music.mp3downloader.base.AsakApplication
import com.aldano.music.mp3downloader.base.basemodules.appdatabase.AppProvider
import com.aldano.music.mp3downloader.userinterface.BasePlayerViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NowPlayingActivityViewModel(
    private val mRepository: NowPlayingRepository,
    val allMusicProvider: MusicSourceRegistry,
    mMusicServiceConnection: MusicServiceConnection) : BasePlayerViewModel(mRepository, mMusicServiceConnection) {


    val songSorter = SongSorter()

    /** The repository, for the queue and recommendation functions of app.nowplaying. */
    val nowPlayingRepository = mRepository

    /** The MEDIA_ID the recommendations were last loaded for. */
    @JvmField
    var currentMediaId: String? = null

    val nowPlayingSongs : ArrayList<Song> = arrayListOf()

    val allSongs : ArrayList<Song> = arrayListOf()
    private val nowPlayingLiveData = SingleLiveEvent<Resource<List<Song>>>()
    val allSongsLiveData = SingleLiveEvent<Resource<List<Song>>>()
    @JvmField
    val nowPlayingPublic : LiveData<Resource<List<Song>>> = nowPlayingLiveData
    @JvmField
    val allSongsPublic : LiveData<Resource<List<Song>>> = allSongsLiveData
    var sortOrder = "-p"

    // The streams NowPlayingActivity observes, under the names it reads them by. Each is the one
    // its ObserverAdapter kind shows: 0 loading, 1 snapshot, 2 shuffle button, 3 repeat button,
    // 4 position, 5 song added to the queue, 6 queue change result, 9 playlist created.
    @JvmField
    val loadingLiveData: LiveData<Boolean> = loadingLink

    @JvmField
    val playbackSnapshotLiveData: LiveData<PlaybackSnapshot> = playbackSnapshot

    @JvmField
    val shuffleEnabledLiveData: LiveData<Boolean> = shuffleEnabled

    @JvmField
    val repeatModeLiveData: LiveData<Int> = repeatModeLive

    @JvmField
    val positionLiveData: LiveData<Long> = positionLive

    /** Kind 5, a song added to the queue. Nothing posts it: this view model's own queue additions
     * report on songResult (kind 6). */
    @JvmField
    val songQueuedLiveData = MutableLiveData<Song>()

    /** songResult once an addition has finished: its loading step carries no song. */
    @JvmField
    val songResultLiveData: LiveData<Resource<Song>> = MediatorLiveData<Resource<Song>>().apply {
        addSource(songResult) { if (it.data != null) value = it }
    }

    @JvmField
    val playlistCreatedLiveData: LiveData<Resource<Boolean>> = playlistCreated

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
            val playing = mRepository.mAppProvider.getDao().getAllNowPlaying()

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
            val repository = NowPlayingRepository(contentResolver, mAppProvider)
            val allMusicProvider = MusicSourceRegistry.instance

            return NowPlayingActivityViewModel(
                repository, allMusicProvider,musicServiceConnection
            ) as T
        }
    }

}
