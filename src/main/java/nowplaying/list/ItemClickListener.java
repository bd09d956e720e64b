/*
 * Serves as the click handler for one row of a SongListAdapter. When invoked with the clicked
 * view, it passes the row's fixed position and song to the adapter's onItemClick callback if one
 * is set, and it returns Unit so it can act as a Kotlin one-argument function.
 */
package nowplaying.list;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import model.Song;

import org.jetbrains.annotations.NotNull;

public final class ItemClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    public final SongListAdapter adapter;
    public final int position;
    public final Song song;

    public ItemClickListener(SongListAdapter adapter, int position, Song song) {
        super(1);
        this.adapter = adapter;
        this.position = position;
        this.song = song;
    }

    @Override
    public Unit invoke(@NotNull View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The callback is read from the adapter at click time rather than at construction, so a
        // handler assigned after this listener was created still receives the click, and a null
        // handler turns the click into a no-op.
        Function2 onItemClick = adapter.onItemClick;
        if (onItemClick != null) {
            onItemClick.invoke(position, song);
        }

        return Unit.INSTANCE;
    }
}
