/*
 * Runs the device-song, album and history screens over a fake MediaStore of three songs and a
 * fresh in-memory database. setUp resets the event bus, installs the database as the AppProvider
 * instance, grants audio access, binds the music service and loads SONGS. Screens fill their lists
 * after setup, so tests poll adapters with waitFor. Queue and history rows the screens write are
 * read back through the blocking run helper. The album helpers open the tab at index 3 and pick
 * album 10 by id.
 */
package com.aldano.music.mp3downloader;

import static com.aldano.music.mp3downloader.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.aldano.music.mp3downloader.base.basemodules.appdatabase.AppProvider;
import com.aldano.music.mp3downloader.userinterface.asakhistory.HistoryActivity;
import com.aldano.music.mp3downloader.userinterface.asakmain.MainActivity;
import com.aldano.music.mp3downloader.userinterface.displaydevicelist.DeviceActivity;

import album.Album;
import album.ShuffleAlbumTask;
import android.content.Intent;
import android.widget.TextView;
import app.resource.Resource;
import app.resource.ResourceState;
import com.aldano.music.mp3downloader.userinterface.asakdetailalbum.DetailAlbumActivity;
import org.robolectric.android.controller.ActivityController;
import favorites.FavoritesFragment;
import album.AlbumFragment;
import album.AlbumOptionDialog;
import app.data.entity.NowPlaying;
import app.data.entity.HistorySong;
import androidx.viewpager2.widget.ViewPager2;
import model.Song;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Device songs, albums and history screens over songs the test puts into MediaStore. */
@RunWith(RobolectricTestRunner.class)
public class DeviceAlbumHistoryTest {

    /**
     * Album 10, Apple, holds songs 1 and 2 by Abe; album 20, Zebra, holds song 3 by Zed. The
     * assertions below count on these ids and titles.
     */
    private static final Object[][] SONGS = {
            {"1", "Abe", "Adagio", "/m/1.mp3", "1.mp3", 1000L, "", 10L, "Apple"},
            {"2", "Abe", "Bolero", "/m/2.mp3", "2.mp3", 1000L, "", 10L, "Apple"},
            {"3", "Zed", "Canon", "/m/3.mp3", "3.mp3", 1000L, "", 20L, "Zebra"},
    };

    private AppProvider db;

    @Before
    public void setUp() {
        TestSupport.freshEventBus();
        Application app = RuntimeEnvironment.getApplication();
        db = Room.inMemoryDatabaseBuilder(app, AppProvider.class).allowMainThreadQueries().build();
        AppProvider.Companion.setInstance(db);
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        TestSupport.bindMusicService();
        // Wrapped in a new ArrayList, so the helper gets a list of its own instead of the
        // fixed-size view Arrays.asList returns.
        TestSupport.mediaStore(new ArrayList<>(java.util.Arrays.asList(SONGS)));
    }

    @After
    public void close() {
        db.close();
    }

