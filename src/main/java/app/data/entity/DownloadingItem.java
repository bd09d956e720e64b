/*
 * Room row describing one download in the downloading table. It is keyed by the integer
 * downloadId, which Room does not generate, so callers supply the id. Besides identifying text, it
 * carries a DownloadStatus and longs for progress, total and file-size bytes, speed and time.
 * Unlike the other entities here, it defines value equality over every column and builds hashCode
 * from the same columns. Two rows loaded separately with identical contents therefore compare
 * equal and can be matched in sets.
 */
package app.data.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import app.data.converter.DownloadStatusConverter;
import download.DownloadStatus;
import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "downloading")
public final class DownloadingItem {
    @ColumnInfo(name = "artist")
    public String artist;
    @ColumnInfo(name = "download_id")
    @PrimaryKey
    public int downloadId;
    @ColumnInfo(name = "file_name")
    public String fileName;
    @ColumnInfo(name = "file_size")
    public long fileSize;
    @ColumnInfo(name = "media_id")
    public String mediaId;
    @ColumnInfo(name = "progress_bytes")
    public long progressBytes;
    @ColumnInfo(name = "speed")
    public long speed;
    @ColumnInfo(name = "status")
    public DownloadStatus status;
    @ColumnInfo(name = "source")
    public String source;
    @ColumnInfo(name = "thumbnail")
    public String thumbnail;
    @ColumnInfo(name = "time_download")
    public long timeDownload;
    @ColumnInfo(name = "total_bytes")
    public long totalBytes;

    /**
     * Used by Room, which then sets the columns one by one.
     */
    public DownloadingItem() {
    }

    /**
     * The twelve arguments are positional. The five strings (mediaId, source, artist, fileName,
     * thumbnail) and the five trailing longs (progressBytes, totalBytes, fileSize, speed,
     * timeDownload) must keep this order. The converter named on status tells Room how to map
     * DownloadStatus to a column value.
     */
    @Ignore
    public DownloadingItem(int i, String str, String str2, String str3, String str4, String str5, @TypeConverters({DownloadStatusConverter.class}) DownloadStatus status, long j, long j2, long j3, long j4, long j5) {
        Intrinsics.checkNotNullParameter(str, "mediaId");
        Intrinsics.checkNotNullParameter(str2, "source");
        Intrinsics.checkNotNullParameter(str3, "artist");
        Intrinsics.checkNotNullParameter(str4, "fileName");
        Intrinsics.checkNotNullParameter(str5, "thumbnail");
        Intrinsics.checkNotNullParameter(status, "status");
        this.downloadId = i;
        this.mediaId = str;
        this.source = str2;
        this.artist = str3;
        this.fileName = str4;
        this.thumbnail = str5;
        this.status = status;
        this.progressBytes = j;
        this.totalBytes = j2;
        this.fileSize = j3;
        this.speed = j4;
        this.timeDownload = j5;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null and objects of any other class land here and are unequal.
        if (!(obj instanceof DownloadingItem)) {
            return false;
        }
        DownloadingItem downloadingItem = (DownloadingItem) obj;
        // Strings go through null-safe areEqual, so rows Room filled with null text still compare
        // without failing; status is compared by reference with ==.
        return this.downloadId == downloadingItem.downloadId && Intrinsics.areEqual(this.mediaId, downloadingItem.mediaId) && Intrinsics.areEqual(this.source, downloadingItem.source) && Intrinsics.areEqual(this.artist, downloadingItem.artist) && Intrinsics.areEqual(this.fileName, downloadingItem.fileName) && Intrinsics.areEqual(this.thumbnail, downloadingItem.thumbnail) && this.status == downloadingItem.status && this.progressBytes == downloadingItem.progressBytes && this.totalBytes == downloadingItem.totalBytes && this.fileSize == downloadingItem.fileSize && this.speed == downloadingItem.speed && this.timeDownload == downloadingItem.timeDownload;
    }

    @Override
    public int hashCode() {
        // Starts from downloadId and folds in each string and then status with the multiply-by-31
        // step. These dereferences throw NullPointerException if status or any of the five strings
        // is null.
        int hashCode = (this.status.hashCode() + (((((Integer.hashCode(this.downloadId) * 31 + this.mediaId.hashCode()) * 31 + this.source.hashCode()) * 31 + this.artist.hashCode()) * 31 + this.fileName.hashCode()) * 31 + this.thumbnail.hashCode()) * 31) * 31;
        long j = this.progressBytes;
        long j2 = this.totalBytes;
        long j3 = this.fileSize;
        long j4 = this.speed;
        long j5 = this.timeDownload;
        // Each long is reduced to an int by XORing its high and low 32 bits. For example,
        // 5000000000 has high word 1 and low word 705032704, giving 705032705.
        return ((((((((hashCode + ((int) (j ^ (j >>> 32)))) * 31) + ((int) (j2 ^ (j2 >>> 32)))) * 31) + ((int) (j3 ^ (j3 >>> 32)))) * 31) + ((int) (j4 ^ (j4 >>> 32)))) * 31) + ((int) ((j5 >>> 32) ^ j5));
    }

    @Override
    public String toString() {
        // Produces text like DownloadingItemDB(downloadId=3, mediaId=..., ...) listing every
        // column.
        StringBuilder builder = new StringBuilder("DownloadingItemDB(downloadId=");
        builder.append(this.downloadId);
        builder.append(", mediaId=");
        builder.append(this.mediaId);
        builder.append(", source=");
        builder.append(this.source);
        builder.append(", artist=");
        builder.append(this.artist);
        builder.append(", fileName=");
        builder.append(this.fileName);
        builder.append(", thumbnail=");
        builder.append(this.thumbnail);
        builder.append(", status=");
        builder.append(this.status);
        builder.append(", progressBytes=");
        builder.append(this.progressBytes);
        builder.append(", totalBytes=");
        builder.append(this.totalBytes);
        builder.append(", fileSize=");
        builder.append(this.fileSize);
        builder.append(", speed=");
        builder.append(this.speed);
        builder.append(", timeDownload=");
        builder.append(this.timeDownload);
        builder.append(')');
        return builder.toString();
    }
}
