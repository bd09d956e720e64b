/*
 * Serves the add-songs screen. It scans all device songs and flags each with a per-song DAO check
 * against the playlist. It also writes a playlist row for a chosen song, based on any existing
 * one.
 */
package app.addsong.offline

import android.content.ContentResolver
import app.music.MusicUtils
import model.Song
import app.mapper.toSongFromPlaylist
import app.repository.BaseRepository
import com.aldano.music.mp3downloader.base.basemodules.appdatabase.AppProvider

class OfflineRepository(val mAppProvider: AppProvider, val mContentResolver: ContentResolver) :
    BaseRepository(mAppProvider) {

    suspend fun addToPlaylist(playlistId: Int, song: Song) {
        val oldSong = mAppProvider.getDao().getSongPlaylist(song.mediaId, playlistId)
        // Passes the existing row's id, or 0 when the song has no row in this playlist yet, along
        // with the current time in milliseconds.
        mAppProvider.getDao().insertSongPlaylist(song.toSongFromPlaylist(oldSong?.id ?: 0, playlistId, System.currentTimeMillis()))
    }

    suspend fun getAllSongInDevice(playlistId: Int): List<Song> {
        val songs = MusicUtils.getAllSongInDevice(mContentResolver, mAppProvider, Int.MAX_VALUE)
        for (song in songs) {
            // Makes one DAO query per device song, so the cost grows with library size.
            song.isAdded = mAppProvider.getDao().checkSongInPlaylist(song.mediaId, playlistId)
        }
        return songs
    }
}
