/*
 * Passes a rewarded ad load result back to the caller. On success it stores the ad on the manager
 * before running onSuccess, so onSuccess can read manager.rewardedAd. On failure it runs onFailure
 * and leaves any earlier ad in place.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Handles callbacks from rewarded ad loading operations.
 * Manages success and failure scenarios for rewarded ad initialization.
 */
public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    public final RewardedAdManager manager;
    public final Function0<Unit> onSuccess;
    public final Function0<Unit> onFailure;

    /**
     * Both functions are invoked without null checks, so neither may be null.
     */
    public RewardedLoadCallback(RewardedAdManager rewardedAdManager, Function0<Unit> function0, Function0<Unit> function02) {
        super();
        this.manager = rewardedAdManager;
        this.onSuccess = function0;
        this.onFailure = function02;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "adError");
        // Unlike the interstitial callbacks, a failure here stores no show time and does not check
        // the network.
        onFailure.invoke();
        Intrinsics.stringPlus("on reward load failed : ", loadAdError.getResponseInfo());
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        Intrinsics.checkNotNullParameter(rewardedAd, "ad");
        super.onAdLoaded(rewardedAd);
        manager.rewardedAd = rewardedAd;
        onSuccess.invoke();
        StackTraceElement caller = new Throwable().getStackTrace()[1];
    }
}
