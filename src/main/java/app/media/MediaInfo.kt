/*
 * Download request passed between components as a Parcelable: writeToParcel writes the three
 * strings in declaration order and CREATOR reads them back in that order, so a new field must be
 * added at the same place in both.
 */
package app.media

import android.os.Parcel
import android.os.Parcelable

/**
 * A download request passed to DownloadService under "extra_media_info". [source] is a web URL,
 * or anything else when it still has to be resolved from [mediaId]; the service writes the
 * resolved URL back into it. [fileName] is the name to save under, without extension.
 */
data class MediaInfo(
    val mediaId: String,
    var source: String,
    val fileName: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The fields are non-null, so no null reaches the parcel and the !! reads in
        // createFromParcel hold.
        parcel.writeString(mediaId)
        parcel.writeString(source)
        parcel.writeString(fileName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaInfo> = object : Parcelable.Creator<MediaInfo> {
            // Reads in the order writeToParcel writes.
            override fun createFromParcel(parcel: Parcel): MediaInfo =
                MediaInfo(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<MediaInfo?> = arrayOfNulls(size)
        }
    }
}
