/*
 * Click handler for the add-to-queue row of PlaylistOptionsDialog. When invoked with the clicked
 * view, it passes the dialog's current playlist to the dialog's action listener and then closes
 * the dialog.
 */
package app.sleeptimer;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import playlist.model.PlaylistUI;

public final class AddToQueueClickListener extends Lambda implements Function1 {
   public final PlaylistOptionsDialog dialog;

   public AddToQueueClickListener(PlaylistOptionsDialog dialog) {
      // Arity 1 for the Kotlin Lambda base, matching the single view argument of invoke.
      super(1);
      this.dialog = dialog;
   }

   @Override
   public Object invoke(Object view) {
      Intrinsics.checkNotNullParameter((View) view, "it");
      PlaylistOptionsDialog.PlaylistActionListener listener = this.dialog.mListener;
      if (listener != null) {
         PlaylistUI playlist = this.dialog.mPlaylist;
         // mPlaylist is assigned in onViewCreated before this handler is attached. If it is still
         // unset, this throws UninitializedPropertyAccessException rather than passing null on.
         if (playlist == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPlaylist");
         }

         listener.onAddToQueue(playlist);
      }

      // Runs whether or not a listener is set, so the sheet always closes after a tap.
      this.dialog.dismissAllowingStateLoss();
      return Unit.INSTANCE;
   }
}
