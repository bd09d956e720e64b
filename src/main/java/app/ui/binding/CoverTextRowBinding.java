/*
 * Holds typed references to the views of one row: a LinearLayoutCompat root with an icon, a
 * rounded cover image and a title text. Callers pass each view, already found, to the constructor,
 * and getRoot returns that same root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public final class CoverTextRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final TextView titleText;

  /**
   * Each view is stored as given; the constructor does no lookup or null check of its own.
   */
  public CoverTextRowBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView iconView, @NonNull RoundedImageView coverImage,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.coverImage = coverImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
