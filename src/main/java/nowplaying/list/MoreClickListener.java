/*
 * Handles a tap on a song row's overflow control for a SongListAdapter. At tap time it reads the
 * adapter's onMoreClick callback and, when present, calls it with the row binding's ivMore image
 * view, the position, and the song captured when the listener was built. It returns Unit so it can
 * act as a Kotlin one-argument function.
 */
package nowplaying.list;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.binding.ItemSongBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import model.Song;

import org.jetbrains.annotations.NotNull;

public final class MoreClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    public final SongListAdapter adapter;
    public final ItemSongBinding binding;
    public final int position;
    public final Song song;

    public MoreClickListener(SongListAdapter adapter, ItemSongBinding binding, int position, Song song) {
        super(1);
        this.adapter = adapter;
        this.binding = binding;
        this.position = position;
        this.song = song;
    }

    @Override
    public Unit invoke(@NotNull View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Function3 onMoreClick = this.adapter.onMoreClick;
        if (onMoreClick != null) {
            // The callback gets ivMore from the row binding rather than the clicked view passed in
            // as it, so it always receives that image view whichever view the listener is attached
            // to.
            AppCompatImageView ivMore = this.binding.ivMore;
            Intrinsics.checkNotNullExpressionValue(ivMore, "ivMore");
            onMoreClick.invoke(ivMore, position, song);
        }

        return Unit.INSTANCE;
    }

}
