package app.event;

/** Asks the music service to go back to the previous song in the queue. */
public final class PreviousSongEvent {
}
