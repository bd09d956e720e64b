/*
 * No-argument callback installed as the adapter's add-row action in AddToPlaylistDialog. Each call
 * runs the dialog's onCancelListener if one is set, reading it at call time.
 */
package app.playlist;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CancelListener extends Lambda implements Function0 {
    public Object invoke() {
        Function0<Unit> cancelListener = dialog.onCancelListener;
        if (cancelListener != null) {
            cancelListener.invoke();
        }
        return Unit.INSTANCE;
    }

    public final AddToPlaylistDialog dialog;

    public CancelListener(AddToPlaylistDialog addToPlaylistDialog) {
        super(0);
        this.dialog = addToPlaylistDialog;
    }
}
