/*
 * Translates between Song and SongPlaylist, the row kept for each song in each playlist. Reading a
 * row restores its playlist fields and fills the rest with fixed defaults; writing keeps only the
 * fields the row has and turns a null artist into an empty string, so a round trip loses
 * favourite, album and timestamp values.
 */
package app.mapper

import app.data.entity.SongPlaylist
import model.Song

/**
 * Converts songs to and from song_playlist rows.
 */
object SongMapper {
    /**
     * The row's Boolean isOnline becomes 1 or 0 for Song; isFavourite, createdAt and albumId come
     * back as -1 and lastPlayed as 0, whatever the song held before it was saved.
     */
    @JvmStatic
    fun toSong(songPlaylist: SongPlaylist): Song = Song(
        songPlaylist.mediaId,
        songPlaylist.title,
        songPlaylist.artist,
        songPlaylist.owner,
        songPlaylist.source,
        songPlaylist.thumbnail,
        isChecked = false,
        isFavourite = -1,
        songPlaylist.duration,
        isOnline = if (songPlaylist.isOnline) 1 else 0,
        id_playlist = songPlaylist.playlistId,
        createdAt = -1,
        modifiedAt = 0,
        friendDesign = false,
        albumId = -1,
        albumName = "",
        lastPlayed = 0,
        expiredTime = songPlaylist.expiredTime,
        position = songPlaylist.position
    )

    /**
     * The playlist row of the song: id 0 adds a new row, an existing row's id replaces it; time
     * becomes the row's position, so songs added later sort last.
     */
    @JvmStatic
    fun toSongPlaylist(song: Song, id: Int, playlistId: Int, time: Long): SongPlaylist = SongPlaylist(
        id,
        song.mediaId,
        playlistId,
        song.title,
        song.author,
        song.artist ?: "",
        song.path,
        song.thumbnail,
        song.isOnline(),
        song.duration,
        song.expiredTime,
        time
    )
}

/** [SongMapper.toSongPlaylist] as an extension. */
fun Song.toSongPlaylist(id: Int, playlistId: Int, time: Long): SongPlaylist =
    SongMapper.toSongPlaylist(this, id, playlistId, time)

/** [SongMapper.toSongPlaylist] under the name OfflineRepository uses. */
fun Song.toSongFromPlaylist(id: Int, playlistId: Int, time: Long): SongPlaylist =
    SongMapper.toSongPlaylist(this, id, playlistId, time)
