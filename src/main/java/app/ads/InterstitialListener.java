/*
 * Handles IronSource interstitial close and show-failure events for the host activity. Both report
 * to interstitialCallback, with true on close and false on failure. Both also post a
 * BooleanHolder(true) on the default EventBus. Only a close records the show time in
 * AdsPreferences.
 */
package app.ads;

import androidx.viewbinding.ViewBinding;

import com.ironsource.mediationsdk.logger.IronSourceError;

import org.greenrobot.eventbus.EventBus;

import app.ads.AdsPreferences;
import app.flag.BooleanHolder;
import app.ironsource.InterstitialAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InterstitialListener extends InterstitialAdapter {
    public final BaseAdActivity<ViewBinding> activity;

    public InterstitialListener(BaseAdActivity<ViewBinding> activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onInterstitialAdClosed() {
        super.onInterstitialAdClosed();
        Function1<? super Boolean, Unit> function1 = this.activity.interstitialCallback;
        if (function1 != null) {
            function1.invoke(Boolean.TRUE);
        }
        AdsPreferences.markInterShown(AdsPreferences.instance, 0L, 1);
        EventBus.getDefault().post(new BooleanHolder(true));
    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError e) {
        super.onInterstitialAdShowFailed(e);
        Function1<? super Boolean, Unit> function1 = this.activity.interstitialCallback;
        if (function1 != null) {
            function1.invoke(Boolean.FALSE);
        }
        // The posted value is true here as it is on close, so subscribers cannot tell which of the
        // two paths fired.
        EventBus.getDefault().post(new BooleanHolder(true));
    }
}
