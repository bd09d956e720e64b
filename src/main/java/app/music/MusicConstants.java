/*
 * String constants for the music screens; the private constructor keeps the class from being
 * instantiated.
 */
package app.music;

/**
 * Constants of the music screens. The label a ConstantHolder starts with is empty.
 */
public final class MusicConstants {
    public static final String defaultLabel = "";

    private MusicConstants() {
    }
}
