/*
 * Loads the music source registry once, when the view model is created. It then posts true on
 * done; if load throws, nothing is posted.
 */
package com.aldano.music.mp3downloader.userinterface.asaknotifi

import androidx.lifecycle.ViewModel
import app.repository.SimpleSingleLiveEvent
import model.MusicSourceRegistry
import app.util.CoroutineLauncher

internal class ResultNotificationViewModel : ViewModel() {
    // A field, as NotificationActivity (Java) reads it.
    @JvmField
    var done : SimpleSingleLiveEvent<Boolean> = SimpleSingleLiveEvent()
    init {
        CoroutineLauncher.launch {
             MusicSourceRegistry.instance.load()
            done.postValue(true)
        }
    }

}
