/*
 * On ACTION_DOWN it starts a drag of the holder it was made with, through the adapter's
 * dragStartListener.
 */
package nowplaying.list;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Touch on a queue row's sort handle: a finger put down on it starts dragging the row.
 */
public final class DragTouchListener implements View.OnTouchListener {
    public final NowPlayingAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public DragTouchListener(NowPlayingAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Nothing is null-checked here, so the adapter's dragStartListener must be set before
            // a handle is touched.
            adapter.dragStartListener.startDrag(holder);
        }
        // Returning false leaves the event unconsumed, so the handle's own touch handling still
        // runs.
        return false;
    }
}
