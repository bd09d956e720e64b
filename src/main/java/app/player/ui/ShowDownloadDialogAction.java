/*
 * Zero-argument callback that asks the ad host to show a rewarded ad over the fragment's activity.
 * It hands that call a StartDownloadAction for the captured song.
 */
package app.player.ui;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import app.ads.BaseAdActivity;
import model.Song;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowDownloadDialogAction extends Lambda implements Function0 {

    public final BaseAdActivity<?> activityHost;
    public final BasePlayerFragment<ViewBinding> fragment;
    public final Song song;

    public ShowDownloadDialogAction(BaseAdActivity<?> activityHost,
                                    BasePlayerFragment<ViewBinding> fragment,
                                    Song song) {
        super(0);
        this.activityHost = activityHost;
        this.fragment = fragment;
        this.song = song;
    }

    @Override
    public Object invoke() {
        BaseAdActivity<?> host = activityHost;
        // requireActivity throws if the fragment is detached, so this must run while the fragment
        // is attached.
        FragmentActivity activity = fragment.requireActivity();
        host.showRewardedAd(activity, new StartDownloadAction(fragment, song));
        return Unit.INSTANCE;
    }
}
