/*
 * Gives the app's stored settings typed getters and setters, each reading or writing one key in
 * the shared AppPreferences store. Every call goes straight to AppPreferences.instance through
 * store(), so the class keeps no state of its own and needs no call order. A getter returns its
 * stated default until a value has been written under its key. Several methods are aliases that
 * reach the same key, so screens using different names share one value.
 */
package com.aldano.music.mp3downloader.base.basemodules.sharepreference;

import model.Song;
import preferences.AppPreferences;

/**
 * Named settings over {@link AppPreferences}. Each value is read under the key it is written
 * under, including the keys that other classes write to AppPreferences directly
 * (key_repeat_mode, key_shuffle_mode, key_enable_auto_notification, key_auto_play, KEY_THEME).
 */
public final class PreferenceHelper {
    /**
     * The single shared instance; the private constructor keeps it the only one.
     */
    public static final PreferenceHelper instance = new PreferenceHelper();

    /**
     * Changing any of these strings orphans values already saved under the old key, and the
     * getters then fall back to their defaults.
     */
    private static final String KEY_ALARM_TIME = "key_alarm_time";
    private static final String KEY_REPEAT_MODE = "key_repeat_mode";
    private static final String KEY_SHUFFLE_MODE = "key_shuffle_mode";
    private static final String KEY_AUTO_NOTIFICATION = "key_enable_auto_notification";
    private static final String KEY_AUTO_PLAY = "key_auto_play";
    private static final String KEY_THEME = "KEY_THEME";
    private static final String KEY_LAST_SONG = "key_last_song";
    private static final String KEY_SHOW_AD = "key_show_ad";
    private static final String KEY_DOWNLOAD_MODE = "key_download_mode";
    private static final String KEY_PLAY_COUNT = "key_play_count";
    private static final String KEY_RATED = "key_rated";

    private PreferenceHelper() {
    }

    /**
     * repeatValue is not the ordinal: REPEAT_ALL carries 2 and REPEAT_ONE carries 1, so code that
     * sends the mode to the player must use repeatValue, not ordinal().
     */
    public enum RepeatMode {
        REPEAT_NONE(0),
        REPEAT_ALL(2),
        REPEAT_ONE(1);

        /** The PlaybackStateCompat repeat mode sent to the player. */
        public final int repeatValue;

        RepeatMode(int repeatValue) {
            this.repeatValue = repeatValue;
        }
    }

    /**
     * Every accessor goes through here, so all of them read and write the same store object.
     */
    private static AppPreferences.PreferenceStore store() {
        return AppPreferences.instance;
    }

    /**
     * When the sleep timer ends, in milliseconds; 0 when no timer is set. The sleep-timer screens
     * use the names sleepEndTime and alarmSleepTimer for the same value.
     */
    public long getAlarmTime() {
        return store().get(KEY_ALARM_TIME, Long.class, 0L);
    }

    public void setAlarmTime(long time) {
        store().put(KEY_ALARM_TIME, time);
    }

    public long getSleepEndTime() {
        return getAlarmTime();
    }

    public void setSleepEndTime(long time) {
        setAlarmTime(time);
    }

    public void setAlarmSleepTimer(long time) {
        setAlarmTime(time);
    }

    public RepeatMode getRepeatMode() {
        // With nothing stored, repeat is off.
        return store().get(KEY_REPEAT_MODE, RepeatMode.class, RepeatMode.REPEAT_NONE);
    }

    public boolean getShuffle() {
        return store().get(KEY_SHUFFLE_MODE, Boolean.class, false);
    }

    public boolean isShuffleEnabled() {
        return getShuffle();
    }

    /** The daily music notification switch. */
    public boolean isNotificationOn() {
        // Defaults to true, so the notification stays on until a false has been saved.
        return store().get(KEY_AUTO_NOTIFICATION, Boolean.class, true);
    }

    /** The auto-play switch of the now-playing list. */
    public boolean isRepeatOn() {
        return store().get(KEY_AUTO_PLAY, Boolean.class, false);
    }

    public ThemeMusic getCurrentTheme() {
        // Falls back to DEFAULT_THEME until a theme has been saved; currentTheme and getThemeMusic
        // return this same result.
        return store().get(KEY_THEME, ThemeMusic.class, ThemeMusic.DEFAULT_THEME);
    }

    public ThemeMusic currentTheme() {
        return getCurrentTheme();
    }

    public ThemeMusic getThemeMusic() {
        return getCurrentTheme();
    }

    /** The last song played, or null when none was saved. */
    public Song getLastSong() {
        return store().get(KEY_LAST_SONG, Song.class);
    }

    public void setShowAd(boolean show) {
        store().put(KEY_SHOW_AD, show);
    }

    public void setDownloadMode(int mode) {
        store().put(KEY_DOWNLOAD_MODE, mode);
    }

    public void setPlayCount(int count) {
        store().put(KEY_PLAY_COUNT, count);
    }

    public void setRated(boolean rated) {
        store().put(KEY_RATED, rated);
    }
}
