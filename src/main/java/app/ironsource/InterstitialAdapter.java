/*
 * Do-nothing InterstitialListener base: every interstitial event, error objects included, is
 * received and dropped, so a subclass overrides only the events it handles and the rest stay
 * silent.
 */
package app.ironsource;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

/**
 * IronSource interstitial listener whose callbacks do nothing; subclasses override what they need.
 */
public class InterstitialAdapter implements InterstitialListener {
    @Override
    public void onInterstitialAdReady() {
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError error) {
    }

    @Override
    public void onInterstitialAdOpened() {
    }

    @Override
    public void onInterstitialAdClosed() {
    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError error) {
    }
}
