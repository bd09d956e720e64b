package playlist;

import app.playlist.PlaylistAdapter;

import lc.a_2;

/**
 * Builds a new PlaylistAdapter(true) on each call, so one shared INSTANCE is enough.
 */
public final class AdapterFactory extends mc.j_2 implements a_2 {
    public static final AdapterFactory INSTANCE = new AdapterFactory();

    @Override
    public Object invoke() {
        return new PlaylistAdapter(true);
    }

    public AdapterFactory() {
        super(0);
    }
}
