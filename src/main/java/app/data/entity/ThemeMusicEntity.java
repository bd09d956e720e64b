/*
 * Maps one theme_music row to public fields, each bound by @ColumnInfo to the column named there.
 * Room builds rows through the empty constructor and fills the fields; the eight-argument
 * constructor is hidden from Room by @Ignore and serves code that creates themes, rejecting a null
 * nameDrawable or filePath.
 */
package app.data.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.Intrinsics;

/**
 * A row of the theme_music table; queries must use the table name.
 */
@Entity(tableName = "theme_music")
public final class ThemeMusicEntity {
    @ColumnInfo(name = "alpha")
    public float alpha;
    @ColumnInfo(name = "blur")
    public int blur;
    @ColumnInfo(name = "file_path")
    public String filePath;
    /**
     * With autoGenerate, inserting an id of 0 lets the database assign the next id.
     */
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    public int id;
    @ColumnInfo(name = "is_default")
    public boolean isDefault;
    @ColumnInfo(name = "is_night_mode")
    public boolean isNightMode;
    /**
     * isUnlock is camelCase, unlike most columns here. Changing this name changes the stored
     * column.
     */
    @ColumnInfo(name = "isUnlock")
    public boolean isUnlock;
    @ColumnInfo(name = "name_drawable")
    public String nameDrawable;

    /**
     * Used by Room, which then sets the columns one by one.
     */
    public ThemeMusicEntity() {
    }

    /**
     * Argument order differs from field order: z2 is isNightMode and z3 is isUnlock, so swapping
     * them swaps the two flags without error.
     */
    @Ignore
    public ThemeMusicEntity(int i, boolean z, String str, String str2, int i2, float f, boolean z2, boolean z3) {
        Intrinsics.checkNotNullParameter(str, "nameDrawable");
        Intrinsics.checkNotNullParameter(str2, "filePath");
        this.id = i;
        this.isDefault = z;
        this.nameDrawable = str;
        this.filePath = str2;
        this.blur = i2;
        this.alpha = f;
        this.isUnlock = z3;
        this.isNightMode = z2;
    }
}
