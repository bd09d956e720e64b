package app.event;

/**
 * Posted when a playlist has been created. The playlists tab reloads its list.
 */
public final class NewPlaylistEvent {
}
