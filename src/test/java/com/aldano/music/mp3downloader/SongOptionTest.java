/*
 * Drives the song options sheet through Robolectric against an in-memory Room database and a test
 * MediaStore, checking what its rows do: queueing, play-next, adding to a playlist, which rows
 * show for each from tag, and deleting a downloaded file. Each test opens a screen (the device
 * list, the main Songs tab or the downloaded list) and waits for its adapter to load the SONGS
 * rows. It then calls the adapter's option callback to raise the sheet, clicks a row and polls the
 * database through run until the effect appears. setUp and close bracket every test with a fresh
 * database, event bus and bound music service. queueAndPlayNext and addToAPlaylist run the same
 * checks from two different screens.
 */
package com.aldano.music.mp3downloader;

import static com.aldano.music.mp3downloader.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import app.devicelist.DeviceSongListener;
import com.aldano.music.mp3downloader.userinterface.asakmain.MainActivity;
import favorites.FavoritesFragment;
import app.data.entity.Playlist;
import app.data.entity.SongPlaylist;
import app.playlist.AddToPlaylistDialog;
import com.aldano.music.mp3downloader.base.basemodules.sharepreference.PreferenceHelper;
import app.songoptions.SongOptionDialog;
import java.util.Arrays;
import java.util.function.Function;
import java.util.function.Supplier;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.aldano.music.mp3downloader.base.basemodules.appdatabase.AppProvider;
import com.aldano.music.mp3downloader.userinterface.displaydevicelist.DeviceActivity;

import app.data.entity.NowPlaying;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import model.Song;
import service.MusicServiceConnection;
import com.aldano.music.mp3downloader.base.basemodules.service.exoplayer.media.MusicService;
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


import android.content.ContentUris;
import android.content.Context;
import android.media.MediaScannerConnection;
import app.downloaded.DownloadedFragment;
import app.sleeptimer.ConfirmDialog;
import com.aldano.music.mp3downloader.userinterface.asakdownload.DownloadActivity;
import common.StorageConstants;
import java.io.File;
import java.io.IOException;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

/** The options sheet of a device song (SongOptionDialog with DeviceSongListener). */
@RunWith(RobolectricTestRunner.class)
public class SongOptionTest {

    /**
     * Three rows for the test MediaStore; the first column is the media id that song(), queuedIds
     * and the assertions compare, so every test expects exactly these three ids.
     */
    private static final Object[][] SONGS = {
            {"1", "Abe", "Adagio", "/m/1.mp3", "1.mp3", 1000L, "", 10L, "Apple"},
            {"2", "Abe", "Bolero", "/m/2.mp3", "2.mp3", 1000L, "", 10L, "Apple"},
            {"3", "Zed", "Canon", "/m/3.mp3", "3.mp3", 1000L, "", 20L, "Zebra"},
    };

    /**
     * Rebuilt in every setUp and installed as AppProvider's instance, so the app's screens and the
     * assertions read the same in-memory tables.
     */
    private AppProvider db;
    /**
     * Kept so close can end it before the next test binds another.
     */
    private MusicService service;

    @Before
    public void setUp() {
        TestSupport.freshEventBus();
        Application app = RuntimeEnvironment.getApplication();
        // allowMainThreadQueries lets run() block the Robolectric main thread on DAO calls; Room
        // rejects main-thread queries without it.
        db = Room.inMemoryDatabaseBuilder(app, AppProvider.class).allowMainThreadQueries().build();
        // Must be set before any activity is built, since the screens reach the database through
        // this instance.
        AppProvider.Companion.setInstance(db);
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        service = TestSupport.bindMusicService();
        // A mutable copy, since the list from Arrays.asList has a fixed size and cannot grow or
        // shrink.
        TestSupport.mediaStore(new ArrayList<>(java.util.Arrays.asList(SONGS)));
    }

    @After
    public void close() {
        // One test's service and connection end with it, as the app's end with its process.
        service.onDestroy();
        // Cleared so no connection to the destroyed service outlives this test.
        MusicServiceConnection.instance = null;
        db.close();
    }

    /**
     * Runs a suspend DAO call to completion on the calling thread. The lambda gets the scope and
     * the continuation, and passing that continuation to a suspend function from Java makes the
     * call run inside runBlocking. An interrupt becomes a test failure, so callers need no checked
     * exception.
     */
    private static <T> T run(Function2<CoroutineScope, Continuation<? super T>, Object> block) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private List<String> queuedIds() {
        List<String> ids = new ArrayList<>();
        // The order of these rows is what the queue assertions compare, so the DAO's ordering is
        // part of what is tested.
        List<NowPlaying> rows = run((s, c) -> db.getDao().getAllNowPlaying(c));
        for (NowPlaying row : rows) {
            ids.add(row.mediaId);
        }
        return ids;
    }


