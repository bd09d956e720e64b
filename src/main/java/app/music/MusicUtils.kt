/*
 * Reads audio rows from the device's external media store and turns each into a Song, reading at
 * most limit rows. For each row, cached info is looked up by file path in the app database, and
 * its artist and thumbnail take priority over the media store's. The two cursor helpers turn SQL
 * NULL into a default value and rethrow any read failure as IllegalStateException naming the
 * column. getAllSongInDevice catches those failures, so callers get the songs built before the
 * failure instead of an exception.
 */
package app.music

import android.content.ContentResolver
import android.database.Cursor
import android.provider.MediaStore.Audio
import model.Song
import com.aldano.music.mp3downloader.base.basemodules.appdatabase.AppProvider
import com.aldano.music.mp3downloader.userinterface.MediaColumn

object MusicUtils {

    suspend fun getAllSongInDevice(
        resolver: ContentResolver,
        provider: AppProvider,
        limit: Int = 50,
        selection: String? = null,
        sortOrder: String? = null,
        selectionArgs: Array<String?>? = null
    ): List<Song> {
        val result: MutableList<Song> = mutableListOf()
        try {
            // A caller's selection replaces the IS_MUSIC filter entirely, so it must add that
            // filter itself if it is still wanted.
            val selectionString = selection ?: (Audio.Media.IS_MUSIC + " != 0 ")
            val projection = arrayOf(
                MediaColumn.ID.value,
                MediaColumn.ARTIST.value,
                MediaColumn.TITLE.value,
                MediaColumn.DATA.value,
                MediaColumn.DISPLAY_NAME.value,
                MediaColumn.DURATION.value,
                MediaColumn.AUTHOR.value,
                MediaColumn.ALBUM_ID.value,
                MediaColumn.ALBUM_NAME.value
            )

            val cursor =
                resolver.query(Audio.Media.EXTERNAL_CONTENT_URI, projection, selectionString, selectionArgs, sortOrder)

            var i = 0 // Biến đếm số lượng mục dữ liệu
            // The limit check runs after moveToNext and increments i, so limit 50 lets i pass 0 to
            // 49 and yields at most 50 songs, while a limit of 0 or less yields none.
            while (cursor != null && cursor.moveToNext() && i++ < limit) {
                val cacheInfo = provider.dao.findCacheInfo(
                    cursor.getString(MediaColumn.DATA.value)
                )
                val id = cursor.getString(MediaColumn.ID.value)
                val title = cursor.getString(MediaColumn.TITLE.value)
                // Artist comes from the cache first; author below always takes the raw ARTIST
                // column, so the two can differ.
                val artist = cacheInfo?.artist?: cursor.getString(MediaColumn.ARTIST.value)
                val data = cursor.getString(MediaColumn.DATA.value)
                val imageUrl = cacheInfo?.thumbnail ?: ""
                val author = cursor.getString(MediaColumn.ARTIST.value)
                // Missing duration or album id arrive as -1 through getLong.
                val duration = getLong(cursor, MediaColumn.DURATION.value)
                val albumId = getLong(cursor, MediaColumn.ALBUM_ID.value)
                val albumName = cursor.getString(MediaColumn.ALBUM_NAME.value)

                // Only the cursor and cache values vary per row; every flag, playlist id and
                // timestamp is a fixed constant.
                result.add(
                    Song(
                        id,
                        title,
                        artist,
                        author,
                        data,
                        imageUrl,
                        isChecked = false,
                        isFavourite = -1,
                        duration,
                        isOnline = 0,
                        id_playlist = 0,
                        createdAt = -1,
                        modifiedAt = 0,
                        friendDesign = false,
                        albumId = albumId,
                        albumName = albumName,
                        lastPlayed = 0
                    )
                )
            }
            if (cursor != null) {
                cursor.close()
            }
        } catch (e: Exception) {
            // The error is ignored; the songs read so far are returned
            e.message
            Throwable().stackTrace[1]
        }

        return result
    }

    /**
     * Inside this body, getString(columnIndex) takes an Int and so calls Cursor's own method
     * rather than recursing into this extension.
     */
    fun Cursor.getString(columnName: String) =
        try {
            val columnIndex = getColumnIndex(columnName)
            (if (isNull(columnIndex)) null else getString(columnIndex)) ?: ""
        } catch (e: Throwable) {
            throw IllegalStateException("invalid column $columnName", e)
        }

    fun getLong(cursor: Cursor, columnName: String) =
        try {
            val columnIndex = cursor.getColumnIndex(columnName)
            (if (cursor.isNull(columnIndex)) null else cursor.getLong(columnIndex)) ?: -1L
        } catch (e: Throwable) {
            throw IllegalStateException("invalid column $columnName", e)
        }

}
