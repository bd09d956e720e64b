/*
 * Full-screen callback for a shown app-open ad. On dismissal and on a failed show, it stamps the
 * open-app show time to now and runs onDismissed, so the caller's flow resumes in both cases.
 * Impression and showed events change no state.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import java.util.Objects;

/**
 * Handles events from full-screen ad presentation.
 * Used to detect when ad is dismissed.
 */
public final class AppOpenShowCallback extends FullScreenContentCallback {
    public final Function0<Unit> onDismissed;

    public AppOpenShowCallback(Function0<Unit> function0) {
        super();
        this.onDismissed = function0;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        // On dismissal, onDismissed runs before the time is stamped; on a failed show the order is
        // reversed. So code in onDismissed that reads the open-app time sees the old value after a
        // dismissal and the new one after a failure.
        onDismissed.invoke();
        AdsPreferences.AdTimeStoreCompanion companion = AdsPreferences.companion;
        Objects.requireNonNull(companion);
        AdsPreferences.markOpenAppShown(AdsPreferences.instance, 0L, 1);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "p0");
        super.onAdFailedToShowFullScreenContent(adError);
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        AdsPreferences.AdTimeStoreCompanion companion = AdsPreferences.companion;
        Objects.requireNonNull(companion);
        AdsPreferences.markOpenAppShown(AdsPreferences.instance, 0L, 1);
        onDismissed.invoke();
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        StackTraceElement caller = new Throwable().getStackTrace()[1];
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        StackTraceElement caller = new Throwable().getStackTrace()[1];
    }
}
