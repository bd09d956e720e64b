/*
 * Click handler for the add-to-playlist dialog's close icon. Each tap calls
 * dismissAllowingStateLoss, so dismissing also works after the fragment's state has been saved.
 */
package app.playlist;

import kotlin.Unit;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class CloseButtonClickListener extends Lambda implements Function1 {
    public Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((View) o, "it");
        dialog.dismissAllowingStateLoss();
        return Unit.INSTANCE;
    }

    public final AddToPlaylistDialog dialog;

    public CloseButtonClickListener(AddToPlaylistDialog addToPlaylistDialog) {
        super(1);
        this.dialog = addToPlaylistDialog;
    }
}
