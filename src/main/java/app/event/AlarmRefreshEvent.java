package app.event;

/**
 * Posted by AlarmReceiver when the sleep timer runs out; MusicService then pauses playback.
 */
public final class AlarmRefreshEvent {
}
