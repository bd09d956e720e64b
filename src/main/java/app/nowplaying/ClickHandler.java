/*
 * Dispatches one click listener to one of three screens. The constructor you call fixes kind and
 * target, and onClick switches on kind to cast target back and run that screen's action. Kind 0
 * swaps the now-playing ad area for the thumbnail. Kind 1 saves the playlist being edited and
 * leaves edit mode. Kind 2, reached through the default branch, asks the theme detail screen for a
 * rewarded ad. Both fields are final, so one instance always runs the same branch.
 */
package app.nowplaying;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.themedetail.ConfirmPlayAction;
import app.themedetail.ApplyCurrentThemeAction;
import model.Song;
import app.playlist.detail.PlaylistSongAdapter;
import app.playlist.detail.SavePlaylistSongsTask;
import app.ui.binding.FragmentNowPlayingBinding;
import app.util.CoroutineLauncher;
import app.util.ViewExtensions;

import com.aldano.music.mp3downloader.userinterface.asaknowplaying.NowPlayingActivity;
import com.aldano.music.mp3downloader.userinterface.asakplaylist.DetailPlaylistActivity;
import com.aldano.music.mp3downloader.userinterface.asakplaylist.DetailPlaylistViewModel;
import com.aldano.music.mp3downloader.userinterface.asaktheme.torbezo.ThemeDetailActivity;
import com.aldano.music.mp3downloader.widgets.squareview.SquareHorizontalRoundImageView;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Objects;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Set only by the constructors, to 0, 1 or 2. It must match the type stored in target, because
     * each branch casts target without checking it first.
     */
    public final int kind;
    /**
     * Holds the activity passed to the constructor; its real type is known only through kind.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                NowPlayingActivity nowPlayingActivity = (NowPlayingActivity) target;
                NowPlayingActivity.Companion companion = NowPlayingActivity.companion;
                // Throws a NullPointerException when the activity given to the constructor was
                // null, before any view is touched.
                Intrinsics.checkNotNullParameter(nowPlayingActivity, "this$0");
                FrameLayout frameLayout =
                        ((FragmentNowPlayingBinding) nowPlayingActivity.getMViewBinding()).frameAds;
                Intrinsics.checkNotNullExpressionValue(frameLayout, "mViewBinding.frameAds");
                // Hides the ad container and the hide-ads button, then shows the thumbnail.
                // ToggleThumbnailAction makes the opposite change to the thumbnail and the button.
                ViewExtensions.setVisible(frameLayout, false, 0, 2);
                AppCompatImageView appCompatImageView =
                        ((FragmentNowPlayingBinding) nowPlayingActivity.getMViewBinding()).ivHideAds;
                Intrinsics.checkNotNullExpressionValue(appCompatImageView, "mViewBinding.ivHideAds");
                ViewExtensions.setVisible(appCompatImageView, false, 0, 2);
                SquareHorizontalRoundImageView squareHorizontalRoundImageView =
                        ((FragmentNowPlayingBinding) nowPlayingActivity.getMViewBinding()).ivThumbnail;
                Intrinsics.checkNotNullExpressionValue(
                        squareHorizontalRoundImageView, "mViewBinding.ivThumbnail");
                ViewExtensions.setVisible(squareHorizontalRoundImageView, true, 0, 2);
                return;
            case 1:
                DetailPlaylistActivity detailPlaylistActivity = (DetailPlaylistActivity) target;
                DetailPlaylistActivity.Companion companion2 = DetailPlaylistActivity.companion;
                Intrinsics.checkNotNullParameter(detailPlaylistActivity, "this$0");
                DetailPlaylistViewModel viewModel = detailPlaylistActivity.getDetailViewModel();
                // The adapter's current song list is the one that gets saved.
                ArrayList<Song> arrayList = detailPlaylistActivity.getSongAdapter().songs;
                // Throws before any save starts if the activity has no view model.
                Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter(arrayList, "datas");
                // The save runs as a task handed to CoroutineLauncher, holding both the song list
                // and the view model.
                CoroutineLauncher.launch(new SavePlaylistSongsTask(arrayList, viewModel, null));
                PlaylistSongAdapter songAdapter = detailPlaylistActivity.getSongAdapter();
                songAdapter.isEditMode = false;
                // The callback is optional. When it is set, it is told that edit mode is now off.
                // The whole list is then redrawn, because every row may change once edit mode
                // ends.
                Function1 function1 = songAdapter.onEditModeChanged;
                if (function1 != null) {
                    function1.invoke(Boolean.FALSE);
                }
                songAdapter.notifyDataSetChanged();
                return;
            default:
                ThemeDetailActivity themeDetailActivity = (ThemeDetailActivity) target;
                ThemeDetailActivity.Companion companion3 = ThemeDetailActivity.companion;
                Intrinsics.checkNotNullParameter(themeDetailActivity, "this$0");
                // Passes the activity as context, plus two actions built on it, with the flag set
                // to true; what each action does and when it runs is decided inside
                // requestRewardedAd.
                themeDetailActivity.requestRewardedAd(themeDetailActivity,
                        new ConfirmPlayAction(themeDetailActivity), new ApplyCurrentThemeAction(themeDetailActivity),
                        true);
        }
    }

    public ClickHandler(NowPlayingActivity activity) {
        this.kind = 0;
        this.target = activity;
    }

    public ClickHandler(DetailPlaylistActivity activity) {
        this.kind = 1;
        this.target = activity;
    }

    public ClickHandler(ThemeDetailActivity activity) {
        this.kind = 2;
        this.target = activity;
    }
}
