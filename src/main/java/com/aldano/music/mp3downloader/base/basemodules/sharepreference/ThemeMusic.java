/*
 * Holds one entry of the theme picker and of the saved current theme, and also serves as the
 * section-header rows of the theme grid. Real themes come from the eight-argument constructor;
 * headers come from the private type constructor, which blanks every field and sets only type.
 * Instances are mutable: blur, alpha, unlock state, night mode and selection can change after
 * creation. writeToParcel and CREATOR must keep the same field order so a theme arrives intact
 * when passed between screens.
 */
package com.aldano.music.mp3downloader.base.basemodules.sharepreference;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A theme as the screens use it: the theme_music row (ThemeMusicEntity) plus list state. It is passed
 * between screens as the "EXTRA_THEME" Parcelable and saved as JSON under "KEY_THEME".
 *
 * Screens read one value under several names; each group below returns the same field:
 * - nameDrawable (bundled drawable name): nameDrawable(), resourceName(), getResourceName(),
 *   getDrawableName(), getImageName(), getBackground()
 * - filePath (custom image file): filePath(), path(), getFilePath(), getImagePath(),
 *   getBackgroundPath(), getImageUrl()
 * - blur: blur(), blurRadius(), getBlur(), getBlurRadius()
 * - isNightMode: isNightMode(), isDark(); the night-mode switch sets it with setEnabled()
 * - isUnlock: isUnlock(), isUnlocked()
 *
 * type is 0 for a theme and negative for the section headers of the theme list: -1 light themes,
 * -2 night themes, -3 the user's own themes.
 */
public final class ThemeMusic implements Parcelable {
    /**
     * Headers have id 0, empty names and a type below zero, so isFullSpan is true for them and
     * false for any theme from the public constructor, which leaves type at 0.
     */
    public static final ThemeMusic HEADER = new ThemeMusic(-1);
    public static final ThemeMusic OTHER_HEADER = new ThemeMusic(-2);
    public static final ThemeMusic CHOOSE_HEADER = new ThemeMusic(-3);
    /** The first bundled theme, as seeded on first launch. */
    public static final ThemeMusic DEFAULT_THEME = new ThemeMusic(1, true, "asak_theme_0", "", 15, 0.6f, true, true);

    /**
     * Row id of the theme; 0 for the headers.
     */
    private int id;
    private boolean isDefault;
    private String nameDrawable;
    private String filePath;
    private int blur;
    private float alpha;
    private boolean isUnlock;
    private boolean isNightMode;
    /**
     * Left at 0 by the public constructor; only the header constructor and parcel reading set it.
     */
    private int type;
    /**
     * List state only: no constructor sets it, so a new theme starts unselected, while the parcel
     * does carry it.
     */
    private boolean isSelected;

    public ThemeMusic(int id, boolean isDefault, String nameDrawable, String filePath, int blur, float alpha,
                      boolean isUnlock, boolean isNightMode) {
        this.id = id;
        this.isDefault = isDefault;
        this.nameDrawable = nameDrawable;
        this.filePath = filePath;
        this.blur = blur;
        this.alpha = alpha;
        this.isUnlock = isUnlock;
        this.isNightMode = isNightMode;
    }

    /**
     * Chains to the public constructor with blank values and then sets type, the only field that
     * tells a header apart.
     */
    private ThemeMusic(int type) {
        this(0, false, "", "", 0, 0f, false, false);
        this.type = type;
    }

    public int id() {
        return id;
    }

    public int getId() {
        return id;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public String nameDrawable() {
        return nameDrawable;
    }

    public String resourceName() {
        return nameDrawable;
    }

    public String getResourceName() {
        return nameDrawable;
    }

    public String getDrawableName() {
        return nameDrawable;
    }

    public String getImageName() {
        return nameDrawable;
    }

    public String getBackground() {
        return nameDrawable;
    }

    public String filePath() {
        return filePath;
    }

    public String path() {
        return filePath;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getImagePath() {
        return filePath;
    }

    public String getBackgroundPath() {
        return filePath;
    }

    public String getImageUrl() {
        return filePath;
    }

    public int blur() {
        return blur;
    }

    public int blurRadius() {
        return blur;
    }

    public int getBlur() {
        return blur;
    }

    public int getBlurRadius() {
        return blur;
    }

    public void setBlur(int blur) {
        this.blur = blur;
    }

    public float alpha() {
        return alpha;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public boolean isUnlock() {
        return isUnlock;
    }

    public boolean isUnlocked() {
        return isUnlock;
    }

    public void setUnlocked(boolean unlocked) {
        this.isUnlock = unlocked;
    }

    public boolean isNightMode() {
        return isNightMode;
    }

    public boolean isDark() {
        return isNightMode;
    }

    public void setEnabled(boolean nightMode) {
        this.isNightMode = nightMode;
    }

    public int getType() {
        return type;
    }

    /** Headers span the whole row of the theme grid. */
    public boolean isFullSpan() {
        // Example: HEADER has type -1, so this returns true; DEFAULT_THEME has type 0, so it
        // returns false.
        return type < 0;
    }

    /** A bundled theme, drawn from a drawable; a custom theme has an image file instead. */
    public boolean isDrawableTheme() {
        // A null or empty filePath both count as no file; any non-empty path makes the theme a
        // custom one.
        return filePath == null || filePath.isEmpty();
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Booleans go out as ints 1 or 0 because the reader compares each to 1. Any new field has
        // to be added at the same position here and in createFromParcel.
        out.writeInt(id);
        out.writeInt(isDefault ? 1 : 0);
        out.writeString(nameDrawable);
        out.writeString(filePath);
        out.writeInt(blur);
        out.writeFloat(alpha);
        out.writeInt(isUnlock ? 1 : 0);
        out.writeInt(isNightMode ? 1 : 0);
        out.writeInt(type);
        out.writeInt(isSelected ? 1 : 0);
    }

    public static final Creator<ThemeMusic> CREATOR = new Creator<ThemeMusic>() {
        @Override
        public ThemeMusic createFromParcel(Parcel in) {
            // Reads in the order writeToParcel writes.
            ThemeMusic theme = new ThemeMusic(in.readInt(), in.readInt() == 1, in.readString(), in.readString(),
                    in.readInt(), in.readFloat(), in.readInt() == 1, in.readInt() == 1);
            // Java evaluates constructor arguments left to right, so the inline reads above
            // consume the first eight values in write order; type and isSelected are not
            // constructor arguments and are read after them, matching the last two writes.
            theme.type = in.readInt();
            theme.isSelected = in.readInt() == 1;
            return theme;
        }

        @Override
        public ThemeMusic[] newArray(int size) {
            return new ThemeMusic[size];
        }
    };
}
