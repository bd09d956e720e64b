package app.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdkUtils;
import com.aldano.music.mp3downloader.R;
import com.aldano.music.mp3downloader.base.AsakApplication;
import com.aldano.music.mp3downloader.base.basemodules.service.downloadmanager.service.DownloadService;
import com.aldano.music.mp3downloader.base.basemodules.sharepreference.PreferenceHelper;
import com.aldano.music.mp3downloader.base.basemodules.sharepreference.ThemeMusic;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.ironsource.mediationsdk.IronSource;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.ads.AdClickLimiter;
import app.ads.AdCompletionAdapter;
import app.ads.AdHolder;
import app.ads.AdStateHolder;
import app.ads.AdsPreferences;
import app.ads.BannerAdListener;
import app.ads.CallbackTask;
import app.ads.ElapsedTime;
import app.ads.InterstitialAdManager;
import app.ads.InterstitialShowCallback;
import app.ads.RemoteConfig;
import app.ads.RewardedAdManager;
import app.ads.RewardedLoadCallback;
import app.flag.BooleanHolder;
import app.event.ThemeChangeEvent;
import com.bumptech.glide.request.RequestOptions;
import app.mapper.MediaMetadataMapper;
import app.media.MediaInfo;
import model.Song;
import ui.nativead.AbstractNativeAdView;
import app.sleeptimer.ConfirmDialog;
import app.sleeptimer.ProgressDialog;
import jp.wasabeef.glide.transformations.BlurTransformation;
import app.util.NetworkUtils;
import app.util.ViewExtensions;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

/**
 * Subclasses supply the binding through inflateBinding and the theme image views, and may override
 * getBannerContainer, getMrecContainer and onThemeApplied to take part in banners, MRECs and theme
 * changes.
 */
