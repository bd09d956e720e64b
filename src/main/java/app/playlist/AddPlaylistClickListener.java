package app.playlist;

import ac.Unit;

import android.view.View;

import h8.Intrinsics;

import lc.Function0;
import lc.Function1;

import app.collections.Lambda;

/**
 * Handles the add-playlist row (id -10). It reads onAddClickListener at click time, so a later
 * reassignment still takes effect.
 */
public final class AddPlaylistClickListener extends Lambda implements Function1 {
    public Object invoke(Object o) {
        Intrinsics.d((View) o, "it");
        Function0<Unit> addClick = adapter.onAddClickListener;
        if (addClick != null) {
            addClick.invoke();
        }
        return Unit.INSTANCE;
    }

    public final PlaylistAdapter adapter;

    public AddPlaylistClickListener(PlaylistAdapter playlistAdapter) {
        super(1);
        this.adapter = playlistAdapter;
    }
}
