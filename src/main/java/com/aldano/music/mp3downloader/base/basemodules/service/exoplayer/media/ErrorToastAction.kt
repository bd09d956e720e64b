package com.aldano.music.mp3downloader.base.basemodules.service.exoplayer.media

import android.widget.Toast
import com.google.android.exoplayer2.PlaybackException

/**
 * Meant to run on the main thread, because Toast needs a looper thread.
 */
class ErrorToastAction(
    private val service: MusicService,
    private val event: PlaybackException
) : () -> Unit {
    override fun invoke() {
        Toast.makeText(service.applicationContext, event.message, Toast.LENGTH_LONG).show()
        // The player skips to the next item only when there is one.
        if (service.player.hasNextMediaItem()) {
            service.player.seekToNextMediaItem()
            service.player.prepare()
            service.player.play()
        }
    }
}
