/*
 * Room row linking a stored file path to the media id, artist and thumbnail saved with it in the
 * cache_info_offline table. Because media_path is the primary key, the table holds at most one row
 * per path. Room reads rows through the no-argument constructor. The four-argument constructor
 * takes mediaPath, artist, mediaId, thumbnail in that order and rejects any null argument.
 */
package app.data.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "cache_info_offline")
public final class CacheInfoOffline {
    @ColumnInfo(name = "artist")
    public String artist;
    @ColumnInfo(name = "media_id")
    public String mediaId;
    @ColumnInfo(name = "media_path")
    @PrimaryKey
    @NonNull
    public String mediaPath;
    @ColumnInfo(name = "thumbnail")
    public String thumbnail;

    /**
     * Used by Room, which then sets the columns one by one.
     */
    public CacheInfoOffline() {
    }

    @Ignore
    public CacheInfoOffline(String str, String str2, String str3, String str4) {
        Intrinsics.checkNotNullParameter(str, "mediaPath");
        Intrinsics.checkNotNullParameter(str2, "artist");
        Intrinsics.checkNotNullParameter(str3, "mediaId");
        Intrinsics.checkNotNullParameter(str4, "thumbnail");
        this.mediaPath = str;
        this.artist = str2;
        this.mediaId = str3;
        this.thumbnail = str4;
    }
}
