/*
 * Robolectric tests that start the app through its launcher intent with a Remote Config JSON file
 * named by the remote.config.file system property. They then drive MainActivity's download and
 * interstitial entry points. Each test picks its ad network, limits and intervals in that JSON.
 * setTestFill decides whether a loaded ad is reported. The assertions read the shared singletons
 * RemoteConfig, AdsPreferences, AdClickLimiter and InterstitialAdManager directly.
 */
package com.aldano.music.mp3downloader;

import static com.aldano.music.mp3downloader.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.aldano.music.mp3downloader.base.basemodules.service.downloadmanager.service.DownloadService;
import com.aldano.music.mp3downloader.userinterface.asakmain.MainActivity;
import com.aldano.music.mp3downloader.userinterface.asaksplash.SplashActivity;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.ads.AdClickLimiter;
import app.ads.AdsPreferences;
import app.ads.InterstitialAdManager;
import app.ads.InterstitialShowCallback;
import com.google.android.gms.ads.AdError;
import app.ads.RemoteConfig;
import app.sleeptimer.ConfirmDialog;
import model.Song;

/** Ads gate downloads, limits and intervals hold, and Remote Config drives the update dialog. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void freshEventBus() {
        TestSupport.freshEventBus();
    }

    @After
    public void resetStandIns() {
        // The fill flags are static, so they are switched off after every test; otherwise a test
        // that set them would affect the next one.
        MaxRewardedAd.setTestFill(false);
        InterstitialAd.setTestFill(false);
        // The config path is cleared, so every startApp must write its own file.
        System.clearProperty("remote.config.file");
    }

    /** Writes the Remote Config file, then starts the app from its launcher intent to the main screen. */
    private static MainActivity startApp(String configJson) throws Exception {
        // Each call writes a new temporary file, which is deleted when the JVM exits.
        File config = File.createTempFile("remote_config", ".json");
        config.deleteOnExit();
        Files.write(config.toPath(), configJson.getBytes(StandardCharsets.UTF_8));
        // The property is set before the splash activity is built, so the config is in place from
        // the app's first start.
        System.setProperty("remote.config.file", config.getAbsolutePath());

        Application app = RuntimeEnvironment.getApplication();
        TestSupport.bindMusicService();
        // Granting READ_MEDIA_AUDIO makes NextScreenAction's check pass on API 33 and up, so the
        // splash goes to MainActivity; the assertion below checks this.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // The test polls until the splash has recorded an activity start.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // MainActivity is built from the intent the splash sent. The main looper is then drained
        // so that work posted during startup runs.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Returns the same song every time; the tests only check whether a download starts for it.
     */
    private static Song song() {
        return new Song("m1", "Song One", "Artist", "Artist", "http://127.0.0.1:1/one.mp3", "",
                false, -1, 1000L, 1, 0, 0L, 0L, false, 0L, null, 0L, 0L, 0L, 0L, 0L, "");
    }

    /** An interstitial's caller action that keeps each answer it gets in [results]. */
    private static kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> recordInto(List<Boolean> results) {
        // Appends every answer, so a list of size n means the callback ran n times. Tests use this
        // to check that a caller is answered exactly once.
        return result -> {
            results.add(result);
            return kotlin.Unit.INSTANCE;
        };
    }

    /**
     * Takes and discards other started services until a DownloadService start appears or none are
     * left, so the services it skips are gone from the queue.
     */
    private static Intent nextDownloadStart() {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (started != null && !DownloadService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        return started;
    }

    /**
     * Only dialogs still showing are counted, so offers dismissed in earlier steps are left out.
     */
    private static List<ConfirmDialog> shownConfirmDialogs() {
        List<ConfirmDialog> found = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ConfirmDialog && dialog.isShowing()) {
                found.add((ConfirmDialog) dialog);
            }
        }
        return found;
    }

    @Test
    public void withNoAdTheSlotsStayEmptyAndTheDownloadGoesOn() throws Exception {
        MainActivity main = startApp("{\"version_code\": 4, \"key_ads_type\": \"applovin\"}");
        // Without fill the rewarded ad exists but is never ready, so the test waits for at least
        // one retry before it checks.
        waitFor(() -> main.rewardedAd != null && main.rewardedRetryAttempt >= 1);

        assertFalse("no rewarded ad is ready", main.rewardedAd.isReady());
        assertNotNull("an AppLovin MREC is requested", main.getMrecContainer());
        // The MREC container is there but does not stay visible without an ad.
        waitFor(() -> main.getMrecContainer().getVisibility() != View.VISIBLE);
        View nativeAd = main.findViewById(R.id.nativeAd);
        assertTrue("the native slot is hidden", nativeAd.getVisibility() != View.VISIBLE);

        main.downloadSong(song());
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        Intent download = nextDownloadStart();
        assertNotNull("the download reaches DownloadService", download);
        // getIntExtra defaults to 0, so a missing extra_action fails this check.
        assertEquals(1, download.getIntExtra("extra_action", 0));
        assertTrue("no reward offer is shown", shownConfirmDialogs().isEmpty());
    }

    /** With AdMob and no fallback network, a rewarded ad that fails to load lets the download go on. */
    @Test
    public void withAdMobAndNoFallbackARewardedAdThatFailsToLoadLetsTheDownloadGoOn() throws Exception {
        MainActivity main = startApp("{\"version_code\": 4, \"key_ads_type\": \"admob\"}");
        main.downloadSong(song());
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        assertNotNull("the download reaches DownloadService", nextDownloadStart());
        // Every ProgressDialog must be closed by now, so a failed load does not leave a dialog
        // over the screen.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse("the progress dialog closes", dialog instanceof app.sleeptimer.ProgressDialog && dialog.isShowing());
        }
    }

    @Test
    public void aLoadedRewardedAdIsOfferedAndItsRewardRunsTheDownloadThenTheIntervalHolds() throws Exception {
        // Fill is switched on before the app starts, so the first rewarded load succeeds.
        MaxRewardedAd.setTestFill(true);
        MainActivity main = startApp("{\"version_code\": 4, \"key_ads_type\": \"applovin\", \"interval_reward_ad_min\": 60}");
        waitFor(() -> main.rewardedAd != null && main.rewardedAd.isReady());
        assertEquals(60L, RemoteConfig.instance.rewardAdIntervalMin);

        main.downloadSong(song());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        List<ConfirmDialog> offers = shownConfirmDialogs();
        assertEquals("the reward offer is shown", 1, offers.size());
        // nextDownloadStart returns null when no DownloadService start is queued, so this checks
        // that nothing has started yet.
        assertNull("nothing is downloaded before the reward", nextDownloadStart());

        // Tapping OK accepts the offer. With fill on, the reward arrives and the download starts.
        offers.get(0).binding.tvOk.performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        assertNotNull("the reward starts the download", nextDownloadStart());
        // The -1 default means a missing key fails the > 0 check.
        long rewardTime = AdsPreferences.instance.getPreferences().getLong(AdsPreferences.instance.lastRewardKey, -1L);
        assertTrue("the reward time is stored", rewardTime > 0);

        // Within the 60-minute interval the next download goes on without an offer, even with an ad ready.
        waitFor(() -> main.rewardedAd.isReady());
        main.downloadSong(song());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNotNull("inside the interval the download goes on at once", nextDownloadStart());

        // Once more than 60 minutes have passed, the offer comes back.
        AdsPreferences.instance.getPreferences().edit()
                .putLong(AdsPreferences.instance.lastRewardKey, System.currentTimeMillis() - 61 * 60 * 1000L).commit();
        // Counting first means the assertion checks for exactly one new offer, whatever is still
        // showing from before.
        int before = shownConfirmDialogs().size();
        main.downloadSong(song());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("after the interval the offer is shown again", before + 1, shownConfirmDialogs().size());
        // The new offer again holds the download back until the reward arrives.
        assertNull(nextDownloadStart());
    }

    @Test
    public void theClickLimitCountsAsTheCodeDoesAndBlocksTheInterstitial() throws Exception {
        MainActivity main = startApp("{\"version_code\": 4, \"key_ads_type\": \"admob\", \"max_click_per_day\": 1}");
        // The remote value is clamped to at least 3.
        assertEquals(3, RemoteConfig.instance.maxClickPerDay);
        AdClickLimiter limiter = AdClickLimiter.instance;
        assertFalse(limiter.isClickLimitReached());
        // Each recordClickAndCheckLimit adds a click and answers true only once the count is over
        // 3. isClickLimitReached turns true when the count reaches 3. So clicks 1 to 3 answer
        // false and click 4 answers true.
        assertFalse(limiter.recordClickAndCheckLimit());
        assertFalse(limiter.recordClickAndCheckLimit());
        assertFalse(limiter.isClickLimitReached());
        assertFalse("the third click is still allowed", limiter.recordClickAndCheckLimit());
        assertTrue("three clicks reach the limit", limiter.isClickLimitReached());
        assertTrue("a fourth click is over the limit", limiter.recordClickAndCheckLimit());
        assertEquals(4, limiter.clickCount());

        // A one-slot array lets the lambda store its answer. The assertion runs right after the
        // call, so at the limit the answer must arrive synchronously.
        Boolean[] shown = new Boolean[1];
        main.showInterstitialAd(main, result -> {
            shown[0] = result;
            return kotlin.Unit.INSTANCE;
        });
        assertEquals("at the limit no interstitial shows and the action goes on", Boolean.FALSE, shown[0]);

        // A window older than 18 hours no longer limits.
        limiter.getPrefs().edit().putLong(limiter.clickTimeStampsKey, System.currentTimeMillis() - 64800001L).commit();
        assertFalse(limiter.isClickLimitReached());
    }

    @Test
    public void aLoadedInterstitialShowsOnceThenTheIntervalHolds() throws Exception {
        InterstitialAd.setTestFill(true);
        MainActivity main = startApp("{\"version_code\": 4, \"key_ads_type\": \"admob\", \"interval_inter_ad_sec\": 30}");
        assertEquals(30L, RemoteConfig.instance.interstitialAdIntervalSec);
        // Waits for the first interstitial to finish loading after startup.
        waitFor(() -> app.ads.InterstitialAdManager.instance.interstitialAd != null);

        List<Boolean> results = new ArrayList<>();
        main.showInterstitialAd(main, recordInto(results));
        waitFor(() -> !results.isEmpty());
        assertEquals("the loaded interstitial is shown", Boolean.TRUE, results.get(0));
        // The show time is stored once the interstitial has been shown.
        assertTrue(AdsPreferences.instance.getPreferences().getLong(AdsPreferences.instance.lastInterstitialKey, -1L) > 0);

        // Waits for the next ad to load, so that only the interval, not a missing ad, holds back
        // the following call.
        waitFor(() -> app.ads.InterstitialAdManager.instance.interstitialAd != null);
        main.showInterstitialAd(main, recordInto(results));
        // There is no waitFor here, so inside the interval the answer must come back
        // synchronously.
        assertEquals("inside 30 s none is shown", Boolean.FALSE, results.get(1));

        // Per the assertion below, saveInterShowTime(31) takes the last show past the 30-second
        // interval.
        AdsPreferences.instance.saveInterShowTime(31);
        main.showInterstitialAd(main, recordInto(results));
        waitFor(() -> results.size() == 3);
        assertEquals("after 30 s one is shown again", Boolean.TRUE, results.get(2));
    }

    /** A loaded interstitial that fails to show is let go, and a new one loads. */
    @Test
    public void anInterstitialThatFailsToShowIsReplacedByANewOne() throws Exception {
        InterstitialAd.setTestFill(true);
        MainActivity main = startApp("{\"version_code\": 4, \"key_ads_type\": \"admob\"}");
        InterstitialAdManager manager = InterstitialAdManager.instance;
        waitFor(() -> manager.interstitialAd != null);
        // The loaded ad is kept so the test can check that it is replaced, not reused.
        InterstitialAd unusable = manager.interstitialAd;
        List<Boolean> results = new ArrayList<>();
        // The SDK's part: the ad the app shows reports that it could not be shown.
        new InterstitialShowCallback(manager, recordInto(results), main).onAdFailedToShowFullScreenContent(new AdError(0, "Not shown.", "com.google.android.gms.ads"));
        // The caller is answered exactly once, with true.
        assertEquals(List.of(true), results);
        // A new load follows, and it brings a different ad instance.
        waitFor(() -> manager.interstitialAd != null && manager.interstitialAd != unusable);
    }

    /** With no AdMob interstitial and AppLovin as its fallback, the caller hears once. */
    @Test
    public void anAdMobInterstitialThatFailsToLoadAnswersTheCallerOnceThoughAFallbackIsSet() throws Exception {
        MainActivity main = startApp("{\"version_code\": 4, \"key_ads_type\": \"admob\","
                + " \"key_ads_recommend_when_admob_limit\": \"applovin\", \"interval_inter_ad_sec\": 1}");
        List<Boolean> results = new ArrayList<>();
        main.showInterstitialAd(main, recordInto(results));
        // The caller gets false at once, without waiting for the load to finish.
        assertEquals(List.of(false), results);
        assertTrue("the call starts a load", InterstitialAdManager.instance.isLoading);
        // The load fails, and the fallback runs.
        waitFor(() -> !InterstitialAdManager.instance.isLoading);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // After the failed load and the fallback have run, the list still holds a single false, so
        // the caller was not answered again.
        assertEquals(List.of(false), results);
    }

    @Test
    public void versionCodeFiveShowsTheUpdateDialogWithLater() throws Exception {
        // version_code is 5 here, unlike the 4 used in the other tests.
        MainActivity main = startApp("{\"version_code\": 5, \"key_ads_type\": \"applovin\"}");
        assertEquals(5, RemoteConfig.instance.versionCode);
        List<ConfirmDialog> dialogs = shownConfirmDialogs();
        assertEquals(1, dialogs.size());
        ConfirmDialog update = dialogs.get(0);
        assertEquals(main.getString(R.string.asak_update_title), update.binding.tvTitle.getText().toString());
        // The Later button is visible with its label, and tapping it dismisses the dialog.
        assertEquals(View.VISIBLE, update.binding.tvCancel.getVisibility());
        assertEquals(main.getString(R.string.asak_update_later), update.binding.tvCancel.getText().toString());
        update.binding.tvCancel.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse("later dismisses it", update.isShowing());
    }

    @Test
    public void forceUpdateFiveShowsAnUpdateDialogThatCannotBeDismissed() throws Exception {
        // version_code stays 4 while force_update_app_4 is 5, and that value is read into
        // forceUpdateApp.
        MainActivity main = startApp("{\"version_code\": 4, \"force_update_app_4\": 5, \"key_ads_type\": \"applovin\"}");
        assertEquals(5, RemoteConfig.instance.forceUpdateApp);
        List<ConfirmDialog> dialogs = shownConfirmDialogs();
        assertEquals(1, dialogs.size());
        ConfirmDialog update = dialogs.get(0);
        assertEquals(main.getString(R.string.asak_update_title), update.binding.tvTitle.getText().toString());
        assertEquals("no later button", View.GONE, update.binding.tvCancel.getVisibility());
        // The dialog is not cancelable and has no Later button, so Back leaves it showing.
        assertFalse(shadowOf(update).isCancelable());
        update.onBackPressed();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue("back does not dismiss it", update.isShowing());
    }
}
