/*
 * Dialog dismiss listener that passes its stored context to NetworkUtils.hideKeyboard; both switch
 * branches make that same call, so the value of kind does not change the result.
 */
package playlist;

import android.content.Context;
import android.content.DialogInterface;

import app.playlist.CreatePlaylistDialog;
import app.util.NetworkUtils;
import kotlin.jvm.internal.Intrinsics;

public final class DismissHandler implements DialogInterface.OnDismissListener {
    /**
     * RenamePlaylistDialog passes 0; any other value falls to the default branch.
     */
    public final int kind;
    public final Context context;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                Context context = this.context;
                // Throws if the stored context is null, before hideKeyboard runs.
                Intrinsics.checkNotNullParameter(context, "$context");
                NetworkUtils.hideKeyboard(context);
                return;
            default:
            Context context2 = this.context;
            int noSelection = CreatePlaylistDialog.NO_SELECTION;
            Intrinsics.checkNotNullParameter(context2, "$context");
            NetworkUtils.hideKeyboard(context2);
                return;
        }
    }

    public DismissHandler(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }
}
