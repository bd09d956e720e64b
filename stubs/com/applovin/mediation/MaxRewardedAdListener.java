// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk), which is not served here.
// onRewardedVideoStarted and onRewardedVideoCompleted are declared as in the 11.x SDK.
package com.applovin.mediation;

public interface MaxRewardedAdListener extends MaxAdListener {
    void onUserRewarded(MaxAd ad, MaxReward reward);

    void onRewardedVideoStarted(MaxAd ad);

    void onRewardedVideoCompleted(MaxAd ad);
}
