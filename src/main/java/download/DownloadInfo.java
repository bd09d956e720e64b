/*
 * Carries a download's state between a DownloadingItem row and a Parcel. The constructor copies
 * the row, writeToParcel flattens the fields one by one, and CREATOR rebuilds them in the same
 * order. The status enum travels by its name, not its ordinal.
 */
package download;

import android.os.Parcel;
import android.os.Parcelable;

import app.data.entity.DownloadingItem;

/**
 * One stored download as the downloading tab shows it and as DownloadService receives it under
 * "extra_download_info" (actions 2, 3 and 4). downloadId is the engine's id of the download and
 * the key of its row in the downloading table.
 */
public final class DownloadInfo implements Parcelable {
    public final int downloadId;
    public final String mediaId;
    public final String source;
    public final String fileName;
    public final DownloadStatus status;
    public final long progressBytes;
    public final long totalBytes;
    public final long speed;

    public DownloadInfo(int downloadId, String mediaId, String source, String fileName,
                        DownloadStatus status, long progressBytes, long totalBytes, long speed) {
        this.downloadId = downloadId;
        this.mediaId = mediaId;
        this.source = source;
        this.fileName = fileName;
        this.status = status;
        this.progressBytes = progressBytes;
        this.totalBytes = totalBytes;
        this.speed = speed;
    }

    /**
     * Copies the row's values as they are now; later changes to the item do not reach this object.
     */
    public DownloadInfo(DownloadingItem item) {
        this(item.downloadId, item.mediaId, item.source, item.fileName, item.status,
                item.progressBytes, item.totalBytes, item.speed);
    }

    /**
     * Whole percent downloaded, 0 while the total is unknown.
     */
    public int getProgress() {
        // Multiplies before dividing, so integer division keeps whole percents. Example: 1,234,567
        // of 5,000,000 bytes gives 123,456,700 / 5,000,000 = 24, truncated rather than rounded.
        return totalBytes <= 0 ? 0 : (int) (progressBytes * 100 / totalBytes);
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(downloadId);
        parcel.writeString(mediaId);
        parcel.writeString(source);
        parcel.writeString(fileName);
        // Written by name so that valueOf can map it back on the other side; status must not be
        // null here.
        parcel.writeString(status.name());
        parcel.writeLong(progressBytes);
        parcel.writeLong(totalBytes);
        parcel.writeLong(speed);
    }

    public static final Creator<DownloadInfo> CREATOR = new Creator<DownloadInfo>() {
        // Reads in the order writeToParcel writes.
        @Override
        public DownloadInfo createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the reads line up with the constructor's
            // parameters. valueOf throws if the name matches no constant.
            return new DownloadInfo(parcel.readInt(), parcel.readString(), parcel.readString(),
                    parcel.readString(), DownloadStatus.valueOf(parcel.readString()),
                    parcel.readLong(), parcel.readLong(), parcel.readLong());
        }

        @Override
        public DownloadInfo[] newArray(int size) {
            return new DownloadInfo[size];
        }
    };
}
