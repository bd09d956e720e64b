/*
 * Holds values that several parts of the app share: the PendingIntent flags and the folder that
 * music downloads go to.
 */
package common

import android.app.PendingIntent
import android.os.Environment
import java.io.File

object StorageConstants {
    /**
     * Flags for every PendingIntent of the app: an existing one is updated, and it is immutable
     * as Android 12 and later require.
     */
    const val pendingIntentFlags: Int = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

    /** The same flags, under the name AlarmReceiver reads. */
    const val pendingIntentFlag: Int = pendingIntentFlags

    /**
     * The folder downloads are saved in. The Downloaded tab lists the device songs whose path
     * contains it, so both sides use this one value.
     */
    val downloadDirectory: String
        get() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).absolutePath +
            File.separator + "MusicDownloader"

    /**
     * Returns the same path as downloadDirectory. The getter rebuilds the path on every read, so
     * both follow the current public Music directory.
     */
    fun downloadFolder(): String = downloadDirectory
}
