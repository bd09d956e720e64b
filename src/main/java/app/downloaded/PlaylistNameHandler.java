package app.downloaded;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import model.Song;

/**
 * Arity 1: receives the name entered in CreatePlaylistDialog for the captured song.
 */
public final class PlaylistNameHandler extends Lambda implements Function1 {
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
        Intrinsics.checkNotNullParameter(playlistName, "playlistName");
        fragment.getViewModel2().createNewPlaylist(song, playlistName);
        return Unit.INSTANCE;
    }
}
