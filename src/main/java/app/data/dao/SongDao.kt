/*
 * Declares every Room query the app uses, table by table; Room generates the implementation, and
 * each suspend method is called from a coroutine and runs off the main thread. Inserts marked
 * REPLACE act as upserts: a row whose key collides is deleted and written anew, so fields not set
 * in the new object are lost. Lookups return null when no row matches.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import app.data.entity.CacheInfoOffline
import app.data.entity.CacheSongOnline
import app.data.entity.DownloadingItem
import app.data.entity.HistorySong
import app.data.entity.NowPlaying
import app.data.entity.Playlist
import app.data.entity.PlaylistWithSongs
import app.data.entity.RecommendMusic
import app.data.entity.SongPlaylist
import app.data.entity.ThemeMusicEntity
import download.DownloadStatus

/**
 * The one DAO of AppProvider. Several methods are the same query under the names different
 * callers use.
 */
@Dao
abstract class SongDao {

    // cache_song_online: one stream link per media id

    @Query("SELECT * FROM cache_song_online WHERE media_id = :mediaId")
    abstract suspend fun getCacheSong(mediaId: String): CacheSongOnline?

    @Query("SELECT * FROM cache_song_online WHERE media_id = :mediaId")
    abstract suspend fun getCacheSongOnline(mediaId: String): CacheSongOnline?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertCacheSongOnline(cache: CacheSongOnline)

    @Delete
    abstract suspend fun deleteCacheSong(cache: CacheSongOnline)

    // cache_info_offline: artist and thumbnail saved for a file on the device

    @Query("SELECT * FROM cache_info_offline WHERE media_path = :mediaPath")
    abstract suspend fun findCacheInfo(mediaPath: String): CacheInfoOffline?

    @Query("SELECT * FROM cache_info_offline WHERE media_id = :mediaId LIMIT 1")
    abstract suspend fun getCacheInfoOffline(mediaId: String): CacheInfoOffline?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertCacheInfoOffline(cacheInfo: CacheInfoOffline)

    // recommend_music: recommendations cached per media id

    @Query("SELECT * FROM recommend_music WHERE media_id = :mediaId")
    abstract suspend fun getRecommend(mediaId: String?): RecommendMusic?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertRecommend(recommend: RecommendMusic)

    // now_playing: the play queue

    @Query("SELECT * FROM now_playing WHERE media_id = :mediaId LIMIT 1")
    abstract suspend fun getNowPlaying(mediaId: String): NowPlaying?

    /**
     * The queue in NowPlaying.compareTo order: position ascending, then the newer row first.
     */
    @Query("SELECT * FROM now_playing ORDER BY position ASC, timestamp DESC")
    abstract suspend fun getAllNowPlaying(): List<NowPlaying>

    // The id is chosen by the caller, so an insert with an id already queued replaces that row.
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(nowPlaying: NowPlaying)

    /**
     * Identical to insert; a row already queued under the same id is replaced whole, including its
     * position.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertToQueue(nowPlaying: NowPlaying)

    @Update
    abstract suspend fun updateNowPlaying(nowPlaying: NowPlaying)

    /**
     * Touches only position, which getAllNowPlaying sorts on first; two rows given the same
     * position are then ordered by timestamp, newer first.
     */
    @Query("UPDATE now_playing SET position = :position WHERE id = :id")
    abstract suspend fun updatePosition(id: Long, position: Int)

    /**
     * Deletes by queue row id, so other queued rows of the same media id stay.
     */
    @Query("DELETE FROM now_playing WHERE id = :id")
    abstract suspend fun deleteNowPlaying(id: Long)

    @Query("DELETE FROM now_playing")
    abstract suspend fun deleteAllNowPlaying()

    /**
     * Points every queued row of the media at a new source (a fresh link, or a downloaded file).
     */
    @Query(
        "UPDATE now_playing SET source = :source, expired_time = :expiredTime, isOnline = :isOnline, " +
            "thumbnail = :thumbnail WHERE media_id = :mediaId"
    )
    /**
     * Matches by media_id, so a song queued twice gets the new source, expiry, online flag and
     * thumbnail on both rows; expiredTime is stored as given.
     */
    abstract suspend fun updateSongSource(
        source: String,
        expiredTime: Long,
        mediaId: String,
        isOnline: Boolean,
        thumbnail: String
    )

    // playlist

    @Insert
    abstract suspend fun insertPlaylist(playlist: Playlist): Long

    /**
     * Rewrites the row with the playlist's id, date_modify included, which decides its place in
     * getAllPlaylists.
     */
    @Update
    abstract suspend fun updatePlaylist(playlist: Playlist)

    /**
     * The statement only targets the playlist table; deleteSongsInPlaylist is the query that
     * clears song_playlist rows for an id.
     */
    @Delete
    abstract suspend fun deletePlaylist(playlist: Playlist)

    /**
     * Oldest date_modify first; reordering re-stamps the rows in list order.
     */
    @Query("SELECT * FROM playlist ORDER BY date_modify ASC")
    abstract suspend fun getAllPlaylists(): List<Playlist>

