/*
 * Drives the AppLovin MAX rewarded ad lifecycle for the host activity. A hidden ad or a failed
 * display starts the next load at once. A failed load schedules a retry through DelayedAdLoader
 * with exponential delays counted in rewardedRetryAttempt, and a successful load resets that
 * count. When the user earns the reward, the activity's rewardCallback runs, and outside
 * ThemeDetailActivity the reward time is saved. Click, display, start and completion events are
 * ignored.
 */
package app.ads;

import android.os.Handler;

import androidx.viewbinding.ViewBinding;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.aldano.music.mp3downloader.userinterface.asaktheme.torbezo.ThemeDetailActivity;

import java.util.concurrent.TimeUnit;

import app.ads.AdsPreferences;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RewardedAdListener implements MaxRewardedAdListener {
    public final BaseAdActivity<ViewBinding> activity;

    public RewardedAdListener(BaseAdActivity<ViewBinding> activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        MaxRewardedAd maxRewardedAd = this.activity.rewardedAd;
        // Unlike the interstitial listener, this tells no callback about the failure;
        // rewardCallback runs only from onUserRewarded.
        maxRewardedAd.loadAd();
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        MaxRewardedAd maxRewardedAd = this.activity.rewardedAd;
        // Reloading on hide gets the next ad ready; rewardCallback is not touched here.
        maxRewardedAd.loadAd();
    }

    // Retries with exponential backoff, capped at 2^6 seconds.
    @Override
    public void onAdLoadFailed(String s, MaxError maxError) {
        BaseAdActivity<ViewBinding> baseAdActivity = this.activity;
        // rewardedRetryAttempt has the interstitial's backoff, in a separate count: 2 s, 4 s
        // and so on, up to 64 s.
        baseAdActivity.rewardedRetryAttempt += 1.0d;
        // This Handler uses the calling thread's looper, and that thread runs the delayed reload.
        Handler handler = new Handler();
        DelayedAdLoader delayedAdLoader = new DelayedAdLoader(this.activity, 1);
        long pow = (long) Math.pow(2.0d, Math.min(6.0d, baseAdActivity.rewardedRetryAttempt));
        TimeUnit timeUnit = TimeUnit.SECONDS;
        handler.postDelayed(delayedAdLoader, timeUnit.toMillis(pow));
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        // After this reset, the next failure waits 2 s again.
        this.activity.rewardedRetryAttempt = 0.0d;
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {
    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {
    }

    @Override
    public void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
        // The callback runs before the time is saved, which is the reverse of the order in the
        // IronSource rewarded listener.
        Function0<Unit> function0 = this.activity.rewardCallback;
        if (function0 != null) {
            function0.invoke();
        }
        // Rewards earned in ThemeDetailActivity leave the reward mark in AdsPreferences untouched.
        if (!((Object) this.activity instanceof ThemeDetailActivity)) {
            AdsPreferences.instance.saveRewardShowTime();
        }
    }
}
