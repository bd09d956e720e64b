/*
 * A callback a list adapter calls to begin dragging a row.
 */
package image;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Starts dragging a list row, as its drag handle asks.
 */
public interface DragStartListener {
    void startDrag(RecyclerView.ViewHolder viewHolder);
}
