/*
 * Wraps the album options layout as typed fields: a rounded thumbnail, four action containers,
 * title and subtitle text, and a divider. There is no inflate or bind, so the constructor is the
 * only way in, and each field is filled from a fixed argument position. getRoot returns the root.
 */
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
public final class DlogOptionAlbumBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * ivThumbnail takes the coverImage argument, the only RoundedImageView.
   */
  @NonNull
  public final RoundedImageView ivThumbnail;

  @NonNull
  public final LinearLayoutCompat lnAddNextPlay;

  @NonNull
  public final LinearLayoutCompat lnAddToQueue;

  @NonNull
  public final LinearLayoutCompat lnPlay;

  @NonNull
  public final LinearLayoutCompat lnShuffle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final View dividerView;

  /**
   * The root and the four containers are all LinearLayoutCompat, and three TextView parameters sit
   * together. Position alone maps each to its field.
   */
  public DlogOptionAlbumBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RoundedImageView coverImage, @NonNull LinearLayoutCompat firstContainer,
      @NonNull LinearLayoutCompat secondContainer, @NonNull LinearLayoutCompat thirdContainer,
      @NonNull LinearLayoutCompat fourthContainer, @NonNull TextView extraText,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.ivThumbnail = coverImage;
    // The four containers map in order to lnAddNextPlay, lnAddToQueue, lnPlay and lnShuffle.
    this.lnAddNextPlay = firstContainer;
    this.lnAddToQueue = secondContainer;
    this.lnPlay = thirdContainer;
    this.lnShuffle = fourthContainer;
    // tvTitle takes the last TextView argument and tvSubtitle the one before it, the reverse of
    // the field order. A call that passes title before subtitle swaps them silently.
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
