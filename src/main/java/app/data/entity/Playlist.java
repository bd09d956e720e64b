package app.data.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import h8.u_2;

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

    public Playlist(int i, String str, String str2, String str3, long j) {
        u_2.d(str, "title");
        u_2.d(str2, "owner");
        u_2.d(str3, "thumbnail");
        this.id = i;
        this.title = str;
        this.owner = str2;
        this.thumbnail = str3;
        this.dateModify = j;
    }
}
