/*
 * Runnable that reloads one of the host activity's AppLovin ads when run. The load-failure
 * listeners post it with a delay to retry.
 */
package app.ads;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;

public final class DelayedAdLoader implements Runnable {
    /**
     * InterstitialAdListener passes 0 and RewardedAdListener passes 1.
     */
    public final int adType;
    public final BaseAdActivity activity;

    public DelayedAdLoader(BaseAdActivity activity, int adType) {
        this.adType = adType;
        this.activity = activity;
    }

    // 0 reloads the interstitial ad, any other type the rewarded ad.
    @Override
    public final void run() {
        switch (this.adType) {
            case 0: {
                // The field is read when run executes, so the ad object held at the end of the
                // delay is the one reloaded.
                MaxInterstitialAd interstitialAd = this.activity.interstitialAd;
                interstitialAd.loadAd();
                return;
            }
            default: {
                MaxRewardedAd rewardedAd = this.activity.rewardedAd;
                rewardedAd.loadAd();
                return;
            }
        }
    }
}
