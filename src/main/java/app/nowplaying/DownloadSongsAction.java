/*
 * Zero-argument action that starts downloading a list of songs through the activity's rewarded-ad
 * request. It shows a progress dialog first. It then passes the ad request two callbacks, one for
 * the reward path and one fallback. Both get the same dialog, songs and a final step that expands
 * the now-playing queue.
 */
package app.nowplaying;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import model.Song;
import app.sleeptimer.ProgressDialog;
import app.ads.BaseAdActivity;
import app.ads.RewardDialogAction;
import app.ads.DownloadFallbackAction;

import com.aldano.music.mp3downloader.userinterface.asaknowplaying.NowPlayingActivity;

import java.util.List;

public final class DownloadSongsAction extends Lambda implements Function0 {
	public final NowPlayingActivity activity;
	public final List<Song> songs;


	public DownloadSongsAction(final NowPlayingActivity activity, final List<Song> songs) {
		super(0);
		this.activity = activity;
		this.songs = songs;
	}


	@Override
	public Object invoke() {
		final ShowNowPlayingQueueAction onFinished = new ShowNowPlayingQueueAction(activity);
		final ProgressDialog progressDialog = new ProgressDialog(activity);
		// The dialog is shown before the ad request and handed to both callbacks, so each path has
		// the same dialog to work with.
		progressDialog.show();
		BaseAdActivity.requestRewardedAd$default(activity, activity,
				new RewardDialogAction(progressDialog, activity, songs, onFinished),
				new DownloadFallbackAction(progressDialog, activity, songs, onFinished),
				false, 8, null);
		return Unit.INSTANCE;
	}
}
