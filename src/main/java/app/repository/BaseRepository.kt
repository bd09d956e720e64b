/*
 * Base for repositories that share an AppProvider and write playlists and songs through its dao.
 * Both song-adding methods insert the songs one at a time through the same dao call.
 */
package app.repository

import android.database.ContentObserver
import android.os.Handler
import android.os.Looper
import androidx.annotation.WorkerThread
import app.data.entity.NowPlaying
import app.data.entity.Playlist
import model.Song
import util.ListUtils
import com.aldano.music.mp3downloader.base.basemodules.appdatabase.AppProvider

abstract class BaseRepository internal constructor(mAppProvider: AppProvider) {
    @JvmField
    val appProvider: AppProvider
    init {
        appProvider = mAppProvider
        val observer = ContentChangeObserver(Handler(Looper.getMainLooper()))
    }

    internal class ContentChangeObserver(handler: Handler?) :
        ContentObserver(handler) {
        override fun onChange(selfChange: Boolean) {
        }
    }
    /**
     * Marked for worker threads, so the dao writes are meant to run off the main thread.
     */
    @WorkerThread
    suspend fun insertPlaylist(playlist: Playlist) : Int{
        // The dao's Long result is narrowed to Int.
        return appProvider.dao.insertPlaylist(playlist).toInt()
    }

    @WorkerThread
    suspend fun addAllNowPlaying(list: List<Song>) {
        // Iterates over the list returned by ListUtils.copy instead of the argument itself.
        val listNow = ListUtils.copy(list)
        for (now in listNow) {
            // Each song is its own insert call, so a failure partway leaves earlier songs
            // inserted.
            appProvider.dao.insert(now)
        }
    }

    @WorkerThread
    suspend fun addSongsToQueue(songs: List<Song>) {
        for (now in ListUtils.copy(songs)) {
            appProvider.dao.insert(now)
        }
    }
}
