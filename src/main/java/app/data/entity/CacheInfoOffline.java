package app.data.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import h8.u_2;

@Entity(tableName = "cache_info_offline")
public final class CacheInfoOffline {
    @ColumnInfo(name = "artist")
    public String artist;
    /**
     * media_id is not the key, so one mediaId can map to several cached files.
     */
    @ColumnInfo(name = "media_id")
    public String mediaId;
    @ColumnInfo(name = "media_path")
    @PrimaryKey
    public String mediaPath;
    @ColumnInfo(name = "thumbnail")
    public String thumbnail;

    /**
     * Parameters run path, artist, id, thumbnail, which is not the field order.
     */
    public CacheInfoOffline(String str, String str2, String str3, String str4) {
        u_2.d(str, "mediaPath");
        u_2.d(str2, "artist");
        u_2.d(str3, "mediaId");
        u_2.d(str4, "thumbnail");
        this.mediaPath = str;
        this.artist = str2;
        this.mediaId = str3;
        this.thumbnail = str4;
    }
}
