/*
 * Drives the AppLovin MAX interstitial lifecycle for the host activity. When an ad is hidden or
 * fails to display, the next one is loaded at once. On hide, the activity's interstitialCallback
 * also receives true and the show time is recorded through AdsPreferences. A failed load schedules
 * another load through DelayedAdLoader with a growing delay, and a successful load resets the
 * failure count kept in the activity's interstitialRetryAttempt.
 */
package app.ads;

import android.os.Handler;

import androidx.viewbinding.ViewBinding;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import java.util.concurrent.TimeUnit;

import app.ads.AdsPreferences;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InterstitialAdListener implements MaxAdListener {
    public final BaseAdActivity<ViewBinding> activity;

    public InterstitialAdListener(BaseAdActivity<ViewBinding> activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // Reloading here keeps an ad ready for the next show; interstitialCallback is not invoked
        // on this path.
        MaxInterstitialAd maxInterstitialAd = this.activity.interstitialAd;
        maxInterstitialAd.loadAd();
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        // The reload starts before the callback, so the next ad is already loading while the
        // caller carries on.
        MaxInterstitialAd maxInterstitialAd = this.activity.interstitialAd;
        maxInterstitialAd.loadAd();
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
        Function1<? super Boolean, Unit> function1 = this.activity.interstitialCallback;
        if (function1 != null) {
            function1.invoke(Boolean.TRUE);
        }
        AdsPreferences.markInterShown(AdsPreferences.instance, 0L, 1);
    }

    // Retries with exponential backoff, capped at 2^6 seconds.
    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        BaseAdActivity<ViewBinding> baseAdActivity = this.activity;
        // interstitialRetryAttempt counts consecutive load failures. The 1st waits 2 s, the 3rd 8 s,
        // and the 6th and every later one 64 s.
        baseAdActivity.interstitialRetryAttempt += 1.0d;
        // A Handler built with no arguments uses the calling thread's looper, so the retry runs on
        // the thread that delivered the failure.
        Handler handler = new Handler();
        DelayedAdLoader delayedAdLoader = new DelayedAdLoader(this.activity, 0);
        long pow = (long) Math.pow(2.0d, Math.min(6.0d, baseAdActivity.interstitialRetryAttempt));
        TimeUnit timeUnit = TimeUnit.SECONDS;
        handler.postDelayed(delayedAdLoader, timeUnit.toMillis(pow));
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        // After this reset, the next failure starts again at a 2 s delay.
        this.activity.interstitialRetryAttempt = 0.0d;
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
    }
}
