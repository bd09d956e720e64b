/*
 * Queries device songs of one album through MusicUtils, keeping rows where is_music is nonzero and
 * album_id matches the bound argument, with Int.MAX_VALUE as the limit argument.
 */
package app.album

import android.content.ContentResolver
import app.music.MusicUtils
import app.repository.BaseRepository
import model.Song
import com.aldano.music.mp3downloader.base.basemodules.appdatabase.AppProvider

class DetailAlbumRepository(private val mAppProvider: AppProvider, private val mContentResolver: ContentResolver) : BaseRepository(mAppProvider) {

    suspend fun getAllSongInAlbum(albumId : Long): List<Song> {
        return MusicUtils.getAllSongInDevice(mContentResolver,mAppProvider,Int.MAX_VALUE,
                "is_music != 0 AND album_id=?",selectionArgs = arrayOf(albumId.toString()))
    }
}
