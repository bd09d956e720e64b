package app.songoptions;

import ac.Unit;

import android.view.View;

import b2.Song;

import lc.Function1;

import app.collections.Lambda;

/**
 * Passes the current song to onDownload, then always dismisses, so the sheet closes even when no
 * listener is set.
 */
public final class DownloadClickHandler extends Lambda implements Function1<View, Unit> {
    public final SongOptionDialog dialog;

    public DownloadClickHandler(SongOptionDialog dialog) {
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
            listener.onDownload(song);
        }
        dialog.dismissAllowingStateLoss();
    }
}
