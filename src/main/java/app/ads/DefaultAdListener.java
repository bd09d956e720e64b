/*
 * Concrete subclass of AdListenerAdapter with no members, keeping all of its inherited behaviour.
 */
package app.ads;

import app.ironsource.AdListenerAdapter;

public final class DefaultAdListener extends AdListenerAdapter {
}
