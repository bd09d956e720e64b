/*
 * Immutable carrier: the song is set once in the constructor and read straight from the field.
 */
package event;

import model.Song;

/** Posted for each album song inserted into the queue after the current song. */
public final class SongChangedEvent {

	public SongChangedEvent(final Song song) {
		this.song = song;
	}

	/** The song inserted. */
	public final Song song;
}
