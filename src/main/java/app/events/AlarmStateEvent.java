/*
 * Immutable message carrying one sleep-timer flag under two field names.
 */
package app.events;

/**
 * Posted when the sleep timer is set (true), turned off or runs out (false). NowPlayingActivity
 * reads it as enabled and MainActivity as active; both hold the same value.
 */
public final class AlarmStateEvent {
    public final boolean enabled;
    public final boolean active;

    public AlarmStateEvent(boolean enabled) {
        this.enabled = enabled;
        // Example: new AlarmStateEvent(true) sets enabled and active both to true.
        this.active = enabled;
    }
}
