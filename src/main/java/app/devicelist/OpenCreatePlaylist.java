/*
 * Acts as the cancel listener of the playlist chooser. It dismisses that chooser, opens a
 * CreatePlaylistDialog on the activity and attaches a PlaylistNameCallback, so a name typed there
 * adds the song to a new playlist.
 */
package app.devicelist;

import kotlin.Unit;

import com.aldano.music.mp3downloader.userinterface.displaydevicelist.DeviceActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import model.Song;

import app.playlist.AddToPlaylistDialog;
import app.playlist.CreatePlaylistDialog;

/** Closes the playlist chooser and asks for the name of a new playlist for the song. */
public final class OpenCreatePlaylist extends Lambda implements Function0 {
    public final AddToPlaylistDialog dialog;
    public final DeviceActivity activity;
    public final Song song;

    public OpenCreatePlaylist(AddToPlaylistDialog dialog, DeviceActivity activity, Song song) {
        super(0);
        this.dialog = dialog;
        this.activity = activity;
        this.song = song;
    }

    @Override
    public Object invoke() {
        // Dismissing with state loss allowed keeps this from failing when the activity's state is
        // already saved.
        dialog.dismissAllowingStateLoss();
        CreatePlaylistDialog createPlaylistDialog = new CreatePlaylistDialog(activity);
        DeviceActivity deviceActivity = activity;
        Song song = this.song;
        createPlaylistDialog.onPlaylistNameEntered = new PlaylistNameCallback(deviceActivity, song);
        createPlaylistDialog.showDialog();
        return Unit.INSTANCE;
    }
}
