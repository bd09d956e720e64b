/*
 * Click handler for the "shuffle" row. It takes the listener and album id from the sheet when
 * tapped, skips the call when no listener is set, and always closes the sheet.
 */
package album;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The "shuffle" row of the album option sheet: passes the album id to the listener's onShuffle, then
 * closes the sheet.
 */
public final class ShuffleOptionClick extends Lambda<Unit> implements Function1<View, Unit> {
    public final AlbumOptionDialog dialog;

    public ShuffleOptionClick(AlbumOptionDialog dialog) {
        // Arity 1, matching Function1<View, Unit>. The view argument is not used.
        super(1);
        this.dialog = dialog;
    }

    @Override
    public Unit invoke(View view) {
        AlbumOptionDialog.OptionActionListener listener = dialog.listener;
        if (listener != null) {
            listener.onShuffle(dialog.albumId);
        }
        dialog.dismissAllowingStateLoss();
        return Unit.INSTANCE;
    }
}
