/*
 * Holds typed references to a FrameLayout root together with an icon, a square rounded image and a
 * LinearLayoutCompat container. The constructor only stores views the caller has already found,
 * and getRoot returns that same root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.aldano.music.mp3downloader.widgets.squareview.SquareRoundImageView;

public final class SquareThumbnailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final SquareRoundImageView squareImage;

  @NonNull
  public final LinearLayoutCompat container;

  /**
   * No lookup or type check happens here; each argument lands in the field of the same name.
   */
  public SquareThumbnailBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView iconView, @NonNull SquareRoundImageView squareImage,
      @NonNull LinearLayoutCompat container) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.squareImage = squareImage;
    this.container = container;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
