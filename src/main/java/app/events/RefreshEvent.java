package app.events;

/** Posted when playback stops with an empty queue, and when the now-playing list asks for a refresh; the now-playing screen closes. */
public final class RefreshEvent {
}
