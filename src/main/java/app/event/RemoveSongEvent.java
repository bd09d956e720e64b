/*
 * Immutable message carrying the one removed song, set once.
 */
package app.event;

import model.Song;

/** Posted after a song was removed from the now-playing queue. */
public final class RemoveSongEvent {

	public RemoveSongEvent(final Song song) {
		this.song = song;
	}

	/** The song removed. */
	public final Song song;
}
