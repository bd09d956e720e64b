/*
 * Keeps at most one loaded interstitial and a loading flag on a shared instance. A load starts
 * only when no ad is held and no load is running. InterstitialLoadCallback later stores the ad or
 * clears the flag, and InterstitialShowCallback clears the held ad so that the next load can
 * begin.
 */
package app.ads;

import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.aldano.music.mp3downloader.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import java.util.Objects;

public final class InterstitialAdManager {
    public static final InterstitialAdManagerCompanion companion = new InterstitialAdManagerCompanion(null);
    public static InterstitialAdManager instance = new InterstitialAdManager();
    public InterstitialAd interstitialAd;
    public boolean isLoading;

    /**
     * Bit 1 of mask replaces hasRetried with false, and bit 2 replaces onAdLoaded with null. Mask
     * 6, as the show callback passes, does both; mask 4, as the preload overload passes, keeps
     * hasRetried.
     */
    public static void loadInterstitial(InterstitialAdManager interstitialAdManager, Context context, boolean hasRetried, Function1<? super Boolean, Unit> onAdLoaded, int mask) {
        if ((mask & 2) != 0) {
            hasRetried = false;
        }
        if ((mask & 4) != 0) {
            onAdLoaded = null;
        }
        Objects.requireNonNull(interstitialAdManager);
        Intrinsics.checkNotNullParameter(context, "context");
        if (interstitialAdManager.interstitialAd == null && !interstitialAdManager.isLoading) {
            // Set before the asynchronous load, so a second call made in the meantime returns
            // without loading again.
            interstitialAdManager.isLoading = true;
            AdRequest build = new AdRequest.Builder().build();
            String string = context.getString(R.string.ads_inter_id);
            Intrinsics.checkNotNullExpressionValue(string, "if(IS_DEBUG_ADS) context\u2026ng(R.string.ads_inter_id)");
            InterstitialAd.load(context, string, build, new InterstitialLoadCallback(interstitialAdManager, onAdLoaded, hasRetried));
        }
    }

    /**
     * Preloads an interstitial with no load callback (MainActivity passes hasRetried true).
     */
    public final void loadInterstitial(Context context, boolean hasRetried) {
        loadInterstitial(this, context, hasRetried, null, 4);
    }

    public static final class InterstitialAdManagerCompanion {
        public InterstitialAdManagerCompanion() {
        }

        public InterstitialAdManagerCompanion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
