package app.ads;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.CollectionsKt;
import preferences.AppPreferences;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import app.mapper.MediaMetadataMapper;
import kotlin.text.StringsKt;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import com.aldano.music.mp3downloader.base.AsakApplication;
import com.aldano.music.mp3downloader.base.basemodules.networkconnectivity.NetworkChangeReceiver;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Holds app-wide settings from Firebase Remote Config, cached in preferences.
 * Shared through a single static instance.
 */
public final class RemoteConfig {
    public static final RemoteConfigCompanion companion = new RemoteConfigCompanion(null);
    /**
     * The shared instance is built when the class is first used, and its constructor reads and
     * writes preferences, so the preference store must be ready by then.
     */
    public static RemoteConfig instance = new RemoteConfig();
    public String adsType = "applovin";
    public String adsRecommendWhenAdmobLimit = "";
    public int versionCode = 1;
    public String cloudVersionName = "1.0.0";
    public long interstitialAdIntervalSec = 300L;
    public long interstitialFailIntervalSec = 150L;
    public long rewardAdIntervalMin = 60L;
    public long openAppIntervalSec = 300L;
    public HourSchedule hourSchedule;
    public int forceUpdateApp;
    // Max number of ad clicks allowed per day
    public int maxClickPerDay = 3;
    /**
     * With the retry counter starting at 0, calls 1 to 4 fetch and call 5 gives up, so one cycle
     * makes at most four fetches.
     */
    public final int maxRetries = 5;
    public int updateCounter;
    public boolean activeOnline;

    public int keyRateOfItem = 5;
    public boolean forceOnBannerApplovin = false;
    /**
     * Registered by the first addListener call; null until then.
     */
    public NetworkChangeReceiver networkChangeReceiver;
    public RemoteConfig() {
        // Mask 1 makes the schedule start from a new empty list, so the only hour added here is
        // 20.
        HourSchedule hourSchedule = new HourSchedule(null, 1, null);
        ArrayList<Integer> arrayList = hourSchedule.hours;
        MediaMetadataMapper.addIfAbsent(arrayList, 20, new DefaultHourMatcher(20));
        this.hourSchedule = hourSchedule;
        // This runs last, so stored or restore-time defaults replace the field initialisers. For
        // example, versionCode becomes 4, not 1, and maxClickPerDay becomes 5, not 3, on a fresh
        // install.
        restoreFromPreferences();
    }

    // Reads each value from preferences (current value as default) and writes it back
    private void restoreFromPreferences() {
        AppPreferences.PreferenceStore preferenceStore = AppPreferences.instance;
        // The default is the current field value, which is false on a first run.
        boolean storedActiveOnline = (boolean) preferenceStore.prefs().get("active_online", boolean.class, Boolean.valueOf(activeOnline));
        preferenceStore.prefs().put("active_online", storedActiveOnline);
        activeOnline = storedActiveOnline;
        int storedVersionCode = ((Number) preferenceStore.prefs().get("version_code", int.class, 4)).intValue();
        preferenceStore.prefs().put("version_code", storedVersionCode);
        versionCode = storedVersionCode;
        long storedRewardInterval = ((Number) preferenceStore.prefs().get("interval_reward_ad_min", long.class, 60L)).longValue();
        preferenceStore.prefs().put("interval_reward_ad_min", storedRewardInterval);
        rewardAdIntervalMin = storedRewardInterval;
        long storedOpenInterval = (long) preferenceStore.prefs().get("interval_open_ad_sec", long.class, 300L);
        preferenceStore.prefs().put("interval_open_ad_sec", storedOpenInterval);
        openAppIntervalSec = storedOpenInterval;
        long storedInterInterval = (long) preferenceStore.prefs().get("interval_inter_ad_sec", long.class, 300L);
        preferenceStore.prefs().put("interval_inter_ad_sec", storedInterInterval);
        interstitialAdIntervalSec = storedInterInterval;
        long storedInterFailInterval = (long) preferenceStore.prefs().get("interval_inter_ad_fail_sec", long.class, 150L);
        preferenceStore.prefs().put("interval_inter_ad_fail_sec", storedInterFailInterval);
        interstitialFailIntervalSec = storedInterFailInterval;
        long storedOpenFailInterval = (long) preferenceStore.prefs().get("interval_open_ad_fail_sec", long.class, 150L);
        preferenceStore.prefs().put("interval_open_ad_fail_sec", storedOpenFailInterval);
        int storedForceUpdate = ((Number) preferenceStore.prefs().get("force_update_app_4", int.class, 0)).intValue();
        preferenceStore.prefs().put("force_update_app_4", storedForceUpdate);
        forceUpdateApp = storedForceUpdate;
        // The stored schedule replaces the one built in the constructor. When nothing is stored,
        // it holds only hour 20.
        HourSchedule hourSchedule = (HourSchedule) preferenceStore.prefs().get("hour_show_notification", HourSchedule.class, new HourSchedule(CollectionsKt.arrayListOf(new Integer[]{20})));
        preferenceStore.prefs().put("hour_show_notification", hourSchedule);
        this.hourSchedule = hourSchedule;
        int storedMaxClick = ((Number) preferenceStore.prefs().get("max_click_per_day", int.class, 5)).intValue();
        preferenceStore.prefs().put("max_click_per_day", storedMaxClick);
        maxClickPerDay = storedMaxClick;
        int storedRateOfItem = ((Number) preferenceStore.prefs().get("key_rate_of_item", int.class, 5)).intValue();
        preferenceStore.prefs().put("key_rate_of_item", storedRateOfItem);
        keyRateOfItem = storedRateOfItem;
        String storedAdsType = (String) preferenceStore.prefs().get("key_ads_type", String.class, "applovin");
        preferenceStore.prefs().put("key_ads_type", storedAdsType);
        adsType = storedAdsType;
        String storedRecommend = (String) preferenceStore.prefs().get("key_ads_recommend_when_admob_limit", String.class, "");
        preferenceStore.prefs().put("key_ads_recommend_when_admob_limit", storedRecommend);
        adsRecommendWhenAdmobLimit = storedRecommend;
        boolean storedForceBanner = (boolean) preferenceStore.prefs().get("key_force_on_banner_applovin", boolean.class, Boolean.FALSE);
        preferenceStore.prefs().put("key_force_on_banner_applovin", storedForceBanner);
        forceOnBannerApplovin = storedForceBanner;
    }

