// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk), which is not served here.
// Only the format the project names.
package com.applovin.mediation;

public final class MaxAdFormat {
    /**
     * Only MREC here; the SDK also defines BANNER, INTERSTITIAL and REWARDED.
     */
    public static final MaxAdFormat MREC = new MaxAdFormat("MREC");

    private final String label;

    private MaxAdFormat(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
