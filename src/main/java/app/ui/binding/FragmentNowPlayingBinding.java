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

/**
 * Holds the views of the now-playing screen, including the player controller, the queue list and a
 * small native ad.
 */
public final class FragmentNowPlayingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout topContainer;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final SquareHorizontalRoundImageView albumArt;

  @NonNull
  public final AppCompatImageView previousButton;

  @NonNull
  public final ListNowPlayingView queueView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ConstraintLayout controlsLayout;

  @NonNull
  public final AppCompatImageView shuffleIcon;

  @NonNull
  public final AppCompatTextView artistName;

  @NonNull
  public final AppCompatImageView playPauseButton;

  @NonNull
  public final PlayerViewFullController playerView;

  @NonNull
  public final AppCompatImageView nextButton;

  @NonNull
  public final AppCompatTextView songTitle;

  @NonNull
  public final AppCompatImageView repeatIcon;

  @NonNull
  public final NativeAdSmall smallNativeAd;

  /**
   * There are six AppCompatImageView arguments and several FrameLayouts next to each other, and
   * only their order ties each one to a field. Field names do not always match parameter names.
   * For example, the albumArt field is typed SquareHorizontalRoundImageView, so it can only take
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
    // The two container fields take adsContainer and artworkContainer, not rootLayout or
    // headerLayout.
    this.topContainer = adsContainer;
    this.bottomContainer = artworkContainer;
    this.albumArt = backgroundImage;
    this.previousButton = albumArt;
    this.queueView = nextUpListView;
    this.adContainer = nativeAdContainer;
    // controlsLayout takes songArtBg rather than menuContainer, even though both are
    // ConstraintLayouts.
    this.controlsLayout = songArtBg;
    this.shuffleIcon = previousButton;
    this.artistName = artistName;
    this.playPauseButton = playPauseButton;
    this.playerView = playerView;
    this.nextButton = nextButton;
    this.songTitle = songTitle;
    this.repeatIcon = repeatIcon;
    this.smallNativeAd = smallNativeAd;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
