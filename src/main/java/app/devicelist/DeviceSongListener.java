/*
 * Routes each choice from the song option menu to the DeviceActivity held here. Sharing passes the
 * song path to NetworkUtils.shareFile, and queue actions go to the activity's view model. Delete
 * and download are wrapped as functions handed to runWithPermission. Adding to a playlist opens a
 * chooser dialog whose cancel listener leads to creating a new playlist, then dismisses the option
 * dialog held here.
 */
package app.devicelist;

import com.aldano.music.mp3downloader.userinterface.displaydevicelist.DeviceActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import model.Song;

import app.playlist.AddToPlaylistDialog;

import app.songoptions.SongOptionDialog;

import app.util.NetworkUtils;

/**
 * Handles the song option menu inside the device activity; shown, dismissed, ringtone and rename
 * do nothing here beyond a null check.
 */
public final class DeviceSongListener implements SongOptionDialog.Listener {
    public final DeviceActivity activity;
    public final SongOptionDialog dialog;

    public void onShown() {
        Intrinsics.checkNotNullParameter(this, "this");
    }

    public void onDismissed() {
        Intrinsics.checkNotNullParameter(this, "this");
    }

    public DeviceSongListener(DeviceActivity deviceActivity, SongOptionDialog songOptionDialog) {
        this.activity = deviceActivity;
        this.dialog = songOptionDialog;
    }

    @Override
    public void onShare(Song song) {
        NetworkUtils.shareFile(this.activity, song.getPath());
    }

    @Override
    public void onDelete(Song song) {
        DeviceActivity deviceActivity = this.activity;
        // The delete is passed as a DeleteSongAction rather than run directly, so
        // runWithPermission controls whether and when deleteSong is called.
        deviceActivity.runWithPermission(new DeleteSongAction(deviceActivity, song));
    }

    @Override
    public void onAddToPlayingList(Song song) {
        DeviceActivity deviceActivity = this.activity;
        int i = DeviceActivity.INITIAL_INDEX;
        deviceActivity.getViewModel().addToQueue(song);
    }

    @Override
    public void onAddNextPlay(Song song) {
        DeviceActivity deviceActivity = this.activity;
        int i = DeviceActivity.INITIAL_INDEX;
        deviceActivity.getViewModel().playNext(song);
        song.toString();
        StackTraceElement element = new Throwable().getStackTrace()[1];
    }

    @Override
    public void onAddToPlaylist(Song song) {
        song.toString();
        StackTraceElement element = new Throwable().getStackTrace()[1];
        // The chooser gets an OpenCreatePlaylist as its cancel listener, so cancelling it leads to
        // naming a new playlist for this song.
        AddToPlaylistDialog playlistDialog = AddToPlaylistDialog.companion.newInstance(song);
        DeviceActivity deviceActivity = this.activity;
        playlistDialog.onCancelListener = new OpenCreatePlaylist(playlistDialog, deviceActivity, song);
        playlistDialog.show(this.activity.getSupportFragmentManager(), "ChoosePlaylist");
        // The option dialog is closed after the chooser is shown; allowing state loss lets the
        // dismissal go through even after the activity has saved its state.
        this.dialog.dismissAllowingStateLoss();
    }

    @Override
    public void onDownload(Song song) {
        // Same deferral as delete: the download only starts when runWithPermission invokes this
        // lambda.
        activity.runWithPermission(() -> {
            activity.downloadSong(song);
            return Unit.INSTANCE;
        });
    }

    /**
     * Removing from a playlist, the timer and the equalizer do nothing in this listener.
     */
    @Override
    public void onRemoveFromPlaylist(Song song) {
    }

    @Override
    public void onTimer() {
    }

    @Override
    public void onEqualizer() {
    }

    public void onSetRingtone(Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
    }

    public void onRename(Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
    }
}