public abstract class BaseAdActivity<Binding extends ViewBinding> extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Built once in onCreate and attached to every new MaxInterstitialAd that onResume creates.
     */
    public MaxAdListener interstitialListener;

    /**
     * Created in onResume only when AppLovin is the main network or the AdMob fallback;
     * showAppLovinInterstitial calls isReady on it directly, so onResume must have created it
     * before that call.
     */
    public MaxInterstitialAd interstitialAd;

    /**
     * Taken from MaxRewardedAd.getInstance in onResume; the APPLOVIN branch of requestRewardedAd
     * reads isReady on it with no null check, so that branch needs onResume to have run first.
     */
    public MaxRewardedAd rewardedAd;

    /**
     * Attached to each banner view that showBannerAd creates.
     */
    public MaxAdViewAdListener bannerListener;

    /**
     * Attached to the rewarded ad each time onResume fetches it.
     */
    public MaxRewardedAdListener rewardListener;

    /**
     * The one live AppLovin banner; showBannerAd destroys the previous one before replacing it,
     * and onDestroy destroys the last one.
     */
    public MaxAdView bannerAd;

    /**
     * Attached to each MREC view that showMrecAd creates.
     */
    public MaxAdViewAdListener mrecListener;

    /**
     * Refreshed from PreferenceHelper on every applyThemeBackground call and handed to
     * onThemeApplied.
     */
    public ThemeMusic theme;

    /**
     * Set by onChangeTheme and cleared by onResume after it re-applies the background, so a theme
     * change made while this activity is in the background is shown when it returns to the
     * foreground.
     */
    public boolean themeChanged;

    /**
     * Assigned in onCreate before super.onCreate runs, and read through getMViewBinding by
     * setupContentView.
     */
    public Binding binding;

    /**
     * Stays APPLOVIN until onCreate reads RemoteConfig.adsType after super.onCreate, so anything
     * running during super.onCreate sees APPLOVIN.
     */
    public AdNetwork adNetwork = AdNetwork.APPLOVIN;

    /**
     * Returned by the isAdsEnabled override; nothing shown here changes it from true.
     */
    public boolean adsEnabled = true;

    /**
     * Both flags are final and set to true in the constructor; onResume reads them only through
     * isRewardedEnabled and isInterstitialEnabled, so a subclass turns a format off by overriding
     * the getter.
     */
    public final boolean rewardedEnabled;

    public final boolean interstitialEnabled;

    public BaseAdActivity() {
        rewardedEnabled = true;
        interstitialEnabled = true;
    }

    public boolean isRewardedEnabled() {
        return rewardedEnabled;
    }

    public boolean isInterstitialEnabled() {
        return interstitialEnabled;
    }

    /**
     * Each constant carries a lowercase string, but onCreate picks the network by comparing
     * adsType with string literals rather than through getValue.
     */
    public enum AdNetwork {
        ADMOB("admob"),
        APPLOVIN("applovin"),
        IRONSOURCE("ironsource");

        private final String value;

        AdNetwork(String value) {
            this.value = value;
        }

        public final String getValue() {
            return value;
        }
    }

    /**
     * =========================== AppLovin Functions ===========================
     *
     */

    public double interstitialRetryAttempt;
    public double rewardedRetryAttempt;

    /**
     * Set by showRewardedAd before an AppLovin or IronSource rewarded ad is shown; the AdMob path
     * hands the action to CallbackTask instead.
     */
    public Function0<Unit> rewardCallback;
    public Function0<Unit> pendingAction;

    /**
     * Overwritten on every showAppLovinInterstitial or showIronSourceInterstitial call, so it
     * holds only the most recent caller.
     */
    public Function1<? super Boolean, Unit> interstitialCallback;


    /**
     * True only when the AdMob fallback setting equals "applovin"; it says nothing about adNetwork
     * itself, and a null setting gives false through Objects.equals.
     */
    public final boolean isApplovinConfigured() {
        return Objects.equals(RemoteConfig.instance.adsRecommendWhenAdmobLimit, "applovin");
    }

    /**
     * True when IronSource is the main network or the AdMob fallback; it decides whether onCreate,
     * onPause and onResume touch the IronSource SDK at all.
     */
    public final boolean isIronSourceConfigured() {
        return adNetwork == AdNetwork.IRONSOURCE ||
                Objects.equals(RemoteConfig.instance.adsRecommendWhenAdmobLimit, "ironsource");
    }

    /**
     * Read by the IronSource branch of loadBannerAd, which hides the container when this is false.
     */
    public final boolean isAdsAvailable() {
        return adNetwork == AdNetwork.APPLOVIN || isApplovinConfigured() || RemoteConfig.instance.forceOnBannerApplovin;
    }

    /**
     * Loads the saved theme into the background and overlay images.
     */

    @SuppressLint("CheckResult")
    public void applyThemeBackground() {
        // The theme is read fresh on each call, so a saved change takes effect as soon as this
        // runs again.
        theme = PreferenceHelper.instance.getCurrentTheme();
        // The hook runs before any image loads, and it runs even when the subclass has no
        // background or overlay view.
        onThemeApplied(theme);
        AppCompatImageView imageView = getBackgroundImage();
        if (imageView != null) {
            // Three sources are tried in order: a bundled drawable found by the theme's resource
            // name, then the theme's file path if that file exists, then the default theme
            // drawable.
            Integer themeBackgroundId = NetworkUtils.resolveDrawableId(this, theme.getResourceName());
            if (themeBackgroundId != null) {
                RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(themeBackgroundId);
                // On screens at most 720 pixels wide the image is decoded at width divided by 1.1;
                // for 720 that gives 654.5, cast down to 654, and Glide's single-argument override
                // uses it for both width and height.
                if (NetworkUtils.getScreenWidth(this) <= 720) {
                    requestBuilder = requestBuilder.override(((int) (NetworkUtils.getScreenWidth(this) / 1.1)));
                }
                // A positive blur radius adds a BlurTransformation with that radius and a sampling
                // factor of 3; zero or less loads the image sharp.
                if (theme.getBlurRadius() > 0) {
                    requestBuilder = requestBuilder.apply(RequestOptions.bitmapTransform(new BlurTransformation(theme.getBlurRadius(), 3)));
                }
                requestBuilder.into(imageView);
            } else if (new File(theme.getFilePath()).exists()) {
                RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(theme.getFilePath());
                if (NetworkUtils.getScreenWidth(this) <= 720) {
                    requestBuilder = requestBuilder.override(((int) (NetworkUtils.getScreenWidth(this) / 1.1)));
                }
                if (theme.getBlurRadius() > 0) {
                    requestBuilder = requestBuilder.apply(RequestOptions.bitmapTransform(new BlurTransformation(theme.getBlurRadius(), 3)));
                }
                requestBuilder.into(imageView);
            } else {
                RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(R.drawable.asak_theme_0);
                if (NetworkUtils.getScreenWidth(this) <= 720) {
                    requestBuilder = requestBuilder.override(((int) (NetworkUtils.getScreenWidth(this) / 1.1)));
                }
                if (theme.getBlurRadius() > 0) {
                    requestBuilder = requestBuilder.apply(RequestOptions.bitmapTransform(new BlurTransformation(theme.getBlurRadius(), 3)));
                }
                requestBuilder.into(imageView);
                // Only the default-drawable branch forces light mode; a bundled or file theme
                // leaves the night mode as it was.
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            }
        }
        ImageView imageOverlay = getOverlayImage();
        if (imageOverlay != null) {

            // The overlay's opacity comes from the theme, so themes tint the background by
            // different amounts.
            imageOverlay.setAlpha(theme.getAlpha());
        }
    }

    /**
     * Shows an interstitial ad through the configured network.
     *
     * @param action Receives false when no ad is shown
     */

    public final void showInterstitialAd(@NotNull Activity activity, @NotNull Function1<? super Boolean, Unit> action) {
        // APPLOVIN and IRONSOURCE go straight to their own show methods; only ADMOB does its own
        // pacing and falls back to another network.
        switch (adNetwork) {
            case APPLOVIN:
                showAppLovinInterstitial(action);
                break;
            case ADMOB: {
                InterstitialAdManager interstitialAdManager = InterstitialAdManager.instance;
                // The caller has had its answer by then, so the fallback's ad answers nobody.
                Function0<Unit> admobFail = () -> {
                    if (isApplovinConfigured()) {
                        showAppLovinInterstitial(shown -> Unit.INSTANCE);
                    } else if (Objects.equals(RemoteConfig.instance.adsRecommendWhenAdmobLimit, "ironsource")) {
                        showIronSourceInterstitial(shown -> Unit.INSTANCE);
                    }
                    return Unit.INSTANCE;
                };
                boolean canShowAd = false;
                // When the click limit is reached canShowAd stays false; otherwise a stored time
                // of -1 means no interstitial was shown yet and the ad may show.
                if (!AdClickLimiter.instance.isClickLimitReached()) {
                    AdsPreferences timeStore = AdsPreferences.instance;
                    long lastAdShowTime = timeStore.getPreferences().getLong(timeStore.lastInterstitialKey, -1L);
                    canShowAd = true;
                    // With interstitialAdIntervalSec of 30 the interval is 30000 ms; if only 20000
                    // ms have passed since the last show, canShowAd becomes false and the caller
                    // gets false.
                    if (lastAdShowTime >= 0) {
                        long intervalMillis = RemoteConfig.instance.interstitialAdIntervalSec * 1000L;
                        if (ElapsedTime.elapsedMillis(lastAdShowTime) <= intervalMillis) {
                            canShowAd = false;
                        }
                    }
                }
                if (!canShowAd) {
                    action.invoke(false);
                    break;
                }
                // A loaded AdMob ad gets an InterstitialShowCallback holding action, and action is
                // not invoked here, so the caller's answer for a shown ad comes from that
                // callback.
                InterstitialAd loadedAd = interstitialAdManager.interstitialAd;
                if (loadedAd != null) {
                    loadedAd.setFullScreenContentCallback(new InterstitialShowCallback(interstitialAdManager, action, activity));
                    InterstitialAd currentAd = interstitialAdManager.interstitialAd;
                    if (currentAd != null) {
                        currentAd.show(activity);
                    }
                    break;
                }
                // No AdMob interstitial is loaded yet. A load starts with admobFail as its
                // fallback, and the caller gets false at once, so nothing is shown on this call.
                // If the fallback later shows an AppLovin or IronSource ad, action is not called
                // again.
                InterstitialAdManager.loadInterstitial(interstitialAdManager, activity, false, new AdCompletionAdapter(admobFail), 2);
                action.invoke(false);
                break;
            }
            case IRONSOURCE:
                showIronSourceInterstitial(action);
                break;
        }
    }

    /**
     * Returns by either showing the MAX ad or answering false at once; a shown ad leaves
     * interstitialCallback set for the listener attached in onResume.
     */
    public final void showAppLovinInterstitial(Function1<? super Boolean, Unit> action) {
        interstitialCallback = action;
        // Readiness and the click limit are checked before the pacing time is read; either failing
        // skips straight to the false answer.
        if (interstitialAd.isReady() && !AdClickLimiter.instance.isClickLimitReached()) {
            AdsPreferences timeStore = AdsPreferences.instance;
            long lastAdShowTime = timeStore.getPreferences().getLong(timeStore.lastInterstitialKey, -1L);
            boolean shouldShowAd = false;

            if (lastAdShowTime < 0) {
                shouldShowAd = true;
            } else {
                // With interstitialAdIntervalSec of 45 the interval is 45000 ms; the ad shows only
                // if strictly more than that has passed, so exactly 45000 ms still answers false,
                // the same edge as the ADMOB branch.
                long intervalMillis = RemoteConfig.instance.interstitialAdIntervalSec * 1000L;
                if (ElapsedTime.elapsedMillis(lastAdShowTime) > intervalMillis) {
                    shouldShowAd = true;
                }
            }

            if (shouldShowAd) {
                interstitialAd.showAd();
                return;
            }
        }
        // Reached whenever no ad was shown; the null check lets a caller pass a null action.
        if (interstitialCallback != null) {
            interstitialCallback.invoke(false);
        }
    }

    /**
     * Mirrors showAppLovinInterstitial but asks the IronSource SDK; when no interstitial is ready
     * it starts a load and answers false, so the call that triggers the load never shows an ad.
     */
    public final void showIronSourceInterstitial(Function1<? super Boolean, Unit> action) {
        interstitialCallback = action;
        if (IronSource.isInterstitialReady()) {
            if (!AdClickLimiter.instance.isClickLimitReached()) {
                AdsPreferences timeStore = AdsPreferences.instance;
                long lastAdShowTime = timeStore.getPreferences().getLong(timeStore.lastInterstitialKey, -1L);
                boolean shouldShowAd = true;

                if (lastAdShowTime >= 0) {
                    long intervalMillis = RemoteConfig.instance.interstitialAdIntervalSec * 1000L;
                    shouldShowAd = ElapsedTime.elapsedMillis(lastAdShowTime) > intervalMillis;
                }

                if (shouldShowAd) {
                    // A BooleanHolder(false) event is posted on EventBus just before the
                    // interstitial opens, the same event posted before an IronSource rewarded
                    // video in showRewardedAd.
                    EventBus.getDefault().post(new BooleanHolder(false));
                    IronSource.showInterstitial();
                    return;
                }
            }
            if (interstitialCallback != null) {
                interstitialCallback.invoke(false);
            }
        } else {
            IronSource.loadInterstitial();
            if (interstitialCallback != null) {
                interstitialCallback.invoke(false);
            }
        }
    }

    /**
     * APPLOVIN has no branch here because its banner is placed by showBannerAd in onCreate;
     * IRONSOURCE loads no banner and only hides the container when isAdsAvailable is false; ADMOB
     * builds an adaptive AdView.
     */
    public final void loadBannerAd(Activity activity, final ViewGroup adContainer, final View callback) {
        switch (adNetwork) {
            case IRONSOURCE:
                if (!isAdsAvailable()) {
                    ViewExtensions.hide(adContainer);
                }
                break;
            case ADMOB: {
                // The shared AdHolder is created on first use.
                if (AdHolder.instance == null) {
                    AdHolder.instance = new AdHolder();
                }
                if (AdHolder.instance == null) {
                    break;
                }
                // On a failed AdMob load with AppLovin as fallback, this clears the subclass's own
                // banner container from getBannerContainer, not the adContainer argument, and
                // places an AppLovin banner there; with a null container nothing happens.
                Function1<Boolean, Unit> callbackLambda = (Boolean adLoaded) -> {
                    if (!adLoaded && isApplovinConfigured()) {
                        ViewGroup newAdContainer = getBannerContainer();
                        if (newAdContainer != null) {
                            ViewGroup previousAdContainer = getBannerContainer();
                            if (previousAdContainer != null) {
                                ViewExtensions.removeAllChildren(previousAdContainer);
                            }
                            showBannerAd(newAdContainer);
                        }
                    }
                    return Unit.INSTANCE;
                };
                // When the click limit is reached the container is hidden and no request is made.
                if (AdClickLimiter.instance.isClickLimitReached()) {
                    ViewExtensions.hide(adContainer);
                    break;
                }
                StackTraceElement element = new Throwable().getStackTrace()[1];
                AdView adView = new AdView(activity);
                adView.setAdUnitId(activity.getString(R.string.ads_banner_id));
                WindowManager windowManager = activity.getWindowManager();
                Display display;
                // Without a window manager the metrics keep their default values.
                if (windowManager == null) {
                    display = null;
                } else {
                    display = windowManager.getDefaultDisplay();
                }
                DisplayMetrics metrics = new DisplayMetrics();
                if (display != null) {
                    display.getMetrics(metrics);
                }
                float density = metrics.density;
                // The adaptive width is given in dp as pixels divided by density; 1080 pixels at
                // density 2.75 gives 392 dp.
                float screenWidth = NetworkUtils.getScreenWidth(activity);
                // Falls back to the display width when the screen width is unknown
                AdSize adaptiveSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity,
                        (int) ((screenWidth == 0.0F ? metrics.widthPixels : screenWidth) / density));
                adView.setAdSize(adaptiveSize);
                // adContainer must already have layout params; its height is set to the ad height
                // in dp times the application's density, so a 60 dp banner at density 2.75 makes
                // the container 165 pixels tall.
                ViewGroup.LayoutParams layoutParams = adContainer.getLayoutParams();
                AdSize adSize = adView.getAdSize();
                int height = adSize.getHeight();
                layoutParams.height = MathKt.roundToInt(AsakApplication.Companion.getInstance().getResources().getDisplayMetrics().density
                        * height);
                // The view joins the container before the request, and BannerAdListener receives
                // the container, the fallback lambda and the view.
                adContainer.addView(adView);
                AdRequest request = new AdRequest.Builder().build();
                adView.setAdListener(new BannerAdListener(adContainer, callbackLambda, adView, null));
                adView.loadAd(request);
                break;
            }
        }
    }

    /**
     * MREC Ad
     */

    public final void showMrecAd() {
        // Does nothing when getMrecContainer returns null, its default; each call adds one more
        // 300 by 250 dp view without clearing the container, which at density 2 is 600 by 500
        // pixels.
        ViewGroup mrecContainer = getMrecContainer();
        if (mrecContainer != null) {
            MaxAdView maxAdView = new MaxAdView("APPLOVIN_MREC_AD_UNIT_ID", MaxAdFormat.MREC, this);
            maxAdView.setListener(mrecListener);

            final int widthPx = AppLovinSdkUtils.dpToPx(this, 300);
            final int heightPx = AppLovinSdkUtils.dpToPx(this, 250);

            maxAdView.setLayoutParams(new FrameLayout.LayoutParams(widthPx, heightPx));

            maxAdView.setBackgroundResource(R.drawable.asak_bg_native_ad);
            mrecContainer.addView(maxAdView);
            maxAdView.loadAd();
        }
    }

    /**
     * Fills the full width at the height of R.dimen.size50 and starts loading only after the view
     * is in the container.
     */
    public final void showBannerAd(ViewGroup bannerContainer) {
        // Each call destroys and replaces bannerAd and adds a view without clearing the container.
        // The AdMob fallback clears it first.
        if (bannerAd != null) bannerAd.destroy();
        bannerAd = new MaxAdView("APPLOVIN_BANNER_AD_UNIT_ID", this);
        bannerAd.setListener(bannerListener);

        int height = getResources().getDimensionPixelSize(R.dimen.size50);

        bannerAd.setLayoutParams(
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        height
                )
        );

        bannerAd.setBackgroundResource(R.drawable.asak_bg_native_ad);

        bannerContainer.addView(bannerAd);
        bannerAd.loadAd();
    }

    /**
     * =========================== End AppLovin Functions ===========================
     */

    /**
     * Container for the MREC ad; null when the screen has none.
     */

    @Nullable
    public ViewGroup getMrecContainer() {
        // The default gives no MREC, so the APPLOVIN branch of loadNativeAd only hides the native
        // view.
        return null;
    }

    /**
     * APPLOVIN swaps the native view for an MREC, IRONSOURCE hides it, and ADMOB loads a native ad
     * into rateContent unless the click limit is reached.
     */
    public static void loadNativeAd(
            BaseAdActivity activity,
            Context context,
            AbstractNativeAdView rateContent,
            View rateBtn,
            Function1 callback,
            int mask,
            Object unused) {
        switch (activity.adNetwork) {
            case APPLOVIN:
                ViewExtensions.hide(rateContent);
                activity.showMrecAd();
                break;
            case ADMOB: {
                // The shared AdStateHolder is created on first use.
                if (AdStateHolder.instance == null) {
                    AdStateHolder.instance = new AdStateHolder();
                }
                if (AdStateHolder.instance == null) {
                    break;
                }
                CloseCallbackLambda fallback = new CloseCallbackLambda(null, activity);
                if (AdClickLimiter.instance.isClickLimitReached()) {
                    ViewExtensions.hide(rateContent);
                    break;
                }
                String adUnitId = context.getString(R.string.ads_native_id);
                // Each loaded native ad is handed to rateContent.setNativeAd, while
                // NativeAdListener gets the view and the fallback built above.
                new AdLoader.Builder(context, adUnitId).forNativeAd(ad -> rateContent.setNativeAd(ad))
                        .withAdListener(new NativeAdListener(rateContent, null, fallback))
                        .withNativeAdOptions(new NativeAdOptions.Builder().build()).build()
                        .loadAd(new AdRequest.Builder().build());
                break;
            }
            case IRONSOURCE:
                ViewExtensions.hide(rateContent);
                break;
        }
    }

    public final void loadNativeAd(Context context, AbstractNativeAdView nativeAdView) {
        // Passes this activity as the static method's first argument and null for the other
        // arguments this overload lacks.
        loadNativeAd(this, context, nativeAdView, null, null, 12, null);
    }

    /**
     * =========================== Reward Ad Loading ===========================
     */

    public final void requestRewardedAd(
            @NotNull Context context,
            @NotNull Function0<Unit> callback,
            @NotNull Function0<Unit> callbackFail,
            boolean isUserAction
    ) {
        // Shows no ad; it only decides whether the caller may go on to show one, by running
        // callback or callbackFail once, and on ADMOB that answer can come later from the load
        // callback.
        switch (adNetwork) {
            case APPLOVIN:
                if (rewardedAd.isReady()) {
                    boolean shouldWatch = false;

                    AdsPreferences timeStore = AdsPreferences.instance;
                    long lastAdShowTime = timeStore.getPreferences().getLong(timeStore.lastRewardKey, -1L);

                    if (lastAdShowTime < 0) {
                        shouldWatch = true;
                    } else {
                        // With rewardAdIntervalMin of 5 the interval is 300000 ms; if the last
                        // reward was two minutes ago, shouldWatch stays false and callbackFail
                        // runs unless isUserAction is true, which skips the interval but not the
                        // readiness check.
                        long intervalMillis = RemoteConfig.instance.rewardAdIntervalMin * 60 * 1000L;
                        if (ElapsedTime.elapsedMillis(lastAdShowTime) > intervalMillis) {
                            shouldWatch = true;
                        }
                    }

                    if (shouldWatch || isUserAction) {
                        callback.invoke();
                    } else {
                        callbackFail.invoke();
                    }

                } else {

                    callbackFail.invoke();

                }
                break;
            case ADMOB: {
                RewardedAdManager rewardedAdManager = RewardedAdManager.instance;
                // The fallback checks IronSource before AppLovin and ignores isUserAction, so the
                // interval always applies on these paths.
                Function0<Unit> admobFail = () -> {
                    if (Objects.equals(RemoteConfig.instance.adsRecommendWhenAdmobLimit, "ironsource")) {
                        if (IronSource.isRewardedVideoAvailable()) {
                            boolean shouldWatch = false;

                            AdsPreferences timeStore = AdsPreferences.instance;
                            long lastAdShowTime = timeStore.getPreferences().getLong(timeStore.lastRewardKey, -1L);

                            if (lastAdShowTime < 0) {
                                shouldWatch = true;
                            } else {
                                long intervalMillis = RemoteConfig.instance.rewardAdIntervalMin * 60 * 1000L;
                                if (ElapsedTime.elapsedMillis(lastAdShowTime) > intervalMillis) {
                                    shouldWatch = true;
                                }
                            }

                            if (shouldWatch) {
                                callback.invoke();
                            } else {
                                callbackFail.invoke();
                            }

                        } else {

                            callbackFail.invoke();

                        }
                    } else if (isApplovinConfigured()) {
                        if (rewardedAd.isReady()) {
                            boolean shouldWatch = false;

                            AdsPreferences timeStore = AdsPreferences.instance;
                            long lastAdShowTime = timeStore.getPreferences().getLong(timeStore.lastRewardKey, -1L);

                            if (lastAdShowTime < 0) {
                                shouldWatch = true;
                            } else {
                                long intervalMillis = RemoteConfig.instance.rewardAdIntervalMin * 60 * 1000L;
                                if (ElapsedTime.elapsedMillis(lastAdShowTime) > intervalMillis) {
                                    shouldWatch = true;
                                }
                            }

                            if (shouldWatch) {
                                callback.invoke();
                            } else {
                                callbackFail.invoke();
                            }

                        } else {

                            callbackFail.invoke();

                        }
                    }
                    else {
                        callbackFail.invoke();
                    }
                    return Unit.INSTANCE;
                };
                if (!AdClickLimiter.instance.isClickLimitReached()) {
                    boolean canLoad = true;
                    AdsPreferences timeStore = AdsPreferences.instance;
                    long lastAdShowTime = timeStore.getPreferences().getLong(timeStore.lastRewardKey, -1L);
                    if (lastAdShowTime >= 0) {
                        long intervalMillis = RemoteConfig.instance.rewardAdIntervalMin * 60 * 1000L;
                        if (ElapsedTime.elapsedMillis(lastAdShowTime) <= intervalMillis) {
                            canLoad = false;
                        }
                    }
                    if (canLoad) {
                        // An AdMob rewarded ad already held by RewardedAdManager answers callback
                        // at once without a new load.
                        if (rewardedAdManager.rewardedAd != null) {
                            callback.invoke();
                            break;
                        }
                        String adUnitId = context.getString(R.string.ads_reward);
                        RewardedLoadCallback loadCallback = new RewardedLoadCallback(rewardedAdManager, callback, admobFail);
                        // The load is asynchronous; nothing is invoked here, and
                        // RewardedLoadCallback receives both callback and the fallback.
                        RewardedAd.load(context, adUnitId, new AdRequest.Builder().build(), loadCallback);
                        break;
                    }
                }
                // Reached when the click limit is hit or the reward interval has not passed. The
                // fallback repeats the interval check with the same lastRewardKey, so only the
                // click-limit case can still end in callback. When adsRecommendWhenAdmobLimit is
                // neither "ironsource" nor "applovin", callbackFail runs.
                admobFail.invoke();
                break;
            }
            case IRONSOURCE:
                // Unlike the APPLOVIN branch, this ignores isUserAction and starts no load when no
                // video is available.
                if (IronSource.isRewardedVideoAvailable()) {
                    boolean shouldWatch = false;

                    AdsPreferences timeStore = AdsPreferences.instance;
                    long lastAdShowTime = timeStore.getPreferences().getLong(timeStore.lastRewardKey, -1L);

                    if (lastAdShowTime < 0) {
                        shouldWatch = true;
                    } else {
                        long intervalMillis = RemoteConfig.instance.rewardAdIntervalMin * 60 * 1000L;
                        if (ElapsedTime.elapsedMillis(lastAdShowTime) > intervalMillis) {
                            shouldWatch = true;
                        }
                    }

                    if (shouldWatch) {
                        callback.invoke();
                    } else {
                        callbackFail.invoke();
                    }

                } else {

                    callbackFail.invoke();

                }
                break;
        }
    }

    /**
     * isUserAction falls back to false when bit 8 of mask is set.
     */
    public static /* synthetic */ void requestRewardedAd$default(
            BaseAdActivity activity,
            Context context,
            Function0 callback,
            Function0 callbackFail,
            boolean isUserAction,
            int mask,
            Object callbackLambda) {
        // downloadSong passes mask 8, so its request always goes in with isUserAction false and
        // the APPLOVIN branch always applies the reward interval.
        activity.requestRewardedAd(context, callback, callbackFail, (mask & 8) != 0 ? false : isUserAction);
    }

    /**
     * Unlike requestRewardedAd, this shows the ad; callers are expected to have checked readiness
     * first.
     */
    public final void showRewardedAd(Activity activity, Function0<Unit> action) {
        switch (adNetwork) {
            case APPLOVIN:
                rewardCallback = action;
                // If the MAX ad is not ready, nothing is shown and action is not invoked.
                if (rewardedAd.isReady()) {
                    rewardedAd.showAd();
                }
                break;
            case ADMOB: {
                RewardedAdManager rewardedAdManager = RewardedAdManager.instance;
                boolean isRewardAdLoaded = rewardedAdManager.rewardedAd != null;
                if (isRewardAdLoaded) {
                    // CallbackTask holds action and the manager, and the show call receives it as
                    // the earned-reward listener.
                    CallbackTask earnedRewardListener = new CallbackTask(action, rewardedAdManager);
                    RewardedAd loadedAd = rewardedAdManager.rewardedAd;
                    if (loadedAd != null) {
                        loadedAd.show(activity, earnedRewardListener);
                    }
                    // Clearing the held ad after showing means the next requestRewardedAd loads a
                    // fresh one instead of reusing this one.
                    rewardedAdManager.rewardedAd = null;
                } else if (rewardedAd != null && rewardedAd.isReady()) {
                    rewardCallback = action;
                    rewardedAd.showAd();
                } else {
                    // When no network has an ad ready, action runs at once without an ad being
                    // shown.
                    if (IronSource.isRewardedVideoAvailable()) {
                        rewardCallback = action;
                        EventBus.getDefault().post(new BooleanHolder(false));
                        IronSource.showRewardedVideo();
                    } else action.invoke();
                }
                break;
            }
            case IRONSOURCE:
                rewardCallback = action;
                // If no video is available, nothing is shown and action is not invoked.
                if (IronSource.isRewardedVideoAvailable()) {
                    EventBus.getDefault().post(new BooleanHolder(false));
                    IronSource.showRewardedVideo();
                }
                break;
        }
    }

    /**
     * A progress dialog covers the rewarded check; when it passes, the user gets a dialog offering
     * to watch an ad, and when it fails, the download starts at once.
     */
    public final void downloadSong(@NotNull Song song) {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.show();
        requestRewardedAd$default(this, this, () -> {
            try {
                progressDialog.dismiss();
                // Both callbacks dismiss the progress dialog before doing their own work.
                ConfirmDialog dialogAds = new ConfirmDialog(this, false, 2, null);
                String title = getResources().getString(R.string.asak_title_dialog_common_notification);
                String message = getString(R.string.asak_body_dialog_reward2) + "?\n\n" +
                        getString(R.string.asak_body_dialog_reward3);
                String watchNow = getString(R.string.asak_common_watch_now);
                String cancel = getResources().getString(R.string.asak_common_cancel);
                // DownloadStartLauncher gets this activity and the song, and the ConfirmDialog
                // uses the cancel and watch-now labels built just above.
                ConfirmDialog.showWithDefaults$default(
                        dialogAds,
                        new DownloadStartLauncher((BaseAdActivity<ViewBinding>) (BaseAdActivity) this, song),
                        null,
                        title,
                        message,
                        cancel,
                        watchNow,
                        2
                );
            } catch (IllegalArgumentException e) {
                e.getMessage();
                StackTraceElement element = new Throwable().getStackTrace()[1];
            }

            return Unit.INSTANCE;

        }, () -> {
            try {
                progressDialog.dismiss();
                // The download mode is saved before the service starts.
                PreferenceHelper.instance.setDownloadMode(1);
                Context context = this;
                // The song is mapped to a single MediaInfo and sent as a one-item parcelable list.
                ArrayList<MediaInfo> mediaInfos = CollectionsKt.arrayListOf(MediaMetadataMapper.toMediaInfo(song));
                if (context != null) {
                    // Action 1 and the media list travel as extras to DownloadService; with no
                    // context the service is not started, but the toast and network dialog still
                    // show.
                    Intent intent = new Intent(context, DownloadService.class);
                    intent.putExtra("extra_action", 1);
                    intent.putParcelableArrayListExtra("extra_media_info", mediaInfos);
                    context.startService(intent);
                }
                showToast(R.string.asak_toast_start_download);
                NetworkUtils.showNetworkDialog(this, false, null, null, 7);
            } catch (IllegalArgumentException e) {
                e.getMessage();
                StackTraceElement element = new Throwable().getStackTrace()[1];
            }

            return Unit.INSTANCE;
        }, false, 8, null);
    }

    /**
     * =========================== Others ===========================
     */

    @Override
    public boolean isAdsEnabled() {
        // True by default, since adsEnabled starts as true.
        return adsEnabled;
    }


    /**
     * Runs on the main thread through EventBus and only sets the flag; the background is redrawn
     * later in onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onChangeTheme(@NotNull ThemeChangeEvent event) {
        StackTraceElement element = new Throwable().getStackTrace()[1];
        themeChanged = true;
    }

    /**
     * The binding is inflated before super.onCreate so that the view binding already exists when
     * setupContentView asks for it.
     */
    @Override
    public void onCreate(Bundle bundle) {

        LayoutInflater layoutInflater = getLayoutInflater();
        Binding inflateBinding = inflateBinding(layoutInflater);
        this.binding = inflateBinding;

        super.onCreate(bundle);

        // Any adsType other than "applovin" or "ironsource", null included, selects ADMOB.
        adNetwork = Objects.equals(RemoteConfig.instance.adsType, "applovin") ?
                AdNetwork.APPLOVIN :
                Objects.equals(RemoteConfig.instance.adsType, "ironsource") ?
                        AdNetwork.IRONSOURCE : AdNetwork.ADMOB;

        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect, and
        // the translucent-status flag is cleared so the transparent colour is not overridden.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        // Registration lets onChangeTheme receive events; onDestroy unregisters.
        EventBus.getDefault().register(this);

        applyThemeBackground();

        // The listeners must exist before showBannerAd below, which attaches bannerListener to the
        // new banner, and before onResume attaches the interstitial and rewarded listeners.
        interstitialListener = new InterstitialAdListener((BaseAdActivity<ViewBinding>) (BaseAdActivity) this);
        bannerListener = new BannerAdViewListener((BaseAdActivity<ViewBinding>) (BaseAdActivity) this);
        mrecListener = new SecondaryBannerAdListener((BaseAdActivity<ViewBinding>) (BaseAdActivity) this);
        rewardListener = new RewardedAdListener((BaseAdActivity<ViewBinding>) (BaseAdActivity) this);

        ViewGroup bannerContainer = getBannerContainer();
        if (bannerContainer != null) {
            // The AppLovin banner is shown when AppLovin is the main network or
            // forceOnBannerApplovin is set; otherwise the container is hidden here, and an AdMob
            // banner needs a separate loadBannerAd call.
            if (adNetwork == AdNetwork.APPLOVIN ||
                    RemoteConfig.instance.forceOnBannerApplovin) {
                showBannerAd(bannerContainer);

            } else {
                ViewExtensions.hide(bannerContainer);
            }
        }

        // IronSource is set up only when an advertiser id is returned; the id becomes the user id,
        // both ad units are initialised, and an interstitial is preloaded if none is ready.
        if (isIronSourceConfigured()) {
            String advertisingId = IronSource.getAdvertiserId(this);
            if (advertisingId != null) {
                String advertisingLog = "advertisingId " + advertisingId;
                StackTraceElement element = new Throwable().getStackTrace()[1];
                IronSource.setUserId(advertisingId);
                IronSource.init(this, "IRONSOURCE_APP_KEY", IronSource.AD_UNIT.INTERSTITIAL);
                IronSource.init(this, "IRONSOURCE_APP_KEY", IronSource.AD_UNIT.REWARDED_VIDEO);
                if (!IronSource.isInterstitialReady()) {
                    IronSource.loadInterstitial();
                }
            }
        }

        // The subclass hooks run last, once binding, theme and ad setup are in place.
        init();

        initView();

        setupListeners();

    }

    @Override
    public void setupContentView() {
        // Relies on the binding assigned in onCreate.
        setContentView(getMViewBinding().getRoot());
    }

    /**
     * Called once in onCreate before super.onCreate, so it must not rely on anything that
     * super.onCreate sets up.
     */
    public abstract Binding inflateBinding(@NotNull LayoutInflater inflater);

    /**
     * May return null, in which case applyThemeBackground skips the background image.
     */
    public abstract AppCompatImageView getBackgroundImage();

    /**
     * May return null, in which case the theme's alpha is not applied.
     */
    public abstract AppCompatImageView getOverlayImage();

    @Nullable
    public ViewGroup getBannerContainer() {
        return null;
    }

    /**
     * Empty hook called with the theme before the background loads.
     */
    public void onThemeApplied(ThemeMusic defaultTheme) {
    }


    @Override
    public void onPause() {
        super.onPause();
        // IronSource is told about the pause only when it was configured, matching the check in
        // onResume.
        if (isIronSourceConfigured()) {
            IronSource.onPause(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the background if a theme event arrived while this activity was away.
        if (themeChanged) {
            applyThemeBackground();
            themeChanged = false;
        }

        if (adNetwork == AdNetwork.APPLOVIN || isApplovinConfigured()) {
            if (isInterstitialEnabled()) {
                // A ready interstitial survives the resume; a missing or unready one is replaced
                // by a new object with the listener attached and a load started.
                if (interstitialAd == null || !interstitialAd.isReady()) {
                    interstitialAd = new MaxInterstitialAd("APPLOVIN_INTERSTITIAL_AD_UNIT_ID", this);
                    interstitialAd.setListener(interstitialListener);
                    interstitialAd.loadAd();

                    StackTraceElement element = new Throwable().getStackTrace()[1];
                }
            }
            if (isRewardedEnabled()) {
                // The rewarded ad is fetched through getInstance and reloaded only when it is
                // missing or not ready.
                if (rewardedAd == null || !rewardedAd.isReady()) {
                    rewardedAd = MaxRewardedAd.getInstance("APPLOVIN_REWARDED_AD_UNIT_ID", this);
                    rewardedAd.setListener(rewardListener);
                    rewardedAd.loadAd();
                }
            }
        }

        if (isIronSourceConfigured()) {
            // New IronSource listeners bound to this activity are set on every resume, so the most
            // recently resumed activity receives the rewarded and interstitial events.
            IronSource.setRewardedVideoListener(new RewardedVideoListener((BaseAdActivity<ViewBinding>) (BaseAdActivity) this));
            IronSource.setInterstitialListener(new InterstitialListener((BaseAdActivity<ViewBinding>) (BaseAdActivity) this));
            IronSource.addImpressionDataListener(new DefaultAdListener());
            IronSource.onResume(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus and destroys the AppLovin banner, if any, when the activity
        // goes away.
        EventBus.getDefault().unregister(this);
        if (bannerAd != null) bannerAd.destroy();
    }

    /**
     * Returns null until onCreate has assigned the binding.
     */
    public final Binding getMViewBinding() {
        return binding;
    }

}
