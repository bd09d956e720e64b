/*
 * Single-argument callback that takes the name typed into the create-playlist dialog and asks the
 * activity's view model to create a playlist of that name containing the stored song.
 */
package app.nowplaying;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import model.Song;

import com.aldano.music.mp3downloader.userinterface.asaknowplaying.NowPlayingActivity;

public final class AddToNamedPlaylistAction extends Lambda implements Function1 {
	public final NowPlayingActivity activity;
	public final Song song;


	public AddToNamedPlaylistAction(final NowPlayingActivity activity, final Song song) {
		super(1);
		this.activity = activity;
		this.song = song;
	}


	@Override
	public Object invoke(final Object p1) {
		// The cast is unchecked, so a value that is not a String throws ClassCastException here.
		final String playlistName = (String) p1;
		activity.getViewModel().createNewPlaylist(song, playlistName);
		return Unit.INSTANCE;
	}
}
