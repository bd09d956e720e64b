/*
 * Carries one song's values between MediaStore, the Room mappers, the lists and the player. The
 * constructor holds the real values. The extra properties and functions only read some of them
 * back under other names, and isFavorite maps a Boolean onto the 1/0 of isFavourite. Parcelling
 * writes every constructor value in a fixed order, and CREATOR reads them back in that order.
 * isSelected and isAdded are not parcelled, so an unparcelled copy starts with both false. As a
 * data class, equals and hashCode compare constructor values only, never isSelected or isAdded.
 */
package model

import android.os.Parcel
import android.os.Parcelable
import nowplaying.list.NowPlayingItem

/**
 * One song, from the device (MediaStore), a now-playing row, a playlist row, the history or an
 * online search result. It is not a Room entity; mappers copy it to and from the entity rows.
 *
 * The first seventeen parameters are the MediaStore form built by MusicUtils. The rest carry the
 * row data that now_playing, song_playlist and history_song need to round-trip a song.
 *
 * Callers read some values under several names; each extra name reads the same value:
 * - [id] is the now_playing row id; [songId] () returns it too.
 * - [mediaId] is the media key (MediaStore id or online id); [id] () and the [songId] property
 *   return it.
 * - [path] is the file path or URL; [url], [filePath], [coverPath] (also as a function) and
 *   [shareUrl] return it.
 * - [thumbnail] is the cover image URL; [thumbnailUrl] and [coverUrl] () return it.
 * - [author] is also read as [owner], [artist] as [subtitle], [author] as [fallbackSubtitle].
 * - [isFavourite] (-1 unknown, 0 no, 1 yes) is also written as the Boolean [isFavorite].
 * - [isOnline] is 0 or 1; [isOnline] () reads it as a Boolean.
 */
data class Song(
    val mediaId: String,
    val title: String,
    val artist: String?,
    val author: String,
    val path: String,
    val thumbnail: String,
    var isChecked: Boolean,
    var isFavourite: Int,
    val duration: Long,
    @get:JvmName("getIsOnline")
    val isOnline: Int,
    val id_playlist: Int,
    val createdAt: Long,
    val modifiedAt: Long,
    val friendDesign: Boolean,
    val albumId: Long,
    val albumName: String?,
    val lastPlayed: Long,
    var id: Long = 0,
    val expiredTime: Long = 0,
    val position: Long = 0,
    var timestamp: Long = 0,
    val type: String = ""
) : Parcelable, NowPlayingItem {

    /** Selection in the now-playing list (multi-select mode). */
    var isSelected: Boolean = false

    /** Whether the song is in the playlist being edited (add-songs screen). */
    var isAdded: Boolean = false

    val songId: String
        get() = mediaId

    val url: String
        get() = path

    val filePath: String
        get() = path

    val shareUrl: String
        get() = path

    val coverPath: String
        get() = path

    val thumbnailUrl: String
        get() = thumbnail

    val owner: String
        get() = author

    val subtitle: String?
        get() = artist

    val fallbackSubtitle: String?
        get() = author

    /**
     * Reads true only for 1, so both -1 (unknown) and 0 read false. Writing always stores 1 or 0,
     * so setting it replaces an unknown state.
     */
    var isFavorite: Boolean
        get() = isFavourite == 1
        set(value) {
            isFavourite = if (value) 1 else 0
        }

    fun id(): String = mediaId

    fun songId(): Long = id

    fun albumId(): Long = albumId

    fun isOnline(): Boolean = isOnline == 1

    fun coverPath(): String = path

    fun coverUrl(): String = thumbnail

    /**
     * Writes the same timestamp field that MusicSourceRegistry.saveSongs sets to the save time.
     */
    fun setAddedTime(time: Long) {
        timestamp = time
    }

    override fun describeContents(): Int = 0

    /**
     * This order is the wire format. CREATOR reads the same 22 values in the same order, so
     * adding, removing or moving a value must change both. Booleans go as 1 or 0 ints, and artist
     * and albumName may be written as null strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mediaId)
        parcel.writeString(title)
        parcel.writeString(artist)
        parcel.writeString(author)
        parcel.writeString(path)
        parcel.writeString(thumbnail)
        parcel.writeInt(if (isChecked) 1 else 0)
        parcel.writeInt(isFavourite)
        parcel.writeLong(duration)
        parcel.writeInt(isOnline)
        parcel.writeInt(id_playlist)
        parcel.writeLong(createdAt)
        parcel.writeLong(modifiedAt)
        parcel.writeInt(if (friendDesign) 1 else 0)
        parcel.writeLong(albumId)
        parcel.writeString(albumName)
        parcel.writeLong(lastPlayed)
        parcel.writeLong(id)
        parcel.writeLong(expiredTime)
        parcel.writeLong(position)
        parcel.writeLong(timestamp)
        parcel.writeString(type)
    }

    companion object {
        /** Type of the "show more" row appended to a full page of songs. */
        private const val TYPE_SHOW_MORE = "ID_SHOW_MORE_SONG"

        /**
         * Mapped in order, it has empty strings, isFavourite -1, createdAt -1 and albumId -1, with
         * id and the later fields at their defaults. It is one shared object with var fields, so
         * changing isSelected or isFavourite on it changes it for every user.
         */
        @JvmField
        val EMPTY = Song("", "", "", "", "", "", false, -1, 0, 0, 0, -1, 0, false, -1, "", 0)

        /**
         * Built like EMPTY, except that mediaId and type are both TYPE_SHOW_MORE. Each call
         * returns a new object, but any two such items are equal under data-class equality.
         */
        @JvmStatic
        fun moreItem(): Song =
            Song(TYPE_SHOW_MORE, "", "", "", "", "", false, -1, 0, 0, 0, -1, 0, false, -1, "", 0, type = TYPE_SHOW_MORE)

        /**
         * readString()!! throws when the parcel holds null for a non-null String value. artist and
         * albumName are read without it because they may be null.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Song> = object : Parcelable.Creator<Song> {
            // Reads in the order writeToParcel writes.
            override fun createFromParcel(parcel: Parcel): Song = Song(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() == 1,
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt() == 1,
                parcel.readLong(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<Song?> = arrayOfNulls(size)
        }
    }
}
