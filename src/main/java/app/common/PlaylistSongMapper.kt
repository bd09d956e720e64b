/*
 * Copies a Playlist row into a PlaylistUI and back, field by field, with id becoming playlistId
 * and dateModify becoming timestamp; the extension function only delegates to map.
 */
package app.common

import app.data.entity.Playlist
import playlist.model.PlaylistUI

/**
 * Converts playlist rows to and from the playlist model of the screens.
 */
object PlaylistSongMapper {
    @JvmStatic
    fun map(playlist: Playlist): PlaylistUI =
        PlaylistUI(playlist.id, playlist.title, playlist.owner, playlist.thumbnail, playlist.dateModify)

    @JvmStatic
    fun toPlaylist(playlist: PlaylistUI): Playlist =
        Playlist(playlist.playlistId, playlist.title, playlist.owner, playlist.thumbnail, playlist.timestamp)
}

/** [PlaylistSongMapper.map] as an extension. */
fun Playlist.toPlaylistUI(): PlaylistUI = PlaylistSongMapper.map(this)
