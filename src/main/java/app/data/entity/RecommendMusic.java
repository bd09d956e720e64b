package app.data.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import app.data.converter.SearchItemListConverter;
import app.data.model.MediaItemResult;
import h8.u_2;
import app.collections.f_2;

@Entity(tableName = "recommend_music")
public final class RecommendMusic {
    static {
        // The Companion built here is thrown away; the block runs once, when the class loads.
        new Companion(null);
    }

    @ColumnInfo(name = "create_at")
    public long createAt;
    /**
     * media_id is the key, so each media keeps at most one recommendation row.
     */
    @ColumnInfo(name = "media_id")
    @PrimaryKey
    public String mediaId;
    @ColumnInfo(name = "search_items")
    public MediaItemResult searchItems;

    public static final class Companion {
        public Companion() {
        }

        public Companion(f_2 defaultConstructorMarker) {
        }
    }

    /**
     * The converter on this parameter lets Room store MediaItemResult in one column.
     */
    public RecommendMusic(String str, @TypeConverters({SearchItemListConverter.class}) MediaItemResult mediaItemResult, long j) {
        u_2.d(str, "mediaId");
        u_2.d(mediaItemResult, "searchItems");
        this.mediaId = str;
        this.searchItems = mediaItemResult;
        this.createAt = j;
    }
}
