/*
 * Shared click handler for two buttons of PlayerDialog. The type fixed at construction decides
 * which callback of the dialog's listener fires, and in both branches the dialog is dismissed
 * afterwards.
 */
package app.sleeptimer;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DialogButtonClickListener implements View.OnClickListener {
    // Selects which listener callback this button triggers
    public final int type;

    public final PlayerDialog dialog;

    @Override
    public final void onClick(View view) {
        // Only 0 selects onPrimaryAction. Every other value, not just 1, falls through to
        // onAddPlaylist.
        switch (type) {
            case 0: {
                PlayerDialog owner = this.dialog;
                // Throws if the dialog passed to the constructor was null, before any callback
                // runs.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                PlayerDialog.PlaylistDialogListener listener = owner.listener;
                if (listener != null) {
                    listener.onPrimaryAction();
                }
                // Uses plain dismiss, not the state-loss variant. It runs after the callback and
                // also when no listener is set.
                owner.dismiss();
                return;
            }
            default: {
                PlayerDialog owner = this.dialog;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                PlayerDialog.PlaylistDialogListener listener = owner.listener;
                if (listener != null) {
                    listener.onAddPlaylist();
                }
                owner.dismiss();
                return;
            }
        }
    }

    public DialogButtonClickListener(PlayerDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }
}
