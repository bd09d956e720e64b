/*
 * Mirrors a music service connection's playback state, metadata, playing flag and repeat mode into
 * LiveData for screens, and sends play, repeat and shuffle commands back through the connection's
 * transport controls. Construction attaches observers to the connection with observeForever and
 * registers with EventBus; onCleared detaches them all, stops the handler and unregisters. The
 * playback-state observer caches the latest state, which currentPosition moves forward in time. A
 * main-looper handler polls that position every 100 ms while the playing flag is true. Repeat and
 * shuffle choices go to the session as custom actions, are stored in preferences and are posted to
 * LiveData for the UI.
 */
package com.aldano.music.mp3downloader.userinterface.asakdisplaybase

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.annotation.CallSuper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.util.CoroutineLauncher
import app.devicelist.PlaybackSnapshot
import events.LoadingLinkMusicEvent
import app.event.MediaUpdateEvent
import model.MusicSourceRegistry
import model.Song
import preferences.AppPreferences
import service.EMPTY_PLAYBACK_STATE
import service.MusicServiceConnection
import service.NOTHING_PLAYING
import util.ListUtils
import com.aldano.music.mp3downloader.base.basemodules.appdatabase.AppProvider
import com.aldano.music.mp3downloader.base.basemodules.sharepreference.PreferenceHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Subclasses inherit one set of forever-observers on the connection; they stay attached until
 * onCleared runs.
 */
