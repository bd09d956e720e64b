/*
 * Zero-argument callback that expands the playlist view of the now-playing layout.
 * DownloadSongsAction passes it as the final step of both its reward path and its fallback path.
 */
package app.nowplaying;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.ui.binding.FragmentNowPlayingBinding;

import com.aldano.music.mp3downloader.userinterface.asaknowplaying.NowPlayingActivity;

public final class ShowNowPlayingQueueAction extends Lambda implements Function0 {
	public final NowPlayingActivity activity;


	public ShowNowPlayingQueueAction(final NowPlayingActivity activity) {
		super(0);
		this.activity = activity;
	}


	@Override
	public Object invoke() {
		((FragmentNowPlayingBinding) activity.getMViewBinding()).viewPlaylist.expand();
		return Unit.INSTANCE;
	}
}
