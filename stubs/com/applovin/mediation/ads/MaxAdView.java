// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk), which is not served here.
// A banner or MREC that never fills: loadAd reports onAdLoadFailed to its listener on the main
// looper, unless a test called setTestFill(true), in which case it reports onAdLoaded. After
// destroy() it reports nothing more.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public class MaxAdView extends FrameLayout {
    private static volatile boolean testFill;

    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    /**
     * The format is dropped; the SDK's view loads ads of the format given.
     */
    public MaxAdView(String adUnitId, MaxAdFormat adFormat, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public MaxAdView(Context context) {
        this(context, null);
    }

    /**
     * Attributes are unread, so an inflated view's ad unit id is null; the SDK reads it from the
     * layout.
     */
    public MaxAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.adUnitId = null;
    }

    /** For tests only: whether banners and MRECs load (true) or fail (false, the default). */
    public static void setTestFill(boolean fill) {
        testFill = fill;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        this.listener = null;
    }

    public void loadAd() {
        boolean fill = testFill;
        new Handler(Looper.getMainLooper()).post(() -> {
            MaxAdViewAdListener current = listener;
            if (current == null) {
                return;
            }
            if (fill) {
                current.onAdLoaded(new MaxAd() {
                });
            } else {
                current.onAdLoadFailed(adUnitId, new MaxError() {
                });
            }
        });
    }
}
