package app.songoptions;

import ac.Unit;

import android.view.View;

import b2.Song;

import lc.Function1;

import app.collections.Lambda;

/**
 * Passes the current song to onAddNextPlay, then always dismisses, so the sheet closes even
 * without a listener.
 */
public final class AddNextPlayClickHandler extends Lambda implements Function1<View, Unit> {
    public final SongOptionDialog dialog;

    public AddNextPlayClickHandler(SongOptionDialog dialog) {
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
            listener.onAddNextPlay(song);
        }
        dialog.dismissAllowingStateLoss();
    }
}
