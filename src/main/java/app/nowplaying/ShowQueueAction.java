/*
 * Zero-argument callback that expands the playlist view of the now-playing layout.
 * NowPlayingEventHandler installs it as the success listener of the add-to-playlist dialog, so the
 * queue opens afterwards.
 */
package app.nowplaying;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.ui.binding.FragmentNowPlayingBinding;

import com.aldano.music.mp3downloader.userinterface.asaknowplaying.NowPlayingActivity;

public final class ShowQueueAction extends Lambda implements Function0 {
	public final NowPlayingActivity activity;


	public ShowQueueAction(final NowPlayingActivity activity) {
		super(0);
		this.activity = activity;
	}


	@Override
	public Object invoke() {
		((FragmentNowPlayingBinding) activity.getMViewBinding()).viewPlaylist.expand();
		return Unit.INSTANCE;
	}
}
