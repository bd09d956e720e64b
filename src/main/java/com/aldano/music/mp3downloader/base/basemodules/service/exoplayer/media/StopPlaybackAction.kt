/*
 * Stops the service's player, removes its queued media items, then clears the current media in
 * providerMusicSource by setting null at index 0.
 */
package com.aldano.music.mp3downloader.base.basemodules.service.exoplayer.media

class StopPlaybackAction(private val service: MusicService) :
    (kotlinx.coroutines.CoroutineScope) -> Unit {
    override fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        with(service) {
            player.stop()
            player.clearMediaItems()
            providerMusicSource.setCurrentMedia(null, 0)
        }
    }
}
