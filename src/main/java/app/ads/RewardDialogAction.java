/*
 * Dismisses a progress dialog and replaces it with a confirmation dialog. Its title, message,
 * cancel label and watch-now label come from string resources. Its confirm action is a
 * DownloadAllLauncher built from the same activity, song list and completion callback. An
 * IllegalArgumentException thrown while dismissing or showing is caught and dropped, so the
 * function still returns Unit.
 */
package app.ads;

import androidx.viewbinding.ViewBinding;

import com.aldano.music.mp3downloader.R;

import java.util.List;

import model.Song;
import app.sleeptimer.ConfirmDialog;
import app.sleeptimer.ProgressDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RewardDialogAction extends Lambda implements Function0 {
    public final ProgressDialog dialog;
    public final BaseAdActivity<ViewBinding> activity;
    public final List<Song> mediaInfos;
    public final Function0<Unit> onComplete;

    public RewardDialogAction(ProgressDialog progressDialog, BaseAdActivity<ViewBinding> baseAdActivity, List<Song> list, Function0<Unit> function0) {
        super(0);
        this.dialog = progressDialog;
        this.activity = baseAdActivity;
        this.mediaInfos = list;
        this.onComplete = function0;
    }

    @Override
    public Object invoke() {
        try {
            this.dialog.dismiss();
            ConfirmDialog confirmDialog = new ConfirmDialog(this.activity, false, 2, null);
            BaseAdActivity<ViewBinding> baseAdActivity = this.activity;
            String string = baseAdActivity.getResources().getString(R.string.asak_title_dialog_common_notification);
            // The message joins two resource strings, with a question mark and a blank line
            // between them.
            String message = baseAdActivity.getString(R.string.asak_body_dialog_reward2) + "?\n\n"
                    + baseAdActivity.getString(R.string.asak_body_dialog_reward3);
            String string2 = this.activity.getString(R.string.asak_common_watch_now);
            String string3 = this.activity.getResources().getString(R.string.asak_common_cancel);
            // The cancel label string3 is passed ahead of the watch-now label string2.
            ConfirmDialog.showWithDefaults$default(confirmDialog, new DownloadAllLauncher(this.activity, this.mediaInfos, this.onComplete), null, string, message, string3, string2, 2);
        } catch (IllegalArgumentException e) {
            e.getMessage();
            StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
        }
        return Unit.INSTANCE;
    }
}
