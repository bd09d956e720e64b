/*
 * Covers the sleep timer dialog, the daily notification alarms scheduled through HistoryMapper,
 * the drawer's notification switch and equalizer, and the notification that AlarmReceiver posts.
 * Alarms are found through ShadowAlarmManager by the explicit AlarmReceiver component in their
 * saved intent, and the sleep timer's alarm is told apart by its EXTRA_ALARM value. Firing an
 * alarm sends its broadcast, and idling the main looper then runs the receiver's work on the main
 * thread. History is read and written through the DAO's suspend functions, which are called from
 * Java with runBlocking and the continuation that the block receives.
 */
package com.aldano.music.mp3downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.aldano.music.mp3downloader.base.basemodules.alarm.AlarmReceiver;
import com.aldano.music.mp3downloader.base.basemodules.service.exoplayer.media.MusicService;
import com.aldano.music.mp3downloader.userinterface.asakmain.MainActivity;
import com.aldano.music.mp3downloader.userinterface.asaknotifi.NotificationActivity;

import app.ads.RemoteConfig;
import app.sleeptimer.SleepTimerDialog;
import app.ui.binding.ActivityMainBinding;
import history.HistoryMapper;
import app.data.entity.HistorySong;
import com.aldano.music.mp3downloader.base.basemodules.appdatabase.AppProvider;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import androidx.core.view.GravityCompat;

import java.util.ArrayList;
import java.util.List;

/** The sleep timer, the daily music alarms and the notification the alarm posts. */
@RunWith(RobolectricTestRunner.class)
public class TimerAlarmTest {

    @Before
    public void freshEventBus() {
        // A new bus for every test, so subscribers from screens built in earlier tests receive
        // nothing.
        TestSupport.freshEventBus();
    }

    private static MainActivity openMain() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the main screen is built, so it finds audio access already held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static ShadowAlarmManager alarms() {
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    /** The scheduled alarms whose broadcast goes to AlarmReceiver. */
    private static List<ScheduledAlarm> receiverAlarms() {
        List<ScheduledAlarm> found = new ArrayList<>();
        for (ScheduledAlarm alarm : alarms().getScheduledAlarms()) {
            // The alarm's PendingIntent keeps the intent it was created with; alarms whose intent
            // has no explicit component are skipped.
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            if (intent.getComponent() != null
                    && AlarmReceiver.class.getName().equals(intent.getComponent().getClassName())) {
                found.add(alarm);
            }
        }
        return found;
    }

    private static ScheduledAlarm sleepTimerAlarm() {
        for (ScheduledAlarm alarm : receiverAlarms()) {
            // The default of -1 keeps alarms without the extra from matching.
            if (shadowOf(alarm.operation).getSavedIntent().getIntExtra("EXTRA_ALARM", -1) == 5) {
                return alarm;
            }
        }
        // Null when no such alarm is scheduled, which is what the turn-off test asserts.
        return null;
    }

    /** The sleep timer's dialog, as the screens open it. */
    private static SleepTimerDialog timerDialog(MainActivity main) {
        SleepTimerDialog dialog = new SleepTimerDialog();
        // Shown under the same tag, "SetAlarm", that the screens use.
        dialog.show(main.getSupportFragmentManager(), "SetAlarm");
        // Idling runs the pending fragment transaction, so the dialog's views exist before the
        // test touches them.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void aTimerOfNinetyMinutesIsScheduledThenAndFiringItPausesPlayback() {
        MusicService service = TestSupport.bindMusicService();
        MainActivity main = openMain();

        SleepTimerDialog dialog = timerDialog(main);
        dialog.mViewBinding.rightPicker.setValue(1);
        // The assertion below reads these values as one hour and 30 minutes, 90 minutes in all.
        dialog.mViewBinding.leftPicker.setValue(30);
        // The click's time lies between before and after, so the trigger must fall within 90 min
        // (5,400,000 ms) after that window.
        long before = System.currentTimeMillis();
        dialog.mViewBinding.tvSave.performClick();
        long after = System.currentTimeMillis();
        shadowOf(Looper.getMainLooper()).idle();

        ScheduledAlarm alarm = sleepTimerAlarm();
        assertNotNull("the sleep timer is scheduled", alarm);
        long ninety = 90 * 60_000L;
        assertTrue("trigger " + alarm.triggerAtTime + " not 90 min after " + before,
                alarm.triggerAtTime >= before + ninety && alarm.triggerAtTime <= after + ninety);

        // Only the play-when-ready flag is set; no media is loaded.
        service.player.setPlayWhenReady(true);
        assertTrue(service.player.getPlayWhenReady());
        // fireAlarm sends the alarm's broadcast; the idle that follows lets the receiver's posted
        // work run.
        alarms().fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("playback is paused when the timer fires", service.player.getPlayWhenReady());
    }

    private static int historySize() throws InterruptedException {
        // Calls the suspend DAO method from Java by passing it the block's continuation; at most
        // 100 rows are read, so a larger history reads as 100.
        List<HistorySong> rows = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                AppProvider.Companion.requireInstance().getDao().getHistory(100, cont));
        return rows.size();
    }

