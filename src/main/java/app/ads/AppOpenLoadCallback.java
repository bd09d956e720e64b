/*
 * Load callback for an app-open ad that shows the ad as soon as it loads. It passes onFinished on
 * to an AppOpenShowCallback, so onFinished runs when the ad is closed or fails to show. On a load
 * failure it runs onFinished at once, and if the device is online it also stamps the open-app show
 * time to now, so the failed attempt counts as a recent show.
 */
package app.ads;

import android.app.Activity;

import com.aldano.music.mp3downloader.base.AsakApplication;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.util.NetworkUtils;

import java.util.Objects;

/**
 * Handles the callback for app open ad loading.
 * Shows the ad automatically when it loads successfully.
 */
public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final Activity activity;
    public final Function0<Unit> onFinished;

    public AppOpenLoadCallback(Activity activity, Function0<Unit> function0) {
        super();
        this.activity = activity;
        this.onFinished = function0;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "p0");
        super.onAdFailedToLoad(loadAdError);

        if (NetworkUtils.isOnline(AsakApplication.Companion.getAppContext())) {
            AdsPreferences.AdTimeStoreCompanion companion = AdsPreferences.companion;
            Objects.requireNonNull(companion);
            AdsPreferences.markOpenAppShown(AdsPreferences.instance, 0L, 1);
        }
        
        // Runs whether or not the device is online, so the caller moves past the ad in either
        // case.
        onFinished.invoke();
        StackTraceElement caller = new Throwable().getStackTrace()[1];
    }

    @Override
    public void onAdLoaded(AppOpenAd appOpenAd) {
        Intrinsics.checkNotNullParameter(appOpenAd, "p0");
        super.onAdLoaded(appOpenAd);

        appOpenAd.setFullScreenContentCallback(new AppOpenShowCallback(onFinished));
        appOpenAd.show(activity);
    }
}
