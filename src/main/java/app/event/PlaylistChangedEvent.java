/*
 * Immutable message holding the queued songs; the list reference is stored as passed, not copied,
 * so later changes to that list show through.
 */
package app.event;

import java.util.List;

import model.Song;

/** Posted after a list of songs (a playlist or an album) was added to the now-playing queue. */
public final class PlaylistChangedEvent {

	public PlaylistChangedEvent(final List<Song> songs) {
		this.songs = songs;
	}

	/** The songs just queued. */
	public final List<Song> songs;
}