    /** The timer's turn-off cancels its alarm and leaves the listening history as it was. */
    @Test
    public void theTimersTurnOffCancelsItsAlarmAndLeavesTheHistory() throws InterruptedException {
        TestSupport.bindMusicService();
        MainActivity main = openMain();
        // One history row makes the history non-empty before the timer runs.
        HistorySong played = new HistorySong("h1", 0, "Adagio", "", "Abe", "/m/1.mp3", "", false, 1000, 0, 100L);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                AppProvider.Companion.requireInstance().getDao().insertHistory(played, cont));
        SleepTimerDialog dialog = timerDialog(main);
        // Saved with the pickers' starting values.
        dialog.mViewBinding.tvSave.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(sleepTimerAlarm());
        int history = historySize();
        assertTrue(history > 0);

        // A second dialog is opened, as a user would reopen it, and the timer is turned off from
        // there.
        timerDialog(main).mViewBinding.tvTurnOff.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(sleepTimerAlarm());
        // An unchanged count shows the turn-off deleted no history rows.
        assertEquals(history, historySize());
    }

    @Test
    public void turningTheDrawerSwitchOffCancelsTheDailyAlarms() {
        TestSupport.bindMusicService();
        MainActivity main = openMain();
        // Scheduled directly, one alarm per hour in the remote config's schedule, as the next
        // assertion checks.
        HistoryMapper.scheduleDailyNotification(main);
        int hours = RemoteConfig.instance.hourSchedule.hours.size();
        assertTrue(hours > 0);
        assertEquals(hours, receiverAlarms().size());

        ActivityMainBinding binding = (ActivityMainBinding) main.getMViewBinding();
        assertTrue("the switch starts on", binding.switchNotification.isChecked());
        // Unchecking does not cancel at once; it opens a confirm dialog that is found after the
        // idle.
        binding.switchNotification.setChecked(false);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull("a confirm dialog asks first", confirm);
        confirm.findViewById(R.id.tvOk).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // After confirmation every AlarmReceiver alarm is gone, the sleep timer's included if one
        // was set.
        assertEquals(0, receiverAlarms().size());
        assertFalse(binding.switchNotification.isChecked());
    }

    /** The drawer's equalizer, with no player's audio session, says so and opens nothing. */
    @Test
    public void theDrawersEqualizerWithNoAudioSessionSaysSoAndOpensNothing() {
        TestSupport.bindMusicService();
        MainActivity main = openMain();
        // Cleared after the service is bound and the screen opened, so the click sees no audio
        // session.
        MusicService.audioSessionId = null;
        ActivityMainBinding binding = (ActivityMainBinding) main.getMViewBinding();
        // Opened without animation, so the drawer is open at once.
        binding.drawerLayout.openDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idle();
        binding.lnEqualizer.performClick();
        // The drawer's closing slide ends, as the next frames end it.
        binding.drawerLayout.closeDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getString(R.string.asak_no_audio_id), ShadowToast.getTextOfLatestToast());
        // No equalizer screen was started.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void theDailyAlarmPostsANotificationThatOpensTheNotificationScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // Scheduled from the application context, with no screen open.
        HistoryMapper.scheduleDailyNotification(app);
        ScheduledAlarm daily = receiverAlarms().get(0);
        alarms().fireAlarm(daily);
        // The receiver's work is posted to the main looper, so one idle is enough here, unlike the
        // direct call below.
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertNotNull("the notification opens a screen", notification.contentIntent);
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertTrue(shadowOf(notification.contentIntent).isActivityIntent());
        assertEquals(NotificationActivity.class.getName(), open.getComponent().getClassName());
        // resolveActivity gives null for an activity the manifest does not declare.
        assertNotNull("the screen is declared", app.getPackageManager().resolveActivity(open, 0));
    }

    @Test
    public void withTopMusicCachedTheNotificationOpensTheMainScreenOnTopMusic() {
        Application app = RuntimeEnvironment.getApplication();
        music.MediaItemList top = new music.MediaItemList();
        top.add(new music.MediaItemResult("id1", "Top song", "Top body", ""));
        // The top-music list is cached under KEY_MUSIC_TOP before the receiver runs.
        preferences.AppPreferences.instance.put("KEY_MUSIC_TOP", top);

        // The receiver is called directly, with no alarm; its notification appears later, so the
        // test polls for it.
        new AlarmReceiver().onReceive(app, new Intent(app, AlarmReceiver.class));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        TestSupport.waitFor(() -> !shadowOf(manager).getAllNotifications().isEmpty());

        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // The title comes from the cached item's title.
        assertEquals("Top song", shadowOf(notification).getContentTitle().toString());
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertTrue(shadowOf(notification.contentIntent).isActivityIntent());
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("STATUS_TOP_MUSIC", open.getStringExtra("extra_status"));
        assertNotNull("the screen is declared", app.getPackageManager().resolveActivity(open, 0));
    }
}
