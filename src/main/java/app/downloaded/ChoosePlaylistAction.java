/*
 * When invoked, closes the add-to-playlist dialog and opens a dialog for a new playlist name. The
 * name the user enters goes to a PlaylistNameHandler bound to the same fragment and song, which
 * asks the view model to create that playlist with the song in it.
 */
package app.downloaded;

import kotlin.Unit;
import android.content.Context;
import app.playlist.AddToPlaylistDialog;
import app.playlist.CreatePlaylistDialog;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import model.Song;

public final class ChoosePlaylistAction  extends Lambda implements Function0 {
    public final AddToPlaylistDialog dialog;
    public final DownloadedFragment fragment;
    public final Song song;

    public ChoosePlaylistAction(final AddToPlaylistDialog dialog, final DownloadedFragment fragment, final Song song) {
        super(0);
        this.dialog = dialog;
        this.fragment = fragment;
        this.song = song;
    }

    @Override
    public Object invoke() {
        dialog.dismissAllowingStateLoss();
        final Context context = fragment.getContext();
        // getContext returns null once the fragment is detached; then no name dialog appears and
        // only the dismissal takes effect.
        if (context != null) {
            final CreatePlaylistDialog createPlaylistDialog = new CreatePlaylistDialog(context);
            createPlaylistDialog.onPlaylistNameEntered = new PlaylistNameHandler(fragment, song);
            createPlaylistDialog.showSafely();
        }
        return Unit.INSTANCE;
    }
}
