/*
 * Immutable message carrying the single NowPlaying queue entry set in its constructor.
 */
package app.event;

import app.data.entity.NowPlaying;

/** Posted after one entry was added to the now-playing queue. */
public final class QueueChangedEvent {

	public QueueChangedEvent(final NowPlaying nowPlaying) {
		this.nowPlaying = nowPlaying;
	}

	/** The queue entry just inserted. */
	public final NowPlaying nowPlaying;
}
