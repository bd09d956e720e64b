// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk), which is not served here.
package com.applovin.sdk;

public final class AppLovinSdkSettings {
    private boolean muted;

    AppLovinSdkSettings() {
    }

    /**
     * Nothing reads the flag here, while the SDK mutes ad audio with it.
     */
    public void setMuted(boolean muted) {
        this.muted = muted;
    }
}
