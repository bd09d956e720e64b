/*
 * Forwards a tap on the remove row to the dialog's listener with the dialog's song; invoke wraps
 * handleClick as a one-argument Kotlin function returning Unit.
 */
package app.songoptions;

import kotlin.Unit;

import android.view.View;

import model.Song;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class RemoveFromPlaylistClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final SongOptionDialog dialog;

    public RemoveFromPlaylistClickHandler(SongOptionDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public Unit invoke(View view) {
        handleClick(view);
        return Unit.INSTANCE;
    }

    public final void handleClick(View view) {
        SongOptionDialog.Listener listener = dialog.listener;
        if (listener != null) {
            Song song = dialog.song;
            // No dismiss follows, so the sheet remains open after the callback.
            listener.onRemoveFromPlaylist(song);
        }
    }
}
