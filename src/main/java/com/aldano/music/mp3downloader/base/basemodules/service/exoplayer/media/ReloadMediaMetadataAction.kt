/*
 * Wraps a deferred call that re-runs the service's metadata handling for one captured
 * MediaMetadataCompat.
 */
package com.aldano.music.mp3downloader.base.basemodules.service.exoplayer.media

import android.support.v4.media.MediaMetadataCompat

class ReloadMediaMetadataAction(
    private val service: MusicService,
    private val compat: MediaMetadataCompat
) : () -> Unit {
    override fun invoke() {
        service.run {
            // mediaItems is read when invoked, so the current list is used.
            handleOnMetadataChanged(providerMusicSource.mediaItems, compat, true)
        }
    }
}
