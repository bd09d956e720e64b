/*
 * Click handler for the turn-off button of SleepTimerDialog. It clears the stored sleep end time,
 * cancels the alarm when a context is available, posts an AlarmStateEvent with false on the
 * default EventBus, and dismisses the dialog, in that order.
 */
package app.sleeptimer;

import android.content.Context;
import android.view.View;

import app.events.AlarmStateEvent;
import history.HistoryMapper;

import com.aldano.music.mp3downloader.base.basemodules.sharepreference.PreferenceHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.EventBus;

public final class SleepTurnOffClickListener extends Lambda implements Function1 {
   public final SleepTimerDialog dialog;

   public SleepTurnOffClickListener(SleepTimerDialog dialog) {
      super(1);
      this.dialog = dialog;
   }

   @Override
   public Object invoke(Object view) {
      Intrinsics.checkNotNullParameter((View) view, "it");
      // An end time of 0 is never ahead of the current clock, so the next SleepTimerDialog hides
      // its turn-off button and shows no remaining time.
      PreferenceHelper.instance.setSleepEndTime(0L);
       Context context = this.dialog.getContext();
       // Context is null once the fragment is detached. Cancelling the alarm is then skipped, but
       // the event and the dismissal still run.
       if (context != null) {
           HistoryMapper.cancelAlarm(context);
       }
       // Posted after the preference is cleared, so a subscriber that reads the end time on
       // receipt already sees 0.
       EventBus.getDefault().post(new AlarmStateEvent(false));
      // Dismissal comes last, after the timer state has been reset and announced.
      this.dialog.dismissAllowingStateLoss();
      return Unit.INSTANCE;
   }
}
