/*
 * Reads play history through the DAO of the shared app provider and maps each row to a Song. One
 * read is capped at ten rows and one is uncapped, and rows are deleted by media id.
 */
package history

import app.repository.BaseRepository
import com.aldano.music.mp3downloader.base.basemodules.appdatabase.AppProvider
import model.Song

open class HistoryRepository(appProvider: AppProvider) : BaseRepository(appProvider) {
    suspend fun getAllHistory(): List<Song> {
        // Ten is the page size. LoadAllSongInHistoryContinuation checks against the same ten to
        // decide whether to append a more item.
        return appProvider.getDao().getHistory(10).map {
            HistoryMapper.toSong(it)
        }
    }

    /**
     * The whole history, the last played first.
     */
    suspend fun getAllHistorySongs(): List<Song> {
        // Passing Int.MAX_VALUE as the limit removes the cap in practice.
        return appProvider.getDao().getHistory(Int.MAX_VALUE).map { HistoryMapper.toSong(it) }
    }

    suspend fun removeFromHistory(song: Song) {
        appProvider.getDao().deleteHistory(song.mediaId)
    }
}
