/*
 * invoke only starts a scan; scanFile returns at once and the delete happens later in
 * ScanCompletedListener, so invoke finishing does not mean the song is gone.
 */
package app.scan

import android.media.MediaScannerConnection
import app.util.CoroutineTask
import com.aldano.music.mp3downloader.base.AsakApplication
import com.aldano.music.mp3downloader.userinterface.BasePlayerViewModel
import kotlinx.coroutines.CoroutineScope
import model.Song
import kotlin.coroutines.Continuation

/**
 * Deletes a song file from the device. The file is scanned first, so that ScanCompletedListener
 * gets its MediaStore uri, deletes the entry and the file, and posts the outcome on songEvent.
 */
class DeleteSongCoroutine(
    private val viewModel: BasePlayerViewModel,
    private val song: Song
) : CoroutineTask {

    constructor(viewModel: BasePlayerViewModel, song: Song, completion: Continuation<*>?) : this(viewModel, song)

    override suspend fun invoke(scope: CoroutineScope) {
        // With a null MIME-type array the scanner works out the type from the file extension; one
        // path gives one completion callback.
        MediaScannerConnection.scanFile(
            AsakApplication.appContext,
            arrayOf(song.path),
            null,
            ScanCompletedListener(viewModel, song)
        )
    }
}
