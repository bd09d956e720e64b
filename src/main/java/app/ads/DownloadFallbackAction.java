/*
 * A zero-argument Kotlin lambda that holds everything the fallback needs. invoke closes the
 * progress dialog, builds a DownloadAllAction from the same activity, songs and completion
 * callback, and returns whatever that action returns.
 */
package app.ads;

import androidx.viewbinding.ViewBinding;

import java.util.List;

import app.sleeptimer.ProgressDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import model.Song;

/**
 * The no-ad branch of the batch download: when no rewarded ad can be offered it closes the progress
 * dialog and downloads the songs straight away, then runs onComplete.
 */
public final class DownloadFallbackAction extends Lambda implements Function0 {
    public final ProgressDialog dialog;
    public final BaseAdActivity<ViewBinding> activity;
    public final List<Song> mediaInfos;
    public final Function0<Unit> onComplete;

    public DownloadFallbackAction(ProgressDialog progressDialog, BaseAdActivity<ViewBinding> baseAdActivity, List<Song> list, Function0<Unit> function0) {
        // Arity 0, matching Function0.
        super(0);
        this.dialog = progressDialog;
        this.activity = baseAdActivity;
        this.mediaInfos = list;
        this.onComplete = function0;
    }

    @Override
    public Object invoke() {
        // The dialog is closed before the downloads start, so it is gone even if DownloadAllAction
        // throws.
        this.dialog.dismiss();
        return new DownloadAllAction(this.activity, this.mediaInfos, this.onComplete).invoke();
    }
}
