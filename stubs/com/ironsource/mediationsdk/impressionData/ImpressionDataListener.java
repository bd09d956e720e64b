// Stand-in for the ironSource mediation SDK (com.ironsource.sdk:mediationsdk 7.x), which is not
// served here.
// The stand-in shows no real ad, so it reports no impression data.
package com.ironsource.mediationsdk.impressionData;

public interface ImpressionDataListener {
    void onImpressionSuccess(ImpressionData impressionData);
}
