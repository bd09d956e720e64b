/*
 * Wraps one NetworkStatus in a final field; the constructor rejects null through Kotlin's
 * parameter check.
 */
package networkstatus;

import kotlin.jvm.internal.Intrinsics;

import com.aldano.music.mp3downloader.base.basemodules.networkconnectivity.NetworkStatus;

public final class NetworkStatusHolder {
    /** The connection NetworkChangeReceiver found. */
    public final NetworkStatus status;

    public NetworkStatusHolder(NetworkStatus newtWorkStatus) {
        Intrinsics.checkNotNullParameter(newtWorkStatus, "newtWorkStatus");
        this.status = newtWorkStatus;
    }
}
