/*
 * AdListener for one native ad slot that reacts to three events. A click is counted through the
 * AdClickLimiter singleton, which may lead to an AdsFlagEvent on the event bus. A failed load
 * hides the slot and the ad view. Both load outcomes go to onResult. It keeps no state beyond the
 * views and callback it is built with.
 */
package app.ads;

import android.view.View;

import app.flag.AdsFlagEvent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.util.ViewExtensions;
import ui.nativead.AbstractNativeAdView;
import org.greenrobot.eventbus.EventBus;

import java.util.Objects;

/**
 * Ad listener for a native ad slot.
 * Hides the slot when loading fails, reports the load result and tracks clicks.
 */
public final class NativeAdListener extends AdListener {
    public final AbstractNativeAdView nativeAdSlot;
    public final View adView;
    /**
     * The constructor accepts a Function1 over any supertype of Boolean and narrows it with a
     * cast. Null is allowed and is checked before each call.
     */
    public final Function1<Boolean, Unit> onResult;

    /**
     * Creates a new ad listener for a native ad slot.
     * @param slot The ad container view
     * @param adView The actual ad view (may be null)
     * @param onResult Callback to report ad loading success or failure
     */
    public NativeAdListener(AbstractNativeAdView slot, View adView, Function1<? super Boolean, Unit> onResult) {
        super();
        this.nativeAdSlot = slot;
        this.adView = adView;
        this.onResult = (Function1<Boolean, Unit>) onResult;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        
        // The logged count is read before this click is recorded.
        AdClickLimiter.Companion companion = AdClickLimiter.Companion;
        Objects.requireNonNull(companion);
        Intrinsics.stringPlus("click count = ", AdClickLimiter.instance.clickCount());
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        
        Objects.requireNonNull(companion);
        
        // When this returns true, an AdsFlagEvent is posted on the event bus. Otherwise a click has no
        // further effect.
        if (AdClickLimiter.instance.recordClickAndCheckLimit()) {
            // Subscribers such as BasePlayerActivity.onOffAds receive the event and call hideAds
            // on the main thread.
            EventBus.getDefault().post(new AdsFlagEvent());
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // A null error throws here, before anything is hidden.
        Intrinsics.checkNotNullParameter(adError, "p0");
        super.onAdFailedToLoad(adError);

        Intrinsics.stringPlus("load native ad failed : code = ", adError);
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        
        // Both the slot and the optional ad view are hidden so that no empty space remains after a
        // failure.
        ViewExtensions.hide(nativeAdSlot);
        
        if (adView != null) {
            // Hidden only when an ad view was passed in.
            ViewExtensions.hide(adView);
        }
        
        // onResult is optional and gets false here and true on load.
        if (onResult != null) {
            onResult.invoke(Boolean.FALSE);
        }
    }

    @Override
    public void onAdLoaded() {
        // A successful load does not re-show a slot hidden by an earlier failure.
        super.onAdLoaded();
        if (onResult != null) {
            onResult.invoke(Boolean.TRUE);
        }
    }
}
