/*
 * Each invoke wraps the stored activity and song in a fresh DownloadStartAction and passes it to
 * the activity's showRewardedAd, and the launcher starts no download itself.
 */
package app.ads;

import androidx.viewbinding.ViewBinding;

import model.Song;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Puts the single-song download behind showRewardedAd. The download itself is in
 * DownloadStartAction.
 */
public final class DownloadStartLauncher extends Lambda implements Function0 {
    public final BaseAdActivity<ViewBinding> activity;
    public final Song mediaInfo;

    public DownloadStartLauncher(BaseAdActivity<ViewBinding> baseAdActivity, Song song) {
        super(0);
        this.activity = baseAdActivity;
        this.mediaInfo = song;
    }

    @Override
    public Object invoke() {
        BaseAdActivity<ViewBinding> baseAdActivity = this.activity;
        // Mirrors DownloadAllLauncher, with one song in place of a list and no completion
        // callback.
        baseAdActivity.showRewardedAd(baseAdActivity, new DownloadStartAction(baseAdActivity, this.mediaInfo));
        return Unit.INSTANCE;
    }
}
