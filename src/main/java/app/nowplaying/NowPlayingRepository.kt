/*
 * Reads device songs and cached recommendations, and rewrites the stored queue order, all through
 * the DAO of the given app provider.
 */
package app.nowplaying

import android.content.ContentResolver
import music.MediaItemList
import app.repository.BaseRepository
import app.music.MusicUtils
import com.aldano.music.mp3downloader.base.basemodules.appdatabase.AppProvider

class NowPlayingRepository(
    val mContentResolver: ContentResolver,
    val mAppProvider: AppProvider
) : BaseRepository(mAppProvider) {

    suspend fun getAllSongInDevice(): List<model.Song> {
        return MusicUtils.getAllSongInDevice(mContentResolver, mAppProvider, 50)
    }

    suspend fun getCacheRecommend(searchQuery: String?): MediaItemList? {
        val cache = mAppProvider.getDao().getRecommend(searchQuery)
        // A cached result is returned only if it is under one hour old and not empty; otherwise
        // null makes loadRecommendSong search again.
        if (cache != null &&
            System.currentTimeMillis() - cache.createAt < 60 * 60 * 1000L &&
            cache.searchItems.isNotEmpty()
        ) {
            return cache.searchItems
        }
        return null
    }

    suspend fun swapNowPlaying(models: List<model.Song>) {
        // Each song's stored position becomes its list index, so [b, a] puts b at 0 and a at 1.
        models.forEachIndexed { index, model ->
            mAppProvider.getDao().updatePosition(model.id, index)
        }
    }

}
