/*
 * Room row for the history_song table recording one track with display text, a playlist id, an
 * online flag, duration, an expiry time and a timestamp. It is keyed by mediaId, so the table
 * keeps at most one entry per track, and saving the same track again targets the existing row.
 */
package app.data.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "history_song")
public final class HistorySong {
    @ColumnInfo(name = "artist")
    public String artist;
    @ColumnInfo(name = "duration")
    public long duration;
    @ColumnInfo(name = "expired_time")
    public long expiredTime;
    @ColumnInfo(name = "isOnline")
    public boolean isOnline;
    /**
     * As the key, mediaId must be non-null. The constructor enforces this, but rows built with the
     * no-argument constructor depend on the caller setting it.
     */
    @ColumnInfo(name = "media_id")
    @PrimaryKey
    @NonNull
    public String mediaId;
    @ColumnInfo(name = "playlist_id")
    public int playlistId;
    @ColumnInfo(name = "source")
    public String source;
    @ColumnInfo(name = "subtitle")
    public String subtitle;
    @ColumnInfo(name = "thumbnail")
    public String thumbnail;
    @ColumnInfo(name = "timestamp")
    public long timestamp;
    @ColumnInfo(name = "title")
    public String title;

    /**
     * Used by Room, which then sets the columns one by one.
     */
    public HistorySong() {
    }

    /**
     * Arguments are positional: mediaId, playlistId, the five strings, the flag, then duration,
     * expiredTime and timestamp. Each of the six strings rejects null.
     */
    @Ignore
    public HistorySong(String str, int i, String str2, String str3, String str4, String str5, String str6, boolean z, long j, long j2, long j3) {
        Intrinsics.checkNotNullParameter(str, "mediaId");
        Intrinsics.checkNotNullParameter(str2, "title");
        Intrinsics.checkNotNullParameter(str3, "subtitle");
        Intrinsics.checkNotNullParameter(str4, "artist");
        Intrinsics.checkNotNullParameter(str5, "source");
        Intrinsics.checkNotNullParameter(str6, "thumbnail");
        this.mediaId = str;
        this.playlistId = i;
        this.title = str2;
        this.subtitle = str3;
        this.artist = str4;
        this.source = str5;
        this.thumbnail = str6;
        this.isOnline = z;
        this.duration = j;
        this.expiredTime = j2;
        this.timestamp = j3;
    }
}
