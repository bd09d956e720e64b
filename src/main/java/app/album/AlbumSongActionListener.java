/*
 * Connects the song option dialog on the album detail screen to the activity. Queue actions go to
 * the activity's view model, the playlist action opens a follow-up picker, and share and download
 * go through helpers. Equalizer, timer, remove and delete run only null checks and otherwise do
 * nothing here. The option dialog is kept so it can be closed once the playlist picker takes over.
 */
package app.album;

import com.aldano.music.mp3downloader.userinterface.asakdetailalbum.DetailAlbumActivity;

import kotlin.jvm.internal.Intrinsics;

import model.Song;

import app.playlist.AddToPlaylistDialog;

import app.songoptions.SongOptionDialog;

import app.util.NetworkUtils;

/**
 * Handles actions triggered from the [SongOptionDialog] in the album detail screen.
 */
public final class AlbumSongActionListener implements SongOptionDialog.Listener {

	public AlbumSongActionListener(DetailAlbumActivity activity, SongOptionDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onEqualizer() {
		Intrinsics.checkNotNullParameter(this, "this");
	}

	@Override
	public void onTimer() {
		Intrinsics.checkNotNullParameter(this, "this");
	}

	@Override
	public void onAddToPlayingList(Song song) {
		DetailAlbumActivity activity = this.activity;
		DetailAlbumActivity.Companion companion = DetailAlbumActivity.companion;
		activity.getViewModel().addToPlayingList(song);
	}

	@Override
	public void onAddToPlaylist(Song song) {
		// remains of stripped debug logging
		song.toString();
		StackTraceElement element = new Throwable().getStackTrace()[1];
		// The picker's cancel action gets the song and the activity, so a new playlist can be
		// created from it. It is set before show, so it is in place when the picker appears.
		AddToPlaylistDialog dialog = AddToPlaylistDialog.companion.newInstance(song);
		DetailAlbumActivity activity = this.activity;
		dialog.onCancelListener = new ShowCreatePlaylistAction(dialog, activity, song);
		dialog.show(activity.getSupportFragmentManager(), "ChoosePlaylist");
		// The option dialog is closed after the picker is shown. dismissAllowingStateLoss avoids
		// an exception if the activity has already saved its state.
		this.dialog.dismissAllowingStateLoss();
	}

	@Override
	public void onRemoveFromPlaylist(Song song) {
		Intrinsics.checkNotNullParameter(song, "song");
	}

	@Override
	public void onShare(Song song) {
		// Shares the song's file path, not its title or any URL.
		NetworkUtils.shareFile(activity, song.getPath());
	}

	@Override
	public void onAddNextPlay(Song song) {
		DetailAlbumActivity activity = this.activity;
		DetailAlbumActivity.Companion companion = DetailAlbumActivity.companion;
		activity.getViewModel().addNextPlay(song);
		// remains of stripped debug logging
		song.toString();
		StackTraceElement element = new Throwable().getStackTrace()[1];
	}

	@Override
	public void onDelete(Song song) {
		Intrinsics.checkNotNullParameter(song, "song");
	}

	@Override
	public void onDownload(Song song) {
		DetailAlbumActivity activity = this.activity;
		// The download is wrapped as a SongActionRunner, so runWithPermission decides when
		// downloadSong is called.
		activity.runWithPermission(new SongActionRunner(activity, song));
	}

	public final DetailAlbumActivity activity;
	public final SongOptionDialog dialog;

}
