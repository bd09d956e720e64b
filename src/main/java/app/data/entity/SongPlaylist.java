package app.data.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "song_playlist")
public final class SongPlaylist {
    @ColumnInfo(name = "artist")
    public String artist;
    @ColumnInfo(name = "duration")
    public long duration;
    @ColumnInfo(name = "expired_time")
    public long expiredTime;
    /**
     * Pass 0 to let Room assign a fresh id on insert; a nonzero id is used as given.
     */
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    public int id;
    @ColumnInfo(name = "isOnline")
    public boolean isOnline;
    @ColumnInfo(name = "media_id")
    public String mediaId;
    @ColumnInfo(name = "owner")
    public String owner;
    @ColumnInfo(name = "playlist_id")
    public int playlistId;
    @ColumnInfo(name = "position")
    public long position;
    @ColumnInfo(name = "source")
    public String source;
    @ColumnInfo(name = "thumbnail")
    public String thumbnail;
    @ColumnInfo(name = "title")
    public String title;

    /**
     * Used by Room, which then sets the columns one by one.
     */
    public SongPlaylist() {
    }

    /**
     * Positional order: id, mediaId, playlistId, then title, owner, artist, source, thumbnail, the
     * online flag, duration, expiredTime and position.
     */
    @Ignore
    public SongPlaylist(int i, String str, int i2, String str2, String str3, String str4, String str5, String str6, boolean z, long j, long j2, long j3) {
        Intrinsics.checkNotNullParameter(str, "mediaId");
        Intrinsics.checkNotNullParameter(str2, "title");
        Intrinsics.checkNotNullParameter(str3, "owner");
        Intrinsics.checkNotNullParameter(str4, "artist");
        Intrinsics.checkNotNullParameter(str5, "source");
        Intrinsics.checkNotNullParameter(str6, "thumbnail");
        this.id = i;
        this.mediaId = str;
        this.playlistId = i2;
        this.title = str2;
        this.owner = str3;
        this.artist = str4;
        this.source = str5;
        this.thumbnail = str6;
        this.isOnline = z;
        this.duration = j;
        this.expiredTime = j2;
        this.position = j3;
    }
}