abstract class BaseViewModel(
    val mMusicServiceConnection: MusicServiceConnection
) : ViewModel() {
    /** [mMusicServiceConnection] under the names the Java screens read. */
    @JvmField
    val musicServiceConnection = mMusicServiceConnection

    /**
     * A third name for the same connection; all three fields hold one object.
     */
    @JvmField
    val mediaConnection = mMusicServiceConnection

    val musicSourceRegistry = MusicSourceRegistry.instance

    /**
     * Written by playbackStateObserver and read by currentPosition and metadataObserver; it holds
     * EMPTY_PLAYBACK_STATE until the connection reports a state.
     */
    var playbackState: PlaybackStateCompat = EMPTY_PLAYBACK_STATE

    /**
     * Set false in onCleared so that a positionUpdater run does not post itself again.
     */
    var isActive: Boolean = true

    val appProvider = AppProvider.instance

    /**
     * Carries state and metadata together, so an observer gets both in one value.
     */
    val playbackSnapshot = MutableLiveData<PlaybackSnapshot>()
    val shuffleEnabled = MutableLiveData<Boolean>()
    val repeatModeLive = MutableLiveData<Int>()

    val loadingLink = MutableLiveData<Boolean>()

    val currentSong = MutableLiveData<Song>()
    /**
     * Starts at 0 so the position has a value before any state arrives.
     */
    val positionLive = MutableLiveData<Long>().apply { postValue(0) }

    val playbackStateObserver = Observer<PlaybackStateCompat> { state ->
        playbackState = state
        // Pairs the new state with the connection's current metadata, or with NOTHING_PLAYING if
        // no metadata has come yet.
        playbackSnapshot.postValue(
            PlaybackSnapshot(state, mMusicServiceConnection.metadataLive.value ?: NOTHING_PLAYING)
        )
        // A seek or a pause moves the position without playback running.
        positionLive.postValue(currentPosition())
    }

    val isPlayingObserver = Observer<Boolean> {
        // The position is polled only while playing; starting playback starts the poll again.
        if (it) {
            // Removing first keeps a single poll chain; otherwise each true value would start
            // another 100 ms loop.
            handler.removeCallbacks(positionUpdater)
            handler.post(positionUpdater)
        }
    }

    val repeatModeObserver = Observer<Int> {
        repeatModeLive.postValue(it)
    }

    /**
     * Pairs the new metadata with the cached state, not with the connection's state LiveData.
     */
    val metadataObserver = Observer<MediaMetadataCompat> {
        playbackSnapshot.postValue(PlaybackSnapshot(playbackState, it))
    }
    /**
     * Tied to the main looper, so positionUpdater runs and reads isPlayingLive on the main thread.
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * Posts the playing position to [positionLive], then again every 100 ms while the session
     * plays and this view model is alive.
     */
    private val positionUpdater: Runnable = object : Runnable {
        override fun run() {
            positionLive.postValue(currentPosition())
            // The chain stops once playback stops; isPlayingObserver starts it again.
            if (isActive && mMusicServiceConnection.isPlayingLive.value == true) {
                handler.postDelayed(this, 100)
            }
        }
    }

    /** The position of the last reported state, moved on by the time since while it plays. */
    private fun currentPosition(): Long {
        val state = playbackState
        // When not playing the position stands still, e.g. a state paused at 30000 returns 30000.
        if (state.state != PlaybackStateCompat.STATE_PLAYING) {
            return state.position
        }
        // Example: position 10000, last update 2000 ms ago, speed 1.0 gives 12000; at speed 2.0 it
        // gives 14000.
        val elapsed = SystemClock.elapsedRealtime() - state.lastPositionUpdateTime
        return state.position + (elapsed * state.playbackSpeed).toLong()
    }

    init {
        EventBus.getDefault().register(this)
        mMusicServiceConnection.playbackStateLive.observeForever(playbackStateObserver)
        mMusicServiceConnection.metadataLive.observeForever(metadataObserver)
        mMusicServiceConnection.isPlayingLive.observeForever(isPlayingObserver)
        mMusicServiceConnection.repeatModeLive.observeForever(repeatModeObserver)
        // The first poll runs 100 ms after construction whether or not anything plays; it keeps
        // going only if playing.
        handler.postDelayed({
            positionUpdater.run()
        },100)
        // Shuffle comes from the stored preference, while repeat mode arrives from the session
        // through repeatModeObserver.
        shuffleEnabled.postValue(PreferenceHelper.instance.shuffle)
    }

    /**
     * Toggles play/pause when [song] is the item already loaded in the session,
     * otherwise starts playing it from its media id.
     */
    fun playSong(song: Song, pauseIfPlaying: Boolean = true) {
        val metadata = mMusicServiceConnection.metadataLive.value
        val transportControls = mMusicServiceConnection.transportControls
        val playbackState = mMusicServiceConnection.playbackStateLive.value
        // Buffering, playing or paused means the session has an item loaded; any other state falls
        // through to playFromMediaId.
        val isPrepared =
            playbackState != null && (playbackState.state == PlaybackStateCompat.STATE_BUFFERING ||
                    playbackState.state == PlaybackStateCompat.STATE_PLAYING ||
                    playbackState.state == PlaybackStateCompat.STATE_PAUSED)
        // The now-playing id is read from the metadata bundle as a long, with 0 if the key is
        // missing.
        if (isPrepared && metadata != null && song.id == metadata.bundle.getLong(
                "android.media.metadata.METADATA_KEY_NOWPLAYING_ID",
                0
            )
        ) {
            val currentState = mMusicServiceConnection.playbackStateLive.value ?: return
            val state = currentState.state
            // Buffering counts as playing; with pauseIfPlaying false, tapping the current song
            // leaves it playing.
            if (state == PlaybackStateCompat.STATE_BUFFERING || state == PlaybackStateCompat.STATE_PLAYING) {
                if (pauseIfPlaying) {
                    transportControls?.pause()
                }
                return
            }
            val actions = currentState.actions
            // Resumes only if the session offers ACTION_PLAY, or ACTION_PLAY_PAUSE while paused.
            if ((actions and PlaybackStateCompat.ACTION_PLAY) != 0L ||
                ((actions and PlaybackStateCompat.ACTION_PLAY_PAUSE) != 0L && state == PlaybackStateCompat.STATE_PAUSED)
            ) {
                transportControls?.play()
            }
            // Neither play nor pause is enabled: nothing to do.
            return
        }
        // Any other song, or no loaded item: the session is asked to load it by its id as a
        // string, with no extras; a null transportControls sends nothing.
        transportControls?.playFromMediaId(
            song.id.toString(),
            null
        )
    }

    /** Appends [song] to the queue and plays it, as [playNewMedia]. */
    fun playMedia(song: Song) = playNewMedia(song)

    /**
     * Inside one launch the queue is written and the registry loaded before currentSong and the
     * MediaUpdateEvent are posted.
     */
    fun playNewMedia(song: Song) {
        CoroutineLauncher.launch {
            val songs = ListUtils.createQueue(song)
            appProvider.insertToQueueNowPlaying(songs, true)
            musicSourceRegistry.load()
            currentSong.postValue(song)
            EventBus.getDefault().post(MediaUpdateEvent(ListUtils.toMediaUpdate(songs)))
        }
    }

    fun setRepeatMode(resetRepeat: Boolean) {
        val transportControls = mMusicServiceConnection.transportControls
        // A reset always sets REPEAT_NONE, whatever the current mode.
        if (resetRepeat) {
            val value = PreferenceHelper.RepeatMode.REPEAT_NONE.repeatValue
            transportControls?.sendCustomAction("android.support.v4.media.session.action.SET_REPEAT_MODE", Bundle().apply {
                this.putInt("android.support.v4.media.session.action.ARGUMENT_REPEAT_MODE", value)
            })
            AppPreferences.instance.put("key_repeat_mode", PreferenceHelper.RepeatMode.REPEAT_NONE)
        } else {
            // The cycle runs NONE to ALL to ONE and back to NONE; the session and the preference
            // both get the same new mode.
            val repeat = when (PreferenceHelper.instance.repeatMode) {
                PreferenceHelper.RepeatMode.REPEAT_ONE -> PreferenceHelper.RepeatMode.REPEAT_NONE
                PreferenceHelper.RepeatMode.REPEAT_ALL -> PreferenceHelper.RepeatMode.REPEAT_ONE
                PreferenceHelper.RepeatMode.REPEAT_NONE -> PreferenceHelper.RepeatMode.REPEAT_ALL
            }
            val value = repeat.repeatValue
            transportControls?.sendCustomAction("android.support.v4.media.session.action.SET_REPEAT_MODE", Bundle().apply {
                this.putInt("android.support.v4.media.session.action.ARGUMENT_REPEAT_MODE", value)
            })
            AppPreferences.instance.put("key_repeat_mode", repeat)
        }
    }

    /** Moves the repeat mode on to the next one (none, all, one) and shows it at once. */
    fun toggleRepeatMode() {
        setRepeatMode(false)
        // Posts the mode read back from preferences at once, instead of waiting for
        // repeatModeObserver.
        repeatModeLive.postValue(PreferenceHelper.instance.repeatMode.repeatValue)
    }

    fun toggleShuffle() {
        val transportControls = mMusicServiceConnection.transportControls
        // The new state is the opposite of the stored preference, not of the session's mode; the
        // session gets 1 for on and 0 for off.
        val enable = !PreferenceHelper.instance.shuffle
        val value: Int
        value = if (enable) 1 else 0
        transportControls?.sendCustomAction("android.support.v4.media.session.action.SET_SHUFFLE_MODE", Bundle().apply {
            this.putInt("android.support.v4.media.session.action.ARGUMENT_SHUFFLE_MODE", value)
        })
        AppPreferences.instance.put("key_shuffle_mode", enable)
        shuffleEnabled.postValue(enable)
    }

    /** Turns shuffle off when [resetShuffle], otherwise switches it over as [toggleShuffle]. */
    fun toggleShuffle(resetShuffle: Boolean) {
        if (resetShuffle) {
            // A reset always turns shuffle off, not over.
            shuffle(false)
        } else {
            toggleShuffle()
        }
    }

    /** Turns shuffle on or off: the session's shuffle mode, the preference and [shuffleEnabled]. */
    fun shuffle(enable: Boolean) {
        mMusicServiceConnection.transportControls?.sendCustomAction("android.support.v4.media.session.action.SET_SHUFFLE_MODE", Bundle().apply {
            this.putInt("android.support.v4.media.session.action.ARGUMENT_SHUFFLE_MODE", if (enable) 1 else 0)
        })
        AppPreferences.instance.put("key_shuffle_mode", enable)
        shuffleEnabled.postValue(enable)
    }

    /**
     * Marks [song] as a favourite, or unmarks it. The mark lives on the song object only: no table
     * keeps favourites.
     */
    fun toggleFavorite(song: Song) {
        song.isFavorite = !song.isFavorite
    }

    @CallSuper
    public override fun onCleared() {
        super.onCleared()
        with(mMusicServiceConnection) {
            // Each observeForever from init is removed here; one left attached would keep the
            // connection holding this view model.
            playbackStateLive.removeObserver(playbackStateObserver)
            metadataLive.removeObserver(metadataObserver)
            isPlayingLive.removeObserver(isPlayingObserver)
            repeatModeLive.removeObserver(repeatModeObserver)
        }
        isActive = false
        // Drops every pending handler post, including the delayed first poll from init.
        handler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
    }

    /**
     * The loading flag from the event goes straight to loadingLink.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoadingLinkMusic(event: LoadingLinkMusicEvent) {
        loadingLink.postValue(event.isLoading)
    }
}
