/*
 * Maps between media types: toSong builds an online Song from a DataModel, with body in both
 * fields after the title and the id as both media id and path; toMediaInfo takes the id, path and
 * title a download needs. The file-level extensions forward to these methods so Kotlin code calls
 * them on the receiver.
 */
package app.mapper

import android.support.v4.media.MediaMetadataCompat
import app.data.DataModel
import app.media.MediaInfo
import model.Song

/**
 * Converts online search results to songs and songs to download requests, plus two list helpers.
 */
object MediaMetadataMapper {
    /**
     * The song of an online result (also a [music.MediaItemResult]). Its path is the online id until
     * the player or the download service resolves a stream link for it.
     */
    @JvmStatic
    fun toSong(item: DataModel): Song = Song(
        item.id,
        item.title,
        item.body,
        item.body,
        item.id,
        item.thumbnail,
        isChecked = false,
        isFavourite = -1,
        0,
        isOnline = 1,
        id_playlist = 0,
        createdAt = -1,
        modifiedAt = 0,
        friendDesign = false,
        albumId = -1,
        albumName = "",
        lastPlayed = 0
    )

    /**
     * The download request for a song, saved under its title.
     */
    @JvmStatic
    fun toMediaInfo(song: Song): MediaInfo = MediaInfo(song.mediaId, song.path, song.title)

    /**
     * Adds value to the list unless an element already matches the predicate.
     */
    @JvmStatic
    fun <T> addIfAbsent(list: MutableList<T>, value: T, predicate: (T) -> Boolean) {
        // The predicate tests existing elements, not value; an empty list always takes value.
        // Example: [a, b] with a predicate matching b stays unchanged.
        if (list.none(predicate)) {
            list.add(value)
        }
    }
}

/** [MediaMetadataMapper.toSong] as an extension. */
fun DataModel.toSong(): Song = MediaMetadataMapper.toSong(this)

/** Sets the URI the player loads the item from. */
fun MediaMetadataCompat.Builder.setMediaUri(uri: String): MediaMetadataCompat.Builder =
    putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, uri)
