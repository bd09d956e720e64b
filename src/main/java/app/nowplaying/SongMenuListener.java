/*
 * Reacts to choices made in the per-song option dialog and routes each one to the activity, its
 * view model or a system service. Adding to a playlist opens the playlist picker and then closes
 * the song dialog. Sharing and downloading go through a helper or the activity. The equalizer
 * option reads the audio session id from MusicService and opens the system effect panel for that
 * session.
 */
package app.nowplaying;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.audiofx.AudioEffect;

import com.aldano.music.mp3downloader.R;
import com.aldano.music.mp3downloader.base.basemodules.service.exoplayer.media.MusicService;
import com.aldano.music.mp3downloader.userinterface.asaknowplaying.NowPlayingActivity;

import kotlin.Unit;
import model.Song;
import app.playlist.AddToPlaylistDialog;
import app.repository.ActivityLauncher;
import app.songoptions.SongOptionDialog;
import app.util.NetworkUtils;
import app.util.ToastDuration;
import app.util.ToastHelper;

public final class SongMenuListener implements SongOptionDialog.Listener {

	public final NowPlayingActivity activity;
	public final SongOptionDialog songDialog;


	public SongMenuListener(
			final NowPlayingActivity activity,
			final SongOptionDialog songDialog
						   ) {
		super();
		this.activity = activity;
		this.songDialog = songDialog;
	}


	@Override
	public void onAddToPlaylist(final Song song) {
		song.toString();
		final StackTraceElement caller = new Throwable().getStackTrace()[1];
		// The picker is shown before the option dialog is dismissed. If the picker is cancelled,
		// AddSongToPlaylistAction opens the create-playlist prompt for this song.
		final AddToPlaylistDialog playlistDialog = AddToPlaylistDialog.Companion.newInstance(song);
		playlistDialog.onCancelListener = new AddSongToPlaylistAction(playlistDialog, activity, song);
		playlistDialog.show(activity.getSupportFragmentManager(), "ChoosePlaylist");
		songDialog.dismissAllowingStateLoss();
	}

	@Override
	public void onShare(final Song song) {
		NetworkUtils.shareFile(activity, song.getPath());
	}

	@Override
	public void onEqualizer() {
		final ActivityLauncher launcher = activity;
		Integer audioSessionId = MusicService.audioSessionId;
		// A missing session id (no player) counts as a bad value.
		final int id = audioSessionId == null ? AudioEffect.ERROR_BAD_VALUE : audioSessionId;
		// With no session the id becomes ERROR_BAD_VALUE and only a toast is shown. With session
		// 42 the intent carries 42 together with the music content type.
		if (id == AudioEffect.ERROR_BAD_VALUE) {
			ToastHelper.companion.show(launcher.getHostContext(), R.string.asak_no_audio_id, ToastDuration.LONG);
		} else {
			try {
				final Intent equalizerIntent = new Intent(AudioEffect.ACTION_DISPLAY_AUDIO_EFFECT_CONTROL_PANEL);
				equalizerIntent.putExtra(AudioEffect.EXTRA_AUDIO_SESSION, id);
				equalizerIntent.putExtra(AudioEffect.EXTRA_CONTENT_TYPE, AudioEffect.CONTENT_TYPE_MUSIC);
				launcher.startActivity(equalizerIntent);
			} catch (ActivityNotFoundException e) {
				ToastHelper.companion.show(launcher.getHostContext(), R.string.asak_no_equalizer, ToastDuration.LONG);
			}
		}
	}

	@Override
	public void onRemoveFromPlaylist(final Song song) {

	}

	@Override
	public void onDownload(final Song song) {
		// Downloads the song behind the storage permission and the rewarded-ad gate.
		activity.runWithPermission(() -> {
			activity.downloadSong(song);
			return Unit.INSTANCE;
		});
	}

	@Override
	public void onDelete(final Song song) {

	}

	@Override
	public void onTimer() {
		NowPlayingActivity.showAlarmDialog(activity);
	}

	@Override
	public void onAddNextPlay(final Song song) {
		// The song goes to the view model's play-next call, whereas onAddToPlayingList uses
		// addSongToQueue.
		activity.getViewModel().addSongToPlayNext(song);
		song.toString();
		final StackTraceElement caller = new Throwable().getStackTrace()[1];
	}

	@Override
	public void onAddToPlayingList(final Song song) {
		activity.getViewModel().addSongToQueue(song);
	}
}
