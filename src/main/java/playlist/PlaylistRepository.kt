/*
 * Wraps the DAO calls for playlists: deleting a playlist with its songs, reading a playlist's
 * songs as Song objects, and saving list order as modify timestamps.
 */
package playlist

import app.common.PlaylistSongMapper
import app.mapper.SongMapper
import app.repository.BaseRepository
import com.aldano.music.mp3downloader.base.basemodules.appdatabase.AppProvider
import playlist.model.PlaylistUI
import model.Song

/**
 * PlayerInsideMainRepository
 */
class PlaylistRepository(appProvider: AppProvider) :
    BaseRepository(appProvider) {

    suspend fun deletePlaylist(playlist: PlaylistUI) {
        appProvider.getDao().deletePlaylist(PlaylistSongMapper.toPlaylist(playlist))
        // The song rows are removed by the same playlistId after the playlist row itself.
        appProvider.getDao().deleteSongsInPlaylist(playlist.playlistId)
    }

    suspend fun getAllSongFromPlaylist(id: Int): List<Song> {
        return appProvider.getDao().getSongsFromPlaylist(id).map {
            SongMapper.toSong(it)
        }
    }

    /**
     * Order is stored in dateModify as one base time plus the index. A base of 1000 gives 1000,
     * 1001 and 1002, so later positions get larger stamps.
     */
    suspend fun updateAllPlaylist(list: ArrayList<PlaylistUI>) {
        val currentTime = System.currentTimeMillis()
        list.forEachIndexed { index, it ->
            if (it.playlistId >= 0) {
                val map = PlaylistSongMapper.toPlaylist(it)
                map.dateModify = currentTime + index
                appProvider.getDao().updatePlaylist(map)
            }
        }
    }

}
