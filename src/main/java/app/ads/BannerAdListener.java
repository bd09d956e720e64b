/*
 * Drives a banner's container from the ad SDK's load events and feeds click and open events to
 * AdClickLimiter. A successful load shows the container; a failure hides it and the optional close
 * view; both report the outcome through the optional callback. Clicks and opens each record a
 * click of their own. Once the limit is hit, a click destroys the banner and an open posts an
 * AdsFlagEvent on the default EventBus.
 */
package app.ads;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;

import kotlin.Unit;

import app.flag.AdsFlagEvent;

import app.util.ViewExtensions;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;

public final class BannerAdListener extends AdListener {
    public BannerAdListener(ViewGroup container, Function1<? super Boolean, Unit> callback, AdView adView, View closeView) {
        super();
        this.container = container;
        // The callback may be null; each use checks for that first.
        this.callback = (Function1<Boolean, Unit>)(callback);
        this.adView = adView;
        this.closeView = closeView;
    }

    public final ViewGroup container;
    public final Function1<Boolean, Unit> callback;
    public final AdView adView;
    public final View closeView;

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        StackTraceElement element = new Throwable().getStackTrace()[1];
        if (AdClickLimiter.instance.recordClickAndCheckLimit()) {
            // Destroying the AdView and then emptying and hiding the container removes the banner;
            // nothing in this listener loads or shows it again.
            adView.destroy();
            container.removeAllViews();
            ViewExtensions.hide(container);
            View view1 = closeView;
            if (view1 != null) {
                ViewExtensions.hide(view1);
            }
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        super.onAdFailedToLoad(p0);
        // A failed load hides the container and the close view so no empty banner space stays on
        // screen.
        ViewExtensions.hide(container);
        View view = closeView;
        if (view != null) {
            ViewExtensions.hide(view);
        }
        if (callback != null) {
            callback.invoke(false);
        }
        ResponseInfo responseInfo = p0.getResponseInfo();
        Intrinsics.stringPlus("load banner failed : ", responseInfo);
        StackTraceElement element = new Throwable().getStackTrace()[1];
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        container.setVisibility(View.VISIBLE);
        if (callback != null) {
            callback.invoke(true);
        }
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        // This counts as a click of its own, so an interaction that raises both onAdClicked and
        // onAdOpened adds two to the count.
        if (AdClickLimiter.instance.recordClickAndCheckLimit()) {
            EventBus.getDefault().post(new AdsFlagEvent());
        }
        StackTraceElement element = new Throwable().getStackTrace()[1];
    }
}
