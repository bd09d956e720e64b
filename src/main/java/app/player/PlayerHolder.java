/*
 * Exposes one shared PlayerFactory, created when the class initializes.
 */
package app.player;

public final class PlayerHolder {
    public static final PlayerFactory INSTANCE = new PlayerFactory();
}
