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

/**
 * Holds a track row under a LinearLayoutCompat root. It has a check box, two icons, a rounded
 * cover, a nested container, title, artist and duration text, and a VuMeterView.
 */
public final class PlayingTrackItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final LinearLayoutCompat containerLayout;

  @NonNull
  public final TextView titleText;

  /**
   * artistText and durationText are typed AppCompatTextView, while titleText is plain TextView. If
   * a view's class changes in the layout, the field type must change with it.
   */
  @NonNull
  public final AppCompatTextView artistText;

  @NonNull
  public final AppCompatTextView durationText;

  @NonNull
  public final VuMeterView vuMeter;

  /**
   * Three TextView-based parameters sit together, and the two AppCompatTextView ones are
   * interchangeable by type. Argument order alone keeps artist and duration apart.
   */
  public PlayingTrackItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatCheckBox checkBox, @NonNull AppCompatImageView iconOne,
      @NonNull AppCompatImageView iconTwo, @NonNull RoundedImageView coverImage,
      @NonNull LinearLayoutCompat containerLayout, @NonNull TextView extraText,
      @NonNull TextView titleText, @NonNull AppCompatTextView artistText,
      @NonNull AppCompatTextView durationText, @NonNull VuMeterView vuMeter) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.coverImage = coverImage;
    this.containerLayout = containerLayout;
    this.titleText = titleText;
    this.artistText = artistText;
    this.durationText = durationText;
    this.vuMeter = vuMeter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
