/*
 * Splash screen that starts the ad SDK and then waits for the view model to signal that the app is
 * ready. init sets the SDK's mediation provider and muted audio, starts its initialization with an
 * empty completion callback, and adds a no-op listener to the remote config. It then subscribes an
 * EventObserver to the view model's splashReady stream, and that first read of viewModel creates
 * the Koin-provided SplashViewModel. Interstitial and rewarded ads are turned off here, and the
 * base activity gets null for both the background and overlay images.
 */
package com.aldano.music.mp3downloader.userinterface.asaksplash;

import android.Manifest;
import android.annotation.SuppressLint;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import app.ads.BaseAdActivity;

import com.applovin.sdk.AppLovinSdk;
import com.aldano.music.mp3downloader.R;

import app.ads.RemoteConfig;

import app.ui.binding.ActivitySplashBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ViewModelOwner;
import org.koin.androidx.viewmodel.ext.android.ActivityExtKt;

import app.addsong.online.EventObserver;

@SuppressLint("CustomSplashScreen")
public final class SplashActivity extends BaseAdActivity {

    public final String[] storagePermissions =
            new String[] {
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            };

    @Override
    public @LayoutRes int getLayoutResId() {
        return R.layout.activity_splash;
    }

    @Override
    public boolean isInterstitialEnabled() {
        return false;
    }

    @Override
    public boolean isRewardedEnabled() {
        return false;
    }

    @Override
    public void init() {

        // All three calls go to the same SDK instance, so mediation and mute are set before
        // initializeSdk runs.
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.getInstance(this).getSettings().setMuted(true);
        AppLovinSdk.getInstance(this).initializeSdk(configuration -> {
        });

        // The registered action returns Unit and does nothing, so this only attaches a listener to
        // the shared remote config.
        RemoteConfig.instance.addListener(SplashNoOpAction.INSTANCE);

        ((SplashViewModel) viewModel.getValue()).splashReady.observe(this, new EventObserver(this));
    }

    public static final class SplashNoOpAction extends Lambda implements Function0 {

        public static final SplashNoOpAction INSTANCE = new SplashNoOpAction();

        public SplashNoOpAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            return Unit.INSTANCE;
        }
    }

    /**
     * NONE mode skips locking, so the lazy value must be read from one thread only, here the main
     * thread through init. The owner lambda ties the view model's lifetime to this activity.
     */
    public final Lazy viewModel = LazyKt.lazy(
            LazyThreadSafetyMode.NONE,
            () -> ActivityExtKt.getViewModel(this, null, null, () -> ViewModelOwner.Companion.from(this, this),
                    Reflection.getOrCreateKotlinClass(SplashViewModel.class), null)
    );

    public static final int STATE_INIT = 0;

    @Override
    public AppCompatImageView getBackgroundImage() {
        return null;
    }

    @Override
    public AppCompatImageView getOverlayImage() {
        return null;
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater) {
        return ActivitySplashBinding.inflate(inflater);
    }
}
