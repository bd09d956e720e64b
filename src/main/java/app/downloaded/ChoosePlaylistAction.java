package app.downloaded;

import ac.m_2;
import android.content.Context;
import app.playlist.AddToPlaylistDialog;
import app.playlist.CreatePlaylistDialog;
import lc.a_2;
import app.collections.j_2;
import model.Song;

public final class ChoosePlaylistAction  extends j_2 implements a_2 {
    public final AddToPlaylistDialog dialog;
    public final DownloadedFragment fragment;
    public final Song song;

    public ChoosePlaylistAction(final AddToPlaylistDialog dialog, final DownloadedFragment fragment, final Song song) {
        super(0);
        this.dialog = dialog;
        this.fragment = fragment;
        this.song = song;
    }

    /**
     * Dismisses the choose dialog first. If the fragment has no context, the flow stops after the
     * dismissal and no create dialog appears.
     */
    @Override
    public Object invoke() {
        dialog.dismissAllowingStateLoss();
        final Context context = fragment.getContext();
        if (context != null) {
            final CreatePlaylistDialog createPlaylistDialog = new CreatePlaylistDialog(context);
            createPlaylistDialog.onPlaylistNameEntered = new PlaylistNameHandler(fragment, song);
            createPlaylistDialog.showSafely();
        }
        return m_2.a;
    }
}
