// Stand-in for the ironSource mediation SDK (com.ironsource.sdk:mediationsdk 7.x), which is not
// served here.
// The project only receives it.
package com.ironsource.mediationsdk.model;

/**
 * Only a name; the SDK's Placement also has getPlacementName, getRewardName and getRewardAmount.
 */
public class Placement {
    private final String placementName;

    public Placement(String placementName) {
        this.placementName = placementName;
    }

    @Override
    public String toString() {
        return placementName;
    }
}
