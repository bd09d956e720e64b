/*
 * Holds a static instance slot and a memberless companion object; nothing in this class sets or
 * reads the instance field.
 */
package app.ads;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AdPreloadHolder {
    public static AdPreloadHolder instance;
    public static final AdPreloadHolderCompanion companion = new AdPreloadHolderCompanion(null);

    public static final class AdPreloadHolderCompanion {
        public AdPreloadHolderCompanion() {
        }

        public AdPreloadHolderCompanion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
