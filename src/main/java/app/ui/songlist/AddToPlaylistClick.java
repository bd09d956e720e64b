/*
 * Click handler for a SongListAdapter row. It flips the captured song's added flag, reports the
 * add icon, row position and song to the adapter's itemListener when one is set, then asks the
 * adapter to redraw that row.
 */
package app.ui.songlist;

import kotlin.Unit;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.binding.AdtAddPlaylistBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import model.Song;

public final class AddToPlaylistClick extends Lambda implements Function1 {
    public final Song song;
    public final SongListAdapter adapter;
    public final AdtAddPlaylistBinding binding;
    public final int position;

    public AddToPlaylistClick(Song song, SongListAdapter adapter, AdtAddPlaylistBinding binding, int position) {
        super(1);
        this.song = song;
        this.adapter = adapter;
        this.binding = binding;
        this.position = position;
    }

    @Override
    public Object invoke(Object obj) {
        // The clicked view is only null-checked; the listener receives the add icon from the
        // binding instead.
        Intrinsics.checkNotNullParameter((View) obj, "it");
        Song song = this.song;
        song.setAdded(!song.isAdded());
        Function3 listener = adapter.itemListener;
        if (listener != null) {
            AppCompatImageView appCompatImageView = binding.ivAdd;
            Intrinsics.checkNotNullExpressionValue(appCompatImageView, "ivAdd");
            listener.invoke(appCompatImageView, position, this.song);
        }
        // The redraw runs even without a listener, so bind can set the add icon's selected state
        // from the flipped flag.
        adapter.notifyItemChanged(position);
        return Unit.INSTANCE;
    }
}