    /**
     * Fetches configuration values from Firebase Remote Config.
     * @param callback Lambda handed to the completion listener of the fetch
     */
    public final void fetchRemoteConfig(Function0<Unit> callback) {
        final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

        // The listener is added with addOnCompleteListener, so CallbackTask gets the callback
        // whether the chain succeeds or fails.
        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(new CallbackTask(this, callback));
    }

    /**
     * Parses the hour schedule string from remote config
     * Format: hours separated by hyphens
     */
    public final void parseHourSchedule(String value) {
        // Any exception is swallowed, and hours added before the failure stay in the schedule.
        try {
            // Split the string by hyphens
            Iterable parts = StringsKt.split(value, new String[]{"-"}, false, 0);

            // Convert parts to integers
            ArrayList parsedHours = new ArrayList<>();
            for (Object part : parts) {
                // Parts that toIntOrNull cannot turn into a number are dropped, so "8-x-20" yields
                // 8 and 20, and an empty string adds nothing.
                Integer hour = StringsKt.toIntOrNull((String) part);
                if (hour != null) {
                    parsedHours.add(hour);
                }
            }

            HourSchedule hourSchedule = this.hourSchedule;
            // Parsed hours are added to the existing list and none are removed. No 0 to 23 range
            // check is applied, so "30" is added as 30.
            Objects.requireNonNull(hourSchedule);

            // Add each parsed hour that is not already present
            for (Object next : parsedHours) {
                int hour = ((Number) next).intValue();
                MediaMetadataMapper.addIfAbsent(hourSchedule.hours, hour, new ParsedHourMatcher(hour));
            }

        } catch (Exception e) {
            e.getMessage();
            StackTraceElement caller = new Throwable().getStackTrace()[1];
        }
    }

    /**
     * Retries fetching remote config with a limit to avoid excessive retries
     */
    public final void fetchWithRetry(Function0<Unit> callback) {
        updateCounter++;
        if (updateCounter < maxRetries) {
            fetchRemoteConfig(callback);
        } else {
            updateCounter = 0; // Reset counter after max retries
            // The callback may be null. When it is not, it runs once in place of another fetch, so
            // the caller still continues.
            if (callback != null) callback.invoke();
        }
    }

    /**
     * Starts a fetch cycle at app start; callback runs once the values are stored, or once the
     * retries give up. The first call also registers networkChangeReceiver, which fetches again
     * whenever a connection comes back.
     */
    public final void addListener(Function0<Unit> callback) {
        if (networkChangeReceiver == null) {
            networkChangeReceiver = new NetworkChangeReceiver();
            Context context = AsakApplication.Companion.getAppContext();
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(networkChangeReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(networkChangeReceiver, filter);
            }
        }
        fetchWithRetry(callback);
    }

    /**
     * Called by the fetch handler when a fetch fails or brings no version_code: fetches again
     * within the retry limit.
     */
    public final void onFetchFailed(Function0<Unit> callback) {
        fetchWithRetry(callback);
    }

    /**
     * Adds the hours of a fetched "hour_show_notification" value to the schedule and stores the
     * schedule, so the next start reads it back.
     */
    public final void setHourShowNotification(String value) {
        parseHourSchedule(value);
        AppPreferences.instance.prefs().put("hour_show_notification", hourSchedule);
    }

    public static final class RemoteConfigCompanion {
        public RemoteConfigCompanion() {
        }

        public RemoteConfigCompanion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
    public static final class HourSchedule {
        public ArrayList<Integer> hours;
        public HourSchedule(ArrayList<Integer> arrayList) {
            Intrinsics.checkNotNullParameter(arrayList, "hours");
            this.hours = arrayList;
        }

        public HourSchedule(ArrayList arrayList, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // If mask bit 1 is set, the given list is ignored and a new empty list is used.
            this((mask & 1) != 0 ? new ArrayList<Integer>() : arrayList);
        }

        public HourSchedule() {
            this(null, 1, null);
        }
    }
}
