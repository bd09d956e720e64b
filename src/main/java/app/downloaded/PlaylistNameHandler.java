package app.downloaded;

import ac.m_2;
import h8.u_2;
import lc.l_2;
import app.collections.j_2;
import model.Song;

/**
 * Arity 1: receives the name entered in CreatePlaylistDialog for the captured song.
 */
public final class PlaylistNameHandler extends j_2 implements l_2 {
    public final DownloadedFragment fragment;
    public final Song song;

    public PlaylistNameHandler(final DownloadedFragment fragment, final Song song) {
        super(1);
        this.fragment = fragment;
        this.song = song;
    }

    /**
     * Callback invoked when user finishes entering a playlist name.
     *
     * <p>value Name of the playlist created by the user.
     */
    @Override
    public Object invoke(final Object value) {
        // The value must be a String, or the cast throws ClassCastException.
        final String playlistName = (String) value;
        u_2.d(playlistName, "playlistName");
        fragment.getViewModel2().createNewPlaylist(song, playlistName);
        return m_2.a;
    }
}
