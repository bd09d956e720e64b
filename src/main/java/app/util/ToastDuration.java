package app.util;

/**
 * Each value holds the matching Android Toast length: 1 for long, 0 for short.
 */
public enum ToastDuration {
    LONG(1), SHORT(0);

    private final int duration;

    ToastDuration(int duration) {
        this.duration = duration;
    }

    public final int getDuration() {
        return duration;
    }
}
