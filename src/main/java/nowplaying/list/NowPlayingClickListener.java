/*
 * Implements Kotlin's Function1, so it can be passed where a (View) -> Unit click handler is
 * expected. invoke reads the adapter's selectionMode at tap time. In MULTI it flips the song's
 * selection and reports the whole selection; otherwise it hands the song to onSongClick.
 */
package nowplaying.list;

import android.view.View;

import com.aldano.music.mp3downloader.userinterface.asakdisplaybase.SelectionMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import model.Song;

/**
 * Tap on a queue row: plays the song in single mode, selects or unselects it in multi-select. The
 * position is the row's when it was bound.
 */
public final class NowPlayingClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    public final NowPlayingAdapter adapter;
    public final int position;
    public final NowPlayingItem item;

    public NowPlayingClickListener(NowPlayingAdapter adapter, int position, NowPlayingItem item) {
        // super(1) gives the Lambda its arity of one parameter.
        super(1);
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public Unit invoke(View view) {
        // Only Song items may get this listener; any other NowPlayingItem would throw
        // ClassCastException.
        Song song = (Song) item;
        if (adapter.selectionMode == SelectionMode.MULTI) {
            song.setSelected(!song.isSelected());
            adapter.notifyItemChanged(position);
            if (adapter.onSongsChanged != null) {
                // Reports every selected song from getSelectedSongs, not only the one just
                // toggled.
                adapter.onSongsChanged.invoke(adapter.getSelectedSongs());
            }
        } else if (adapter.onSongClick != null) {
            adapter.onSongClick.invoke(song);
        }
        return Unit.INSTANCE;
    }
}
