/*
 * Abstract logger that forwards a message to emit only when the message's level is at or above the
 * logger's threshold, by the order DEBUG, INFO, ERROR, NONE.
 */
package logging;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Logging with level filtering.
 */
public abstract class Logger {
    public LogLevel level;

    public Logger(LogLevel level) {
        Intrinsics.checkNotNullParameter(level, "level");
        this.level = level;
    }

    // Default-argument constructor: bit 0 of the mask selects INFO.
    public Logger(LogLevel level, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? LogLevel.INFO : level);
    }

    /**
     * Passes mask 1, so a no-argument Logger starts at INFO.
     */
    public Logger() { this(null, 1, null); }

    public final void debug(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        log(LogLevel.DEBUG, msg);
    }

    public final void log(LogLevel lvl, String msg) {
        // Example: at threshold INFO, DEBUG is dropped while INFO and ERROR are emitted; at NONE
        // only a NONE message would pass.
        if (level.compareTo(lvl) <= 0) {
            emit(lvl, msg);
        }
    }

    public abstract void emit(LogLevel lvl, String msg);

    public final boolean isEnabled(LogLevel lvl) {
        Intrinsics.checkNotNullParameter(lvl, "lvl");
        return level.compareTo(lvl) <= 0;
    }
}
