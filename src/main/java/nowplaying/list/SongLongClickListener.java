/*
 * On a long press outside multi-select, it marks the song selected and switches the adapter to
 * MULTI.
 */
package nowplaying.list;

import android.view.View;

import com.aldano.music.mp3downloader.userinterface.asakdisplaybase.SelectionMode;

import model.Song;

/**
 * Long press on a queue row: starts multi-select mode with that song selected.
 */
public final class SongLongClickListener implements View.OnLongClickListener {
    public final NowPlayingAdapter adapter;
    public final NowPlayingItem item;

    public SongLongClickListener(NowPlayingAdapter adapter, NowPlayingItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public boolean onLongClick(View view) {
        // In multi-select a long press does nothing more than a tap would.
        if (adapter.selectionMode == SelectionMode.MULTI) {
            // Returning false leaves the press unconsumed, so the view's normal long-press
            // handling goes on.
            return false;
        }
        ((Song) item).setSelected(true);
        // The flag is set before the mode changes, so the song is already selected when MULTI
        // begins.
        adapter.setSelectionMode(SelectionMode.MULTI);
        // Returning true consumes the press, so no click follows it.
        return true;
    }
}
