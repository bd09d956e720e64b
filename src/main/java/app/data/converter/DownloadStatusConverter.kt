/*
 * Lets Room store a DownloadStatus column as text and read it back, with null passing through
 * unchanged both ways.
 */
package app.data.converter

import androidx.room.TypeConverter
import download.DownloadStatus

/**
 * Stores a [DownloadStatus] as its constant name.
 */
class DownloadStatusConverter {

    @TypeConverter
    fun fromStatus(status: DownloadStatus?): String? = status?.name

    /**
     * Enum valueOf throws IllegalArgumentException for text matching no constant, so renaming a
     * constant makes old rows fail to load.
     */
    @TypeConverter
    fun toStatus(value: String?): DownloadStatus? = value?.let { DownloadStatus.valueOf(it) }
}
