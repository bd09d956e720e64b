/*
 * Stateless helpers that turn milliseconds, paths and byte counts into display text. Numbers are
 * formatted with Locale.US, so the digits and the decimal point do not change with the device
 * language.
 */
package util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Text for durations, file names and download progress.
 */
object FileNameUtils {
    /** Characters that cannot appear in a file name on Android's file systems. */
    private val ILLEGAL_FILE_NAME_CHARS = Regex("[\\\\/:*?\"<>|\\p{Cntrl}]")

    /**
     * A time in milliseconds as m:ss, or h:mm:ss from one hour on: 215900 gives "3:35".
     */
    @JvmStatic
    fun formatTime(millis: Long): String {
        // Negative input is clamped to 0 and leftover milliseconds are dropped. For example,
        // 3725000 ms is 3725 s, which is 1 h, 2 min and 5 s, giving "1:02:05".
        val totalSeconds = TimeUnit.MILLISECONDS.toSeconds(millis.coerceAtLeast(0))
        val hours = totalSeconds / 3600
        val minutes = totalSeconds % 3600 / 60
        val seconds = totalSeconds % 60
        return if (hours > 0) {
            String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format(Locale.US, "%d:%02d", minutes, seconds)
        }
    }

    /** A song's duration in milliseconds, as [formatTime] writes it. */
    @JvmStatic
    fun formatDuration(millis: Long): String = formatTime(millis)

    /**
     * The file name of a path without its folders and extension: "/a/b/Song.mp3" gives "Song".
     */
    @JvmStatic
    fun getDisplayName(path: String): String {
        val name = path.substringAfterLast('/')
        // Requiring an index above 0 keeps names that start with a dot whole. ".nomedia" stays
        // ".nomedia", while "a.b.mp3" gives "a.b".
        return if (name.lastIndexOf('.') > 0) name.substringBeforeLast('.') else name
    }

    /**
     * The name with each character a file name cannot hold replaced by "_", trimmed.
     */
    @JvmStatic
    fun normalizeFileName(name: String): String = name.replace(ILLEGAL_FILE_NAME_CHARS, "_").trim()

    /**
     * Download progress as "downloaded / total" in megabytes, one decimal: "2.5 MB / 10.0 MB".
     * An unknown total (0 or less) shows only the downloaded size.
     */
    @JvmStatic
    fun formatProgress(downloadedBytes: Long, totalBytes: Long): String {
        val downloaded = formatSize(downloadedBytes)
        return if (totalBytes <= 0) downloaded else "$downloaded / ${formatSize(totalBytes)}"
    }

    /**
     * For example, 5 minutes gives 300000 ms.
     */
    @JvmStatic
    fun minutesToMillis(minutes: Long): Long = TimeUnit.MINUTES.toMillis(minutes)

    /**
     * Divides by 1024 × 1024, so 2621440 bytes gives "2.5 MB".
     */
    private fun formatSize(bytes: Long): String =
        String.format(Locale.US, "%.1f MB", bytes / (1024.0 * 1024.0))
}

/**
 * The calendar's time in the given SimpleDateFormat pattern.
 */
fun Calendar.formatTime(pattern: String): String = SimpleDateFormat(pattern, Locale.US).format(time)
