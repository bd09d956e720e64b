package app.data.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import app.util.FileNameUtils;
import h8.u_2;

@Entity(tableName = "cache_song_online")
public final class CacheSongOnline {
    @ColumnInfo(name = "expired_time")
    public long expiredTime;
    /**
     * Keyed by media_id, so there is at most one cached source per media.
     */
    @ColumnInfo(name = "media_id")
    @PrimaryKey
    public String mediaId;
    @ColumnInfo(name = "source")
    public String source;

    public CacheSongOnline(String str, String str2, long j) {
        u_2.d(str, "mediaId");
        u_2.d(str2, "source");
        this.mediaId = str;
        this.source = str2;
        this.expiredTime = j;
    }

    // Stale when the expiry is close at hand or implausibly far from now.
    public final boolean isExpired() {
        // A past expiry gives a negative difference, so the first test marks it stale whenever
        // toMillis(30L) is positive.
        return this.expiredTime - System.currentTimeMillis() < FileNameUtils.toMillis(30L) || Math.abs(this.expiredTime - System.currentTimeMillis()) > FileNameUtils.toMillis(180L);
    }
}
