/*
 * Holds a static instance slot, which stays null until it is assigned, and a Companion that has
 * only constructors.
 */
package app.ads;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AdHolder {

    public static AdHolder instance;
    public static final app.ads.AdHolder.Companion Companion = new app.ads.AdHolder.Companion((DefaultConstructorMarker)null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }


}
