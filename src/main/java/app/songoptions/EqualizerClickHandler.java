/*
 * Asks the dialog's listener to open the equalizer, passing no song, then closes the dialog;
 * invoke wraps handleClick as a one-argument Kotlin function returning Unit.
 */
package app.songoptions;

import kotlin.Unit;

import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class EqualizerClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final SongOptionDialog dialog;

    public EqualizerClickHandler(SongOptionDialog dialog) {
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
        // A null listener skips the callback, but the dialog still closes.
        if (listener != null) {
            listener.onEqualizer();
        }
        dialog.dismissAllowingStateLoss();
    }
}
