package app.data.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "cache_song_online")
public final class CacheSongOnline {
    @ColumnInfo(name = "expired_time")
    public long expiredTime;
    /**
     * Keyed by media_id, so there is at most one cached source per media.
     */
    @ColumnInfo(name = "media_id")
    @PrimaryKey
    @NonNull
    public String mediaId;
    @ColumnInfo(name = "source")
    public String source;

    /**
     * Used by Room, which then sets the columns one by one.
     */
    public CacheSongOnline() {
    }

    @Ignore
    public CacheSongOnline(String str, String str2, long j) {
        Intrinsics.checkNotNullParameter(str, "mediaId");
        Intrinsics.checkNotNullParameter(str2, "source");
        this.mediaId = str;
        this.source = str2;
        this.expiredTime = j;
    }

    // Stale when the expiry is close at hand or implausibly far from now.
    public final boolean isExpired() {
        // A past expiry gives a negative difference, so the first test marks it stale whenever
        // toMillis(30L) is positive.
        return this.expiredTime - System.currentTimeMillis() < TimeUnit.MINUTES.toMillis(30L) || Math.abs(this.expiredTime - System.currentTimeMillis()) > TimeUnit.MINUTES.toMillis(180L);
    }
}
