/*
 * Full-screen callback for a shown interstitial. A dismissal and a failed show both stamp the
 * interstitial show time to now, clear the manager's ad, report true to the callback, and start
 * loading the next ad with the given activity. An impression also clears the held ad early, so a
 * new load can start even before dismissal.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import java.util.Objects;

public final class InterstitialShowCallback extends FullScreenContentCallback {
    public final InterstitialAdManager manager;
    public final Function1<Boolean, Unit> callback;
    public final Activity activity;

    /**
     * callback must not be null: both the dismissal and the failure paths invoke it without a
     * check.
     */
    public InterstitialShowCallback(InterstitialAdManager interstitialAdManager, Function1<? super Boolean, Unit> function1, Activity activity) {
        super();
        this.manager = interstitialAdManager;
        this.callback = (Function1<Boolean, Unit>) function1;
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        AdsPreferences.AdTimeStoreCompanion companion = AdsPreferences.companion;
        Objects.requireNonNull(companion);
        AdsPreferences.markInterShown(AdsPreferences.instance, 0L, 1);
        manager.interstitialAd = null;
        callback.invoke(Boolean.TRUE);
        // Mask 6 loads with hasRetried false and no load callback. If this reload fails while the
        // device is online, the interstitial time is therefore backdated by the fail interval.
        InterstitialAdManager.loadInterstitial(manager, activity, false, null, 6);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        AdsPreferences.AdTimeStoreCompanion companion = AdsPreferences.companion;
        Objects.requireNonNull(companion);
        AdsPreferences.markInterShown(AdsPreferences.instance, 0L, 1);
        // A failed show also reports true, so the caller continues as after a shown ad. The
        // unusable ad is cleared and a new one loaded, as after a dismissed ad.
        manager.interstitialAd = null;
        callback.invoke(Boolean.TRUE);
        InterstitialAdManager.loadInterstitial(manager, activity, false, null, 6);
        StackTraceElement caller = new Throwable().getStackTrace()[1];
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        manager.interstitialAd = null;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
    }
}
