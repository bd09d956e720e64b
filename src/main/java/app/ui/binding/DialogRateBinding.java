/*
 * Gives typed access to the rate dialog's views and is built only by its constructor, since there
 * is no inflate or bind. The constructor receives the root and twenty-one child views in a fixed
 * order and keeps ten of them in fields, chosen by position. getRoot returns the RelativeLayout
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the rate dialog, with fields named as player views: the play button, cover, title and artist
 * text, five icon views and a progress view.
 */
public final class DialogRateBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Filled from the second AppCompatButton argument, not the first.
   */
  @NonNull
  public final AppCompatButton playButton;

  /**
   * AppCompatImageView extends ImageView, so one of the icon views would also be accepted for this
   * parameter without a compile error.
   */
  @NonNull
  public final ImageView coverImage;

  /**
   * titleText and artistText take the second and third TextView arguments.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView artistText;

  /**
   * The five icon fields take the five AppCompatImageView arguments in order: previous, next,
   * shuffle, repeat, then favorite.
   */
  @NonNull
  public final AppCompatImageView prevButtonIcon;

  @NonNull
  public final AppCompatImageView nextButtonIcon;

  @NonNull
  public final AppCompatImageView shuffleIcon;

  @NonNull
  public final AppCompatImageView repeatIcon;

  @NonNull
  public final AppCompatImageView favoriteIcon;

  /**
   * progressView is typed as plain View, so anything beyond View methods needs a cast.
   */
  @NonNull
  public final View progressView;

  /**
   * Takes 22 views in a fixed order. There are runs of one type: two AppCompatButton, four
   * TextView, five AppCompatImageView, and seven RelativeLayout including the root. So a
   * misordered call still compiles.
   */
  public DialogRateBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton extraButton, @NonNull AppCompatButton playButton,
      @NonNull LinearLayout linearLayout, @NonNull ImageView coverImage,
      @NonNull TextView extraText, @NonNull TextView titleText, @NonNull TextView artistText,
      @NonNull RelativeLayout firstRelativeLayout, @NonNull RelativeLayout secondRelativeLayout,
      @NonNull AppCompatImageView prevButtonIcon, @NonNull AppCompatImageView nextButtonIcon,
      @NonNull AppCompatImageView shuffleIcon, @NonNull AppCompatImageView repeatIcon,
      @NonNull AppCompatImageView favoriteIcon, @NonNull RelativeLayout thirdRelativeLayout,
      @NonNull LinearLayout secondLinearLayout, @NonNull RelativeLayout fourthRelativeLayout,
      @NonNull RelativeLayout fifthRelativeLayout, @NonNull RelativeLayout sixthRelativeLayout,
      @NonNull TextView trailingText, @NonNull View progressView) {
    this.rootView = rootView;
    this.playButton = playButton;
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.artistText = artistText;
    this.prevButtonIcon = prevButtonIcon;
    this.nextButtonIcon = nextButtonIcon;
    this.shuffleIcon = shuffleIcon;
    this.repeatIcon = repeatIcon;
    this.favoriteIcon = favoriteIcon;
    // progressView comes from the last argument. Any View fits that parameter, so no type check
    // guards it.
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
