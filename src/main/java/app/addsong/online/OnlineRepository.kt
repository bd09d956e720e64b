/*
 * Repository for the online page. getTopSongs runs the server call on the IO dispatcher and turns
 * IO and JSON failures into an empty list. checkSongInPlaylist asks the local DAO and does not use
 * the network.
 */
package app.addsong.online

import app.repository.BaseRepository
import com.aldano.music.mp3downloader.base.basemodules.appdatabase.AppProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import music.MusicServerApi
import music.MediaItemList
import org.json.JSONException
import java.io.IOException

/**
 * Data of the online page of the add-songs screen: the server's top songs and whether a song is
 * already in the playlist being edited.
 */
class OnlineRepository(appProvider: AppProvider) : BaseRepository(appProvider) {

    /**
     * One page (counted from 0) of the server's top songs; empty when the request fails, which the
     * page shows as an empty list.
     */
    suspend fun getTopSongs(page: Int = 0): MediaItemList = withContext(Dispatchers.IO) {
        try {
            // Exceptions other than these two, cancellation included, are not caught and reach the
            // caller.
            MusicServerApi.top(page)
        } catch (e: IOException) {
            MediaItemList()
        } catch (e: JSONException) {
            MediaItemList()
        }
    }

    suspend fun checkSongInPlaylist(mediaId: String, playlistId: Int): Boolean =
        appProvider.dao.checkSongInPlaylist(mediaId, playlistId)
}
