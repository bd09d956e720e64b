/*
 * Fetches the songs whose stored path lies inside the download folder by passing a filter and sort
 * order to MusicUtils, with this repository's content resolver and provider.
 */
package app.downloaded

import android.content.ContentResolver
import app.music.MusicUtils
import app.repository.BaseRepository
import com.aldano.music.mp3downloader.base.basemodules.appdatabase.AppProvider
import com.aldano.music.mp3downloader.userinterface.MediaColumn
import common.StorageConstants
import model.Song

class DownloadedRepository constructor(
    private val mAppProvider: AppProvider,
    private val mContentResolver: ContentResolver
) : BaseRepository(mAppProvider) {
    suspend fun getAllSongInDevice(): List<Song> {
        // Keeps only rows with is_music nonzero whose data path contains the download folder. The
        // newest rows by date added come first.
        val where = "is_music != 0 AND " + MediaColumn.DATA.value + " LIKE \'%" + StorageConstants.downloadFolder() + "%\'"
        val order = " ${MediaColumn.DATE_ADDED.value} DESC"
        return MusicUtils.getAllSongInDevice(mContentResolver,
            mAppProvider,
            Int.MAX_VALUE,
            where,
            order)
    }
}
