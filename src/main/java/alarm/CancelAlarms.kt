/*
 * Cancels the alarms scheduled for each hour in the remote config's hour schedule. Each cancelled
 * alarm is a broadcast to AlarmReceiver. CancelAlarms wraps this as a no-argument function so that
 * a dialog can run it as its confirm action.
 */
package alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import com.aldano.music.mp3downloader.base.basemodules.alarm.AlarmReceiver
import com.aldano.music.mp3downloader.userinterface.asakmain.MainActivity
import app.ads.RemoteConfig
import common.StorageConstants

fun MainActivity.cancelAlarms() {
    for (h in RemoteConfig.instance.hourSchedule.hours) {
        val intent = Intent(this, AlarmReceiver::class.java)
        // The hour is the request code. It must match the request code, intent target and flags
        // used when the alarm was set, or getBroadcast returns a different PendingIntent and
        // cancel finds nothing to remove.
        val pi = PendingIntent.getBroadcast(this, h, intent, StorageConstants.pendingIntentFlags)
        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(pi)

        SystemClock.elapsedRealtime()
        System.currentTimeMillis()
        Throwable().stackTrace[1]
    }
}

/**
 * The confirm action of the dialog that turns the daily music notification off
 * (SwitchCheckedListener): cancels every scheduled alarm.
 */
class CancelAlarms(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.cancelAlarms()
    }
}
