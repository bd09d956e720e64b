/*
 * Runs a block on the main dispatcher, suspending the caller until it finishes.
 */
package com.aldano.music.mp3downloader.base.basemodules.service.exoplayer.media

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MusicService.runOnUiCoroutine(block: () -> kotlin.Unit) {
    withContext(Dispatchers.Main) {
        block()
    }
}
