// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which is not
// served here. A rewarded ad never fills: load reports
// onAdFailedToLoad to the callback on the main looper, unless a test called setTestFill(true), in
// which case it reports onAdLoaded with an ad whose show() calls the reward listener.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public final class RewardedAd {
    private static volatile boolean testFill;

    private RewardedAd() {
    }

    /** For tests only: whether rewarded ads load (true) or report no fill (false, the default). */
    public static void setTestFill(boolean fill) {
        testFill = fill;
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        boolean fill = testFill;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) {
                callback.onAdLoaded(new RewardedAd());
            } else {
                callback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.",
                        "com.google.android.gms.ads", null, null));
            }
        });
    }

    /** The test ad is watched to its end, so the listener gets its reward. */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        // Each call rewards again, while the SDK shows an ad only once.
        new Handler(Looper.getMainLooper()).post(() -> listener.onUserEarnedReward(new RewardItem() {
        }));
    }
}
