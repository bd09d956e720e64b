/*
 * Drives device-song playback end to end in the real MusicService under Robolectric, from the
 * device list, the main screen's mini player and the Now Playing screen. Each run writes silent
 * WAV files, lists them in a faked MediaStore, gives the app an in-memory Room database and binds
 * the service. The steps then click views or call adapter callbacks and read the player's queue,
 * the media session or the view model until the expected state appears. Waits that must not let a
 * song end use waitFor, and waits that need playback to move on use TestSupport.play. The relay
 * shadows keep static state, so it is cleared before every run.
 */
package com.aldano.music.mp3downloader;

import static com.aldano.music.mp3downloader.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import com.google.android.exoplayer2.MediaItem;

import androidx.room.Room;

import com.aldano.music.mp3downloader.base.basemodules.appdatabase.AppProvider;
import com.aldano.music.mp3downloader.base.basemodules.service.exoplayer.media.MusicService;
import com.aldano.music.mp3downloader.userinterface.asakmain.MainActivity;
import com.aldano.music.mp3downloader.userinterface.displaydevicelist.DeviceActivity;
import favorites.FavoritesFragment;

import model.Song;
import service.MusicServiceConnection;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.aldano.music.mp3downloader.base.basemodules.sharepreference.PreferenceHelper;
import com.aldano.music.mp3downloader.userinterface.asaknowplaying.NowPlayingActivity;
import com.google.android.exoplayer2.Player;
import java.time.Duration;
import nowplaying.list.NowPlayingAdapter;
import preferences.AppPreferences;
import org.robolectric.annotation.Config;
import static org.junit.Assert.assertFalse;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import alarm.SwipeDragCallback;
import androidx.recyclerview.widget.ItemTouchHelper;
import app.nowplaying.LoadRecommendSongContinuation;
import app.resource.Resource;
import app.util.CoroutineLauncher;
import com.aldano.music.mp3downloader.userinterface.asaknowplaying.NowPlayingActivityViewModel;
import util.FileNameUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Playback of device songs (short audio files the test writes) in the real MusicService. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {TestSupport.SessionRelay.class, TestSupport.ControllerRelay.class, TestSupport.ControlsRelay.class})
public class PlaybackTest {

    /** 45 seconds of audio, which the player buffers whole (its buffer holds 50 s). */
    private static final int SECONDS_45 = 360_000;

    // Set in setUp as the app's AppProvider instance and closed in close, so every run starts from
    // empty in-memory tables.
    private AppProvider db;
    private MusicService service;
    // One row per device song in the order TestSupport.mediaStore takes it: media id, artist,
    // title, file path and name, then a duration of 100 that a queue row shows formatted, then the
    // remaining fields.
    private Object[][] songs;

