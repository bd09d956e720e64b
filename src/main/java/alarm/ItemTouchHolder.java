package alarm;

/**
 * A row holder that SwipeDragCallback tells when a drag or swipe on it starts and ends.
 */
public interface ItemTouchHolder {
    /** A drag or swipe on the row has started. */
    void onItemSelected();

    /** The drag or swipe is over and the row is back at rest. */
    void onItemClear();
}