    /**
     * Advances the main looper's clock by 300 ms after setting the text, so work posted with a
     * delay up to that long runs before the next wait.
     */
    private static void type(EditText field, String text) {
        field.setText(text);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void deviceScreenListsTheSongsAndSearchNarrowsThemToEmpty() {
        DeviceActivity device = Robolectric.buildActivity(DeviceActivity.class).setup().get();
        RecyclerView list = device.findViewById(R.id.rcvDeviceSong);
        waitFor(() -> device.getAdapter().getItemCount() == 3);
        // After the data, waits for the recycler to use that adapter and lay out all three rows.
        waitFor(() -> list.getAdapter() == device.getAdapter() && list.getChildCount() == 3);

        EditText search = device.findViewById(R.id.edtSearch);
        // Traced: "bol" matches only Bolero's title and "zed" only Zed's song, one each. Text
        // matching nothing gives zero, and clearing the field brings all three back.
        type(search, "bol");
        waitFor(() -> device.getAdapter().getItemCount() == 1);
        type(search, "zed");
        waitFor(() -> device.getAdapter().getItemCount() == 1);
        type(search, "nothing like it");
        waitFor(() -> device.getAdapter().getItemCount() == 0);
        type(search, "");
        waitFor(() -> device.getAdapter().getItemCount() == 3);
    }

    private static <T> T run(Function2<CoroutineScope, Continuation<? super T>, Object> block) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Media ids of the queue rows in the DAO's order.
     */
    private List<String> queuedIds() {
        List<String> ids = new ArrayList<>();
        List<NowPlaying> rows = run((s, c) -> db.getDao().getAllNowPlaying(c));
        for (NowPlaying row : rows) {
            ids.add(row.mediaId);
        }
        return ids;
    }

    /** Opens the main screen's album tab and waits for its two albums. */
    private static AlbumFragment albumTab(MainActivity main) {
        ViewPager2 pager = main.findViewById(R.id.vpMain);
        waitFor(() -> pager.getAdapter() != null);
        // Jumps without smooth scrolling to index 3, the album tab.
        pager.setCurrentItem(3, false);
        AlbumFragment albums = TestSupport.shown(main, AlbumFragment.class);
        // Three songs in two album ids make two albums.
        waitFor(() -> albums.getAdapter().getItemCount() == 2);
        return albums;
    }

    /** The album "Apple" (id 10) of the tab. */
    private static Album apple(AlbumFragment albums) {
        // Keeps the last match and stays null when the adapter has no album 10; callers would then
        // fail on first use.
        Album apple = null;
        for (Album a : albums.getAdapter().items) {
            if (a.id == 10L) {
                apple = a;
            }
        }
        return apple;
    }

    @Test
    public void albumTabListsTheAlbumsAndItsOptionsAddTheAlbumToTheQueue() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlbumFragment albums = albumTab(main);
        Album apple = apple(albums);
        assertEquals(2, apple.songs.size());

        // Calls the menu callback directly, as a tap would, with the pager as anchor view and
        // position 0.
        albums.getAdapter().onMenuClick.invoke(main.findViewById(R.id.vpMain), 0, apple);
        // Waits for the dialog to be added and to have a view, because the click below needs that
        // view.
        waitFor(() -> albums.getChildFragmentManager().findFragmentByTag("DialogOptionAlbum") != null
                && albums.getChildFragmentManager().findFragmentByTag("DialogOptionAlbum").getView() != null);
        AlbumOptionDialog dialog = (AlbumOptionDialog) albums.getChildFragmentManager().findFragmentByTag("DialogOptionAlbum");
        dialog.getView().findViewById(R.id.lnAddToQueue).performClick();
        // Only Apple's songs 1 and 2 should be queued; song 3 from Zebra must stay out.
        waitFor(() -> queuedIds().containsAll(java.util.Arrays.asList("1", "2")));
        assertEquals(false, queuedIds().contains("3"));
    }

    private int historySize() {
        // The limit of 100 is far above what these tests insert, so this counts every history row.
        List<HistorySong> rows = run((s, c) -> db.getDao().getHistory(100, c));
        return rows.size();
    }

    private static String firstHistoryId(HistoryActivity history) {
        // Adapter items are Objects, so the first is cast to Song for its id.
        return ((Song) history.getAdapter().items.get(0)).getMediaId();
    }

    @Test
    public void historyScreenShowsTheLatestRecordedSongFirst() {
        // Song 1 is stamped 100 and song 3 200, so 3 is the latest and should be shown first.
        run((s, c) -> db.getDao().insertHistory(new HistorySong("1", 0, "Adagio", "", "Abe", "/m/1.mp3", "", false, 1000, 0, 100L), c));
        run((s, c) -> db.getDao().insertHistory(new HistorySong("3", 0, "Canon", "", "Zed", "/m/3.mp3", "", false, 1000, 0, 200L), c));
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        waitFor(() -> history.getAdapter().getItemCount() == 2);
        assertEquals("3", firstHistoryId(history));
    }

