/*
 * Zero-argument callback that collapses the playlist view of the now-playing layout. Its binding
 * cast throws ClassCastException if the activity uses any other binding type.
 */
package app.nowplaying;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.ui.binding.FragmentNowPlayingBinding;

import com.aldano.music.mp3downloader.userinterface.asaknowplaying.NowPlayingActivity;

public final class ShowPlayerOptionsAction extends Lambda implements Function0 {
	public final NowPlayingActivity activity;


	public ShowPlayerOptionsAction(final NowPlayingActivity activity) {
		super(0);
		this.activity = activity;
	}


	@Override
	public Object invoke() {
		((FragmentNowPlayingBinding) activity.getMViewBinding()).viewPlaylist.collapse();
		return Unit.INSTANCE;
	}
}
