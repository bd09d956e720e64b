/*
 * Handles clicks for three kinds of views, choosing the behaviour by the action code. Codes 0 and
 * 1 close a dialog and then run a callback, and code 0 first records in preferences that the user
 * has rated. Any other code is a list-item click, which passes the data model to the holder's
 * callback if one is set. Both target and argument are untyped and are cast in onClick according
 * to action, so the constructor used must match the code.
 */
package app.sleeptimer;

import android.app.Dialog;
import android.view.View;

import com.aldano.music.mp3downloader.base.basemodules.sharepreference.PreferenceHelper;

import app.data.DataModel;
import search.ListItemHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class ActionClickListener implements View.OnClickListener {
   // 0: rate button of a dialog, 1: cancel button of a dialog, 2: list item click.
   public final int action;
   /**
    * Holds a Dialog for codes 0 and 1 and a ListItemHolder for any other code; a mismatch fails
    * with ClassCastException on the first click.
    */
   public final Object target;
   public final Object argument;

   /**
    * Pass only 0 or 1 here. Any other value takes the list-item branch, which would cast the
    * Dialog to ListItemHolder.
    */
   public ActionClickListener(Dialog dialog, Function0 callback, int action) {
      this.action = action;
      this.target = dialog;
      this.argument = callback;
   }

   public ActionClickListener(ListItemHolder holder, DataModel data) {
      this.action = 2;
      this.target = holder;
      this.argument = data;
   }

   public final void onClick(View it) {
      switch (action) {
         case 0: {
            Dialog dialog = (Dialog)this.target;
            Function0 onRate = (Function0)this.argument;
            Intrinsics.checkNotNullParameter(dialog, (String)"$dialog");
            Intrinsics.checkNotNullParameter(onRate, (String)"$onRate");
            // The rated flag is stored before the callback runs, so onRate already sees it set.
            PreferenceHelper.instance.setRated(true);
            dialog.cancel();
            dialog.dismiss();
            onRate.invoke();
            break;
         }
         case 1: {
            Dialog dialog = (Dialog)this.target;
            Function0 onCancel = (Function0)this.argument;
            Intrinsics.checkNotNullParameter(dialog, (String)"$dialog");
            Intrinsics.checkNotNullParameter(onCancel, (String)"$onCancel");
            dialog.cancel();
            dialog.dismiss();
            onCancel.invoke();
            break;
         }
         // Reached by action 2 and by any value other than 0 and 1.
         default: {
            ListItemHolder holder = (ListItemHolder)this.target;
            DataModel data = (DataModel)this.argument;
            int value = ListItemHolder.Companion.value;
            Intrinsics.checkNotNullParameter(holder, (String)"this$0");
            Intrinsics.checkNotNullParameter(data, (String)"$data");
            Function1 callback = holder.callback;
            // If the holder has no callback, the click does nothing.
            if (callback != null) {
               callback.invoke(data);
            }
         }
      }
   }
}
