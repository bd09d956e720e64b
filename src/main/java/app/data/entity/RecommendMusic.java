/*
 * Room row for the recommend_music table storing a list of media items against one mediaId, with a
 * creation time supplied by the caller. Because it is keyed by mediaId, there is at most one
 * stored list per media id. The list is kept in a single column through SearchItemListConverter.
 */
package app.data.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import app.data.converter.SearchItemListConverter;
import music.MediaItemList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Entity(tableName = "recommend_music")
public final class RecommendMusic {
    static {
        new Companion(null);
    }

    @ColumnInfo(name = "create_at")
    public long createAt;
    @ColumnInfo(name = "media_id")
    @PrimaryKey
    @NonNull
    public String mediaId;
    @ColumnInfo(name = "search_items")
    public MediaItemList searchItems;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    /**
     * Used by Room, which then sets the columns one by one.
     */
    public RecommendMusic() {
    }

    /**
     * The converter on this parameter lets Room store MediaItemList in one column.
     */
    @Ignore
    public RecommendMusic(String str, @TypeConverters({SearchItemListConverter.class}) MediaItemList mediaItemResult, long j) {
        // Both the key and the list must be non-null; an empty MediaItemList passes these checks.
        Intrinsics.checkNotNullParameter(str, "mediaId");
        Intrinsics.checkNotNullParameter(mediaItemResult, "searchItems");
        this.mediaId = str;
        this.searchItems = mediaItemResult;
        this.createAt = j;
    }
}
