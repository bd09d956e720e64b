/*
 * Packs several one-method callbacks into a single class. A constructor stores two captured values
 * in receiver and argument and fixes kind; whichever interface method the caller hands the object
 * to then casts those two values back. The ExoPlayer listener-set path forwards an EventTime and
 * one payload to an AnalyticsListener. The Firebase path copies fetched remote-config values into
 * RemoteConfig and app preferences. The tab path labels a tab and moves a pager, and the reward
 * path runs a claim action.
 */
package app.ads;

import com.aldano.music.mp3downloader.userinterface.asakaddsongtoplaylist.AddSongToPlaylistActivity;
import com.aldano.music.mp3downloader.userinterface.asakdownload.DownloadActivity;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.Player;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

import com.google.android.exoplayer2.audio.AudioAttributes;




import app.ui.binding.ActivityAddSongToPlaylistBinding;
import app.ui.binding.ActivityDownloadBinding;


import kotlin.jvm.functions.Function0;

import logging.DebugLog;

import com.google.android.exoplayer2.metadata.Metadata;



import com.google.android.exoplayer2.util.ListenerSet;

import preferences.AppPreferences;


import kotlin.jvm.internal.Intrinsics;




import com.google.android.exoplayer2.video.VideoSize;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.Set;


// Shared callback object; kind selects which captured pair and which behaviour is used.
public final class CallbackTask implements OnCompleteListener, OnUserEarnedRewardListener,
		TabLayoutMediator.TabConfigurationStrategy, ListenerSet.Event {
	/**
	 * Set once by the constructor to a value from 0 to 15. The switch methods pick their branch
	 * from it. The other methods assume the matching constructor was used, or the casts throw
	 * ClassCastException.
	 */
	public final int kind;
	/**
	 * First captured value, depending on the constructor: an EventTime, the RemoteConfig, the tab
	 * title list or the RewardedAdManager.
	 */
	public final Object receiver;
	/**
	 * Second captured value, depending on the constructor: the event payload, the completion
	 * action, the activity or the claim action.
	 */
	public final Object argument;

	/**
	 * The listener set calls this once per registered listener, passing that listener as obj. Each
	 * case casts obj to AnalyticsListener and hands it the stored EventTime and payload.
	 */
	@Override
	public void invoke(Object obj) {
		switch (kind) {
			case 7:
				{
					AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.receiver;
					AudioAttributes attributes = (AudioAttributes) this.argument;
					((AnalyticsListener) obj).onAudioAttributesChanged(eventTime, attributes);
					return;
				}
			case 8:
				{
					AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.receiver;
					Metadata metadata = (Metadata) this.argument;
					((AnalyticsListener) obj).onMetadata(eventTime, metadata);
					return;
				}
			case 10:
				{
					AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.receiver;
					PlaybackException exception = (PlaybackException) this.argument;
					((AnalyticsListener) obj).onPlayerError(eventTime, exception);
					return;
				}
			case 11:
				{
					AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.receiver;
					VideoSize videoSize = (VideoSize) this.argument;
					AnalyticsListener listener = (AnalyticsListener) obj;
					listener.onVideoSizeChanged(eventTime, videoSize);
					// The video-size event goes out twice, first through the VideoSize overload
					// and then through the overload with the four fields unpacked, so a listener
					// that overrides either one receives it.
					listener.onVideoSizeChanged(eventTime, videoSize.width, videoSize.height,
							videoSize.unappliedRotationDegrees, videoSize.pixelWidthHeightRatio);
					return;
				}
			case 12:
				{
					AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.receiver;
					Tracks value = (Tracks) this.argument;
					((AnalyticsListener) obj).onTracksChanged(eventTime, value);
					return;
				}
			case 13:
				{
					AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.receiver;
					com.google.android.exoplayer2.MediaMetadata value = (com.google.android.exoplayer2.MediaMetadata) this.argument;
					((AnalyticsListener) obj).onMediaMetadataChanged(eventTime, value);
					return;
				}
			case 14:
				{
					AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.receiver;
					com.google.android.exoplayer2.PlaybackParameters value = (com.google.android.exoplayer2.PlaybackParameters) this.argument;
					((AnalyticsListener) obj).onPlaybackParametersChanged(eventTime, value);
					return;
				}
			// Reached for kind 15, which is built from Player.Commands; any kind without its own
			// case also lands here and fails the casts unless it carries those types.
			default:
				{
					AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.receiver;
					Player.Commands commands = (Player.Commands) this.argument;
					((AnalyticsListener) obj).onAvailableCommandsChanged(eventTime, commands);
					return;
				}
		}
	}

	/**
	 * Completion listener for the remote-config fetch task, built with kind 0. It either copies
	 * the values into config and runs onDone, or hands onDone to config.onFetchFailed.
	 */
	@Override
	public void onComplete(Task task) {
		RemoteConfig config = (RemoteConfig) this.receiver;
		Function0 onDone = (Function0) this.argument;
		if (task.isSuccessful()) {
			DebugLog.trace();
			FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
			// fetchAndActivate has already activated the fetched values, so the reads below see
			// them; this activate() finds nothing new.
			remoteConfig.activate();
			// Firebase returns 0, false or an empty string for keys it does not have, so to the
			// checks below an absent key looks the same as a zero value.
			long versionCode = FirebaseRemoteConfig.getInstance().getLong("version_code");
			long rewardIntervalMin = FirebaseRemoteConfig.getInstance().getLong("interval_reward_ad_min");
			long openIntervalSec = FirebaseRemoteConfig.getInstance().getLong("interval_open_ad_sec");
			long interIntervalSec = FirebaseRemoteConfig.getInstance().getLong("interval_inter_ad_sec");
			long interIntervalFailSec = FirebaseRemoteConfig.getInstance().getLong("interval_inter_ad_fail_sec");
			String hourShowNotification = FirebaseRemoteConfig.getInstance().getString("hour_show_notification");
			long forceUpdateVersion = FirebaseRemoteConfig.getInstance().getLong("force_update_app_4");
			long maxClickPerDay = FirebaseRemoteConfig.getInstance().getLong("max_click_per_day");
			long rateOfItem = FirebaseRemoteConfig.getInstance().getLong("key_rate_of_item");
			boolean activeOnline = FirebaseRemoteConfig.getInstance().getBoolean("active_online_4");
			String adsType = FirebaseRemoteConfig.getInstance().getString("key_ads_type");
			long openIntervalFailSec = FirebaseRemoteConfig.getInstance().getLong("interval_open_ad_fail_sec");
			String recommendAds = FirebaseRemoteConfig.getInstance().getString("key_ads_recommend_when_admob_limit");
			boolean forceOnBannerAppLovin = FirebaseRemoteConfig.getInstance().getBoolean("key_force_on_banner_applovin");
			// A positive version_code marks the result as usable; 0, which a missing key also
			// yields, sends the whole result to onFetchFailed instead.
			if (versionCode > 0L) {
				// Narrowing to int keeps only the low 32 bits of the long.
				int version = (int) versionCode;
				try {
					AppPreferences.Companion preferences = AppPreferences.Companion;
					preferences.getInstance().put("version_code", version);
					config.versionCode = version;
					// Each interval is stored only when it is positive, so a missing or zero key
					// leaves the earlier preference and config value in place.
					if (rewardIntervalMin > 0L) {
						preferences.getInstance().put("interval_reward_ad_min", rewardIntervalMin);
						config.rewardAdIntervalMin = rewardIntervalMin;
					}
					if (openIntervalSec > 0L) {
						preferences.getInstance().put("interval_open_ad_sec", openIntervalSec);
						config.openAppIntervalSec = openIntervalSec;
					}
					if (interIntervalSec > 0L) {
						preferences.getInstance().put("interval_inter_ad_sec", interIntervalSec);
						config.interstitialAdIntervalSec = interIntervalSec;
					}
					if (interIntervalFailSec > 0L) {
						preferences.getInstance().put("interval_inter_ad_fail_sec", interIntervalFailSec);
						config.interstitialFailIntervalSec = interIntervalFailSec;
					}
					// This interval is written to preferences but to no config field here.
					if (openIntervalFailSec > 0L) {
						preferences.getInstance().put("interval_open_ad_fail_sec", openIntervalFailSec);
					}
					// Unlike the intervals, force_update_app_4 is stored even when it is 0.
					int forceUpdate = (int) forceUpdateVersion;
					preferences.getInstance().put("force_update_app_4", forceUpdate);
					config.forceUpdateApp = forceUpdate;
					config.setHourShowNotification(hourShowNotification);
					// Floor of 3: a remote 0 or 2 becomes 3, while a remote 10 stays 10. The item
					// rate below uses the same floor.
					int maxClicks = Math.max(3, (int) maxClickPerDay);
					preferences.getInstance().put("max_click_per_day", maxClicks);
					config.maxClickPerDay = maxClicks;
					int itemRate = Math.max(3, (int) rateOfItem);
					preferences.getInstance().put("key_rate_of_item", itemRate);
					config.keyRateOfItem = itemRate;
					// This flag is saved under the key active_online, not under the remote key
					// active_online_4.
					preferences.getInstance().put("active_online", activeOnline);
					boolean isActiveOnlineMode = config.activeOnline = activeOnline;
					preferences.getInstance().put("key_ads_type", adsType);
					config.adsType = adsType;
					preferences.getInstance().put("key_ads_recommend_when_admob_limit", recommendAds);
					config.adsRecommendWhenAdmobLimit = recommendAds;
					preferences.getInstance().put("key_force_on_banner_applovin", forceOnBannerAppLovin);
					config.forceOnBannerApplovin = forceOnBannerAppLovin;
					// updateCounter goes back to 0 only on this success path.
					config.updateCounter = 0;
					DebugLog.trace();
					Intrinsics.stringPlus("openIntervalFailSec = ", openIntervalFailSec);
					DebugLog.trace();
					Intrinsics.stringPlus("typeAds = ", adsType);
					DebugLog.trace();
					Intrinsics.stringPlus("intervalFailSec = ", interIntervalFailSec);
					DebugLog.trace();
					Intrinsics.stringPlus("isActiveOnlineMode = ", isActiveOnlineMode);
					DebugLog.trace();
					Intrinsics.stringPlus("mVersionForceUpdateApp = ", config.forceUpdateApp);
					DebugLog.trace();
					Intrinsics.stringPlus("maxClickPerDay = ", maxClickPerDay);
					DebugLog.trace();
					Intrinsics.stringPlus("mHourShowNotification = ", hourShowNotification);
					DebugLog.trace();
					Intrinsics.stringPlus("cloudVersionCode = ", versionCode);
					DebugLog.trace();
					Intrinsics.stringPlus("mVersionForceUpdateApp = ", config.forceUpdateApp);
					DebugLog.trace();
					Intrinsics.stringPlus("mCloudVersionCode = ", config.versionCode);
					DebugLog.trace();
					Intrinsics.stringPlus("mCloudVersionName = ", config.cloudVersionName);
					DebugLog.trace();
					Intrinsics.stringPlus("mRewardIntervalMin = ", config.rewardAdIntervalMin);
					DebugLog.trace();
					Intrinsics.stringPlus("mOpenAppIntervalSec = ", config.openAppIntervalSec);
					DebugLog.trace();
					Intrinsics.stringPlus("mInterAdIntervalSec = ", config.interstitialAdIntervalSec);
					DebugLog.trace();
					Intrinsics.stringPlus("recommendAds = ", recommendAds);
					DebugLog.trace();
					Intrinsics.stringPlus("isForceOnBannerAppLovin = ", forceOnBannerAppLovin);
					DebugLog.trace();
					// onDone runs only after every value is stored. If any step throws, the catch
					// drops the error and neither onDone nor onFetchFailed runs, leaving config
					// partly updated.
					if (onDone != null) {
						onDone.invoke();
					}
				} catch (Exception e1) {
					// errors while storing the fetched values are ignored
				}
			} else {
				// A non-positive version code takes the same fallback as a failed task.
				config.onFetchFailed(onDone);
			}
		} else {
			// A failed task, such as a throttled fetch, also hands onDone to onFetchFailed.
			config.onFetchFailed(onDone);
			StackTraceElement element = new Throwable().getStackTrace()[1];
		}
	}

	/**
	 * Names tab i from the captured title list, then smoothly scrolls the activity's pager to that
	 * tab's position. Kind 2 drives the add-to-playlist pager and every other kind drives the
	 * download pager. The list needs at least as many titles as there are tabs, or get throws
	 * IndexOutOfBoundsException.
	 */
	@Override
	public void onConfigureTab(TabLayout.Tab tab, int i) {
		switch (kind) {
			case 2:
				{
					ArrayList tabTitles = (ArrayList) this.receiver;
					BaseAdActivity activity = (AddSongToPlaylistActivity) this.argument;
					tab.setText((CharSequence) tabTitles.get(i));
					((ActivityAddSongToPlaylistBinding) activity.getMViewBinding()).viewPager.setCurrentItem(tab.getPosition(), true);
					return;
				}
			default:
				{
					ArrayList tabTitles = (ArrayList) this.receiver;
					BaseAdActivity activity = (DownloadActivity) this.argument;
					tab.setText((CharSequence) tabTitles.get(i));
					((ActivityDownloadBinding) activity.getMViewBinding()).vpDownload.setCurrentItem(tab.getPosition(), true);
					return;
				}
		}
	}

	/**
	 * Runs the claim action, records the reward show time, then clears manager.rewardedAd; if
	 * onClaim throws, neither of the later steps happens.
	 */
	@Override
	public void onUserEarnedReward(RewardItem item) {
		Function0 onClaim = (Function0) this.argument;
		RewardedAdManager manager = (RewardedAdManager) this.receiver;
		onClaim.invoke();
		AdsPreferences.instance.saveRewardShowTime();
		manager.rewardedAd = null;
	}

	/**
	 * Kind 0, for use as the fetch task's completion listener; function0 may be null, which
	 * onComplete checks.
	 */
	public CallbackTask(RemoteConfig receiver, Function0 function0) {
		kind = 0;
		this.receiver = receiver;
		this.argument = function0;
	}

	/**
	 * Kind 2: tab strategy for the add-to-playlist screen, taking titles in tab order.
	 */
	public CallbackTask(ArrayList tabTitles, AddSongToPlaylistActivity activity) {
		kind = 2;
		this.receiver = tabTitles;
		this.argument = activity;
	}

	/**
	 * Kind 3: tab strategy for the download screen, handled by the default branch of
	 * onConfigureTab.
	 */
	public CallbackTask(ArrayList tabTitles, DownloadActivity activity) {
		kind = 3;
		this.receiver = tabTitles;
		this.argument = activity;
	}

	/**
	 * Each EventTime constructor sets the kind whose invoke case forwards its payload type.
	 */
	public CallbackTask(AnalyticsListener.EventTime eventTime, Metadata metadata) {
		kind = 8;
		this.receiver = eventTime;
		this.argument = metadata;
	}

	public CallbackTask(AnalyticsListener.EventTime eventTime, PlaybackException exception) {
		kind = 10;
		this.receiver = eventTime;
		this.argument = exception;
	}

	public CallbackTask(AnalyticsListener.EventTime eventTime, Tracks value) {
		kind = 12;
		this.receiver = eventTime;
		this.argument = value;
	}

	public CallbackTask(AnalyticsListener.EventTime eventTime, com.google.android.exoplayer2.MediaMetadata value) {
		kind = 13;
		this.receiver = eventTime;
		this.argument = value;
	}

	public CallbackTask(AnalyticsListener.EventTime eventTime, com.google.android.exoplayer2.PlaybackParameters value) {
		kind = 14;
		this.receiver = eventTime;
		this.argument = value;
	}

	public CallbackTask(AnalyticsListener.EventTime eventTime, Player.Commands commands) {
		kind = 15;
		this.receiver = eventTime;
		this.argument = commands;
	}

	public CallbackTask(AnalyticsListener.EventTime eventTime, VideoSize videoSize) {
		kind = 11;
		this.receiver = eventTime;
		this.argument = videoSize;
	}

	public CallbackTask(AnalyticsListener.EventTime eventTime, AudioAttributes attributes) {
		kind = 7;
		this.receiver = eventTime;
		this.argument = attributes;
	}

	/**
	 * Kind 1, the reward listener; the parameters land in the fields in reversed order, with the
	 * action in argument and the manager in receiver.
	 */
	public CallbackTask(Function0 onClaim, RewardedAdManager manager) {
		kind = 1;
		this.argument = onClaim;
		this.receiver = manager;
	}

}
