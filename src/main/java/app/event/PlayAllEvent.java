package app.event;

/** Posted after the now-playing queue was replaced by a new list of songs; the service plays its first song. */
public final class PlayAllEvent {
}
