/*
 * Stateless singleton used as the initializer of PlaylistFragment's adapter Lazy; each invoke
 * builds a fresh PlaylistAdapter, so every fragment gets its own.
 */
package playlist;

import app.playlist.PlaylistAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdapterFactory extends Lambda implements Function0 {
    public static final AdapterFactory INSTANCE = new AdapterFactory();

    @Override
    public Object invoke() {
        return new PlaylistAdapter(true);
    }

    public AdapterFactory() {
        super(0);
    }
}
