package app.event;

/** Asks the music service to skip to the next song in the queue. */
public final class NextSongEvent {
}
