/*
 * Immutable message carrying the song placed after the current one, fixed at construction.
 */
package app.event;

import model.Song;

/** Posted after a song was put into the queue right after the current one ("play next"). */
public final class SongPlayedEvent {

	public SongPlayedEvent(final Song song) {
		this.song = song;
	}

	/** The song inserted. */
	public final Song song;
}
