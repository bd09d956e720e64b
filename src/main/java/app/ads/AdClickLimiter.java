/*
 * Limits ad clicks by storing a click count and the start time of an 18-hour window in a private
 * preferences file. recordClickAndCheckLimit opens a new window with count 1 on the first click or
 * after expiry; otherwise it increments the count and reports whether the limit was already
 * reached. isClickLimitReached asks the same question without writing. Both compare against
 * RemoteConfig.instance.maxClickPerDay as read at call time.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import com.aldano.music.mp3downloader.base.AsakApplication;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class AdClickLimiter {
    public AdClickLimiter() {
    }

    public final String clickCountKey = "main.app.ad.status.click.count.key";
    /**
     * Holds a single timestamp, the window start; later clicks in the same window do not move it.
     */
    public final String clickTimeStampsKey = "main.app.ad.status.click.time.stamps.key";

    public final String prefsName = "main.app.ad.status.preference";
    // 18 hours
    public final long intervalMillis = 64800000L;
    public static final AdClickLimiter.Companion Companion = new Companion(null);
    public static AdClickLimiter instance = new AdClickLimiter();

    public final SharedPreferences getPrefs() {
        SharedPreferences sharedPreferences = AsakApplication.Companion.getAppContext().getSharedPreferences(this.prefsName, Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "AsakApplication.appConte…xt.MODE_PRIVATE\n        )");
        return sharedPreferences;
    }

    public final int clickCount() {
        return getPrefs().getInt(this.clickCountKey, 0);
    }

    public final boolean isClickLimitReached() {
        long lastClickTime = getPrefs().getLong(this.clickTimeStampsKey, -1L);
        // A negative value means no click has been recorded yet, since -1 is the read default.
        if (lastClickTime < 0L) {
            return false;
        }
        // An expired window reports no limit whatever the stored count is; only the next recorded
        // click resets the count.
        if (System.currentTimeMillis() - lastClickTime > this.intervalMillis) {
            return false;
        }
        int count = this.clickCount();
        return count >= RemoteConfig.instance.maxClickPerDay;
    }

    public final boolean recordClickAndCheckLimit() {
        long lastClickTime = getPrefs().getLong(this.clickTimeStampsKey, -1L);
        if (lastClickTime < 0) {
            // first click: start a new counting window
            this.saveClickCount(1);
            long currentTime = System.currentTimeMillis();
            SharedPreferences.Editor editor = this.getPrefs().edit();
            if (editor != null) {
                editor.putLong(this.clickTimeStampsKey, currentTime);
                editor.apply();
            }
            return false;
        }
        if (System.currentTimeMillis() - lastClickTime > this.intervalMillis) {
            // window expired: start a new counting window
            saveClickCount(1);
            long currentTime = System.currentTimeMillis();
            SharedPreferences.Editor editor = this.getPrefs().edit();
            if (editor != null) {
                editor.putLong(this.clickTimeStampsKey, currentTime);
                editor.apply();
            }
            return false;
        }
        int count = this.clickCount();
        // Compares the count from before this click. With a maximum of 3, clicks one to three in a
        // window store 1, 2, 3 and return false; the fourth sees 3, stores 4 and returns true.
        if (count >= RemoteConfig.instance.maxClickPerDay) {
            saveClickCount(count + 1);
            return true;
        }
        saveClickCount(count + 1);
        return false;
    }

    /**
     * apply() updates the in-memory values at once and writes to disk in the background, so
     * clickCount() sees the new count immediately.
     */
    public final void saveClickCount(int count) {
        SharedPreferences.Editor editor = this.getPrefs().edit();
        if (editor != null) {
            editor.putInt(this.clickCountKey, count);
            editor.apply();
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }

}
