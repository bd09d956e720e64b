/*
 * Connects ItemTouchHelper gestures to an ItemTouchListener adapter. When a drag starts,
 * onSelectedChanged records the starting position. Each step of the drag goes to adapter.onMove
 * while both rows share a view type. When the row is released, clearView reports one onMoved(from,
 * to) if the row ended somewhere else, then resets the start marker. Swipes go to
 * adapter.onSwiped. Long-press drag is off, so drags have to be started by the code that owns the
 * ItemTouchHelper.
 */
package alarm;

import android.graphics.Canvas;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

import nowplaying.list.NowPlayingAdapter;

public final class SwipeDragCallback extends ItemTouchHelper.Callback {
    public final ItemTouchListener adapter;
    /**
     * Returned by isItemViewSwipeEnabled; set it to false to turn swiping off for all rows.
     */
    public boolean swipeEnabled;
    /**
     * Adapter position where the current drag began, or -1 when no drag start is recorded.
     */
    public int dragFromPosition;

    static {
        new Companion(null);
    }

    public SwipeDragCallback(ItemTouchListener mAdapter) {
        super();
        Intrinsics.checkNotNullParameter(mAdapter, "mAdapter");
        this.adapter = mAdapter;
        this.dragFromPosition = -1;
        this.swipeEnabled = true;
    }

    @Override
    public boolean onMove(final RecyclerView recyclerView, final RecyclerView.ViewHolder source, final RecyclerView.ViewHolder target) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(target, "target");
        // Rows of different view types never swap; when the types match, adapter.onMove's own
        // result is ignored and the move is reported as accepted.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        } else {
            this.adapter.onMove(source.getAdapterPosition(), target.getAdapterPosition());
            return true;
        }
    }

    @Override
    public void onSwiped(final RecyclerView.ViewHolder viewHolder, final int direction) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        this.adapter.onSwiped(viewHolder.getAdapterPosition());
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return this.swipeEnabled;
    }

    @Override
    public void clearView(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        super.clearView(recyclerView, viewHolder);
        // Restores the full opacity that onChildDraw lowers in action state 1, so a reused view is
        // not left faded.
        viewHolder.itemView.setAlpha(1.0F);
        if (viewHolder instanceof ItemTouchHolder) {
            // Example: a row dragged from 2 to 5 gets onMove(2,3), (3,4) and (4,5) during the drag
            // and one onMoved(2,5) here; a row dropped back at 2 gets no onMoved. Holders that are
            // not ItemTouchHolder skip this and leave dragFromPosition as it is.
            final int toPosition = viewHolder.getAdapterPosition();
            final int fromPosition = this.dragFromPosition;
            // Report the finished drag only when the item really changed position
            if (fromPosition >= 0 && toPosition >= 0 && fromPosition != toPosition) {
                this.adapter.onMoved(fromPosition, toPosition);
            }
            // The drag is over, so a later swipe or gesture reports no move from it.
            this.dragFromPosition = -1;
            ((ItemTouchHolder)viewHolder).onItemClear();
        }
    }

    @Override
    public void onChildDraw(final Canvas canvas, final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder, final float dX, final float dY, final int actionState, final boolean isCurrentlyActive) {
        Intrinsics.checkNotNullParameter(canvas, "c");
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        if (actionState == 1) {
            // In action state 1 the row follows dX and fades with it; e.g. a 400-pixel-wide row
            // moved 100 pixels gets alpha 0.75, and alpha reaches 0 at the full width. Other
            // states use the default drawing.
            final float alpha = 1.0F - Math.abs(dX) / viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
            viewHolder.itemView.setTranslationX(dX);
        } else {
            super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public int getMovementFlags(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Grid layouts get a drag mask with no swipe flags; other layouts get a different drag
        // mask plus swipe flags, except RecommendHolder rows, whose swipe flags are 0, so they
        // cannot be swiped.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            return ItemTouchHelper.Callback.makeMovementFlags(15, 0);
        } else {
            int swipeFlags;
            if (viewHolder instanceof NowPlayingAdapter.RecommendHolder) {
                swipeFlags = 0;
            } else {
                swipeFlags = 48;
            }

            return ItemTouchHelper.Callback.makeMovementFlags(3, swipeFlags);
        }
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        switch (actionState) {
            case ItemTouchHelper.ACTION_STATE_DRAG:
                Log.d("DragTest", "Start to drag: " + actionState);
                if (viewHolder != null) {
                    // Only a drag sets the start position; swipes do not touch it.
                    dragFromPosition = viewHolder.getAdapterPosition();
                }
                break;
            case ItemTouchHelper.ACTION_STATE_SWIPE:
                Log.d("DragTest", "Start to swipe: " + actionState);
                break;
            case ItemTouchHelper.ACTION_STATE_IDLE:
                Log.d("DragTest", "End action: " + actionState);
                break;
        }
        // Both drag and swipe selections notify an ItemTouchHolder through onItemSelected; the
        // idle state does not.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder instanceof ItemTouchHolder) {
                ((ItemTouchHolder) viewHolder).onItemSelected();
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