    /**
     * Same query as getAllPlaylists; playlists with equal date_modify come back in no fixed order.
     */
    @Query("SELECT * FROM playlist ORDER BY date_modify ASC")
    abstract suspend fun getAllPlaylist(): List<Playlist>

    @Transaction
    @Query("SELECT * FROM playlist WHERE id = :playlistId")
    abstract suspend fun getPlaylistWithSongs(playlistId: Int): PlaylistWithSongs?

    // song_playlist: the songs of each playlist

    @Query("SELECT * FROM song_playlist WHERE playlist_id = :playlistId ORDER BY position ASC")
    abstract suspend fun getSongsFromPlaylist(playlistId: Int): List<SongPlaylist>

    /**
     * LIMIT 1 returns one row even if the media sits in the playlist more than once; null when it
     * is absent.
     */
    @Query("SELECT * FROM song_playlist WHERE media_id = :mediaId AND playlist_id = :playlistId LIMIT 1")
    abstract suspend fun getSongPlaylist(mediaId: String, playlistId: Int): SongPlaylist?

    @Query("SELECT * FROM song_playlist WHERE media_id = :mediaId AND playlist_id = :playlistId LIMIT 1")
    abstract suspend fun getSongInPlaylist(mediaId: String, playlistId: Int): SongPlaylist?

    @Query("SELECT * FROM song_playlist WHERE media_id = :mediaId AND playlist_id = :playlistId LIMIT 1")
    abstract suspend fun havePlaylist(mediaId: String, playlistId: Int): SongPlaylist?

    // An id of 0 adds a row; the id of an existing row replaces it.
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertSongPlaylist(songPlaylist: SongPlaylist)

    /**
     * Same REPLACE insert as insertSongPlaylist; it runs no membership check, which
     * checkSongInPlaylist provides.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun addSong(songPlaylist: SongPlaylist)

    /**
     * EXISTS yields 1 or 0, which Room returns as true or false; one or many matching rows both
     * give true.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM song_playlist WHERE media_id = :mediaId AND playlist_id = :playlistId)")
    abstract suspend fun checkSongInPlaylist(mediaId: String, playlistId: Int): Boolean

    /**
     * Removes every row of the media in that playlist and leaves the other positions as they were,
     * so 0,1,2 with the middle removed reads 0,2.
     */
    @Query("DELETE FROM song_playlist WHERE playlist_id = :playlistId AND media_id = :mediaId")
    abstract suspend fun removeSongFromPlaylist(playlistId: Int, mediaId: String)

    @Query("DELETE FROM song_playlist WHERE playlist_id = :playlistId")
    abstract suspend fun deleteSongsInPlaylist(playlistId: Int)

    // history_song

    @Query("SELECT * FROM history_song ORDER BY timestamp DESC LIMIT :limit")
    abstract suspend fun getHistory(limit: Int): List<HistorySong>

    /**
     * A row whose key collides with an existing history row replaces it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertHistory(historySong: HistorySong)

    @Query("DELETE FROM history_song WHERE media_id = :mediaId")
    abstract suspend fun deleteHistory(mediaId: String)

    // theme_music

    @Query("SELECT * FROM theme_music ORDER BY id ASC")
    abstract suspend fun getThemes(): List<ThemeMusicEntity>

    @Query("SELECT * FROM theme_music ORDER BY id ASC")
    abstract suspend fun getListThemeMusic(): List<ThemeMusicEntity>

    /**
     * An id already stored overwrites that theme; an id of 0 lets autoGenerate pick a new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertTheme(theme: ThemeMusicEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertThemes(themes: List<ThemeMusicEntity>)

    // downloading

    @Query("SELECT * FROM downloading WHERE download_id = :downloadId")
    abstract suspend fun findDownloadingItem(downloadId: Int): DownloadingItem?

    @Query("SELECT * FROM downloading ORDER BY download_id ASC")
    abstract suspend fun getAllDownloading(): List<DownloadingItem>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertDownloadingItem(item: DownloadingItem)

    /**
     * Rewrites the row with the item's primary key, such as after a status change; no matching row
     * means no change.
     */
    @Update
    abstract suspend fun updateItem(item: DownloadingItem)

    /**
     * Removes a finished or cancelled download from the downloading tab.
     */
    @Delete
    abstract suspend fun deleteDownloadingItem(item: DownloadingItem)

    /**
     * Room expands the list into one placeholder per status; for rows DOWNLOADING, PENDING,
     * PENDING, countActiveDownloads returns 3, and an empty list matches no row and gives 0.
     */
    @Query("SELECT COUNT(*) FROM downloading WHERE status IN (:statuses)")
    abstract suspend fun countDownloadsWithStatus(statuses: List<DownloadStatus>): Int

    /**
     * Downloads still running or waiting to start.
     */
    suspend fun countActiveDownloads(): Int =
        countDownloadsWithStatus(listOf(DownloadStatus.DOWNLOADING, DownloadStatus.PENDING))
}
