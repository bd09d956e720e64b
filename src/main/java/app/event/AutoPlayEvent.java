/*
 * Immutable EventBus message carrying one song, set once in the constructor.
 */
package app.event;

import model.Song;

/** Posted when a recommended or device song was added to the queue on its own; the now-playing screen reloads its list. */
public final class AutoPlayEvent {

	public AutoPlayEvent(final Song song) {
		this.song = song;
	}

	/** The song added. */
	public final Song song;
}