    /** A silent WAV file on disk: 8000 samples a second. */
    private static File wav(File dir, String name, int samples) throws IOException {
        // An existing file of the same name is overwritten, which is how the auto-play checks
        // shorten 3.wav after setUp has written it.
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(TestSupport.wav(samples));
        }
        return file;
    }

    @Before
    public void setUp() throws IOException {
        // The event bus and the relay fields are static, so without this reset one run's
        // subscribers, controllers or session callback would reach the next.
        TestSupport.freshEventBus();
        TestSupport.SessionRelay.controllers.clear();
        TestSupport.SessionRelay.metadata = null;
        TestSupport.SessionRelay.callback = null;
        // Animations off, as the device's developer option turns them off: the endless turn of the
        // Now Playing cover would otherwise move the clock on with every frame, and the songs with it.
        android.animation.ValueAnimator.setDurationScale(0f);
        Application app = RuntimeEnvironment.getApplication();
        // Main-thread queries are allowed because the steps run on Robolectric's main looper and
        // read the database there.
        db = Room.inMemoryDatabaseBuilder(app, AppProvider.class).allowMainThreadQueries().build();
        AppProvider.Companion.setInstance(db);
        // Without this permission the device list would have no songs to read, and openDevice
        // would wait for three rows that never arrive.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        // The service is bound before any screen opens, so the screens' connection finds it
        // already running.
        service = TestSupport.bindMusicService();
        File dir = app.getFilesDir();
        // At 8000 samples a second, SECONDS_45 samples make 45 seconds of audio for each song.
        songs = new Object[][]{
                {"1", "Abe", "Adagio", wav(dir, "1.wav", SECONDS_45).getPath(), "1.wav", 100L, "", 10L, "Apple"},
                {"2", "Abe", "Bolero", wav(dir, "2.wav", SECONDS_45).getPath(), "2.wav", 100L, "", 10L, "Apple"},
                {"3", "Zed", "Canon", wav(dir, "3.wav", SECONDS_45).getPath(), "3.wav", 100L, "", 20L, "Zebra"},
        };
        // A fresh mutable list is passed so that the rows do not depend on the fixed size of the
        // list Arrays.asList returns.
        TestSupport.mediaStore(new ArrayList<>(java.util.Arrays.asList(songs)));
    }

    @After
    public void close() {
        // One test's service and connection end with it, as the app's end with its process.
        service.onDestroy();
        // The connection is kept in a static field, and clearing it makes the next run connect to
        // its own service, not to the destroyed one.
        MusicServiceConnection.instance = null;
        db.close();
    }

    private static String fileName(MediaItem item) {
        // A null item gives null, so callers compare with the literal on the left and a missing
        // item reads as not matching.
        return item == null ? null : new File(item.localConfiguration.uri.getPath()).getName();
    }

    /** The file name of the player's current item. */
    private String playing() {
        return fileName(service.player.getCurrentMediaItem());
    }

    /** The file name of the item the player plays after the current one. */
    private String playsNext() {
        // ExoPlayer returns a negative index when nothing follows, for example at the last item
        // with repeat off, and that case maps to null.
        int next = service.player.getNextMediaItemIndex();
        return next < 0 ? null : fileName(service.player.getMediaItemAt(next));
    }

    private DeviceActivity openDevice() {
        DeviceActivity device = Robolectric.buildActivity(DeviceActivity.class).setup().get();
        // Three rows means all three MediaStore songs are listed; tapping earlier could miss the
        // song sought.
        waitFor(() -> device.getAdapter().getItemCount() == 3);
        return device;
    }

    private void tap(DeviceActivity device, String mediaId) {
        // Every item is cast to Song, so the list must hold only songs; the loop has no break, so
        // each row whose media id matches gets the click.
        for (int i = 0; i < device.getAdapter().items.size(); i++) {
            Song song = (Song) device.getAdapter().items.get(i);
            if (song.getMediaId().equals(mediaId)) {
                device.getAdapter().getOnSongClick().invoke(i, song);
            }
        }
    }

    /**
     * Plays the three device songs with Play All, pauses with the mini player while the first
     * plays, and opens Now Playing. The simulated audio output plays far faster than the clock
     * moves, so the steps that must not let songs end wait without moving the clock.
     */
    private NowPlayingActivity playAllPaused() {
        DeviceActivity device = openDevice();
        device.findViewById(R.id.tvPlayAll).performClick();
        // All four conditions are awaited together: three queued items, the first one current,
        // playing, and the mini player showing its title, so the pause click below acts on a
        // loaded song.
        waitFor(() -> service.player.getMediaItemCount() == 3 && "1.wav".equals(playing())
                && service.player.getPlayWhenReady() && "Adagio".equals(device.miniPlayerView.getCurrentSong().getTitle()));
        device.miniPlayerView.findViewById(R.id.ivPlayOrPause).performClick();
        // waitFor, not play, is used here so the clock stays put and the paused first song cannot
        // end before Now Playing opens.
        waitFor(() -> !service.player.getPlayWhenReady());
        NowPlayingActivity now = Robolectric.buildActivity(NowPlayingActivity.class).setup().get();
        TextView title = now.findViewById(R.id.tvTitle);
        waitFor(() -> "Adagio".equals(title.getText().toString()));
        return now;
    }

    /** A song tapped on the Songs tab plays, and the mini player shows in the window. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theMainScreensMiniPlayerLiesInTheWindowPausesAndOpensNowPlaying() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FavoritesFragment songs = TestSupport.shown(main, FavoritesFragment.class);
        waitFor(() -> songs.getAdapter().items.size() >= 3);
        Object first = songs.getAdapter().items.get(0);
        songs.getAdapter().onItemClick.invoke(0, (Song) first);
        View bar = main.miniPlayerView.viewBinding.getRoot();
        // TestSupport.play is needed here because the bar only gains a height once layout runs
        // with the song playing.
        TestSupport.play(() -> service.player.getPlayWhenReady() && bar.isShown() && bar.getHeight() > 0);

        int[] at = new int[2];
        bar.getLocationInWindow(at);
        int window = main.getWindow().getDecorView().getHeight();
        // The bar must lie fully inside the decor view, its top at or below zero and its bottom at
        // or above the window height; with the qualifier above the window is 640dp tall at xhdpi.
        assertTrue("bar at " + at[1] + ".." + (at[1] + bar.getHeight()) + " in " + window,
                at[1] >= 0 && at[1] + bar.getHeight() <= window);

        bar.findViewById(R.id.ivPlayOrPause).performClick();
        waitFor(() -> !service.player.getPlayWhenReady());
        // Clicking the bar itself should start Now Playing, which the shadow records as the next
        // started activity rather than running it.
        bar.performClick();
        assertEquals(NowPlayingActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tappingADeviceSongPlaysItInTheService() {
        DeviceActivity device = openDevice();
        tap(device, "3");
        // A controller on the service's own session token reads what any outside controller would
        // see.
        MediaControllerCompat session = new MediaControllerCompat(device, service.getSessionToken());
        // The states the session reports, kept: the simulated output plays as fast as it is fed, so
        // the song may have ended by the time a step reads the state.
        List<Integer> states = new ArrayList<>();
        session.registerCallback(new MediaControllerCompat.Callback() {
            @Override
            public void onPlaybackStateChanged(PlaybackStateCompat state) {
                // Every reported state is kept, so a short STATE_PLAYING is still seen even if the
                // song has moved on to paused or ended by the time the wait checks.
                states.add(state.getState());
            }
        });
        TestSupport.play(() -> "3.wav".equals(playing()) && states.contains(PlaybackStateCompat.STATE_PLAYING)
                && session.getMetadata() != null);
        assertEquals("Canon", session.getMetadata().getString(MediaMetadataCompat.METADATA_KEY_TITLE));
        // The display subtitle carries the artist column, Zed for the third song.
        assertEquals("Zed", session.getMetadata().getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE));
    }

    @Test
    public void pauseNextAndPreviousMoveThroughTheQueue() {
        // playAllPaused leaves 1.wav current and paused, so next, next and previous walk 1 to 2 to
        // 3 and back to 2 without playback moving the queue.
        View controls = playAllPaused().findViewById(R.id.playerView);
        assertEquals("1.wav", playing());
        controls.findViewById(R.id.ivNext).performClick();
        waitFor(() -> "2.wav".equals(playing()));
        controls.findViewById(R.id.ivNext).performClick();
        waitFor(() -> "3.wav".equals(playing()));
        controls.findViewById(R.id.ivPrevious).performClick();
        waitFor(() -> "2.wav".equals(playing()));
        // Skipping keeps the paused state; next and previous do not start playback.
        assertFalse(service.player.getPlayWhenReady());

        // Play goes on from there: the simulated output plays fast, so it may be on the next song.
        controls.findViewById(R.id.ivPlayOrPause).performClick();
        waitFor(() -> service.player.getPlayWhenReady());
        // The message is the current file name, so a failure shows which song was playing.
        assertTrue(playing(), !"1.wav".equals(playing()));
    }

    private static int position(NowPlayingAdapter queue, String mediaId) {
        for (int i = 0; i < queue.items.size(); i++) {
            // Rows that are not songs are skipped, and -1 means the id is not listed.
            if (queue.items.get(i) instanceof Song && ((Song) queue.items.get(i)).getMediaId().equals(mediaId)) {
                return i;
            }
        }
        return -1;
    }

    /** Now Playing's queue, once it lists the third song. */
    private static NowPlayingAdapter queue(NowPlayingActivity now) {
        NowPlayingAdapter queue = (NowPlayingAdapter) ((RecyclerView) now.findViewById(R.id.rcvNowPlaying)).getAdapter();
        // play is used because the queue rows are filled while the clock moves, and the third song
        // is the last one to be listed.
        TestSupport.play(() -> position(queue, "3") >= 0);
        return queue;
    }

    @Test
    public void reorderingAndRemovingInTheQueueChangeWhatPlaysNext() {
        NowPlayingAdapter queue = queue(playAllPaused());
        // With 1.wav current and queue order 1, 2, 3, the next item starts as 2.wav.
        assertEquals("2.wav", playsNext());

        // A drag of the last row one place up, as the touch helper reports it.
        int from = position(queue, "3");
        int to = position(queue, "2");
        // onMove and then onMoved are called in the order the touch helper reports a drag; the
        // player should see the song 3 item placed before song 2, so 3.wav plays next.
        queue.onMove(from, to);
        queue.onMoved(from, to);
        waitFor(() -> "3.wav".equals(playsNext()));

        // A swipe of that row.
        queue.onSwiped(position(queue, "3"));
        // Swiping song 3 away leaves two items, 1.wav still current and 2.wav next again.
        waitFor(() -> "2.wav".equals(playsNext()) && service.player.getMediaItemCount() == 2);
        assertEquals("1.wav", playing());
    }

    @Test
    public void theQueueEndingWithAutoPlayOffStops() throws IOException {
        // 2000 samples at 8000 a second is a quarter of a second, so song 3 ends almost at once.
        wav(RuntimeEnvironment.getApplication().getFilesDir(), "3.wav", 2000);
        assertFalse(PreferenceHelper.instance.isRepeatOn());
        tap(openDevice(), "3");
        TestSupport.play(() -> "3.wav".equals(playing()) && service.player.getPlaybackState() == Player.STATE_ENDED);
        // A further second lets any follow-up on the ended state run before the queue is checked,
        // so a song added late would still be caught.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, service.player.getMediaItemCount());
        assertFalse(service.player.isPlaying());
    }

    /** With no network too, a device song goes on with the device's songs. */
    @Test
    public void theQueueEndingWithAutoPlayOnAndNoNetworkGoesOnWithADeviceSongNotQueued() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // A null active network makes the app see no connection, so only device songs can follow.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        wav(app.getFilesDir(), "3.wav", 2000);
        // As the queue's auto-play switch stores it.
        AppPreferences.instance.putBoolean("key_auto_play", true);
        tap(openDevice(), "3");
        TestSupport.play(() -> "1.wav".equals(playing()) && service.player.getPlayWhenReady());
        // Song 3 ended and 1.wav, a device song that was not queued, was added after it, giving
        // two items.
        assertEquals(2, service.player.getMediaItemCount());
    }

    /**
     * Each queue row shows its song's title and duration, and Now Playing's shuffle and
     * repeat buttons switch their own modes.
     */
    @Test
    public void nowPlayingsRowsShowTitleAndDurationAndItsShuffleAndRepeatButtonsSwitchTheirModes() {
        NowPlayingActivity now = playAllPaused();
        RecyclerView list = now.findViewById(R.id.rcvNowPlaying);
        NowPlayingAdapter queue = queue(now);
        // The row for song 3 is laid out so its title and duration views are bound before they are
        // read.
        View row = TestSupport.laidOut(list, position(queue, "3")).itemView;
        assertEquals("Canon", ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
        // The duration column of 100 is formatted with the app's own FileNameUtils, so the text
        // compares whatever format it uses.
        assertEquals(FileNameUtils.formatDuration(100L), ((TextView) row.findViewById(R.id.tvDuration)).getText().toString());

        View controls = now.findViewById(R.id.playerView);
        assertFalse(PreferenceHelper.instance.isShuffleEnabled());
        controls.findViewById(R.id.ivShuffle).performClick();
        // The shuffle click changes the stored preference at once, with no wait.
        assertTrue(PreferenceHelper.instance.isShuffleEnabled());
        assertEquals(PreferenceHelper.RepeatMode.REPEAT_NONE, PreferenceHelper.instance.getRepeatMode());
        controls.findViewById(R.id.ivRepeat).performClick();
        assertEquals(PreferenceHelper.RepeatMode.REPEAT_ALL, PreferenceHelper.instance.getRepeatMode());
        // Repeat is switched on its own: after the repeat click, shuffle is still on.
        assertTrue(PreferenceHelper.instance.isShuffleEnabled());
    }

    /** A swipe let go after a finished drag reports no second move to the queue. */
    @Test
    public void aSwipeLetGoAfterADragMovesNothing() {
        NowPlayingActivity now = playAllPaused();
        RecyclerView list = now.findViewById(R.id.rcvNowPlaying);
        NowPlayingAdapter queue = queue(now);
        List<String> moves = new ArrayList<>();
        // The original callback is kept so that the wrapper below records each move and still
        // passes it on, and the player's queue still changes.
        kotlin.jvm.functions.Function3<? super Integer, ? super Integer, ? super ArrayList<Song>, kotlin.Unit> move = queue.onSongMoved;
        queue.onSongMoved = (from, to, songs) -> {
            moves.add(from + ">" + to);
            return move.invoke(from, to, songs);
        };

        // The last row dragged one place up, as the touch helper reports it.
        SwipeDragCallback touch = new SwipeDragCallback(queue);
        int from = position(queue, "3");
        int to = position(queue, "2");
        RecyclerView.ViewHolder dragged = TestSupport.laidOut(list, from);
        touch.onSelectedChanged(dragged, ItemTouchHelper.ACTION_STATE_DRAG);
        touch.onMove(list, dragged, TestSupport.laidOut(list, to));
        // clearView ends the drag, which is when the single move from the last row to one place up
        // is reported.
        touch.clearView(list, TestSupport.laidOut(list, to));
        waitFor(() -> "3.wav".equals(playsNext()));

        // The first row swiped, and let go before it goes.
        RecyclerView.ViewHolder swiped = TestSupport.laidOut(list, position(queue, "1"));
        touch.onSelectedChanged(swiped, ItemTouchHelper.ACTION_STATE_SWIPE);
        // A swipe let go right after being selected should report nothing, so the list of moves
        // holds only the drag.
        touch.clearView(list, swiped);
        assertEquals(List.of(from + ">" + to), moves);
    }

    /** A later load of the recommendations leaves the list posted before it as it was. */
    @Test
    public void aSecondRecommendationLoadLeavesTheFirstPostedListAsItWas() {
        tap(openDevice(), "3");
        TestSupport.play(() -> "3.wav".equals(playing()));
        NowPlayingActivity now = Robolectric.buildActivity(NowPlayingActivity.class).setup().get();
        NowPlayingActivityViewModel vm = now.getViewModel();
        // The two recommendations are the device songs that are not playing, songs 1 and 2, while
        // song 3 plays.
        waitFor(() -> vm.allSongsPublic.getValue() != null && vm.allSongsPublic.getValue().data != null
                && vm.allSongsPublic.getValue().data.size() == 2);
        Resource<List<Song>> first = vm.allSongsPublic.getValue();
        // The titles are copied now, so the final check compares against the first list as it was
        // posted, not as it may have become.
        List<String> shown = titles(first.data);

        // One recommended song joins the queue, and the recommendations load again.
        vm.addSongToQueue(first.data.get(0));
        // One queued song added to the playing one gives two items.
        waitFor(() -> service.player.getMediaItemCount() == 2);
        // The load runs again for song 3 through the coroutine continuation, outside the view
        // model's own trigger.
        CoroutineLauncher.launch(new LoadRecommendSongContinuation(false, vm, "3", null));
        // The wait ends on a new Resource object, so a result posted as the same object would not
        // count as a second load.
        waitFor(() -> vm.allSongsPublic.getValue() != first);
        // The newly queued song is gone from the second list, leaving one recommendation, while
        // the first list keeps both titles.
        assertEquals(1, vm.allSongsPublic.getValue().data.size());
        assertEquals(shown, titles(first.data));
    }

    private static List<String> titles(List<Song> songs) {
        List<String> titles = new ArrayList<>();
        for (Song song : songs) {
            titles.add(song.getTitle());
        }
        return titles;
    }
}
