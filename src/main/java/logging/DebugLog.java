/*
 * Offers a static trace() call whose body is empty; the class cannot be instantiated.
 */
package logging;

/**
 * Debug trace hook left in the remote-config handler. Release builds log nothing, so it does
 * nothing.
 */
public final class DebugLog {
    private DebugLog() {
    }

    public static void trace() {
    }
}
