/*
 * Asks the user before deleting one song. Invoke builds a ConfirmDialog with localized message,
 * cancel and confirm texts, and passes a DeleteSongAction and the no-op EmptyAction as its two
 * callbacks. The song is not touched until the dialog calls one of those.
 */
package app.downloaded;

import kotlin.Unit;
import android.content.Context;
import app.sleeptimer.ConfirmDialog;
import com.aldano.music.mp3downloader.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import model.Song;

public final class ConfirmDeleteAction extends Lambda implements Function0 {
    public final DownloadedFragment fragment;
    public final Song song;

    /**
     * Callback invoked when "Delete" option is selected for the selected song.
     *
     * <p>Shows a confirmation dialog and deletes the song if 'Delete' is confirmed.
     */
    public ConfirmDeleteAction(DownloadedFragment fragment, Song song) {
        super(0);
        this.fragment = fragment;
        this.song = song;
    }

    @Override
    public Object invoke() {
        // Checking getContext first makes requireContext below safe to call, since requireContext
        // throws IllegalStateException when the fragment has no context.
        if (this.fragment.getContext() != null) {
            Context context = this.fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            ConfirmDialog confirmDialog = new ConfirmDialog(context, false, 2, null);
            // The strings are read each time invoke runs, so they follow the fragment's current
            // resources.
            String confirmText = this.fragment.getString(R.string.asak_common_confirm);
            String message = this.fragment.getString(R.string.asak_do_you_want_to_delete_this_items);
            String cancelText = this.fragment.getString(R.string.asak_common_cancel);
            confirmDialog.configure(new DeleteSongAction(this.fragment, this.song), EmptyAction.INSTANCE, message, null, cancelText, confirmText);
        }
        return Unit.INSTANCE;
    }
}
