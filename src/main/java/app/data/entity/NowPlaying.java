/*
 * Room row for the now_playing table, one per entry, keyed by a caller-supplied long id. Besides
 * track details, an online flag and an expiry, it holds position, duration and timestamp.
 * compareTo orders entries by position and then by timestamp, so sorting a list gives ascending
 * position order. The mask constructor fills unspecified position, duration or timestamp with -1
 * and forwards to the full constructor, which rejects null strings.
 */
package app.data.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Entity(tableName = "now_playing")
public final class NowPlaying implements Comparable<NowPlaying> {
    @ColumnInfo(name = "artist")
    public String artist;
    @ColumnInfo(name = "duration")
    public long duration;
    @ColumnInfo(name = "expired_time")
    public long expiredTime;
    @ColumnInfo(name = "id")
    @PrimaryKey
    public long id;
    @ColumnInfo(name = "isOnline")
    public boolean isOnline;
    @ColumnInfo(name = "media_id")
    public String mediaId;
    @ColumnInfo(name = "owner")
    public String owner;
    @ColumnInfo(name = "position")
    public long position;
    @ColumnInfo(name = "source")
    public String source;
    @ColumnInfo(name = "thumbnail")
    public String thumbnail;
    @ColumnInfo(name = "timestamp")
    public long timestamp;
    @ColumnInfo(name = "title")
    public String title;

    // Bits in the mask select -1 defaults for position, duration and timestamp.
    @Ignore
    public NowPlaying(long j, String str, String str2, String str3, String str4, String str5, String str6, boolean z, long j2, long j3, long j4, long j5, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // For example, mask 2560 sets bits 512 and 2048, so position and timestamp become -1 while
        // duration keeps j4. Bits other than these three have no effect.
        this(j, str, str2, str3, str4, str5, str6, z, j2, (i & 512) != 0 ? -1 : j3, (i & 1024) != 0 ? -1 : j4, (i & 2048) != 0 ? -1 : j5);
    }

    /**
     * Used by Room, which then sets the columns one by one.
     */
    public NowPlaying() {
    }

    @Ignore
    public NowPlaying(long j, String str, String str2, String str3, String str4, String str5, String str6, boolean z, long j2, long j3, long j4, long j5) {
        Intrinsics.checkNotNullParameter(str, "mediaId");
        Intrinsics.checkNotNullParameter(str2, "title");
        Intrinsics.checkNotNullParameter(str3, "owner");
        Intrinsics.checkNotNullParameter(str4, "artist");
        Intrinsics.checkNotNullParameter(str5, "source");
        Intrinsics.checkNotNullParameter(str6, "thumbnail");
        this.id = j;
        this.mediaId = str;
        this.title = str2;
        this.owner = str3;
        this.artist = str4;
        this.source = str5;
        this.thumbnail = str6;
        this.isOnline = z;
        this.expiredTime = j2;
        this.position = j3;
        this.duration = j4;
        this.timestamp = j5;
    }

    /**
     * Ascending by position; among equal positions, the larger timestamp sorts first. Example:
     * both at position 2, with this timestamp 100 and the other 200, returns 1, placing this after
     * the other.
     */
    @Override
    public int compareTo(NowPlaying nowPlaying) {
        NowPlaying nowPlaying2 = nowPlaying;
        Intrinsics.checkNotNullParameter(nowPlaying2, "other");
        long j = this.position;
        long j2 = nowPlaying2.position;
        if (j <= j2) {
            if (j >= j2) {
                long j3 = this.timestamp;
                if (j3 < nowPlaying2.timestamp) {
                    return 1;
                }
                if (j3 <= nowPlaying2.timestamp) {
                    return 0;
                }
            }
            // Reached when this position is smaller, or when positions tie and this timestamp is
            // larger.
            return -1;
        }
        return 1;
    }
}
