package app.nowplaying;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.binding.NowPlayingBinding;
import app.util.ViewExtensions;

import ac.m_2;

import com.aldano.music.mp3downloader.userinterface.asaknowplaying.NowPlayingActivity;
import com.aldano.music.mp3downloader.widgets.squareview.SquareHorizontalRoundImageView;

import h8.u_2;

import lc.a_2;

import app.collections.j_2;

public final class ToggleThumbnailAction extends j_2 implements a_2 {
    public final NowPlayingActivity activity;

    public ToggleThumbnailAction(NowPlayingActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        // Swaps the thumbnail for the hide-ads button. ClickHandler kind 0 switches them back and
        // also hides the ad frame, which this action never touches.
        SquareHorizontalRoundImageView thumbnail = ((NowPlayingBinding) activity.getMViewBinding()).ivThumbnail;
        u_2.c(thumbnail, "mViewBinding.ivThumbnail");
        ViewExtensions.setVisible(thumbnail, false, 0, 2);
        AppCompatImageView appCompatImageView = ((NowPlayingBinding) activity.getMViewBinding()).ivHideAds;
        u_2.c(appCompatImageView, "mViewBinding.ivHideAds");
        ViewExtensions.setVisible(appCompatImageView, true, 0, 2);
        return m_2.a;
    }
}
