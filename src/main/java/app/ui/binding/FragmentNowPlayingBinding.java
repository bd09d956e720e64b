/*
 * Holds typed references to the now-playing screen's views under a FrameLayout root: the player
 * controller, the thumbnail, the title and artist texts, the playlist view and the ad slots. The
 * constructor takes every view positionally and copies arguments into final public fields. getRoot
 * returns the FrameLayout passed first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aldano.music.mp3downloader.base.basemodules.adssetting.native_ad.NativeAdSmall;
import com.aldano.music.mp3downloader.userinterface.asaknowplaying.ListNowPlayingView;
import com.aldano.music.mp3downloader.widgets.PlayerViewFullController;
import com.aldano.music.mp3downloader.widgets.squareview.SquareHorizontalRoundImageView;

public final class FragmentNowPlayingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameAd;

  @NonNull
  public final FrameLayout frameAds;

  @NonNull
  public final SquareHorizontalRoundImageView ivThumbnail;

  @NonNull
  public final AppCompatImageView ivAlarm;

  @NonNull
  public final ListNowPlayingView viewPlaylist;

  @NonNull
  public final FrameLayout parentList;

  @NonNull
  public final ConstraintLayout mainFrame;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final PlayerViewFullController playerView;

  @NonNull
  public final AppCompatImageView ivHideAds;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final NativeAdSmall nativeAd;

  /**
   * There are six AppCompatImageView arguments and several FrameLayouts next to each other, and
   * only their order ties each one to a field. Field names do not always match parameter names.
   * For example, the ivThumbnail field is typed SquareHorizontalRoundImageView, so it can only take
   * the backgroundImage argument.
   */
  public FragmentNowPlayingBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat headerLayout, @NonNull ConstraintLayout menuContainer,
      @NonNull FrameLayout adsContainer, @NonNull FrameLayout artworkContainer,
      @NonNull RelativeLayout rootLayout, @NonNull AppCompatImageView albumArt,
      @NonNull AppCompatImageView previousButton, @NonNull AppCompatImageView playPauseButton,
      @NonNull AppCompatImageView sleepIcon, @NonNull AppCompatImageView nextButton,
      @NonNull AppCompatImageView repeatIcon,
      @NonNull SquareHorizontalRoundImageView backgroundImage, @NonNull ConstraintLayout songArtBg,
      @NonNull NativeAdSmall smallNativeAd, @NonNull FrameLayout nativeAdContainer,
      @NonNull PlayerViewFullController playerView, @NonNull AppCompatTextView artistName,
      @NonNull AppCompatTextView songTitle, @NonNull ListNowPlayingView nextUpListView) {
    this.rootView = rootView;
    // The two leading FrameLayout containers keep argument order: adsContainer becomes frameAd and
    // artworkContainer becomes frameAds. Swapping them at the call site silently swaps the two
    // slots.
    this.frameAd = adsContainer;
    this.frameAds = artworkContainer;
    this.ivThumbnail = backgroundImage;
    // The image buttons map by position: albumArt goes to ivAlarm, previousButton to ivBack,
    // playPauseButton to ivBackground, nextButton to ivHideAds and repeatIcon to ivMore.
    this.ivAlarm = albumArt;
    this.viewPlaylist = nextUpListView;
    // parentList is filled from nativeAdContainer, the FrameLayout that follows smallNativeAd, not
    // from either of the earlier containers.
    this.parentList = nativeAdContainer;
    // mainFrame takes songArtBg rather than menuContainer, even though both are
    // ConstraintLayouts.
    this.mainFrame = songArtBg;
    this.ivBack = previousButton;
    // The two AppCompatTextView arguments keep their order: artistName is stored as tvSubtitle and
    // songTitle as tvTitle.
    this.tvSubtitle = artistName;
    this.ivBackground = playPauseButton;
    this.playerView = playerView;
    this.ivHideAds = nextButton;
    this.tvTitle = songTitle;
    this.ivMore = repeatIcon;
    // nativeAd holds the NativeAdSmall passed as smallNativeAd. It is a different view from the
    // FrameLayout held in parentList.
    this.nativeAd = smallNativeAd;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
