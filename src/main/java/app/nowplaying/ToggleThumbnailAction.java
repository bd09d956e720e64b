/*
 * No-argument callback that hides the thumbnail and shows the hide-ads button on the now-playing
 * screen. Each call sets the same two states, so it never toggles back. Kind 0 of ClickHandler
 * reverses both changes and also hides the ad frame.
 */
package app.nowplaying;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.binding.FragmentNowPlayingBinding;
import app.util.ViewExtensions;

import kotlin.Unit;

import com.aldano.music.mp3downloader.userinterface.asaknowplaying.NowPlayingActivity;
import com.aldano.music.mp3downloader.widgets.squareview.SquareHorizontalRoundImageView;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ToggleThumbnailAction extends Lambda implements Function0 {
    public final NowPlayingActivity activity;

    public ToggleThumbnailAction(NowPlayingActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        SquareHorizontalRoundImageView thumbnail = ((FragmentNowPlayingBinding) activity.getMViewBinding()).ivThumbnail;
        // Each view taken from the binding is null-checked before its visibility changes, and a
        // null throws a NullPointerException.
        Intrinsics.checkNotNullExpressionValue(thumbnail, "mViewBinding.ivThumbnail");
        ViewExtensions.setVisible(thumbnail, false, 0, 2);
        AppCompatImageView appCompatImageView = ((FragmentNowPlayingBinding) activity.getMViewBinding()).ivHideAds;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "mViewBinding.ivHideAds");
        // The ad frame itself is left as it is; only the button that hides it is shown.
        ViewExtensions.setVisible(appCompatImageView, true, 0, 2);
        return Unit.INSTANCE;
    }
}
