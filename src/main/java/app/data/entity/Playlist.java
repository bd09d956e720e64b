package app.data.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "playlist")
public final class Playlist {
    @ColumnInfo(name = "date_modify")
    public long dateModify;
    /**
     * An id of 0 lets Room assign the next key on insert; any other value is stored as given.
     */
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    public int id;
    @ColumnInfo(name = "owner")
    public String owner;
    @ColumnInfo(name = "thumbnail")
    public String thumbnail;
    @ColumnInfo(name = "title")
    public String title;

    /**
     * Used by Room, which then sets the columns one by one.
     */
    public Playlist() {
    }

    @Ignore
    public Playlist(int i, String str, String str2, String str3, long j) {
        Intrinsics.checkNotNullParameter(str, "title");
        Intrinsics.checkNotNullParameter(str2, "owner");
        Intrinsics.checkNotNullParameter(str3, "thumbnail");
        this.id = i;
        this.title = str;
        this.owner = str2;
        this.thumbnail = str3;
        this.dateModify = j;
    }
}
