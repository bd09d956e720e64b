package app.downloaded;

import alarm.SongListAdapter;
import lc.a_2;
import app.collections.j_2;

/**
 * One shared instance. Each invoke() returns a new SongListAdapter.
 */
public final class AdapterFactory extends j_2 implements a_2 {
    public static final AdapterFactory INSTANCE = new AdapterFactory();

    public AdapterFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new SongListAdapter();
    }
}
