/*
 * Handles the per-song options menu on the playlist detail screen by sending each choice to the
 * hosting activity, its detail view model or a follow-up dialog. Adding to a playlist opens a
 * picker whose onCancelListener swaps it for a name dialog wired to PlaylistNameCallback, so
 * leaving the picker leads into creating a new playlist. Removing asks for confirmation first and
 * only then launches a DeleteSongWork against the view model. Both of these flows dismiss the
 * options dialog kept in the dialog field, while deleting, timer, equalizer and the menu shown and
 * dismissed hooks do nothing here.
 */
package com.aldano.music.mp3downloader.userinterface.asakplaylist;

import com.aldano.music.mp3downloader.R;

import app.sleeptimer.ConfirmDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import model.Song;

import app.playlist.AddToPlaylistDialog;
import app.playlist.CreatePlaylistDialog;

import app.songoptions.SongOptionDialog;

import tasks.DeleteSongWork;

import app.util.CoroutineLauncher;
import app.util.NetworkUtils;

public final class PlaylistSongMenuListener implements SongOptionDialog.Listener {

    public final DetailPlaylistActivity activity;
    public final SongOptionDialog dialog;

    public PlaylistSongMenuListener(DetailPlaylistActivity activity, SongOptionDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onAddToPlaylist(Song song) {

        // Remnant of a stripped debug log: the message and caller frame are still evaluated
        song.toString();
        StackTraceElement element = new Throwable().getStackTrace()[1];

        AddToPlaylistDialog addDialog = AddToPlaylistDialog.Companion.newInstance(song);

        // The picker is dismissed before the create dialog is shown so the two never sit on screen
        // together. The name callback keeps the same song, so the new playlist is created with it.
        addDialog.onCancelListener = () -> {
            addDialog.dismissAllowingStateLoss();

            CreatePlaylistDialog dialog = new CreatePlaylistDialog(activity);

            dialog.onPlaylistNameEntered = new PlaylistNameCallback(activity, song);

            dialog.showSafely();

            return Unit.INSTANCE;
        };

        addDialog.show(activity.getSupportFragmentManager(), "ChoosePlaylist");

        // The options menu closes right after the picker is shown. The state-loss variant avoids
        // an exception if the activity has already saved its state.
        this.dialog.dismissAllowingStateLoss();
    }

    @Override
    public void onDownload(Song song) {
        // The download runs only inside the activity's permission wrapper, so it is deferred until
        // that wrapper calls the lambda.
        activity.runWithPermission(() -> {
            activity.downloadSong(song);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onAddToPlayingList(Song song) {
        activity.getDetailViewModel().addSongToQueue(song);
    }

    @Override
    public void onAddNextPlay(Song song) {
        activity.getDetailViewModel().addSongToPlayNext(song);

        // Remnant of a stripped debug log: the message and caller frame are still evaluated
        song.toString();
        StackTraceElement element = new Throwable().getStackTrace()[1];
    }

    @Override
    public void onShare(Song song) {
        // This screen shares the song's local file path, unlike the search screen, which shares a
        // URL.
        NetworkUtils.shareFile(activity, song.getPath());
    }

    @Override
    public void onRemoveFromPlaylist(Song song) {
        // The menu is closed before the confirmation appears, so a cancelled removal leaves
        // neither dialog open.
        dialog.dismissAllowingStateLoss();

        ConfirmDialog confirmDialog = new ConfirmDialog(activity, true);

        String title = song.getTitle();
        String message = activity.getString(R.string.asak_message_remove_song_from_playlist);
        String delete = activity.getString(R.string.asak_common_delete);
        String cancel = activity.getString(R.string.asak_common_cancel);

        // Arguments are, in order: the confirm action, the cancel action, the title, the message,
        // then the cancel label and the delete label. Swapping the two lambdas or the two labels
        // would mismatch the buttons and their actions.
        confirmDialog.configure(
                () -> {
                    DetailPlaylistViewModel model = activity.getDetailViewModel();
                    // The removal work runs through CoroutineLauncher rather than inline in the
                    // dialog callback.
                    CoroutineLauncher.launch(new DeleteSongWork(model, song, null));
                    return Unit.INSTANCE;
                },
                EmptyAction.INSTANCE,
                title,
                message,
                cancel,
                delete);
    }

    @Override
    public void onDelete(Song song) {
    }

    public void onMenuShown() {
    }

    public void onMenuDismissed() {
    }

    @Override
    public void onTimer() {
    }

    @Override
    public void onEqualizer() {
    }

    /**
     * Stateless no-op Function0 used as the confirmation's cancel action. A single shared INSTANCE
     * is enough because it holds no data.
     */
    public static final class EmptyAction extends Lambda implements Function0 {

        public static final EmptyAction INSTANCE = new EmptyAction();

        public EmptyAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            return Unit.INSTANCE;
        }
    }
}
