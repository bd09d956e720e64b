/*
 * A zero-argument lambda that swaps dialogs on DetailAlbumActivity. invoke dismisses the
 * add-to-playlist dialog, creates a CreatePlaylistDialog on the activity, gives it a
 * PlaylistNameCallback for the same activity and song, and shows it. The three fields are fixed at
 * construction, so each instance serves one song.
 */
package app.album;

import com.aldano.music.mp3downloader.userinterface.asakdetailalbum.DetailAlbumActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import model.Song;

import app.playlist.AddToPlaylistDialog;
import app.playlist.CreatePlaylistDialog;

import kotlin.jvm.internal.Lambda;

/**
 * Set as the add-to-playlist dialog's cancel listener. It closes that dialog and opens one to name
 * a new playlist for the song.
 */
public final class ShowCreatePlaylistAction extends Lambda implements Function0 {

    @Override
    public Object invoke() {
        // Dismissed before the create dialog is shown, so the two do not overlap.
        this.addToPlaylistDialog.dismissAllowingStateLoss();
        CreatePlaylistDialog createDialog = new CreatePlaylistDialog(this.activity);
        DetailAlbumActivity activity = this.activity;
        Song song = this.song;
        // Set before showSafely, so the callback is already in place when the dialog appears.
        createDialog.onPlaylistNameEntered = new PlaylistNameCallback(activity, song);
        createDialog.showSafely();
        return Unit.INSTANCE;
    }

    public ShowCreatePlaylistAction(AddToPlaylistDialog dialog, DetailAlbumActivity activity, Song song) {
        // Arity 0, matching Function0.
        super(0);
        this.addToPlaylistDialog = dialog;
        this.activity = activity;
        this.song = song;
    }

    public final AddToPlaylistDialog addToPlaylistDialog;
    public final DetailAlbumActivity activity;
    public final Song song;

}