    @Test
    public void aSongPlayedFromTheDeviceScreenAppearsFirstInHistory() {
        // One history row exists beforehand, so a recorded play brings the count to two.
        run((s, c) -> db.getDao().insertHistory(new HistorySong("1", 0, "Adagio", "", "Abe", "/m/1.mp3", "", false, 1000, 0, 100L), c));
        DeviceActivity device = Robolectric.buildActivity(DeviceActivity.class).setup().get();
        waitFor(() -> device.getAdapter().getItemCount() == 3);
        Song canon = null;
        for (Object o : device.getAdapter().items) {
            if (((Song) o).getMediaId().equals("3")) {
                canon = (Song) o;
            }
        }
        // The song is found by id rather than by index, and its position 2 is passed as the click
        // would.
        device.getAdapter().getOnSongClick().invoke(2, canon);
        // The play is recorded after the click returns, so the history screen is opened only once
        // both rows exist.
        waitFor(() -> historySize() == 2);

        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        waitFor(() -> history.getAdapter().getItemCount() == 2);
        assertEquals("3", firstHistoryId(history));
    }

    @Test
    public void songsTabOfTheMainScreenListsTheDeviceSongs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager2 pager = main.findViewById(R.id.vpMain);
        waitFor(() -> pager.getAdapter() != null);
        pager.setCurrentItem(0, false);
        FavoritesFragment songs = TestSupport.shown(main, FavoritesFragment.class);
        // Only Song items are compared, skipping any other entries the adapter holds; the ids must
        // be 1, 2, 3 in that order.
        waitFor(() -> {
            List<String> ids = new ArrayList<>();
            for (Object o : songs.getAdapter().items) {
                if (o instanceof Song) {
                    ids.add(((Song) o).getMediaId());
                }
            }
            return ids.equals(java.util.Arrays.asList("1", "2", "3"));
        });
    }

    /**
     * Shuffling an album plays its songs and leaves the album's own order, and the
     * album's screen lists each song once after it is recreated.
     */
    @Test
    public void shuffleLeavesTheAlbumsOrderAndItsScreenListsEachSongOnceAfterARecreate() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlbumFragment albums = albumTab(main);
        Album apple = apple(albums);
        // A copy taken before shuffling, to compare against after each run.
        List<Song> order = new ArrayList<>(apple.songs);
        // Two songs keep their order in half the shuffles, so eight of them almost surely move one.
        for (int i = 0; i < 8; i++) {
            // Each shuffle must leave apple.songs equal to the copied order.
            run((s, c) -> new ShuffleAlbumTask(apple, albums.getViewModel(), null).invoke(s, c));
            assertEquals(order, apple.songs);
        }
        // Shuffling also puts the album's songs into the queue.
        waitFor(() -> queuedIds().containsAll(java.util.Arrays.asList("1", "2")));

        albums.getAdapter().onItemClick.invoke(0, apple);
        // Builds the album screen from the intent the item click started, so it receives whatever
        // the click put in it.
        Intent open = shadowOf(main).getNextStartedActivity();
        ActivityController<DetailAlbumActivity> screen = Robolectric.buildActivity(DetailAlbumActivity.class, open).setup();
        // The test's MediaStore answers every query with all its songs, so the count is read.
        waitFor(() -> screen.get().getAdapter().getItemCount() > 0);
        int listed = screen.get().getAdapter().getItemCount();
        List<Resource<List<Song>>> seen = new ArrayList<>();
        // Records every value the album-songs LiveData emits, across the recreate.
        screen.get().getViewModel().albumSongs.observeForever(seen::add);
        screen.recreate();
        // At least two values, the latest a success, shows the recreated screen has loaded again.
        waitFor(() -> seen.size() >= 2 && seen.get(seen.size() - 1).state == ResourceState.STATE_SUCCESS);
        // Drains the main looper, so the adapter and title reflect that last value before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // Traced: with n songs listed before, the data, the adapter count and the "(n)" title
        // suffix must all still be n, so a recreate that listed songs twice would show 2n and
        // fail.
        assertEquals(listed, seen.get(seen.size() - 1).data.size());
        assertEquals(listed, screen.get().getAdapter().getItemCount());
        assertTrue(((TextView) screen.get().findViewById(R.id.tvTitle)).getText().toString().endsWith("(" + listed + ")"));
    }
}
