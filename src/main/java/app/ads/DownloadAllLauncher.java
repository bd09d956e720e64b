/*
 * Creates a new DownloadAllAction on every invoke and hands it to the activity's showRewardedAd,
 * so the batch download runs whenever that method runs the action rather than here. Invoking the
 * launcher sends nothing itself and returns Unit.
 */
package app.ads;

import androidx.viewbinding.ViewBinding;

import java.util.List;

import model.Song;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Puts the batch download behind showRewardedAd, passing the same songs and onComplete on to
 * DownloadAllAction.
 */
public final class DownloadAllLauncher extends Lambda implements Function0 {
    public final BaseAdActivity<ViewBinding> activity;
    public final List<Song> mediaInfos;
    public final Function0<Unit> onComplete;

    public DownloadAllLauncher(BaseAdActivity<ViewBinding> baseAdActivity, List<Song> list, Function0<Unit> function0) {
        super(0);
        this.activity = baseAdActivity;
        this.mediaInfos = list;
        this.onComplete = function0;
    }

    @Override
    public Object invoke() {
        BaseAdActivity<ViewBinding> baseAdActivity = this.activity;
        // The activity serves as both the receiver and the first argument of showRewardedAd.
        baseAdActivity.showRewardedAd(baseAdActivity, new DownloadAllAction(baseAdActivity, this.mediaInfos, this.onComplete));
        return Unit.INSTANCE;
    }
}
