package com.aldano.music.mp3downloader.userinterface.asaknotifi

import androidx.lifecycle.ViewModel
import app.repository.SimpleSingleLiveEvent
import source.ProviderMusicSource
import app.util.CoroutineLauncher

internal class ResultNotificationViewModel : ViewModel() {
    var done : SimpleSingleLiveEvent<Boolean> = SimpleSingleLiveEvent()
    init {
        // Runs once per ViewModel, and done is posted only after load returns.
        CoroutineLauncher.launch {
             ProviderMusicSource.instance.load()
            done.postValue(true)
        }
    }

}
