/*
 * Keeps a one-shot list of the songs stored on the device and reloads it whenever the external
 * audio media store changes. Init only registers the observer and does not load anything, so the
 * first list comes from a caller invoking loadAllSongInDevice. The observer is tied to a
 * main-looper handler, and onCleared unregisters it so it does not outlive the view model. The
 * observer's reloads and a caller's first load all go through loadAllSongInDevice, and each call
 * starts its own coroutine.
 */
package com.aldano.music.mp3downloader.userinterface.asakmain.devicelist

import android.database.ContentObserver
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import app.devicelist.DeviceRepository
import app.repository.SimpleSingleLiveEvent
import app.resource.Resource
import service.MusicServiceConnection
import model.Song
import app.util.CoroutineLauncher
import com.aldano.music.mp3downloader.base.AsakApplication
import com.aldano.music.mp3downloader.userinterface.BasePlayerViewModel

class DeviceListInsideViewModel(
    private val mRepository: DeviceRepository,
    mMusicServiceConnection: MusicServiceConnection) : BasePlayerViewModel(mRepository, mMusicServiceConnection) {

    lateinit var contentObserver : ContentObserver
    val songs : SimpleSingleLiveEvent<Resource<List<Song>>> = SimpleSingleLiveEvent()


    var contentLoaded = false;

    init {
        val mainHandler = Handler(Looper.getMainLooper())

        // Reload the device songs whenever the media store changes
        contentObserver = object : ContentObserver(mainHandler) {
            override fun onChange(selfChange: Boolean) {
                // selfChange is ignored, so any change under the collection triggers a full reload
                // rather than a partial update.
                loadAllSongInDevice()
            }
        }

        val contentResolver = AsakApplication.appContext.contentResolver
        // Passing true also delivers changes to individual track URIs beneath the collection.
        contentResolver.registerContentObserver(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, true, contentObserver)
    }

    fun loadAllSongInDevice(){
        CoroutineLauncher.launch {
            val data = mRepository.getAllSongInDevice()
            // postValue may be called off the main thread; if two values are posted before
            // delivery, only the later one reaches the observer.
            songs.postValue(Resource.success(data))
            // The flag is set only after the first successful post and is never reset to false.
            contentLoaded = true

        }
    }

    override fun onCleared() {
        super.onCleared()
        AsakApplication.appContext.contentResolver.unregisterContentObserver(contentObserver)
    }
}
