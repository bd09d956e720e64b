package album

import android.content.ContentResolver
import app.repository.BaseRepository
import com.aldano.music.mp3downloader.base.basemodules.appdatabase.AppProvider
import app.music.MusicUtils

class AlbumRepository(private val mContentResolver: ContentResolver,
                      private val mAppProvider: AppProvider) : BaseRepository(mAppProvider) {

    suspend fun getAllAlbums(): List<Album> {

        val allSongs = MusicUtils.getAllSongInDevice(mContentResolver, mAppProvider, Int.MAX_VALUE)
        // Songs are grouped by album id, so each album keeps its songs in the order returned.
        val albums = allSongs.groupBy { it.albumId() }.map {
            Album(it.key, it.value)
        }

        // Albums are sorted by album name; the sort is stable, so albums of one name keep
        // their order.
        return albums.sortedWith(AlbumComparator())
    }
}
