/*
 * Carries the manager, an optional callback and a retry flag from
 * InterstitialAdManager.loadInterstitial into the asynchronous load result.
 */
package app.ads;

import com.aldano.music.mp3downloader.base.AsakApplication;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.util.NetworkUtils;

import java.util.Objects;

/**
 * Handles callbacks for interstitial ad loading.
 * Stores the loaded ad on the manager; on failure reports to the callback and,
 * when online, backdates the interstitial show time by the configured fail interval.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final InterstitialAdManager manager;
    public final Function1<Boolean, Unit> callback;
    public final boolean retryOnFail;

    /**
     * retry is the hasRetried value of the load call; when it is true, a failure leaves the stored
     * show time untouched.
     */
    public InterstitialLoadCallback(InterstitialAdManager interstitialAdManager, Function1<? super Boolean, Unit> function1, boolean retry) {
        super();
        this.manager = interstitialAdManager;
        this.callback = (Function1<Boolean, Unit>) function1;
        this.retryOnFail = retry;
    }

    /**
     * Called when ad fails to load.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        // Clearing isLoading lets the next loadInterstitial call start a new request; without it,
        // loadInterstitial would never load again.
        manager.interstitialAd = null;
        manager.isLoading = false;
        Intrinsics.stringPlus("on load inter ad error : ", adError.getResponseInfo());
        StackTraceElement caller = new Throwable().getStackTrace()[1];

        // callback may be null, as the preload path passes none.
        if (callback != null) {
            callback.invoke(Boolean.FALSE);
        }

        // Offline failures and failures with retryOnFail set skip this write. Otherwise, with the
        // default fail interval of 150 s, the interstitial time is stored as now minus 150,000 ms.
        if (NetworkUtils.isOnline(AsakApplication.Companion.getAppContext()) && !retryOnFail) {
            AdsPreferences.AdTimeStoreCompanion adsCompanion = AdsPreferences.companion;
            Objects.requireNonNull(adsCompanion);
            AdsPreferences adsPreferences = AdsPreferences.instance;
            RemoteConfig.RemoteConfigCompanion remoteConfigCompanion = RemoteConfig.companion;
            Objects.requireNonNull(remoteConfigCompanion);
            adsPreferences.saveInterShowTime(RemoteConfig.instance.interstitialFailIntervalSec);
        }
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
        manager.interstitialAd = interstitialAd;
        // Clearing isLoading while an ad is held still blocks new loads, because loadInterstitial
        // also requires interstitialAd to be null.
        manager.isLoading = false;
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
    }
}
