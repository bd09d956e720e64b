package com.aldano.music.mp3downloader.base.basemodules.service.exoplayer.media

import model.MusicSourceRegistry
import app.event.AutoPlayEvent
import app.event.MediaUpdateEvent
import com.aldano.music.mp3downloader.base.basemodules.appdatabase.AppProvider
import app.util.NetworkUtils
import app.data.entity.NowPlaying
import app.music.MusicUtils
import org.greenrobot.eventbus.EventBus
import app.mapper.MediaMetadataMapper
import util.ListUtils

/**
 * Queues one song the registry does not yet hold, then posts update and auto-play events for it.
 */
class PlaybackStateSync(private val service: MusicService) {
    suspend fun sync() {
        val song = service.providerMusicSource.currentSong()
        val registry = MusicSourceRegistry.instance

        // Recommendations are used only for an online song with a connection; a null song, a
        // device song or no connection falls back to device songs.
        if (song != null && song.isOnline() && NetworkUtils.isConnected(service)) {
            val provider = AppProvider.getInstance()
            // Cached recommendations win; fetchRecommendations is called only when the cache
            // returns null.
            val nowPlaying = provider.getCacheRecommend(song.id())
                ?: service.recommendationFetcher.fetchRecommendations(song.id())
            // first recommended item that is not yet in the registry
            val playPosition = nowPlaying.indexOfFirst { song ->
                registry.songs.none { it.id() == song.songId() }
            }

            // -1 means every candidate is already registered, so nothing is queued and no events
            // are posted.
            if (playPosition != -1) {
                val metadataMapped =
                    ListUtils.toNowPlaying(MediaMetadataMapper.toSong(nowPlaying[playPosition]))
                provider.insertToQueueNowPlaying(metadataMapped, true)
                // Reload after the insert so the registry includes the new item.
                MusicSourceRegistry.instance.reload()
                postQueuedSong(metadataMapped)
            }
        } else {
            val provider = AppProvider.getInstance()
            val nowPlaying =
                MusicUtils.getAllSongInDevice(service.contentResolver, provider)
            // first device song that is not yet in the registry
            val index = nowPlaying.indexOfFirst { song ->
                registry.songs.none { it.id() == song.id() }
            }
            if (index != -1) {
                var metadataMapped = ListUtils.toNowPlaying(nowPlaying[index])
                provider.insertToQueueNowPlaying(metadataMapped, true)
                MusicSourceRegistry.instance.reload()
                postQueuedSong(metadataMapped)
            }
        }
    }


    private fun postQueuedSong(nowPlaying: NowPlaying) {
        EventBus.getDefault().post(MediaUpdateEvent(ListUtils.fromNowPlaying(nowPlaying)))
        EventBus.getDefault().post(AutoPlayEvent(ListUtils.fromNowPlaying(nowPlaying)))
    }
}
