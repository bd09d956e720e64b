/*
 * Bottom-sheet dialog for setting or stopping a sleep timer. onCreateView inflates the layout and
 * binds its views, failing fast if one is missing. onViewCreated expands the sheet, builds a title
 * that includes the remaining time from PreferenceHelper's stored end time, and shows the turn-off
 * button only while that end time is in the future. It also configures the two number pickers with
 * their ranges and starting values, and attaches handlers for turn-off, cancel and save. Each
 * handler receives this fragment and works through it afterwards.
 */
package app.sleeptimer;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.NumberPickerDialogBinding;
import app.util.ViewExtensions;

import com.aldano.music.mp3downloader.R;
import com.aldano.music.mp3downloader.base.basemodules.sharepreference.PreferenceHelper;
import com.aldano.music.mp3downloader.widgets.numberpicker.CustomNumberPicker;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class SleepTimerDialog extends BottomSheetDialogFragment {
   /**
    * Set in onCreateView. onViewCreated re-reads it before each step and throws
    * UninitializedPropertyAccessException if it is null.
    */
   public NumberPickerDialogBinding mViewBinding;

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      View view = inflater.inflate(R.layout.dlog_alarm, container, false);
      // Tracks the ID being looked up, so the exception below reports the first missing view among
      // the eight.
      int missingId = R.id.numberMinute;
      CustomNumberPicker numberMinute = ViewBindings.findChildViewById(view, R.id.numberMinute);
      if (numberMinute != null) {
         missingId = R.id.numberPickerHour;
         CustomNumberPicker numberPickerHour = ViewBindings.findChildViewById(view, R.id.numberPickerHour);
         if (numberPickerHour != null) {
            missingId = R.id.picker;
            LinearLayoutCompat picker = ViewBindings.findChildViewById(view, R.id.picker);
            if (picker != null) {
               missingId = R.id.tvCancel;
               TextView tvCancel = ViewBindings.findChildViewById(view, R.id.tvCancel);
               if (tvCancel != null) {
                  missingId = R.id.tvFake;
                  TextView tvFake = ViewBindings.findChildViewById(view, R.id.tvFake);
                  if (tvFake != null) {
                     missingId = R.id.tvSave;
                     TextView tvSave = ViewBindings.findChildViewById(view, R.id.tvSave);
                     if (tvSave != null) {
                        missingId = R.id.tvTitle;
                        TextView tvTitle = ViewBindings.findChildViewById(view, R.id.tvTitle);
                        if (tvTitle != null) {
                           missingId = R.id.tvTurnOff;
                           TextView tvTurnOff = ViewBindings.findChildViewById(view, R.id.tvTurnOff);
                           if (tvTurnOff != null) {
                              // The root of the layout must be a ConstraintLayout. Another type
                              // fails this cast.
                              ConstraintLayout root = (ConstraintLayout) view;
                              this.mViewBinding = new NumberPickerDialogBinding(root, numberMinute, numberPickerHour, picker, tvCancel, tvFake, tvSave, tvTitle, tvTurnOff);
                              Intrinsics.checkNotNullExpressionValue(root, "mViewBinding.root");
                              return root;
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Only reached when some lookup returned null.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      Dialog dialog = this.getDialog();
      BottomSheetDialog bottomSheetDialog;
      // With no dialog, or a dialog that is not a BottomSheetDialog, expansion is skipped and
      // setup continues.
      if (dialog instanceof BottomSheetDialog) {
         bottomSheetDialog = (BottomSheetDialog)dialog;
      } else {
         bottomSheetDialog = null;
      }

      if (bottomSheetDialog != null) {
         BottomSheetBehavior<FrameLayout> behavior = bottomSheetDialog.getBehavior();
         if (behavior != null) {
            // 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully.
            behavior.setState(3);
         }
      }

      NumberPickerDialogBinding binding = this.mViewBinding;
      if (binding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
      } else {
         TextView turnOffView = binding.tvTurnOff;
         Intrinsics.checkNotNullExpressionValue(turnOffView, "mViewBinding.tvTurnOff");
         // Attached before the title and visibility are computed. The visibility step below
         // decides whether the button can be seen.
         ViewExtensions.setOnSafeClickListener(turnOffView, new SleepTurnOffClickListener(this));
         PreferenceHelper preferences = PreferenceHelper.instance;
          // Converts the milliseconds left into minutes. For example, an end time 5,400,000 ms
          // ahead gives 5,400,000 / 1000 / 60 = 90.0. An end time of 0 or one in the past gives a
          // negative value.
          float remaining = ((float) (preferences.getSleepEndTime() - System.currentTimeMillis())) / 1000f / 60f;
          // Rounds to the nearest minute. For example, 89.6 becomes 90, and any remainder under
          // half a minute becomes 0.
          int remainingMinutes = MathKt.roundToInt(remaining);
          String hourUnit = this.getString(R.string.asak_alarm_hour);
          Intrinsics.checkNotNullExpressionValue(hourUnit, "getString(R.string.asak_alarm_hour)");
          String remainingMinutesText = this.getString(R.string.asak_alarm_minute);
          Intrinsics.checkNotNullExpressionValue(remainingMinutesText, "getString(R.string.asak_alarm_minute)");
          // Splits the rounded minutes into hours and minutes. For example, 90 gives 1 hour and 30
          // minutes, and 120 gives 2 hours and 0 minutes.
          int hours = remainingMinutes / 60;
          int minutes = remainingMinutes % 60;
          String timeContent = "";
          // With zero or negative minutes, timeContent stays empty and the title shows only the
          // base text. This includes under half a minute left, even though the turn-off button is
          // still shown then.
          if (remainingMinutes > 0) {
              timeContent += " " + getString(R.string.asak_alarm_remaining_1);
              // For 90 minutes, the title ends with " <remaining text>(1 <hour> 30 <minute>)". For
              // 120 minutes, it ends with "(2 <hour>)", because a zero minute part is left out.
              if (hours > 0) {
                  timeContent += "(" + hours + " " + hourUnit;
                  if (minutes > 0) {
                      timeContent += " " + minutes + " " + remainingMinutesText + ")";
                  } else {
                      timeContent += ")";
                  }
              } else {
                  // Under an hour, only minutes are shown. For example, 45 gives "(45 <minute>)".
                  timeContent += "(" + minutes + " " + remainingMinutesText + ")";
              }
          }
          NumberPickerDialogBinding titleBinding = this.mViewBinding;
         if (titleBinding == null) {
             Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
         } else {
            TextView titleView = titleBinding.minText;
            StringBuilder builder = new StringBuilder();
            // The title is the base string followed directly by timeContent. timeContent starts
            // with a space when it is not empty.
            titleView.setText(builder.append(this.getString(R.string.asak_alarm_title)).append(timeContent).toString());
            NumberPickerDialogBinding pickerBinding = this.mViewBinding;
               if (pickerBinding == null) {
                   Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
               } else {
                  TextView turnOffButton = pickerBinding.tvTurnOff;
                  Intrinsics.checkNotNullExpressionValue(turnOffButton, "mViewBinding.tvTurnOff");
                  // Visibility follows whether the stored end time is still ahead of the current
                  // clock. It reads the clock again, so it can differ from the rounded value
                  // computed above.
                  ViewExtensions.setVisibleOrInvisible(turnOffButton, preferences.getSleepEndTime() > System.currentTimeMillis(), 4);
                  pickerBinding = this.mViewBinding;
                   if (pickerBinding == null) {
                       Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                   } else {
                      // The left picker allows 0 through 60 and starts at 1.
                      pickerBinding.leftPicker.setMaxValue(60);
                      pickerBinding = this.mViewBinding;
                      if (pickerBinding == null) {
                          Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                      } else {
                         pickerBinding.leftPicker.setMinValue(0);
                         pickerBinding = this.mViewBinding;
                            if (pickerBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                            } else {
                               pickerBinding.leftPicker.setValue(1);
                               pickerBinding = this.mViewBinding;
                               if (pickerBinding == null) {
                                   Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                               } else {
                                  // The right picker allows 0 through 23 and starts at 0.
                                  pickerBinding.rightPicker.setMaxValue(23);
                                  pickerBinding = this.mViewBinding;
                                  if (pickerBinding == null) {
                                      Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                                  } else {
                                     pickerBinding.rightPicker.setMinValue(0);
                                     pickerBinding = this.mViewBinding;
                                     if (pickerBinding == null) {
                                         Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                                     } else {
                                        pickerBinding.rightPicker.setValue(0);
                                        pickerBinding = this.mViewBinding;
                                        if (pickerBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                                        } else {
                                           TextView cancelView = pickerBinding.tvCancel;
                                           Intrinsics.checkNotNullExpressionValue(cancelView, "mViewBinding.tvCancel");
                                           // Cancel only closes the dialog and leaves the stored
                                           // timer untouched.
                                           ViewExtensions.setOnSafeClickListener(cancelView, new SleepCancelClickListener(this));
                                           NumberPickerDialogBinding saveBinding = this.mViewBinding;
                                           if (saveBinding == null) {
                                               Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                                           } else {
                                              TextView saveView = saveBinding.tvSave;
                                              Intrinsics.checkNotNullExpressionValue(saveView, "mViewBinding.tvSave");
                                              // The save button's handler receives this fragment
                                              // and, with it, access to its binding and pickers.
                                              ViewExtensions.setOnSafeClickListener(saveView, new SleepTimerConfirmListener(this));
                                           }
                                        }
                                     }
                                  }
                               }
                            }
                      }
                   }
               }
         }
      }
   }
}
