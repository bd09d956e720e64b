// Stand-in for the ironSource mediation SDK (com.ironsource.sdk:mediationsdk 7.x), which is not
// served here.
// The project only receives it.
package com.ironsource.mediationsdk.impressionData;

/**
 * Holds no data, unlike the SDK's, which has getters such as getRevenue.
 */
public class ImpressionData {
    private ImpressionData() {
    }
}
