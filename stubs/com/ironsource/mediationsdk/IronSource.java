// Stand-in for the ironSource mediation SDK (com.ironsource.sdk:mediationsdk 7.x), which is not
// served here.
// Only the members the project calls; callbacks come on the main looper. No ad ever fills:
// loadInterstitial reports onInterstitialAdLoadFailed, isInterstitialReady and
// isRewardedVideoAvailable stay false and a show reports a show failure, unless a test called
// setTestInterstitialFill(true) or setTestRewardedVideoFill(true). There is no advertising id here.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public final class IronSource {
    /** The SDK's code for a load that found no ad. */
    private static final int ERROR_CODE_NO_ADS_TO_SHOW = 509;

    private static volatile boolean testInterstitialFill;
    private static volatile boolean testRewardedVideoFill;
    private static volatile boolean interstitialReady;
    private static InterstitialListener interstitialListener;
    private static RewardedVideoListener rewardedVideoListener;
    private static String userId;

    private IronSource() {
    }

    public enum AD_UNIT {
        INTERSTITIAL,
        REWARDED_VIDEO
    }

    /** For tests only: whether interstitials load (true) or fail (false, the default). */
    public static void setTestInterstitialFill(boolean fill) {
        testInterstitialFill = fill;
        if (!fill) {
            interstitialReady = false;
        }
    }

    /** For tests only: whether a rewarded video is available (true) or not (false, the default). */
    public static void setTestRewardedVideoFill(boolean fill) {
        // Changes availability without telling the rewarded video listener, which the SDK tells
        // through onRewardedVideoAvailabilityChanged.
        testRewardedVideoFill = fill;
    }

    public static String getAdvertiserId(Context context) {
        return null;
    }

    public static void setUserId(String id) {
        // Stored, but nothing here reads it.
        userId = id;
    }

    /**
     * Empty here; the SDK's init starts mediation for the app key and ad units.
     */
    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    /**
     * The listener is dropped, so no impression is ever reported.
     */
    public static void addImpressionDataListener(ImpressionDataListener listener) {
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void loadInterstitial() {
        boolean fill = testInterstitialFill;
        post(() -> {
            interstitialReady = fill;
            InterstitialListener listener = interstitialListener;
            if (listener == null) {
                return;
            }
            if (fill) {
                listener.onInterstitialAdReady();
            } else {
                listener.onInterstitialAdLoadFailed(new IronSourceError(ERROR_CODE_NO_ADS_TO_SHOW, "No ads to show"));
            }
        });
    }

    public static void showInterstitial() {
        boolean ready = interstitialReady;
        interstitialReady = false;
        post(() -> {
            InterstitialListener listener = interstitialListener;
            if (listener == null) {
                return;
            }
            if (ready) {
                // No ad is on screen: opened and closed come together in one posted task, while
                // the SDK reports closed only when the user dismisses the ad.
                listener.onInterstitialAdOpened();
                listener.onInterstitialAdClosed();
            } else {
                listener.onInterstitialAdShowFailed(new IronSourceError(ERROR_CODE_NO_ADS_TO_SHOW, "No ads to show"));
            }
        });
    }

    public static boolean isRewardedVideoAvailable() {
        return testRewardedVideoFill;
    }

    public static void showRewardedVideo() {
        boolean available = testRewardedVideoFill;
        post(() -> {
            RewardedVideoListener listener = rewardedVideoListener;
            if (listener == null) {
                return;
            }
            if (available) {
                listener.onRewardedVideoAdOpened();
                listener.onRewardedVideoAdRewarded(new Placement("DefaultRewardedVideo"));
                listener.onRewardedVideoAdClosed();
            } else {
                listener.onRewardedVideoAdShowFailed(new IronSourceError(ERROR_CODE_NO_ADS_TO_SHOW, "No ads to show"));
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
