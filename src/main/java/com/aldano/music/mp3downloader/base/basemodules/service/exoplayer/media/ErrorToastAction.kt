package com.aldano.music.mp3downloader.base.basemodules.service.exoplayer.media

import android.widget.Toast
import app.collections.m_2

/**
 * Meant to run on the main thread, because Toast needs a looper thread.
 */
class ErrorToastAction(
    private val service: MusicService,
    private val event: m_2
) : () -> Unit {
    override fun invoke() {
        Toast.makeText(service.applicationContext, event.a, Toast.LENGTH_LONG).show()
        // The player calls happen only when S() returns true.
        if (service.player.S()) {
            service.player.Q()
            service.player.p()
            service.player.l()
        }
    }
}
