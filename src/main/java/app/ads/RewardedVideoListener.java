/*
 * Handles IronSource rewarded video close, reward and show-failure events for the host activity. A
 * reward saves the reward time, unless the host is ThemeDetailActivity, and then runs
 * rewardCallback. A show failure runs rewardCallback too. Close and show failure both post
 * BooleanHolder(true) on the default EventBus.
 */
package app.ads;

import androidx.viewbinding.ViewBinding;

import com.aldano.music.mp3downloader.userinterface.asaktheme.torbezo.ThemeDetailActivity;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;

import org.greenrobot.eventbus.EventBus;

import app.ads.AdsPreferences;
import app.flag.BooleanHolder;
import app.ironsource.RewardedVideoAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RewardedVideoListener extends RewardedVideoAdapter {
    public final BaseAdActivity<ViewBinding> activity;

    public RewardedVideoListener(BaseAdActivity<ViewBinding> activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onRewardedVideoAdClosed() {
        super.onRewardedVideoAdClosed();
        EventBus.getDefault().post(new BooleanHolder(true));
    }

    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        super.onRewardedVideoAdRewarded(placement);
        if (!((Object) this.activity instanceof ThemeDetailActivity)) {
            AdsPreferences.instance.saveRewardShowTime();
        }
        Function0<Unit> function0 = this.activity.rewardCallback;
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override
    public void onRewardedVideoAdShowFailed(IronSourceError e) {
        super.onRewardedVideoAdShowFailed(e);
        // rewardCallback runs on failure just as on a reward, so callers get the same call whether
        // or not the video was shown.
        Function0<Unit> function0 = this.activity.rewardCallback;
        if (function0 != null) {
            function0.invoke();
        }
        EventBus.getDefault().post(new BooleanHolder(true));
    }
}
