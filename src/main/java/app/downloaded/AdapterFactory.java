/*
 * Supplies one shared factory whose invoke builds a new SongListAdapter, so DownloadedFragment's
 * lazy holder creates the adapter on first use.
 */
package app.downloaded;

import alarm.SongListAdapter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdapterFactory extends Lambda implements Function0 {
    public static final AdapterFactory INSTANCE = new AdapterFactory();

    public AdapterFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new SongListAdapter();
    }
}
