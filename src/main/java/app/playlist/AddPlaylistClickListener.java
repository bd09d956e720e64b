/*
 * Click handler for the add-playlist row in PlaylistAdapter. Each tap runs the adapter's
 * onAddClickListener if one is set, and the field is read at tap time rather than at bind time.
 */
package app.playlist;

import kotlin.Unit;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class AddPlaylistClickListener extends Lambda implements Function1 {
    public Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((View) o, "it");
        Function0<Unit> addClick = adapter.onAddClickListener;
        if (addClick != null) {
            addClick.invoke();
        }
        return Unit.INSTANCE;
    }

    public final PlaylistAdapter adapter;

    public AddPlaylistClickListener(PlaylistAdapter playlistAdapter) {
        // Arity 1: the Kotlin lambda takes the clicked View.
        super(1);
        this.adapter = playlistAdapter;
    }
}
