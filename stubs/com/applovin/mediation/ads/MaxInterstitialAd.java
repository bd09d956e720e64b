// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk), which is not served here.
// An interstitial that never fills: loadAd reports onAdLoadFailed to its listener on the main
// looper, unless a test called setTestFill(true), in which case it reports onAdLoaded and is ready;
// showAd then runs displayed and hidden.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxInterstitialAd {
    private static volatile boolean testFill;

    private final String adUnitId;
    private MaxAdListener listener;
    private volatile boolean ready;

    /**
     * The activity is dropped; the SDK's interstitial shows its ad over it.
     */
    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    /** For tests only: whether interstitials load (true) or fail (false, the default). */
    public static void setTestFill(boolean fill) {
        testFill = fill;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        boolean fill = testFill;
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = fill;
            if (listener == null) {
                return;
            }
            if (fill) {
                listener.onAdLoaded(new MaxAd() {
                });
            } else {
                listener.onAdLoadFailed(adUnitId, new MaxError() {
                });
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        if (!ready) {
            return;
        }
        ready = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                MaxAd ad = new MaxAd() {
                };
                listener.onAdDisplayed(ad);
                listener.onAdHidden(ad);
            }
        });
    }
}
