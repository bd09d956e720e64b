/*
 * Click handler for the "add to queue" row. The sheet's listener and album id are read when
 * tapped, a missing listener is skipped, and the sheet is dismissed either way.
 */
package album;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The "add to queue" row of the album option sheet: passes the album id to the listener's onAddToQueue, then
 * closes the sheet.
 */
public final class AddToQueueOptionClick extends Lambda<Unit> implements Function1<View, Unit> {
    public final AlbumOptionDialog dialog;

    public AddToQueueOptionClick(AlbumOptionDialog dialog) {
        // Arity 1 for Kotlin's Lambda, because the handler receives the tapped view.
        super(1);
        this.dialog = dialog;
    }

    @Override
    public Unit invoke(View view) {
        AlbumOptionDialog.OptionActionListener listener = dialog.listener;
        if (listener != null) {
            listener.onAddToQueue(dialog.albumId);
        }
        dialog.dismissAllowingStateLoss();
        return Unit.INSTANCE;
    }
}
