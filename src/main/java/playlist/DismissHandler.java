package playlist;

import android.content.Context;
import android.content.DialogInterface;

import app.playlist.CreatePlaylistDialog;
import app.util.NetworkUtils;
import h8.u_2;

/**
 * Hides the soft keyboard when a dialog closes, so it does not stay up over the screen underneath.
 * Kind 0 and every other kind hide it the same way.
 */
public final class DismissHandler implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Context context;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                Context context = this.context;
                u_2.d(context, "$context");
                NetworkUtils.hideKeyboard(context);
                return;
            default:
            Context context2 = this.context;
            int noSelection = CreatePlaylistDialog.NO_SELECTION;
            u_2.d(context2, "$context");
            NetworkUtils.hideKeyboard(context2);
                return;
        }
    }

    public DismissHandler(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }
}
