/*
 * Handles the confirm tap of the sleep-timer dialog. A positive picker total saves the target
 * time, posts an enabled AlarmStateEvent and schedules an alarm-clock broadcast to AlarmReceiver.
 * A zero total clears the saved time, posts a disabled event and cancels through HistoryMapper.
 * The dialog is dismissed in both cases.
 */
package app.sleeptimer

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.app.AlarmManagerCompat
import com.aldano.music.mp3downloader.base.basemodules.alarm.AlarmReceiver
import com.aldano.music.mp3downloader.base.basemodules.sharepreference.PreferenceHelper
import common.StorageConstants
import app.events.AlarmStateEvent
import history.HistoryMapper
import kotlin.jvm.functions.Function1
import org.greenrobot.eventbus.EventBus
import util.formatTime
import java.util.Calendar

class SleepTimerConfirmListener(private val dialog: SleepTimerDialog) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // The right picker counts sixty each and the left picker one each. The sum is added to the
        // clock as minutes, so right 1 and left 30 gives 90 minutes.
        val currentSeconds = 60 * dialog.mViewBinding.rightPicker.value + dialog.mViewBinding.leftPicker.value
        if (currentSeconds > 0) {
            val calendar = Calendar.getInstance().apply {
                add(Calendar.MINUTE, currentSeconds)
            }
            PreferenceHelper.instance.setAlarmSleepTimer(calendar.timeInMillis)
            EventBus.getDefault().post(AlarmStateEvent(true))
            // Without a context nothing is scheduled, but the preference and event above are
            // already set.
            dialog.context?.let { context ->
                val alarm = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                val intent = Intent(context, AlarmReceiver::class.java).apply {
                    putExtra("EXTRA_ALARM",
                        5)
                }
                val pendingIntent = PendingIntent.getBroadcast(context,
                    5, intent, StorageConstants.pendingIntentFlags)
                // The same pending intent is passed as both the alarm's show intent and the
                // operation it fires.
                AlarmManagerCompat.setAlarmClock(alarm,
                    calendar.timeInMillis,
                    pendingIntent,
                    pendingIntent)

                val dateString = calendar.formatTime("yyyy-MM-dd HH:mm:ss")
                val logMsg = "targetMS " + dateString
                // caller frame, not used further
                val element = Throwable().stackTrace[1]
            }

        }else{
            PreferenceHelper.instance.setAlarmSleepTimer(0)
            EventBus.getDefault().post(AlarmStateEvent(false))
            dialog.context?.let { context ->
                HistoryMapper.cancelAlarm(context)
            }

        }
        // Dismissing with state loss allowed lets the dialog close even after its state has been
        // saved.
        dialog.dismissAllowingStateLoss()
    }

}
