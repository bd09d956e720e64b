package app.playlist;

import ac.Unit;

import android.view.View;

import h8.Intrinsics;

import lc.Function1;

import app.collections.Lambda;

/**
 * Closes the sheet without calling onCancelListener; the state-loss variant avoids a crash after
 * state has been saved.
 */
public final class CloseButtonClickListener extends Lambda implements Function1 {
    public Object invoke(Object o) {
        Intrinsics.d((View) o, "it");
        dialog.dismissAllowingStateLoss();
        return Unit.INSTANCE;
    }

    public final AddToPlaylistDialog dialog;

    public CloseButtonClickListener(AddToPlaylistDialog addToPlaylistDialog) {
        super(1);
        this.dialog = addToPlaylistDialog;
    }
}
