/*
 * Recovers from a playback error by finding a fresh source for the current track and restarting
 * it, or shows the error toast through ErrorToastAction when it cannot. It first reads the current
 * metadata and its index in providerMusicSource.youtubeList. It then tries a downloaded local
 * file, then a cached online link, then MusicSourceResolver. Whichever source wins is written to
 * the song table, put into a rebuilt metadata entry at the same index, and played through runOnUI.
 * LoadingLinkMusicEvent(true) is posted at the start, and false is posted before every normal
 * return.
 */
package com.aldano.music.mp3downloader.base.basemodules.service.exoplayer.media

import android.support.v4.media.MediaMetadataCompat
import androidx.core.net.toUri
import com.aldano.music.mp3downloader.base.AsakApplication
import com.aldano.music.mp3downloader.base.basemodules.appdatabase.AppProvider
import app.data.entity.CacheSongOnline
import events.LoadingLinkMusicEvent
import history.HistoryMapper
import app.mapper.setMediaUri
import music.MusicSourceResolver
import com.google.android.exoplayer2.PlaybackException
import app.util.NetworkUtils
import org.greenrobot.eventbus.EventBus
import util.FileNameUtils
import java.io.File

suspend fun MusicService.playerErrorCoroutine(it: PlaybackException) {
    EventBus.getDefault().post(LoadingLinkMusicEvent(true))
    val metadata = providerMusicSource.mediaMetadataCompat
    val position = providerMusicSource.youtubeList.indexOf(metadata)
    // Recovery only applies to an item found in the list that is online, meaning its URI starts
    // with "http" or its online flag is 1; anything else gets the toast and, if a next item
    // exists, a skip.
    if (position < 0 || metadata == null ||
            !((metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI) ?: "").startsWith("http") ||
                    metadata.getLong(HistoryMapper.METADATA_KEY_IS_ONLINE) == 1L)
    ) {
        EventBus.getDefault().post(LoadingLinkMusicEvent(false))
        runOnUI(ErrorToastAction(this, it))
        return
    }
    val mediaId = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) ?: ""
    val song = providerMusicSource.repository.localDataSource.cacheDao().getCacheInfoOffline(mediaId)
    // A path is used only if the file exists; a missing cache row gives File(""), which does not
    // exist, so both values fall back to null.
    val linkRefreshThumbnail = if (File(song?.thumbnail ?: "").exists()) {
        song!!.thumbnail
    } else {
        null
    }
    val sourceUri = if (File(song?.mediaPath ?: "").exists()) {
        song!!.mediaPath
    } else {
        null
    }
    if (sourceUri != null) {
        // A downloaded copy exists: switch to the local file, which never expires
        EventBus.getDefault().post(LoadingLinkMusicEvent(false))
        // Expiry -1 and online flag false record the song as a local file; the thumbnail falls
        // back to the metadata icon URI.
        AppProvider.getInstance().songDao().updateSongSource(
                sourceUri,
                -1L,
                mediaId,
                false,
                linkRefreshThumbnail
                        ?: (metadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI)
                                ?: "")
        )
        val builder = MediaMetadataCompat.Builder(metadata)
        builder.setMediaUri(sourceUri)
        if (linkRefreshThumbnail != null) {
            builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, linkRefreshThumbnail)
        }
        val newMetadata = builder.build()
        providerMusicSource.youtubeList[position] = newMetadata
        runOnUI { playMedia(newMetadata) }
        return
    }
    if (!NetworkUtils.isNetworkAvailable(AsakApplication.getInstance())) {
        EventBus.getDefault().post(LoadingLinkMusicEvent(false))
        runOnUI(ErrorToastAction(this, it))
        return
    }
    val idYoutube = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI) ?: ""
    var cache = providerMusicSource.repository.localDataSource.getCacheSongOnline(mediaId)
    // The cached link is the one that just failed, so it cannot be reused
    if (idYoutube == cache?.source) {
        cache = null
    }
    // A cache entry that is not expired is reused; otherwise a new link is resolved, and that call
    // may return null.
    val link = if (cache != null && !cache.isExpired()) {
        cache.source
    } else {
        MusicSourceResolver().resolveSource(mediaId)
    }
    val uri = (metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI) ?: "").toUri()
    EventBus.getDefault().post(LoadingLinkMusicEvent(false))
    if (link == null) {
        EventBus.getDefault().post(LoadingLinkMusicEvent(false))
        runOnUI(ErrorToastAction(this, it))
        return
    }
    // The expiry follows the link: a reused cache entry keeps its own time, while a resolved link
    // gets 180 minutes from now.
    val linkExpired = if (cache != null && !cache.isExpired()) {
        cache.expiredTime
    } else {
        System.currentTimeMillis() + FileNameUtils.minutesToMillis(180L)
    }
    providerMusicSource.repository.localDataSource.cacheDao()
            .insertCacheSongOnline(CacheSongOnline(mediaId, link, linkExpired))
    // The online flag repeats the opening test, which passed, so it is always true here.
    AppProvider.getInstance().songDao().updateSongSource(
            link,
            linkExpired,
            mediaId,
            (metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI) ?: "").startsWith("http") ||
                    metadata.getLong(HistoryMapper.METADATA_KEY_IS_ONLINE) == 1L,
            metadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI) ?: ""
    )
    // Only replace the item if the playlist was not changed meanwhile
    val newPosition = providerMusicSource.youtubeList.indexOf(metadata)
    // indexOf compares by equality, so a moved or replaced entry fails this check and no replay
    // happens.
    if (newPosition >= 0 && newPosition == position) {
        val builder = MediaMetadataCompat.Builder(metadata)
        builder.setMediaUri(link)
        val newMetadata = builder.build()
        providerMusicSource.youtubeList[newPosition] = newMetadata
        runOnUI { playMedia(newMetadata) }
    }
}
