/*
 * Immutable message holding the removed songs; the given list is kept as is, without a copy.
 */
package app.event;

import java.util.List;

import model.Song;

/** Posted after several songs were removed from the now-playing queue. */
public final class RemoveSongsEvent {

	public RemoveSongsEvent(final List<Song> songs) {
		this.songs = songs;
	}

	/** The songs removed. */
	public final List<Song> songs;
}
