/*
 * Adds songs to a playlist one at a time. For each song it looks up an existing playlist entry and
 * reuses that entry's id, or uses 0 if there is none, stamping the current time.
 */
package app.playlist

import com.aldano.music.mp3downloader.widgets.playlist.DialogSelectPlaylistViewModel
import app.mapper.toSongPlaylist
import model.Song

suspend fun DialogSelectPlaylistViewModel.addSongToPlaylistCoroutine(
    songs: List<Song>,
    playlistId: Int,
) {
    for (song in songs) {
        val songPlaylist = repository.playlistDao().havePlaylist(
            song.songId,
            playlistId
        )

        repository.playlistDao().addSong(
            song.toSongPlaylist(songPlaylist?.id ?: 0,
                playlistId,
                System.currentTimeMillis())
        )
    }
}
