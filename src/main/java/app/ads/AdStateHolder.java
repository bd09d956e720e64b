/*
 * Holds a static instance slot and a memberless companion object; nothing in this class sets or
 * reads the instance field.
 */
package app.ads;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AdStateHolder {
    public static AdStateHolder instance;
    public static final AdStateHolderCompanion companion = new AdStateHolderCompanion(null);

    public static final class AdStateHolderCompanion {
        public AdStateHolderCompanion() {
        }

        public AdStateHolderCompanion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
