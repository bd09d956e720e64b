/*
 * Returns the device song list from MusicUtils, passing Int.MAX_VALUE as the last argument. It
 * sets no playlist membership flags.
 */
package app.devicelist

import android.content.ContentResolver
import app.music.MusicUtils
import model.Song
import app.repository.BaseRepository
import com.aldano.music.mp3downloader.base.basemodules.appdatabase.AppProvider

open class DeviceRepository(val mAppProvider: AppProvider, val mContentResolver: ContentResolver) : BaseRepository(mAppProvider) {

    suspend fun getAllSongInDevice():List<Song>{
        return MusicUtils.getAllSongInDevice(mContentResolver, mAppProvider, Int.MAX_VALUE)
    }
}