    private DeviceActivity openDevice() {
        // setup() runs the activity through create, start and resume; the adapter fills
        // afterwards, hence the wait for all three SONGS rows.
        DeviceActivity device = Robolectric.buildActivity(DeviceActivity.class).setup().get();
        waitFor(() -> device.getAdapter().getItemCount() == 3);
        return device;
    }

    private static Song song(DeviceActivity device, String mediaId) {
        return song(device.getAdapter().items, mediaId);
    }

    /**
     * Only Song entries are matched, so other item types in the list are skipped; a missing id
     * fails the test at once instead of handing null to a callback.
     */
    private static Song song(List<?> items, String mediaId) {
        for (Object o : items) {
            if (o instanceof Song && ((Song) o).getMediaId().equals(mediaId)) {
                return (Song) o;
            }
        }
        throw new AssertionError("no song " + mediaId);
    }

    /** The main screen's Songs tab (tab 0) once it lists the device songs. */
    private static FavoritesFragment songsTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FavoritesFragment songs = TestSupport.shown(main, FavoritesFragment.class);
        // At least three rather than exactly three, so the wait still ends however many other
        // items the list carries.
        waitFor(() -> songs.getAdapter().items.size() >= 3);
        return songs;
    }

    /** Taps the options icon of the tab's row. */
    private static SongOptionDialog openOptions(FavoritesFragment songs, String mediaId) {
        // The song is found by id, so the position argument 0 does not have to match the song's
        // row.
        songs.getAdapter().onOptionClick.invoke(songs.getView(), 0, song(songs.getAdapter().items, mediaId));
        // The tab shows its sheet in its child fragment manager, so that is where the lookup goes.
        return TestSupport.optionSheet(songs.getChildFragmentManager());
    }

    /** Taps the row's more button through the adapter's option callback and waits for the sheet. */
    private static SongOptionDialog openOptions(DeviceActivity device, String mediaId) {
        // On the device screen the sheet goes into the activity's own fragment manager.
        device.getAdapter().getOnItemOptionClick().invoke(device.findViewById(R.id.rcvDeviceSong), 0, song(device, mediaId));
        return TestSupport.optionSheet(device.getSupportFragmentManager());
    }

    private static void click(SongOptionDialog dialog, int id) {
        dialog.getView().findViewById(id).performClick();
        // Draining the main looper lets the click's posted work, such as dismissing the sheet, run
        // before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addToQueueAppendsTheSongsInTheOrderTheyWereAdded() {
        DeviceActivity device = openDevice();
        // The order 1, 3, 2 differs from id order, so the final check only passes if each add goes
        // to the end.
        for (String id : new String[]{"1", "3", "2"}) {
            SongOptionDialog dialog = openOptions(device, id);
            assertTrue(dialog.listener instanceof DeviceSongListener);
            click(dialog, R.id.lnAddToPlayingList);
            waitFor(() -> queuedIds().contains(id));
            // Waiting for the sheet tagged Option to go means the next iteration finds only its
            // own new sheet.
            waitFor(() -> device.getSupportFragmentManager().findFragmentByTag("Option") == null);
        }
        assertEquals(Arrays.asList("1", "3", "2"), queuedIds());
    }

    @Test
    public void playNextPutsTheSongRightAfterThePlayingOneAndAddToQueueAtTheEnd() {
        DeviceActivity device = openDevice();
        // Tapping song 1 starts it, which is the playing song queueAndPlayNext waits for.
        device.getAdapter().getOnSongClick().invoke(0, song(device, "1"));
        queueAndPlayNext(id -> openOptions(device, id), device.getSupportFragmentManager());
    }

    /**
     * With song 1 playing: Add to queue of song 3 on the sheet that [options] opens (in [manager]),
     * then Play next of song 2, which goes right after the playing song.
     */
    private void queueAndPlayNext(Function<String, SongOptionDialog> options, FragmentManager manager) {
        // Playback counts as started once 1 is the only queued id and the preferences record it as
        // the last song; Play next needs that playing song to go after.
        waitFor(() -> queuedIds().equals(Arrays.asList("1"))
                && PreferenceHelper.instance.getLastSong() != null
                && "1".equals(PreferenceHelper.instance.getLastSong().getMediaId()));

        // Trace: the queue starts as 1; appending 3 gives 1, 3; Play next of 2 goes after the
        // playing 1, giving 1, 2, 3 rather than 1, 3, 2.
        click(options.apply("3"), R.id.lnAddToPlayingList);
        waitFor(() -> queuedIds().equals(Arrays.asList("1", "3")));
        waitFor(() -> manager.findFragmentByTag("Option") == null);

        click(options.apply("2"), R.id.lnAddNextPlay);
        waitFor(() -> queuedIds().size() == 3);
        assertEquals(Arrays.asList("1", "2", "3"), queuedIds());
    }

    /**
     * Returns the row view at a position. When the RecyclerView has not laid out that holder, a
     * 1080 by 1920 measure and layout is forced first, since findViewHolderForAdapterPosition
     * returns null for a list that was never laid out.
     */
    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            holder = list.findViewHolderForAdapterPosition(position);
        }
        return holder.itemView;
    }

    private List<SongPlaylist> playlistSongs(int playlistId) {
        return run((s, c) -> db.getDao().getSongsFromPlaylist(playlistId, c));
    }

    @Test
    public void addToPlaylistPutsTheSongIntoTheChosenPlaylist() {
        DeviceActivity device = openDevice();
        addToAPlaylist(() -> openOptions(device, "3"), device.getSupportFragmentManager());
    }

    /**
     * Add to playlist on the sheet of song 3 that [sheet] opens, then the chooser's (in [manager])
     * only playlist, below its new-playlist row: the song goes into that playlist.
     */
    private void addToAPlaylist(Supplier<SongOptionDialog> sheet, FragmentManager manager) {
        // The playlist is inserted before the sheet opens so the chooser lists it; the returned
        // row id is narrowed to int for getSongsFromPlaylist.
        long id = run((s, c) -> db.getDao().insertPlaylist(new Playlist(0, "Mix", "", "", 1L), c));
        int playlistId = (int) id;
        click(sheet.get(), R.id.lnAddToPlaylist);
        waitFor(() -> {
            Fragment f = manager.findFragmentByTag("ChoosePlaylist");
            // Two items means the new-playlist row at position 0 and Mix at position 1; both the
            // view and the count must be ready before a row is clicked.
            return f != null && f.getView() != null && ((AddToPlaylistDialog) f).adapter.getItemCount() == 2;
        });
        AddToPlaylistDialog chooser = (AddToPlaylistDialog) manager.findFragmentByTag("ChoosePlaylist");
        // Position 1 is Mix; position 0 is the new-playlist row.
        row(chooser.getView().findViewById(R.id.rcvPlayList), 1).performClick();
        waitFor(() -> playlistSongs(playlistId).size() == 1);
        assertEquals("3", playlistSongs(playlistId).get(0).mediaId);
    }

    /** The Songs tab's sheet queues through the tab's view model. */
    @Test
    public void theSongsTabsSheetAddsToTheQueueAndPlaysNext() {
        FavoritesFragment songs = songsTab();
        // Tapping song 1 starts playback, giving queueAndPlayNext the playing song it needs.
        songs.getAdapter().onItemClick.invoke(0, song(songs.getAdapter().items, "1"));
        queueAndPlayNext(id -> openOptions(songs, id), songs.getChildFragmentManager());
    }

    @Test
    public void theSongsTabsSheetAddsTheSongToTheChosenPlaylist() {
        FavoritesFragment songs = songsTab();
        // The chooser is looked up in the activity's manager, not in the tab's child manager that
        // holds the sheet.
        addToAPlaylist(() -> openOptions(songs, "3"), songs.requireActivity().getSupportFragmentManager());
    }

    private static int visibility(SongOptionDialog dialog, int id) {
        return dialog.getView().findViewById(id).getVisibility();
    }

    /**
     * Shows a sheet for song 1 directly with the given from tag, bypassing the adapter; the wait
     * covers both the view and the song field, since visibility is read right after.
     */
    private SongOptionDialog show(DeviceActivity device, String from) {
        SongOptionDialog dialog = SongOptionDialog.newInstance(song(device, "1"), from);
        dialog.show(device.getSupportFragmentManager(), from);
        waitFor(() -> dialog.getView() != null && dialog.song != null);
        return dialog;
    }

    @Test
    public void theRowsShownDependOnTheFromTag() {
        DeviceActivity device = openDevice();
        SongOptionDialog fromDevice = openOptions(device, "1");
        assertEquals(View.GONE, visibility(fromDevice, R.id.lnDeleteFile));
        assertEquals(View.GONE, visibility(fromDevice, R.id.lnRemoveFromPlaylist));
        assertEquals(View.VISIBLE, visibility(fromDevice, R.id.lnAddNextPlay));
        assertEquals(View.VISIBLE, visibility(fromDevice, R.id.lnAddToPlayingList));
        assertEquals(View.VISIBLE, visibility(fromDevice, R.id.lnAddToPlaylist));
        // A device file is no web address, so no download; /m/1.mp3 does not exist, so no share.
        assertEquals(View.GONE, visibility(fromDevice, R.id.lnDownload));
        assertEquals(View.GONE, visibility(fromDevice, R.id.lnShare));

        // The from tag alone decides these rows: downloaded shows delete, history and detail
        // playlist show remove, and now playing shows its own row.
        SongOptionDialog downloaded = show(device, "FROM_DOWNLOADED");
        assertEquals(View.VISIBLE, visibility(downloaded, R.id.lnDeleteFile));
        assertEquals(View.GONE, visibility(downloaded, R.id.lnRemoveFromPlaylist));

        SongOptionDialog history = show(device, "FROM_HISTORY");
        assertEquals(View.GONE, visibility(history, R.id.lnDeleteFile));
        assertEquals(View.VISIBLE, visibility(history, R.id.lnRemoveFromPlaylist));
        // For history the remove row carries the history label.
        assertEquals(device.getString(R.string.asak_remove_from_history),
                ((TextView) history.getView().findViewById(R.id.tvRemove)).getText().toString());

        SongOptionDialog playlist = show(device, "FROM_DETAIL_PLAYLIST");
        assertEquals(View.GONE, visibility(playlist, R.id.lnDeleteFile));
        assertEquals(View.VISIBLE, visibility(playlist, R.id.lnRemoveFromPlaylist));

        SongOptionDialog nowPlaying = show(device, "FROM_NOW_PLAYING");
        assertEquals(View.VISIBLE, visibility(nowPlaying, R.id.lnOptionNowPlaying));
    }

    /** The downloaded songs in the test's MediaStore, as rows of its columns. */
    private static final List<Object[]> store = new ArrayList<>();

    /** The system's media scanner: a scanned file comes back with its MediaStore uri. */
    @Implements(MediaScannerConnection.class)
    public static class Scanner {
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] types,
                                       MediaScannerConnection.OnScanCompletedListener callback) {
            for (String path : paths) {
                Uri uri = null;
                for (Object[] row : store) {
                    if (row[3].equals(path)) {
                        // Column 0 must be a Long here, as in the delete test's 7L row; when paths
                        // repeat, the last matching row wins.
                        uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, (Long) row[0]);
                    }
                }
                callback.onScanCompleted(path, uri);
            }
        }
    }

    @Test
    @Config(shadows = Scanner.class)
    public void deleteAfterTheConfirmRemovesTheFileAndItsRow() throws IOException {
        // A real file in the app's download directory, so the test can check that deleting removes
        // it from disk.
        File file = new File(StorageConstants.INSTANCE.getDownloadDirectory(), "Gone.mp3");
        file.getParentFile().mkdirs();
        assertTrue(file.createNewFile());
        store.clear();
        // Its path column matches the file, so the Scanner shadow turns that path into the uri for
        // id 7.
        store.add(new Object[]{7L, "Abe", "Gone", file.getPath(), "Gone.mp3", 1000L, "", 10L, "Apple"});
        TestSupport.mediaStore(store);
        DownloadActivity activity = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        DownloadedFragment fragment = TestSupport.shown(activity, DownloadedFragment.class);
        waitFor(() -> fragment.getAdapter().getItemCount() == 1);
        fragment.getAdapter().onOptionClick.invoke(fragment.getView(), 0, (Song) fragment.getAdapter().items.get(0));
        click(TestSupport.optionSheet(fragment.getChildFragmentManager()), R.id.lnDeleteFile);
        // Opening the confirm must not delete anything by itself.
        assertTrue("nothing goes before the confirm", file.exists());

        // The confirm is a platform dialog, so ShadowDialog's latest dialog is it.
        ConfirmDialog confirm = (ConfirmDialog) ShadowDialog.getLatestDialog();
        confirm.binding.tvOk.performClick();
        // Deletion counts as done only when all three hold together: the file is gone from disk,
        // its row is gone from store, and the list is empty.
        waitFor(() -> !file.exists() && store.isEmpty() && fragment.getAdapter().getItemCount() == 0);
    }
}
