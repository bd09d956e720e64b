/*
 * Asks MusicServerApi for a stream link on the IO dispatcher, records it in cache_song_online
 * through the DAO and returns its URL.
 */
package music

import app.data.entity.CacheSongOnline
import com.aldano.music.mp3downloader.base.basemodules.appdatabase.AppProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Gets the stream link of an online song from the music server, for the player and the download
 * service.
 */
class MusicSourceResolver {

    /**
     * A fresh link for [mediaId], never the cached one (the player asks again when the cached link
     * failed). The link is stored in cache_song_online with the server's expiry in epoch
     * milliseconds. Null when the server does not know the id; a connection failure throws
     * IOException.
     */
    suspend fun resolveSource(mediaId: String): String? {
        val link = withContext(Dispatchers.IO) { MusicServerApi.streamLink(mediaId) } ?: return null
        // Runs only after the server has answered. If the insert throws, no URL is returned even
        // though a link was fetched.
        AppProvider.getInstance().getDao().insertCacheSongOnline(CacheSongOnline(mediaId, link.url, link.expiresAt))
        return link.url
    }
}
