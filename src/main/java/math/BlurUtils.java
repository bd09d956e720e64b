/*
 * Turns a float blur value into the whole-number radius, 0 to MAX_BLUR, that the background blur
 * takes.
 */
package math;

/**
 * Blur radius helpers. The background blur (BlurTransformation) takes a whole radius from 1 to 25;
 * 0 means no blur.
 */
public final class BlurUtils {
    public static final int MAX_BLUR = 25;

    private BlurUtils() {
    }

    /**
     * The radius as stored in a theme: rounded to a whole number and kept within 0..25. Example:
     * 12.5 gives 13, 30 gives 25 and -1 gives 0.
     */
    public static int clampBlur(float blur) {
        // NaN survives max and min as NaN, and Math.round turns it into 0, so every input lands in
        // range.
        return Math.round(Math.min(Math.max(blur, 0f), (float) MAX_BLUR));
    }
}
