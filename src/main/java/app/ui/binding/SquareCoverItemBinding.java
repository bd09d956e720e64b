package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.aldano.music.mp3downloader.widgets.squareview.SquareRoundImageView;

/**
 * Holds a RelativeLayout root with a SquareRoundImageView cover, an options icon and two text
 * views. Fields are final and set once.
 */
public final class SquareCoverItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SquareRoundImageView coverImage;

  @NonNull
  public final AppCompatImageView optionsIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * titleText and subtitleText are adjacent TextView parameters. Passing them swapped compiles and
   * binds each field to the other view.
   */
  public SquareCoverItemBinding(@NonNull RelativeLayout rootView,
      @NonNull SquareRoundImageView coverImage, @NonNull AppCompatImageView optionsIcon,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.optionsIcon = optionsIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
