// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which is not
// served here. The project only receives it.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
