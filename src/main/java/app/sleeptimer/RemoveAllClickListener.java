/*
 * Click handler for the remove-all row of NowPlayingOptionsDialog. It invokes the dialog's
 * remove-all callback when one is set, and then dismisses the dialog.
 */
package app.sleeptimer;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RemoveAllClickListener extends Lambda implements Function1 {
   public final NowPlayingOptionsDialog dialog;

   public RemoveAllClickListener(NowPlayingOptionsDialog dialog) {
      super(1);
      this.dialog = dialog;
   }

   @Override
   public Object invoke(Object view) {
      Intrinsics.checkNotNullParameter((View) view, "it");
      // Looked up at click time from the dialog's field, so a late assignment is still seen.
      Function0<Unit> callback = this.dialog.removeAllCallback;
      if (callback != null) {
         callback.invoke();
      }

      // Always reached, so the sheet closes even if the owner set no callback.
      this.dialog.dismissAllowingStateLoss();
      return Unit.INSTANCE;
   }
}
