package history

import app.data.mapper.HistoryMapper
import app.repository.BaseRepository
import com.aldano.music.mp3downloader.base.basemodules.appdatabase.AppProvider
import app.music.model.Song

class HistoryRepository(val appProvider: AppProvider) : BaseRepository(appProvider) {
    suspend fun getAllHistory(): List<Song> {
        return appProvider.getDao().getHistory(10).map {
            // The 10 here must match the full-page check in LoadAllSongInHistoryContinuation.
            HistoryMapper.toSong(it)
        }
    }
}
