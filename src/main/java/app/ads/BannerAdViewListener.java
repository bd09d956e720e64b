/*
 * Reacts to AppLovin MAX banner events by toggling the host activity's banner container: a
 * successful load shows it, while a failed load or a failed display hides it. The container is
 * fetched from the activity on every event, and each event skips the change when the activity
 * returns no container. The other events leave the container as it is.
 */
package app.ads;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

import app.util.ViewExtensions;

public final class BannerAdViewListener implements MaxAdViewAdListener {
    /**
     * Host whose banner container is looked up on each event.
     */
    public final BaseAdActivity<ViewBinding> activity;

    public BannerAdViewListener(BaseAdActivity<ViewBinding> activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
    }

    @Override
    public void onAdCollapsed(MaxAd maxAd) {
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
        // This uses the same hide path as a failed load, so a banner that cannot be displayed
        // leaves its container hidden.
        ViewGroup findViewById = this.activity.getBannerContainer();
        if (findViewById != null) {
            ViewExtensions.hide(findViewById);
        }
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
    }

    @Override
    public void onAdExpanded(MaxAd maxAd) {
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
    }

    @Override
    public void onAdLoadFailed(String s, MaxError maxError) {
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
        ViewGroup findViewById = this.activity.getBannerContainer();
        if (findViewById != null) {
            ViewExtensions.hide(findViewById);
        }
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
        // Because both failure paths hide the container, it becomes visible only once there is a
        // loaded ad to fill it.
        ViewGroup findViewById = this.activity.getBannerContainer();
        if (findViewById != null) {
            ViewExtensions.show(findViewById);
        }
    }
}
