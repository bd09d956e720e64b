/*
 * Gives the absolute distance in milliseconds between now and an epoch time.
 */
package app.ads;

public final class ElapsedTime {
    public ElapsedTime() {
    }

    public static long elapsedMillis(long time) {
        return Math.abs(System.currentTimeMillis() - time);
    }
}
