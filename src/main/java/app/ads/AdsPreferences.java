/*
 * Records when each ad type was last shown, as epoch milliseconds, with one key per ad type in a
 * private SharedPreferences file. The static mark methods take a bit mask: when bit 0 is set, the
 * given offset is replaced by 0, so the stored time is the current time; otherwise the offset in
 * seconds is subtracted. The preferences are fetched anew from the application context on each
 * write, so no handle is cached between calls.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.aldano.music.mp3downloader.base.AsakApplication;

import kotlin.jvm.internal.Intrinsics;

public final class AdsPreferences {
    public static final AdTimeStoreCompanion companion = new AdTimeStoreCompanion(null);
    public static AdsPreferences instance = new AdsPreferences();
    public final String prefsName = "main.app.settings.preference";
    public final String rewardShowTimeKey = "reward.ad.show.time_key";
    public final String interShowTimeKey = "inter.ad.show.time_key";
    public final String openAppShowTimeKey = "open.app.ad.show.time_key";
    /**
     * The names the ad screens read the three keys by.
     */
    public final String lastInterstitialKey = interShowTimeKey;
    public final String lastRewardKey = rewardShowTimeKey;
    public final String lastShownKey = openAppShowTimeKey;

    public static void markInterShown(AdsPreferences adsPreferences, long offsetInSeconds, int mask) {
        if ((mask & 1) != 0) {
            offsetInSeconds = 0;
        }
        adsPreferences.saveInterShowTime(offsetInSeconds);
    }

    public static void markOpenAppShown(AdsPreferences adsPreferences, long offsetInSeconds, int mask) {
        if ((mask & 1) != 0) {
            offsetInSeconds = 0;
        }
        // Writes the open-app key here rather than through a save method, with the same backdating
        // as saveInterShowTime.
        SharedPreferences.Editor editor = adsPreferences.prefs().edit();
        if (editor != null) {
            editor.putLong(adsPreferences.openAppShowTimeKey, System.currentTimeMillis() - (offsetInSeconds * 1000));
            // apply() updates the in-memory values at once and writes to disk later, so a read
            // right after this sees the new time.
            editor.apply();
        }
    }

    public final SharedPreferences prefs() {
        // The preferences are looked up on every call.
        SharedPreferences sharedPreferences = AsakApplication.Companion.getAppContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // Throws if getSharedPreferences returns null, so callers of prefs() never receive null.
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "AsakApplication.appConte\u2026xt.MODE_PRIVATE\n        )");
        return sharedPreferences;
    }

    /**
     * Returns the same store as prefs(), under another name.
     */
    public final SharedPreferences getPreferences() {
        return prefs();
    }

    public final void saveInterShowTime(long offsetInSeconds) {
        SharedPreferences.Editor editor = prefs().edit();
        if (editor != null) {
            // Subtracting the offset backdates the entry: with an offset of 150, the stored time
            // is 150,000 ms before now.
            editor.putLong(interShowTimeKey, System.currentTimeMillis() - (offsetInSeconds * 1000));
            editor.apply();
        }
    }

    /**
     * The reward time takes no offset, so it is always the current time.
     */
    public final void saveRewardShowTime() {
        SharedPreferences.Editor editor = prefs().edit();
        if (editor != null) {
            editor.putLong(rewardShowTimeKey, System.currentTimeMillis());
            editor.apply();
        }
    }

    public static final class AdTimeStoreCompanion {
        public AdTimeStoreCompanion() {
        }

        public AdTimeStoreCompanion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
