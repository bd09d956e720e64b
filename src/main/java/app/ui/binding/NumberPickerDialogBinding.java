/*
 * Holds typed references to a dialog layout under a ConstraintLayout root. It has two custom
 * number pickers and text views for cancel, save, turn-off and a minimum label. The constructor
 * stores views that were already found; nothing here inflates or searches.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aldano.music.mp3downloader.widgets.numberpicker.CustomNumberPicker;

public final class NumberPickerDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomNumberPicker leftPicker;

  @NonNull
  public final CustomNumberPicker rightPicker;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView minText;

  @NonNull
  public final TextView tvTurnOff;

  /**
   * Text views map by position. The fifth argument becomes tvCancel, the seventh tvSave, the
   * eighth minText and the ninth tvTurnOff.
   */
  public NumberPickerDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomNumberPicker leftPicker, @NonNull CustomNumberPicker rightPicker,
      @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull TextView titleText,
      @NonNull TextView extraText, @NonNull TextView unitText, @NonNull TextView minText,
      @NonNull TextView maxText) {
    this.rootView = rootView;
    this.leftPicker = leftPicker;
    this.rightPicker = rightPicker;
    this.tvCancel = titleText;
    this.tvSave = unitText;
    this.minText = minText;
    this.tvTurnOff = maxText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
