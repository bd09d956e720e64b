// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk), which is not served here.
// The project only receives it.
package com.applovin.mediation;

/**
 * Empty in this stub, unlike the SDK's MaxAd, which declares getters such as getAdUnitId.
 */
public interface MaxAd {
}
