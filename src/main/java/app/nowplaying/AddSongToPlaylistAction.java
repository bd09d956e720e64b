/*
 * Zero-argument callback that turns a cancelled playlist pick for one song into a new-playlist
 * prompt. It closes the picker and opens a CreatePlaylistDialog on the same activity. The dialog
 * is given an AddToNamedPlaylistAction that carries the song, so the name the user enters creates
 * a playlist holding it.
 */
package app.nowplaying;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import model.Song;
import app.playlist.AddToPlaylistDialog;
import app.playlist.CreatePlaylistDialog;

import com.aldano.music.mp3downloader.userinterface.asaknowplaying.NowPlayingActivity;

public final class AddSongToPlaylistAction extends Lambda implements Function0 {
	public final AddToPlaylistDialog playlistDialog;
	public final NowPlayingActivity activity;
	public final Song song;


	public AddSongToPlaylistAction(
			final AddToPlaylistDialog dialog,
			final NowPlayingActivity activity,
			final Song song
								  ) {
		super(0);
		playlistDialog = dialog;
		this.activity = activity;
		this.song = song;
	}


	@Override
	public Object invoke() {
		// Dismissing with state loss allowed avoids an exception if the activity has already saved
		// its state.
		playlistDialog.dismissAllowingStateLoss();
		final CreatePlaylistDialog dialog2 = new CreatePlaylistDialog(activity);
		dialog2.onPlaylistNameEntered = new AddToNamedPlaylistAction(activity, song);
		dialog2.showSafely();
		return Unit.INSTANCE;
	}
}
