/*
 * Handles menu and list events from the now-playing queue view by forwarding each one to the
 * activity or its view model. Queue edits such as remove, reorder and bulk delete are wrapped in
 * tasks and started through CoroutineLauncher. Single-song actions call the view model directly.
 * Downloads are first narrowed to remote http URLs and then run through runWithPermission as a
 * DownloadSongsAction. Adding to a playlist opens AddToPlaylistDialog with callbacks from this
 * package for cancel and success. The handler holds only the activity reference and keeps all
 * other state there.
 */
package app.nowplaying;

import android.os.Bundle;
import android.support.v4.media.session.MediaControllerCompat;

import com.aldano.music.mp3downloader.R;
import com.aldano.music.mp3downloader.userinterface.asakdisplaybase.BaseViewModel;
import com.aldano.music.mp3downloader.userinterface.asakdisplaybase.SelectionMode;
import com.aldano.music.mp3downloader.userinterface.asaknowplaying.ListNowPlayingView;
import com.aldano.music.mp3downloader.userinterface.asaknowplaying.NowPlayingActivity;
import com.aldano.music.mp3downloader.userinterface.asaknowplaying.NowPlayingActivityViewModel;
import com.aldano.music.mp3downloader.widgets.PlayerViewFullController;

import org.greenrobot.eventbus.EventBus;

import app.sleeptimer.NowPlayingOptionsDialog;
import app.ui.binding.FragmentNowPlayingBinding;
import model.Song;
import app.playlist.AddToPlaylistDialog;
import app.util.CoroutineLauncher;
import app.util.ViewExtensions;
import app.text.StringUtils;
import app.events.RefreshEvent;

import kotlin.Unit;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

public final class NowPlayingEventHandler implements ListNowPlayingView.OptionMenuClickListener {

	public final NowPlayingActivity activity;

	public NowPlayingEventHandler(final NowPlayingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void removeSong(final Song song) {
		final NowPlayingActivityViewModel viewModel = activity.getViewModel();
		// The confirmation message is shown right after the task is launched and does not depend
		// on the task's result.
		CoroutineLauncher.launch(new RemovePlayingSongTask(viewModel, song, null));
		activity.showMessage(R.string.asak_removed);
	}

	@Override
	public void showNowPlayingOptions() {
		final NowPlayingOptionsDialog optionsDialog = new NowPlayingOptionsDialog();
		// Multi-select turns the queue into selection mode; remove all empties the queue.
		// Emptying the queue stops playback.
		optionsDialog.multiSelectCallback = () -> {
			((FragmentNowPlayingBinding) activity.getMViewBinding()).viewPlaylist.startMultiSelect();
			return Unit.INSTANCE;
		};
		optionsDialog.removeAllCallback = () -> {
			// The queue is copied first, so deleteSongs gets a list that later queue changes
			// cannot alter.
			deleteSongs(new ArrayList<>(activity.getViewModel().getNowPlayingSongs()));
			return Unit.INSTANCE;
		};
		optionsDialog.show(activity.getSupportFragmentManager(), "NowPlayingOption");
	}

	@Override
	public void onSelectionModeChanged(final SelectionMode selectionMode) {
		//the player controller is only enabled in single selection mode
		final boolean enable = selectionMode == SelectionMode.SINGLE;
		final PlayerViewFullController playerView = ((FragmentNowPlayingBinding) activity.getMViewBinding()).playerView;
		ViewExtensions.setSeekEnabled(playerView, enable);
	}

	@Override
	public void queueNext(final Song song) {
		activity.getViewModel().addSongToQueue(song);
	}

	@Override
	public void playSong(final Song song) {
		// A recommended song is not in the queue yet: it is added to it and played.
		final long songRowId = song.getId();
		// Songs are matched by id. With queued ids 3 and 7, a song with id 5 goes to playNewMedia,
		// while a song with id 7 is played from its existing queue entry.
		if (activity.getViewModel().getNowPlayingSongs().stream().noneMatch(queued -> queued.getId() == songRowId)) {
			activity.getViewModel().playNewMedia(song);
			return;
		}
		final BaseViewModel activityViewModel = activity.getViewModel();
		// If the media connection has no transport controls yet, nothing is played. Otherwise the
		// id is sent as a decimal-string media id.
		final MediaControllerCompat.TransportControls controls = activityViewModel.mediaConnection.getTransportControls();
		if (controls != null) {
			final String songId = String.valueOf(song.getId());
			controls.playFromMediaId(songId, null);
		}
	}

	@Override
	public void moveSongs(
			final int fromPosition,
			final int toPosition,
			final ArrayList<Song> songs
						 ) {
		final NowPlayingActivityViewModel viewModel = activity.getViewModel();
		CoroutineLauncher.launch(new SwapMediaPositionTask(viewModel, songs, fromPosition, toPosition, null));
	}

	@Override
	public void downloadSongs(final List<Song> songs) {
		//keep the songs that can be downloaded
		final ArrayList<Song> filterUrls = new ArrayList<>();
		for (final Song song : songs) {
			if (!StringUtils.isLocalPath(song.getUrl()) && !"https://".equals(song.getUrl()) && StringsKt
					.startsWith(song.getUrl(), "http", false)) {
				filterUrls.add(song);
			}
		}

		// When no song survives the filter, including when the input list is empty, only the
		// offline message is shown and no permission is requested.
		if (filterUrls.isEmpty()) {
			activity.showMessage(R.string.asak_cannot_download_file_offline);
		} else {
			// The filtered copy is passed on, not the caller's list.
			activity.runWithPermission(new DownloadSongsAction(activity, filterUrls));
		}
	}

	@Override
	public void deleteSongs(final List<Song> songs) {
		final NowPlayingActivityViewModel viewModel = activity.getViewModel();
		CoroutineLauncher.launch(new RemoveItemsTask(songs, viewModel, null));
	}

	@Override
	public void favoriteSong(final Song song) {
		activity.getViewModel().toggleFavorite(song);
	}

	@Override
	public void shufflePlaylist() {
		activity.getViewModel().shuffle(true);
	}

	@Override
	public void onSleepTimerClicked() {
		NowPlayingActivity.showAlarmDialog(activity);
	}

	@Override
	public void onClose() {
		activity.setPlaylistVisible(false);
	}

	@Override
	public void postRefresh() {
		// The RefreshEvent is posted on the default EventBus, so every subscriber registered for
		// that event type receives it.
		EventBus.getDefault().post(new RefreshEvent());
	}

	@Override
	public void addToPlaylist(final ArrayList<Song> songs) {
		final AddToPlaylistDialog addToPlaylistDialog = new AddToPlaylistDialog();
		final Bundle bundle = new Bundle();
		// The songs travel as a parcelable list under this key in the fragment arguments, which
		// Android keeps when the dialog is recreated.
		bundle.putParcelableArrayList("arg_media_infos", songs);
		addToPlaylistDialog.setArguments(bundle);
		// Cancelling does more than close the dialog: it opens the create-playlist prompt for the
		// same songs. A successful add expands the queue view instead.
		addToPlaylistDialog.onCancelListener = new AddToPlaylistCallback(addToPlaylistDialog, activity, songs);
		addToPlaylistDialog.onAddedListener = new ShowQueueAction(activity);
		addToPlaylistDialog.show(activity.getSupportFragmentManager(), "ChoosePlaylist");
	}


}
