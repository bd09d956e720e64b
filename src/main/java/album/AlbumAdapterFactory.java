/*
 * Builds a new AlbumAdapter on each invoke; AlbumFragment passes the shared INSTANCE to a Lazy, so
 * each fragment builds one adapter.
 */
package album;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import adapters.AlbumAdapter;

public final class AlbumAdapterFactory extends Lambda implements Function0 {
    public static final AlbumAdapterFactory INSTANCE;

    static {
        INSTANCE = new AlbumAdapterFactory();
    }

    public AlbumAdapterFactory() {
        super(0);
    }

    public final Object invoke() {
        return new AlbumAdapter();
    }
}
