/*
 * Zero-argument callback that turns a cancelled playlist pick into a new-playlist prompt for a
 * whole list of songs. It dismisses the picker and opens a CreatePlaylistDialog. The dialog gets a
 * PlaylistSaveAction that holds the list, so the entered name is passed on together with every
 * song.
 */
package app.nowplaying;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import model.Song;
import app.playlist.AddToPlaylistDialog;
import app.playlist.CreatePlaylistDialog;

import com.aldano.music.mp3downloader.userinterface.asaknowplaying.NowPlayingActivity;

import java.util.ArrayList;

public final class AddToPlaylistCallback extends Lambda implements Function0 {
	public final AddToPlaylistDialog playlistDialog;
	public final NowPlayingActivity activity;
	/**
	 * The list is held by reference, so changes the caller makes before the name arrives are seen
	 * by the save action.
	 */
	public final ArrayList<Song> songs;


	public AddToPlaylistCallback(
			final AddToPlaylistDialog dialog,
			final NowPlayingActivity activity,
			final ArrayList<Song> songs
								) {
		super(0);
		playlistDialog = dialog;
		this.activity = activity;
		this.songs = songs;
	}

	@Override
	public Object invoke() {
		playlistDialog.dismissAllowingStateLoss();
		final CreatePlaylistDialog dialog2 = new CreatePlaylistDialog(activity);
		// The listener is set before showSafely, so the dialog already has it when it is shown.
		dialog2.onPlaylistNameEntered = new PlaylistSaveAction(activity, songs);
		dialog2.showSafely();
		return Unit.INSTANCE;
	}
}
