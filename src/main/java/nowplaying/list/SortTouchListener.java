/*
 * Works like DragTouchListener but for PlaylistSongAdapter. It reads dragStartListener on each
 * touch and skips the drag when it is null.
 */
package nowplaying.list;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.playlist.detail.PlaylistSongAdapter;
import image.DragStartListener;

/**
 * Touch listener of a playlist row's sort handle: pressing it starts dragging the row through the
 * adapter's dragStartListener.
 */
public final class SortTouchListener implements View.OnTouchListener {
    public final PlaylistSongAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public SortTouchListener(PlaylistSongAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Read on every touch, so a listener set after this object was made is still used.
        DragStartListener listener = adapter.dragStartListener;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && listener != null) {
            listener.startDrag(holder);
        }
        // Returning false leaves the event unconsumed for the view's own handling.
        return false;
    }
}
