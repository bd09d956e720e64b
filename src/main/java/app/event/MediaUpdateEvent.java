/*
 * Immutable message holding the song that just became current, fixed at construction.
 */
package app.event;

import model.Song;

/** Posted when a new song becomes the current one; the music service reloads its metadata. */
public final class MediaUpdateEvent {

	public MediaUpdateEvent(final Song song) {
		this.song = song;
	}

	/** The song now current. */
	public final Song song;
}
