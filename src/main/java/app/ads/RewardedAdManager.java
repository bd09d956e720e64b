/*
 * Shared holder for the most recently loaded rewarded ad. RewardedLoadCallback sets rewardedAd on
 * a successful load, and nothing here ever clears it.
 */
package app.ads;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.android.gms.ads.rewarded.RewardedAd;

public final class RewardedAdManager {
    public static final RewardedAdManagerCompanion companion = new RewardedAdManagerCompanion(null);
    public static RewardedAdManager instance = new RewardedAdManager();
    public RewardedAd rewardedAd;

    public static final class RewardedAdManagerCompanion {
        public RewardedAdManagerCompanion() {
        }

        public RewardedAdManagerCompanion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
