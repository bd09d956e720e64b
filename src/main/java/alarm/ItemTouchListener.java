/*
 * Adapter hooks that SwipeDragCallback calls for drag steps, finished drags and swipes.
 */
package alarm;

public interface ItemTouchListener {
    boolean onMove(int fromPosition, int toPosition);
    void onMoved(int fromPosition, int toPosition);
    void onSwiped(int position);
}
