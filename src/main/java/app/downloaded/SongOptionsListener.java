package app.downloaded;

import app.playlist.AddToPlaylistDialog;
import app.songoptions.SongOptionDialog;
import app.util.NetworkUtils;
import kotlin.jvm.internal.Intrinsics;
import model.Song;

/**
 * Keeps the option dialog that owns this listener so that actions opening another dialog can
 * dismiss it.
 */
public final class SongOptionsListener implements SongOptionDialog.Listener {
    public final DownloadedFragment fragment;
    public final SongOptionDialog dialog;

    public SongOptionsListener(final DownloadedFragment fragment, final SongOptionDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    /**
     * Does nothing for songs in this list.
     */
    @Override
    public void onDownload(final Song song) {
    }

    /**
     * Callback invoked when "Add to Playlist" option is selected for the given song.
     *
     * <p>Shows {@link AddToPlaylistDialog} to let the user choose an existing playlist
     * or create a new one.
     */
    @Override
    public void onAddToPlaylist(final Song song) {
        song.toString();
        final StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
        final AddToPlaylistDialog instance = AddToPlaylistDialog.Companion.newInstance(song);
        // In this flow the cancel listener starts playlist creation. It is set before show() so it
        // is in place once the dialog is visible.
        instance.onCancelListener = new ChoosePlaylistAction(instance, fragment, song);
        instance.show(fragment.getChildFragmentManager(), "ChoosePlaylist");
        // The option dialog closes after the new dialog is shown. dismissAllowingStateLoss does
        // not throw if state was already saved.
        dialog.dismissAllowingStateLoss();
    }

    /**
     * Callback invoked when "Remove from Playlist" option is selected for the given song.
     */
    @Override
    public void onRemoveFromPlaylist(final Song song) {
        // Only the argument check runs; nothing is removed.
        Intrinsics.checkNotNullParameter(song, "song");
    }

    /**
     * Opens the share screen to share the selected song's file.
     */
    @Override
    public void onShare(final Song song) {
        // Shares the song's file path.
        NetworkUtils.share(fragment, song.getPath());
    }

    /**
     * Callback invoked when "Add to Playing List" option is selected for the selected song.
     *
     * <p>Adds the song to the currently playing playlist.
     */
    @Override
    public void onAddToPlayingList(final Song song) {
        fragment.getViewModel2().addSongToQueue(song);
    }

    /**
     * Callback invoked when "Add Next Play" option is selected for the given song.
     *
     * <p>Adds the song to the next play queue.
     *
     * <p>song Selected song from the list.
     */
    @Override
    public void onAddNextPlay(final Song song) {
        fragment.getViewModel2().addSongToPlayNext(song);
        song.toString();
        final StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
    }

    /**
     * Callback invoked when "Delete" option is selected for the given song.
     */
    @Override
    public void onDelete(final Song song) {
        // Goes through runSafely and asks for confirmation before anything is deleted.
        this.fragment.runSafely(new ConfirmDeleteAction(this.fragment, song));
    }

    /**
     * No action besides the argument check.
     */
    @Override
    public void onEqualizer() {
        Intrinsics.checkNotNullParameter(this, "this");
    }

    @Override
    public void onTimer() {
        Intrinsics.checkNotNullParameter(this, "this");
    }
}
