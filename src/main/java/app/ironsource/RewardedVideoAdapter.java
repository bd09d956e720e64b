/*
 * Do-nothing RewardedVideoListener base: every event is dropped, the rewarded Placement included,
 * so a subclass that leaves onRewardedVideoAdRewarded alone grants nothing when the reward
 * callback fires.
 */
package app.ironsource;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

/**
 * IronSource rewarded-video listener whose callbacks do nothing; subclasses override what they
 * need.
 */
public class RewardedVideoAdapter implements RewardedVideoListener {
    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
    }

    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
    }

    @Override
    public void onRewardedVideoAdShowFailed(IronSourceError error) {
    }
}
