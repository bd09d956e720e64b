package app.songoptions;

import ac.Unit;

import android.view.View;

import b2.Song;

import lc.Function1;

import app.collections.Lambda;

/**
 * Passes the current song to onShare and leaves the sheet open. With no listener the tap does
 * nothing.
 */
public final class ShareClickHandler extends Lambda implements Function1<View, Unit> {
    public final SongOptionDialog dialog;

    public ShareClickHandler(SongOptionDialog dialog) {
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
            listener.onShare(song);
        }
    }
}
