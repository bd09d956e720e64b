/*
 * Reads one playlist and its song rows through the DAO and turns them into the screen's model.
 */
package app.playlist.detail

import app.common.PlaylistSongMapper
import app.mapper.SongMapper
import app.repository.BaseRepository
import com.aldano.music.mp3downloader.base.basemodules.appdatabase.AppProvider
import playlist.model.PlaylistWithSongs

/**
 * Data of the playlist detail screen.
 */
open class DetailPlaylistRepository(appProvider: AppProvider) : BaseRepository(appProvider) {

    /**
     * The playlist with its songs in position order, or null when no playlist has this id.
     */
    suspend fun getPlaylistWithSongs(playlistId: Int): PlaylistWithSongs? {
        val row = appProvider.getDao().getPlaylistWithSongs(playlistId) ?: return null
        // Stable sort on position: rows at 300, 100, 200 come out 100, 200, 300, and equal
        // positions keep the DAO's order.
        val songs = row.songs.sortedBy { it.position }.map { SongMapper.toSong(it) }
        return PlaylistWithSongs(PlaylistSongMapper.map(row.playlist), ArrayList(songs))
    }
}
