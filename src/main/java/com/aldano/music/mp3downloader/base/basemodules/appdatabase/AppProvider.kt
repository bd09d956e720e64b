/*
 * Defines the app's Room database, version 1, over nine entity tables with two type converters,
 * and wraps its single DAO with cache and queue helpers. Every DAO accessor returns the same
 * getDao() result, and the companion holds a process-wide instance that must be assigned before
 * getInstance is called. Cache reads apply time limits. Online song entries expire 20 minutes past
 * expiredTime and are deleted, while recommendations expire one hour after createAt and are only
 * ignored. The queue helpers stamp position and timestamp with the current time before inserting.
 */
package com.aldano.music.mp3downloader.base.basemodules.appdatabase

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.data.dao.SongDao
import app.data.entity.CacheInfoOffline
import app.data.entity.CacheSongOnline
import app.data.entity.DownloadingItem
import app.data.entity.HistorySong
import app.data.entity.NowPlaying
import app.data.entity.Playlist
import app.data.entity.RecommendMusic
import app.data.entity.SongPlaylist
import app.data.entity.ThemeMusicEntity
import app.data.converter.DownloadStatusConverter
import app.data.converter.SearchItemListConverter
import music.MediaItemList
import java.util.concurrent.TimeUnit

@Database(
    entities = [NowPlaying::class,
        Playlist::class,
        SongPlaylist::class,
        CacheSongOnline::class,
        DownloadingItem::class,
        CacheInfoOffline::class,
        HistorySong::class,
        RecommendMusic::class,
        ThemeMusicEntity::class
    ], version = 1
)
@TypeConverters(DownloadStatusConverter::class, SearchItemListConverter::class)
abstract class AppProvider : RoomDatabase() {
    abstract fun getDao(): SongDao

    // The same DAO under the names callers use.
    val dao: SongDao
        /**
         * JvmName makes Java see this getter as dao(), because the default name getDao() would
         * clash with the abstract method above.
         */
        @JvmName("dao") get() = getDao()

    fun musicDao(): SongDao = getDao()

    fun songDao(): SongDao = getDao()

    fun cacheDao(): SongDao = getDao()

    fun themeDao(): SongDao = getDao()

    fun playlistDao(): SongDao = getDao()

    companion object {
        // Assigned from outside this class; reading it directly before that throws
        // UninitializedPropertyAccessException.
        lateinit var instance: AppProvider

        // Renamed on the JVM because the getter generated for instance already has the name
        // getInstance.
        @JvmName("requireInstance")
        fun getInstance(): AppProvider {
            synchronized(AppProvider::class) {
                // Checking isInitialized first makes an unset instance fail with this
                // RuntimeException and its message instead of the lateinit error.
                if (!::instance.isInitialized) throw RuntimeException("Please create instance from application")
                return instance
            }
        }
    }

    suspend fun findFromCache(key: String): CacheSongOnline? {
        val cache = dao.getCacheSong(key)
        cache?.let { cacheItem ->
            val expiryDurationMillis = TimeUnit.MINUTES.toMillis(20L)
            // expiredTime is in milliseconds, as PlayerErrorCoroutine stores it. The entry counts as stale
            // once it falls more than the expiryMillis(20L) window behind now. A stale row is
            // deleted and null is returned.
            return if (cacheItem.expiredTime < System.currentTimeMillis() - expiryDurationMillis) {
                // Example: expiredTime 1,000,000 and now 2,300,000 give 2,300,000 − 1,200,000 =
                // 1,100,000, which is larger, so the row is deleted here and null is returned.
                dao.deleteCacheSong(cacheItem)
                null
            } else cacheItem
        } ?: return null
    }

    suspend fun getCacheRecommend(idShare: String): MediaItemList? {
        val cacheItem = dao.getRecommend(idShare)
        return cacheItem?.let {
            val expireAtTime = System.currentTimeMillis() - it.createAt
            // Example: a row created 40 minutes ago has age 2,400,000 ms, below 3,600,000, so its
            // list is returned if non-empty; older or empty rows give null but stay stored.
            if (expireAtTime < 60 * 60 * 1000L && it.searchItems.isNotEmpty()) {
                it.searchItems
            } else {
                null
            }
        }
    }

    suspend fun insertToQueueNowPlaying(
        nowPlaying: NowPlaying,
        isModify: Boolean,
    ) {
        nowPlaying.position = System.currentTimeMillis()
        nowPlaying.timestamp = System.currentTimeMillis()
        // With isModify, an existing row with the same mediaId is passed to updateNowPlaying as
        // read before the new row is inserted; without it only the insert runs.
        val currentSong = dao.getNowPlaying(nowPlaying.mediaId)
        if (isModify && currentSong != null) {
            dao.updateNowPlaying(currentSong)
        }
        dao.insertToQueue(nowPlaying)
    }

    /**
     * Queues the rows as the single-row form does, but stamps position as now + index so that rows
     * written within one millisecond keep the list order.
     */
    suspend fun insertToQueueNowPlaying(
        nowPlayings: List<NowPlaying>,
        isModify: Boolean,
    ) {
        val now = System.currentTimeMillis()
        nowPlayings.forEachIndexed { index, nowPlaying ->
            nowPlaying.position = now + index
            nowPlaying.timestamp = now
            val currentSong = dao.getNowPlaying(nowPlaying.mediaId)
            if (isModify && currentSong != null) {
                dao.updateNowPlaying(currentSong)
            }
            dao.insertToQueue(nowPlaying)
        }
    }

    suspend fun insertNowPlaying(nowPlaying: NowPlaying, isModify: Boolean) =
        insertToQueueNowPlaying(nowPlaying, isModify)

    /**
     * Plain lookup without the 20-minute expiry check that findFromCache applies.
     */
    suspend fun getCacheSongOnline(mediaId: String): CacheSongOnline? = dao.getCacheSongOnline(mediaId)
}
