/*
 * Immutable pair of queue positions describing a single move.
 */
package app.event;

/** Posted after a song in the now-playing queue was moved from one position to another. */
public final class SwapPositionEvent {

	public SwapPositionEvent(final int fromPosition, final int toPosition) {
		this.fromPosition = fromPosition;
		this.toPosition = toPosition;
	}

	/**
	 * Queue index the song moved from.
	 */
	public final int fromPosition;

	/**
	 * Queue index the song moved to.
	 */
	public final int toPosition;
}
