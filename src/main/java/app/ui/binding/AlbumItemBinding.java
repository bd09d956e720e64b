package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds a LinearLayoutCompat root with a rounded cover, four nested containers, title and subtitle
 * text, and a divider view.
 */
public final class AlbumItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final LinearLayoutCompat firstContainer;

  @NonNull
  public final LinearLayoutCompat secondContainer;

  @NonNull
  public final LinearLayoutCompat thirdContainer;

  @NonNull
  public final LinearLayoutCompat fourthContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View dividerView;

  /**
   * The root and the four containers are all LinearLayoutCompat, and three TextView parameters sit
   * together. Position alone maps each to its field.
   */
  public AlbumItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RoundedImageView coverImage, @NonNull LinearLayoutCompat firstContainer,
      @NonNull LinearLayoutCompat secondContainer, @NonNull LinearLayoutCompat thirdContainer,
      @NonNull LinearLayoutCompat fourthContainer, @NonNull TextView extraText,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.thirdContainer = thirdContainer;
    this.fourthContainer = fourthContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
