/*
 * Zero-argument callback that holds one song and, when invoked, passes it to the activity's
 * removeSong. Because the song is captured at construction, the removal can be run later without
 * any arguments.
 */
package app.nowplaying;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import model.Song;

import com.aldano.music.mp3downloader.userinterface.asaknowplaying.NowPlayingActivity;

public final class ShowSongDeleteAction extends Lambda implements Function0 {
	public final NowPlayingActivity activity;
	public final Song song;


	public ShowSongDeleteAction(final NowPlayingActivity activity, final Song song) {
		super(0);
		this.activity = activity;
		this.song = song;
	}


	@Override
	public Object invoke() {
		activity.removeSong(song);
		return Unit.INSTANCE;
	}
}
