/*
 * Zero-argument callback that replaces a progress dialog with a confirmation dialog offering to
 * watch a rewarded ad. Its confirm action is ShowDownloadDialogAction, which shows the ad and
 * passes StartDownloadAction for the song. The chain therefore runs from this dialog to the ad and
 * then to the download.
 */
package app.player.ui;

import android.content.Context;

import androidx.viewbinding.ViewBinding;

import app.ads.BaseAdActivity;
import model.Song;
import app.sleeptimer.ConfirmDialog;
import app.sleeptimer.ProgressDialog;
import com.aldano.music.mp3downloader.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowRewardDialogAction extends Lambda implements Function0 {

    public final ProgressDialog dialog;
    public final BaseAdActivity<?> activityHost;
    public final BasePlayerFragment<ViewBinding> fragment;
    public final Song song;

    public ShowRewardDialogAction(ProgressDialog dialog,
                                  BasePlayerFragment<ViewBinding> fragment,
                                  BaseAdActivity<?> activityHost,
                                  Song song) {
        super(0);
        this.dialog = dialog;
        this.fragment = fragment;
        this.activityHost = activityHost;
        this.song = song;
    }

    @Override
    public Object invoke() {
        // The progress dialog is closed before the confirmation is built, so the two dialogs do
        // not overlap.
        dialog.dismiss();
        Context context = fragment.requireContext();
        ConfirmDialog confirmDialog = new ConfirmDialog(context, false, 2, null);


        String title = fragment.getResources().getString(R.string.asak_title_dialog_common_notification);
        // The message joins two reward strings, with a question mark and a blank line between
        // them.
        String message = fragment.getString(R.string.asak_body_dialog_reward2) + "?\n\n" + fragment.getString(R.string.asak_body_dialog_reward3);
        String positiveButtonText = fragment.getString(R.string.asak_common_watch_now);
        String negativeButtonText = fragment.getResources().getString(R.string.asak_common_cancel);
        // This action is passed to the dialog as its confirm action. It reuses the host, fragment
        // and song captured by this callback.
        ShowDownloadDialogAction onConfirmAction = new ShowDownloadDialogAction(
                this.activityHost, this.fragment, this.song);

        ConfirmDialog.showWithDefaults(
                confirmDialog,
                onConfirmAction,
                null,
                title,
                message,
                negativeButtonText,
                positiveButtonText,
                2
        );
        return Unit.INSTANCE;
    }
}
