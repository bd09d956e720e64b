/*
 * Wraps a close callback as a one-argument Kotlin function. It first passes the Boolean result to
 * the wrapped callback. When the result is false and AppLovin is configured on the host activity,
 * it then restores ads: if the activity has a banner container, the container is shown and a
 * banner ad is requested into it, and otherwise an MREC ad is shown.
 */
package app.ads;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import app.util.ViewExtensions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CloseCallbackLambda extends Lambda implements Function1 {
    public final Function1<Boolean, Unit> callback;
    public final BaseAdActivity<ViewBinding> activity;

    public CloseCallbackLambda(Function1<? super Boolean, Unit> function1, BaseAdActivity<ViewBinding> baseAdActivity) {
        super(1);
        // The unchecked cast narrows the wildcard type so that invoke can pass a Boolean, and the
        // callback may be null.
        this.callback = (Function1<Boolean, Unit>) function1;
        this.activity = baseAdActivity;
    }

    @Override
    public Object invoke(Object p1) {
        boolean isTrue = ((Boolean) p1).booleanValue();
        Function1<Boolean, Unit> function1 = this.callback;
        if (function1 != null) {
            function1.invoke(Boolean.valueOf(isTrue));
        }
        // The caller's callback has already run when this branch is reached, so it sees the result
        // before any ad is shown.
        if (!isTrue) {
            if (this.activity.isApplovinConfigured()) {
                ViewGroup findViewById = this.activity.getBannerContainer();
                Unit shown;
                if (findViewById == null) {
                    shown = null;
                } else {
                    ViewGroup container = this.activity.getBannerContainer();
                    if (container != null) {
                        ViewExtensions.show(container);
                    }
                    this.activity.showBannerAd(findViewById);
                    shown = Unit.INSTANCE;
                }
                // shown is null only when there is no banner container, which makes the MREC the
                // fallback.
                if (shown == null) {
                    this.activity.showMrecAd();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
