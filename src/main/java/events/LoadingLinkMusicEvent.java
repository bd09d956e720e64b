/*
 * Immutable carrier whose only state is the flag, fixed at construction.
 */
package events;

/** Posted when the music service starts (true) and stops (false) resolving a song's stream link. */
public final class LoadingLinkMusicEvent {

	public LoadingLinkMusicEvent(final boolean isLoading) {
		this.isLoading = isLoading;
	}

	public final boolean isLoading;
}
