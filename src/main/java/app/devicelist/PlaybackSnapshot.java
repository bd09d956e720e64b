package app.devicelist;

import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pairs a playback state with its metadata; the fields are public and mutable, so either can be
 * replaced after construction.
 */
public final class PlaybackSnapshot {
    public MediaMetadataCompat mediaMetadata;
    public PlaybackStateCompat playbackState;
    /**
     * The same metadata as mediaMetadata, under the name NowPlayingActivity reads. The constructor
     * sets both; code that replaces one must replace the other.
     */
    public MediaMetadataCompat metadata;

    public PlaybackSnapshot(PlaybackStateCompat playbackStateCompat, MediaMetadataCompat mediaMetadataCompat) {
        Intrinsics.checkNotNullParameter(playbackStateCompat, "playState");
        Intrinsics.checkNotNullParameter(mediaMetadataCompat, "mediaMetadata");
        this.playbackState = playbackStateCompat;
        this.mediaMetadata = mediaMetadataCompat;
        this.metadata = mediaMetadataCompat;
    }
}
