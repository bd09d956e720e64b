/*
 * Click handler for the cancel button of SleepTimerDialog. It only closes the dialog and changes
 * no timer state.
 */
package app.sleeptimer;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SleepCancelClickListener extends Lambda implements Function1 {
   public final SleepTimerDialog dialog;

   public SleepCancelClickListener(SleepTimerDialog dialog) {
      super(1);
      this.dialog = dialog;
   }

   @Override
   public Object invoke(Object view) {
      Intrinsics.checkNotNullParameter((View) view, "it");
      // Nothing is saved, so the stored end time and any scheduled alarm are left as they were.
      this.dialog.dismissAllowingStateLoss();
      return Unit.INSTANCE;
   }
}
