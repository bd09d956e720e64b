/*
 * Connects the app to the playback service through the media browser framework. Building the
 * object starts the connection, and onConnected creates a controller from the session token. The
 * controller's callback forwards playback state, metadata and repeat mode into LiveData with
 * postValue, so updates may come from any thread. The LiveData hold defaults until the service
 * reports, so observers always have a value. transportControls is null from a suspension or
 * session destruction until the next connect.
 */
package service

import android.content.ComponentName
import android.content.Context
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.MutableLiveData
import app.playback.PlaybackConstants

/** [PlaybackConstants.EMPTY_PLAYBACK_STATE], as the view models import it. */
@JvmField
val EMPTY_PLAYBACK_STATE: PlaybackStateCompat = PlaybackConstants.EMPTY_PLAYBACK_STATE

/** [PlaybackConstants.NOTHING_PLAYING], as the view models import it. */
@JvmField
val NOTHING_PLAYING: MediaMetadataCompat = PlaybackConstants.NOTHING_PLAYING

/**
 * The app's side of the music service: a [MediaBrowserCompat] connected to the service given by
 * [serviceComponent], and, once connected, a [MediaControllerCompat] on its session whose state,
 * current item and repeat mode are mirrored in LiveData. One instance is shared ([getInstance]).
 */
class MusicServiceConnection(private val context: Context, serviceComponent: ComponentName) {

    /** The session's playback state; [EMPTY_PLAYBACK_STATE] until the service reports one. */
    val playbackStateLive = MutableLiveData(EMPTY_PLAYBACK_STATE)

    /** The session's current item; [NOTHING_PLAYING] until the service reports one. */
    val metadataLive = MutableLiveData(NOTHING_PLAYING)

    /** Whether the session is playing or buffering. */
    val isPlayingLive = MutableLiveData(false)

    /** The session's repeat mode (PlaybackStateCompat.REPEAT_MODE_*). */
    val repeatModeLive = MutableLiveData<Int>()

    /** [metadataLive] under the name ViewModelObserver reads. */
    @JvmField
    val nowPlaying: MutableLiveData<MediaMetadataCompat> = metadataLive

    /**
     * This is declared before mediaBrowser because that initializer passes it, and Kotlin runs
     * property initializers in declaration order.
     */
    private val connectionCallback = ConnectionCallback()

    /**
     * connect() runs inside the initializer, so the connection starts as soon as the object
     * exists; the connection callbacks arrive later.
     */
    @JvmField
    val mediaBrowser: MediaBrowserCompat =
        MediaBrowserCompat(context, serviceComponent, connectionCallback, null).apply { connect() }

    /**
     * Set in onConnected and cleared again on suspension or session destruction.
     */
    private var mediaController: MediaControllerCompat? = null

    /** Null until the browser has connected to the service. */
    val transportControls: MediaControllerCompat.TransportControls?
        get() = mediaController?.transportControls

    private inner class ConnectionCallback : MediaBrowserCompat.ConnectionCallback() {
        override fun onConnected() {
            // Each connection builds a new controller and registers a new ControllerCallback on
            // it.
            mediaController = MediaControllerCompat(context, mediaBrowser.sessionToken).apply {
                registerCallback(ControllerCallback())
            }
        }

        override fun onConnectionSuspended() {
            mediaController = null
        }
    }

    private inner class ControllerCallback : MediaControllerCompat.Callback() {
        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            // A null state is mapped to the empty one, so observers never receive null.
            val playbackState = state ?: EMPTY_PLAYBACK_STATE
            playbackStateLive.postValue(playbackState)
            // For example, STATE_BUFFERING gives true and STATE_PAUSED gives false.
            isPlayingLive.postValue(
                playbackState.state == PlaybackStateCompat.STATE_PLAYING ||
                        playbackState.state == PlaybackStateCompat.STATE_BUFFERING
            )
        }

        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            // The session sends empty metadata (no media id) when there is no current item.
            metadataLive.postValue(
                if (metadata?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) == null) {
                    NOTHING_PLAYING
                } else {
                    metadata
                }
            )
        }

        override fun onRepeatModeChanged(repeatMode: Int) {
            repeatModeLive.postValue(repeatMode)
        }

        override fun onSessionDestroyed() {
            // Treated like a suspended connection: the controller is dropped and transportControls
            // returns null.
            connectionCallback.onConnectionSuspended()
        }
    }

    companion object {
        @Volatile
        @JvmField
        var instance: MusicServiceConnection? = null

        /** The shared connection, created on first use. */
        fun getInstance(context: Context, serviceComponent: ComponentName): MusicServiceConnection =
            instance ?: synchronized(this) {
                instance ?: MusicServiceConnection(context, serviceComponent).also { instance = it }
            }
    }
}
