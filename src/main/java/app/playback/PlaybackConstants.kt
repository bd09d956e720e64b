package app.playback

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat

/**
 * The values the music service connection and the screens use before the service has reported
 * a playback state or a current item.
 */
object PlaybackConstants {
    /** No playback yet: STATE_NONE at position 0. */
    @JvmField
    val EMPTY_PLAYBACK_STATE: PlaybackStateCompat = PlaybackStateCompat.Builder()
        .setState(PlaybackStateCompat.STATE_NONE, 0, 0f)
        .build()

    /** No current item: an empty media id and a duration of 0. */
    @JvmField
    val NOTHING_PLAYING: MediaMetadataCompat = MediaMetadataCompat.Builder()
        .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, "")
        .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, 0)
        .build()

    /** The state shown with the last saved song until the service reports: not playing. */
    @JvmField
    val DEFAULT_STATE: PlaybackStateCompat = EMPTY_PLAYBACK_STATE
}
