/*
 * Holds typed references to a track row in the playing list. The row has a selection checkbox,
 * location and sort icons, a rounded thumbnail, duration, owner and title texts, and a meter view.
 * getRoot is narrowed to return LinearLayoutCompat, so callers can use layout-specific methods on
 * the root without a cast.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import io.gresse.hugo.vumeterlibrary.VuMeterView;

public final class PlayingTrackItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatCheckBox cbSelected;

  @NonNull
  public final AppCompatImageView ivLocationFile;

  @NonNull
  public final AppCompatImageView ivSort;

  @NonNull
  public final RoundedImageView ivThumbnail;

  @NonNull
  public final LinearLayoutCompat containerLayout;

  @NonNull
  public final TextView tvDuration;

  /**
   * tvOwner and tvTitle are typed AppCompatTextView, while tvDuration is plain TextView. If
   * a view's class changes in the layout, the field type must change with it.
   */
  @NonNull
  public final AppCompatTextView tvOwner;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final VuMeterView wave;

  /**
   * Arguments map by position. The eighth argument becomes tvDuration, the ninth tvOwner, the
   * tenth tvTitle and the eleventh wave. The second becomes cbSelected, and the third and fourth
   * become ivLocationFile and ivSort.
   */
  public PlayingTrackItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatCheckBox checkBox, @NonNull AppCompatImageView iconOne,
      @NonNull AppCompatImageView iconTwo, @NonNull RoundedImageView coverImage,
      @NonNull LinearLayoutCompat containerLayout, @NonNull TextView extraText,
      @NonNull TextView titleText, @NonNull AppCompatTextView artistText,
      @NonNull AppCompatTextView durationText, @NonNull VuMeterView vuMeter) {
    this.rootView = rootView;
    this.cbSelected = checkBox;
    this.ivLocationFile = iconOne;
    this.ivSort = iconTwo;
    this.ivThumbnail = coverImage;
    this.containerLayout = containerLayout;
    this.tvDuration = titleText;
    this.tvOwner = artistText;
    this.tvTitle = durationText;
    this.wave = vuMeter;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }
}
