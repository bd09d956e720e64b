package app.devicelist;

import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import h8.u_2;

/**
 * Pairs a playback state with its metadata; the fields are public and mutable, so either can be
 * replaced after construction.
 */
public final class PlaybackSnapshot {
    public MediaMetadataCompat mediaMetadata;
    public PlaybackStateCompat playbackState;

    public PlaybackSnapshot(PlaybackStateCompat playbackStateCompat, MediaMetadataCompat mediaMetadataCompat) {
        u_2.d(playbackStateCompat, "playState");
        u_2.d(mediaMetadataCompat, "mediaMetadata");
        this.playbackState = playbackStateCompat;
        this.mediaMetadata = mediaMetadataCompat;
    }
}
