package app.songoptions;

import ac.Unit;

import android.view.View;

import b2.Song;

import lc.Function1;

import app.collections.Lambda;

/**
 * Passes the current song to onRemoveFromPlaylist without dismissing, so the sheet stays open
 * after the callback returns.
 */
public final class RemoveFromPlaylistClickHandler extends Lambda implements Function1<View, Unit> {
    public final SongOptionDialog dialog;

    public RemoveFromPlaylistClickHandler(SongOptionDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public Unit invoke(View view) {
        handleClick(view);
        return Unit.a;
    }

    public final void handleClick(View view) {
        SongOptionDialog.Listener listener = dialog.listener;
        if (listener != null) {
            Song song = dialog.song;
            listener.onRemoveFromPlaylist(song);
        }
    }
}
