/*
 * Path checks that tell device files apart from online addresses.
 */
package app.text;

/**
 * Checks on the path strings of songs.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * Whether the path names a file on the device (a file system path, or a file: or content: URI)
     * rather than an online address.
     */
    public static boolean isLocalPath(String path) {
        // Prefix test, case-sensitive: "/storage/a.mp3" and "content:..." give true; an http
        // address, "FILE:x" or null give false.
        return path != null
                && (path.startsWith("/") || path.startsWith("file:") || path.startsWith("content:"));
    }
}
