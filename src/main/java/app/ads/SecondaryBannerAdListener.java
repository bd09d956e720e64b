/*
 * Keeps the MREC container's visibility in step with AppLovin ad-view callbacks: a load shows it,
 * and a load or display failure hides it. Each callback fetches the container from the activity
 * when it fires, so a null result skips the change without failing. The other callbacks leave
 * visibility as it is.
 */
package app.ads;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

import app.util.ViewExtensions;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Same visibility rule as the banner listener, applied to the MREC container. A load also runs the
 * activity's pendingAction.
 */
public final class SecondaryBannerAdListener implements MaxAdViewAdListener {
    /**
     * Read on every callback for both the MREC container and pendingAction, so changes made on the
     * activity take effect at the next event.
     */
    public final BaseAdActivity<ViewBinding> activity;

    public SecondaryBannerAdListener(BaseAdActivity<ViewBinding> activity) {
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
        // A display failure hides the container, as a load failure does.
        ViewGroup findViewById = this.activity.getMrecContainer();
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

    /**
     * Visibility follows the latest outcome: a failure hides the container until a later
     * onAdLoaded shows it again.
     */
    @Override
    public void onAdLoadFailed(String s, MaxError maxError) {
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
        ViewGroup findViewById = this.activity.getMrecContainer();
        if (findViewById != null) {
            ViewExtensions.hide(findViewById);
        }
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
        // The container is shown before pendingAction runs, so the action finds the MREC already
        // visible.
        ViewGroup findViewById = this.activity.getMrecContainer();
        if (findViewById != null) {
            ViewExtensions.show(findViewById);
        }
        // pendingAction is not cleared here. While it is still set, it runs again on every later
        // load, refreshes included.
        Function0<Unit> function0 = this.activity.pendingAction;
        // With no pendingAction set, a load only changes visibility.
        if (function0 != null) {
            function0.invoke();
        }
    }
}
