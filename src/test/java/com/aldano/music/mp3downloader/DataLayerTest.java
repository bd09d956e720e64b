/*
 * Exercises the data layer against a fresh in-memory Room database per test. setUp installs it as
 * the AppProvider instance, so view models and repositories fetched from Koin afterwards use it,
 * and close drops it. Suspending DAO calls and tasks run synchronously through run, and results
 * are read back through the DAO to check order and contents. Short sleeps separate inserts whose
 * later rows must sort after earlier ones. Playlist steps wait for the view model's reload before
 * the next step reads its list.
 */
package com.aldano.music.mp3downloader;

import static com.aldano.music.mp3downloader.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.provider.MediaStore;

import androidx.room.Room;

import com.aldano.music.mp3downloader.base.basemodules.appdatabase.AppProvider;
import com.aldano.music.mp3downloader.userinterface.asakmain.playlist.PlayerInsideMainViewModel;
import com.aldano.music.mp3downloader.userinterface.asaknowplaying.NowPlayingActivityViewModel;

import androidx.lifecycle.Observer;
import app.resource.Resource;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import album.Album;
import album.AlbumRepository;
import app.data.entity.CacheSongOnline;
import app.data.entity.HistorySong;
import app.data.entity.NowPlaying;
import app.data.entity.Playlist;
import app.data.entity.SongPlaylist;
import app.mapper.SongMapper;
import app.nowplaying.NowPlayingRepository;
import app.playlist.AddToPlaylistTask;
import com.aldano.music.mp3downloader.widgets.playlist.DialogSelectPlaylistViewModel;
import app.nowplaying.RemovePlayingSongTask;
import app.nowplaying.SwapMediaPositionTask;
import app.scan.CreatePlaylistTask;
import history.HistoryMapper;
import history.HistoryRepository;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import model.MusicSourceRegistry;
import model.Song;
import playlist.DeletePlaylistContinuation;
import playlist.MoveDownContinuation;
import playlist.MoveUpContinuation;
import playlist.PlaylistRepository;
import playlist.RenamePlaylistContinuation;
import playlist.model.PlaylistUI;
import service.MusicServiceConnection;
import tasks.DeleteSongWork;
import util.ListUtils;

/**
 * The data layer over an in-memory Room database, through the repositories and tasks the
 * view models use: playlists, the now-playing queue, history, the link cache and MediaStore albums.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    /**
     * Rebuilt for every test; each helper that reads rows back goes through this instance.
     */
    private AppProvider db;

    @Before
    public void inMemoryDatabase() {
        TestSupport.freshEventBus();
        // AsakApplication.onCreate has already run; Koin's AppProvider single reads
        // AppProvider.instance lazily, so replacing it here reaches every repository built later.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppProvider.class)
                .allowMainThreadQueries().build();
        AppProvider.Companion.setInstance(db);
        TestSupport.bindMusicService();
    }

    @After
    public void close() {
        // Closing discards all rows, so the next test's setUp starts from an empty database.
        db.close();
    }

    /**
     * Blocks the test thread until the suspending block completes and returns its value. An
     * interrupt while waiting turns into a test failure, so callers need not declare a checked
     * exception. Callers hand the continuation c straight to the DAO method or task.
     */
    private static <T> T run(Function2<CoroutineScope, Continuation<? super T>, Object> block) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private List<String> playlistTitles() {
        List<String> titles = new ArrayList<>();
        // Rows come back in the DAO's order, so the titles show the stored playlist order the move
        // assertions check.
        List<Playlist> rows = run((s, c) -> db.getDao().getAllPlaylists(c));
        for (Playlist p : rows) {
            titles.add(p.title);
        }
        return titles;
    }

    /** Creates playlists A, B, C through the playlists tab and loads them into the view model. */
    private PlayerInsideMainViewModel threePlaylists() {
        PlayerInsideMainViewModel vm = KoinJavaComponent.get(PlayerInsideMainViewModel.class);
        // Fails if the view model was built over another database, for example one created before
        // setUp replaced the instance.
        assertEquals(db, vm.getPlaylistRepository().appProvider);
        for (String name : Arrays.asList("A", "B", "C")) {
            run((s, c) -> new CreatePlaylistTask(vm, name, null).invoke(s, c));
            // Keeps the three rows from being created within the same millisecond, which the A, B,
            // C order asserted later depends on.
            sleepAMillisecond();
        }
        vm.loadPlaylist();
        // Waits for four entries because the list starts with a placeholder (id -10, as the first
        // test asserts) ahead of A, B and C.
        waitFor(() -> vm.getPlaylist().size() == 4);
        return vm;
    }

    /**
     * Runs a playlist step and waits for the view model's reload of the list that it starts, so the
     * next step does not read the list while that reload fills it.
     */
    private static void reloading(PlayerInsideMainViewModel vm,
                                  Function2<CoroutineScope, Continuation<? super Unit>, Object> step) {
        // A one-element array, so the observer lambda can change the count.
        int[] reloads = {0};
        Observer<Resource<List<PlaylistUI>>> observer = value -> reloads[0]++;
        vm.playlistSongs.observeForever(observer);
        // Reset after observeForever because a LiveData already holding a value delivers it to a
        // new observer at once. Without the reset, that old value would satisfy the wait below
        // before the step's own reload arrived.
        reloads[0] = 0;
        run(step);
        waitFor(() -> reloads[0] > 0);
        // Removed each time, so observers from earlier steps do not pile up on the same LiveData.
        vm.playlistSongs.removeObserver(observer);
    }

    private static void sleepAMillisecond() {
        try {
            // Sleeps 2 ms, so the clock has certainly passed the millisecond of the previous
            // write.
            Thread.sleep(2);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Searches the view model's current list, placeholder included; a missing title fails the test
     * instead of returning null.
     */
    private PlaylistUI ui(PlayerInsideMainViewModel vm, String title) {
        for (PlaylistUI p : vm.getPlaylist()) {
            if (p.title.equals(title)) {
                return p;
            }
        }
        throw new AssertionError("no playlist " + title);
    }

    /**
     * Only the media id, playlist id and position vary; songs for the sheet are built with
     * playlist 0, so the playlist they land in comes from the id given to AddToPlaylistTask.
     */
    private static SongPlaylist songRow(String mediaId, int playlistId, long position) {
        return new SongPlaylist(0, mediaId, playlistId, "title " + mediaId, "owner", "artist", "src", "", false, 1000, 0, position);
    }

    @Test
    public void playlistsAreCreatedInOrderRenamedAndMovedUpAndDown() {
        PlayerInsideMainViewModel vm = threePlaylists();
        assertEquals(Arrays.asList("A", "B", "C"), playlistTitles());
        assertEquals("the list starts with its placeholder", -10, vm.getPlaylist().get(0).playlistId);

        reloading(vm, (s, c) -> new RenamePlaylistContinuation(vm, ui(vm, "B"), "Bee", null).invoke(s, c));
        assertEquals(Arrays.asList("A", "Bee", "C"), playlistTitles());
        // The database already shows the rename; this waits until the reloaded list shows it too,
        // at index 2 because index 0 is the placeholder.
        waitFor(() -> vm.getPlaylist().size() == 4 && vm.getPlaylist().get(2).title.equals("Bee"));

        // C moves up past Bee, its neighbour above, so the stored order becomes A, C, Bee.
        reloading(vm, (s, c) -> new MoveUpContinuation(vm, ui(vm, "C"), null).invoke(s, c));
        assertEquals(Arrays.asList("A", "C", "Bee"), playlistTitles());
        waitFor(() -> vm.getPlaylist().size() == 4 && vm.getPlaylist().get(2).title.equals("C"));

        // The first playlist cannot move above the placeholder.
        reloading(vm, (s, c) -> new MoveUpContinuation(vm, ui(vm, "A"), null).invoke(s, c));
        assertEquals(Arrays.asList("A", "C", "Bee"), playlistTitles());
        // Index 1 is the first playlist after the placeholder; A must still be there.
        waitFor(() -> vm.getPlaylist().size() == 4 && vm.getPlaylist().get(1).title.equals("A"));

        // A moves down past C: A, C, Bee becomes C, A, Bee.
        reloading(vm, (s, c) -> new MoveDownContinuation(vm, ui(vm, "A"), null).invoke(s, c));
        assertEquals(Arrays.asList("C", "A", "Bee"), playlistTitles());
        waitFor(() -> vm.getPlaylist().size() == 4 && vm.getPlaylist().get(1).title.equals("C"));

        // The last playlist stays last.
        reloading(vm, (s, c) -> new MoveDownContinuation(vm, ui(vm, "Bee"), null).invoke(s, c));
        assertEquals(Arrays.asList("C", "A", "Bee"), playlistTitles());
    }

    @Test
    public void songsAreAddedToAndRemovedFromAPlaylistAndDeletingThePlaylistDropsThem() {
        PlayerInsideMainViewModel vm = threePlaylists();
        PlaylistUI a = ui(vm, "A");
        PlaylistUI b = ui(vm, "B");
        // The add-to-playlist sheet: songs added later sort last; adding a song again keeps one row.
        DialogSelectPlaylistViewModel sheet = new DialogSelectPlaylistViewModel(db);
        // Traced: m2, m3 and m1 arrive in that order. The second m3 leaves a single m3 row that
        // now sorts after m1, giving m2, m1, m3.
        for (String m : Arrays.asList("m2", "m3", "m1", "m3")) {
            List<Song> one = Arrays.asList(SongMapper.toSong(songRow(m, 0, 0)));
            run((s, c) -> new AddToPlaylistTask(one, sheet, a.playlistId, null).invoke(s, c));
            sleepAMillisecond();
        }
        List<Song> m9 = Arrays.asList(SongMapper.toSong(songRow("m9", 0, 0)));
        // m9 goes into B only, so deleting A can later be shown to leave B's songs alone.
        run((s, c) -> new AddToPlaylistTask(m9, sheet, b.playlistId, null).invoke(s, c));

        PlaylistRepository repo = vm.getPlaylistRepository();
        List<Song> songs = run((s, c) -> repo.getAllSongFromPlaylist(a.playlistId, c));
        assertEquals("songs in the order added, each once", Arrays.asList("m2", "m1", "m3"), mediaIds(songs));

        // The playlist detail screen removes one song by its media id.
        com.aldano.music.mp3downloader.userinterface.asakplaylist.DetailPlaylistViewModel detail =
                detailViewModel(a.playlistId);
        // songs.get(1) is m1, so m2 and m3 should remain in that order.
        run((s, c) -> new DeleteSongWork(detail, songs.get(1), null).invoke(s, c));
        assertEquals(Arrays.asList("m2", "m3"), mediaIds(run((s, c) -> repo.getAllSongFromPlaylist(a.playlistId, c))));

        run((s, c) -> new DeletePlaylistContinuation(vm, a, null).invoke(s, c));
        assertEquals(Arrays.asList("B", "C"), playlistTitles());
        // Read straight from the DAO by A's old id, so the count shows A's song rows are gone from
        // the table, not just hidden.
        List<SongPlaylist> left = run((s, c) -> db.getDao().getSongsFromPlaylist(a.playlistId, c));
        assertEquals(0, left.size());
        assertEquals("other playlists keep their songs", Arrays.asList("m9"),
                mediaIds(run((s, c) -> repo.getAllSongFromPlaylist(b.playlistId, c))));
    }

    /**
     * Taken from Koin and pointed at the given playlist before use, so DeleteSongWork removes the
     * song from that playlist.
     */
    private com.aldano.music.mp3downloader.userinterface.asakplaylist.DetailPlaylistViewModel detailViewModel(int playlistId) {
        com.aldano.music.mp3downloader.userinterface.asakplaylist.DetailPlaylistViewModel detail =
                KoinJavaComponent.get(com.aldano.music.mp3downloader.userinterface.asakplaylist.DetailPlaylistViewModel.class);
        detail.setPlaylistId(playlistId);
        return detail;
    }

    private static List<String> mediaIds(List<Song> songs) {
        List<String> ids = new ArrayList<>();
        for (Song song : songs) {
            ids.add(song.getMediaId());
        }
        return ids;
    }

    /**
     * Row id is 0; callers that need a fixed id set it afterwards, and at sets position and
     * timestamp.
     */
    private static NowPlaying queued(String mediaId) {
        return new NowPlaying(0, mediaId, "title " + mediaId, "owner", "artist", "src", "", false, 0, 0, 1000, 0);
    }

    private List<Song> queue() {
        List<Song> songs = new ArrayList<>();
        List<NowPlaying> rows = run((s, c) -> db.getDao().getAllNowPlaying(c));
        for (NowPlaying row : rows) {
            songs.add(ListUtils.toSong(row));
        }
        return songs;
    }

    @Test
    public void theQueueKeepsInsertOrderAndSwapsAndRemovesSongs() {
        List<NowPlaying> rows = new ArrayList<>();
        // Ids are set explicitly, 1 to 3 here and 4 for the row inserted later.
        long id = 1;
        for (String m : Arrays.asList("q1", "q2", "q3")) {
            NowPlaying row = queued(m);
            row.id = id++;
            rows.add(row);
        }
        run((s, c) -> db.insertToQueueNowPlaying(rows, false, c));
        NowPlaying later = queued("q4");
        later.id = 4;
        // Pauses before the single-row insert, so q4 is written after the first three and is
        // expected last.
        sleepAMillisecond();
        run((s, c) -> db.insertToQueueNowPlaying(later, false, c));
        assertEquals(Arrays.asList("q1", "q2", "q3", "q4"), mediaIds(queue()));

        // Built by hand over a repository on db and the shared MusicSourceRegistry instance, which
        // the last assertion reads as well.
        NowPlayingActivityViewModel vm = new NowPlayingActivityViewModel(
                new NowPlayingRepository(RuntimeEnvironment.getApplication().getContentResolver(), db),
                MusicSourceRegistry.instance, KoinJavaComponent.get(MusicServiceConnection.class));

        // A drag of q3 to the top: the songs come in their new order.
        ArrayList<Song> dragged = new ArrayList<>(queue());
        // remove(2) takes q3 out and add(0, …) puts it first, so q1, q2, q3, q4 becomes q3, q1,
        // q2, q4; the task gets that list with from 2 and to 0.
        dragged.add(0, dragged.remove(2));
        run((s, c) -> new SwapMediaPositionTask(vm, dragged, 2, 0, null).invoke(s, c));
        assertEquals(Arrays.asList("q3", "q1", "q2", "q4"), mediaIds(queue()));

        // After the swap, index 1 holds q1.
        Song q1 = queue().get(1);
        run((s, c) -> new RemovePlayingSongTask(vm, q1, null).invoke(s, c));
        assertEquals(Arrays.asList("q3", "q2", "q4"), mediaIds(queue()));
        // The removal must reach the registry's song list as well as the database rows.
        assertEquals(Arrays.asList("q3", "q2", "q4"), mediaIds(MusicSourceRegistry.instance.getSongs()));
    }

    private static NowPlaying at(String mediaId, long position, long timestamp) {
        NowPlaying row = queued(mediaId);
        row.position = position;
        row.timestamp = timestamp;
        return row;
    }

    /** Queue rows order by position, then the newer first, and a row equals itself. */
    @Test
    public void queueRowsCompareByPositionThenTheNewerFirst() {
        // Position and timestamp both left at the -1 default.
        NowPlaying fresh = at("fresh", -1, -1);
        // Equal position and equal timestamp compare as 0, both for the same row and for a
        // different row with the same values.
        assertEquals(0, fresh.compareTo(fresh));
        assertEquals(0, fresh.compareTo(at("other", -1, -1)));
        List<NowPlaying> rows = new ArrayList<>(Arrays.asList(at("older", 1, 10), fresh, at("newer", 1, 20), at("first", 0, 0)));
        java.util.Collections.sort(rows);
        List<String> order = new ArrayList<>();
        for (NowPlaying row : rows) {
            order.add(row.mediaId);
        }
        // Traced: fresh has position -1 and sorts first, then first at 0. older and newer share
        // position 1, and newer (timestamp 20) precedes older (10).
        assertEquals(Arrays.asList("fresh", "first", "newer", "older"), order);
    }

    @Test
    public void historyListsTheLastPlayedFirstOnceEachAndAtMostTen() {
        // Fetched from Koin, so it reads the in-memory database installed in setUp.
        HistoryRepository repo = KoinJavaComponent.get(HistoryRepository.class);
        // Twelve rows, two more than one page of ten, so the page limit is exercised.
        for (int i = 1; i <= 12; i++) {
            HistorySong row = new HistorySong("h" + i, 0, "t" + i, "sub", "artist", "src", "", false, 1000, 0, 0);
            int n = i;
            // As MusicService records a played song.
            run((s, c) -> db.getDao().insertHistory(HistoryMapper.toHistorySong(HistoryMapper.toSong(row), 100L * n), c));
        }
        // Playing h1 again moves it to the top instead of adding a second row.
        HistorySong again = new HistorySong("h1", 0, "t1", "sub", "artist", "src", "", false, 1000, 0, 0);
        // 5000 is later than every earlier stamp, so h1 is expected at the top.
        run((s, c) -> db.getDao().insertHistory(HistoryMapper.toHistorySong(HistoryMapper.toSong(again), 5000L), c));

        List<Song> page = run((s, c) -> repo.getAllHistory(c));
        // Traced: h1 at 5000, then h12 down to h4 by stamp, ten rows in all; h3 and h2 fall off
        // the page.
        assertEquals(Arrays.asList("h1", "h12", "h11", "h10", "h9", "h8", "h7", "h6", "h5", "h4"), mediaIds(page));
        List<Song> all = run((s, c) -> repo.getAllHistorySongs(c));
        // The unpaged list still has 12 rows, so playing h1 again replaced its row instead of
        // adding a thirteenth.
        assertEquals(12, all.size());

        run((s, c) -> repo.removeFromHistory(page.get(0), c));
        List<Song> after = run((s, c) -> repo.getAllHistory(c));
        // With h1 removed, h12 at 1200 is the newest remaining row.
        assertEquals("h12", after.get(0).getMediaId());
    }

    @Test
    public void aCachedLinkIsReturnedUntilItsWindowPassesThenDeleted() {
        // The fresh row's time is an hour ahead and the stale one's 21 minutes behind, placing
        // them on either side of findFromCache's window.
        long now = System.currentTimeMillis();
        run((s, c) -> db.getDao().insertCacheSongOnline(new CacheSongOnline("fresh", "http://a", now + 3_600_000L), c));
        run((s, c) -> db.getDao().insertCacheSongOnline(new CacheSongOnline("stale", "http://b", now - 21 * 60_000L), c));

        CacheSongOnline fresh = run((s, c) -> db.findFromCache("fresh", c));
        assertNotNull(fresh);
        assertEquals("http://a", fresh.source);
        // findFromCache returns null for the stale row and also deletes it, as the direct DAO read
        // on the next line confirms.
        assertNull(run((s, c) -> db.findFromCache("stale", c)));
        assertNull("the stale row is deleted", run((s, c) -> db.getDao().getCacheSong("stale", c)));
        // An id that was never stored also gives null.
        assertNull(run((s, c) -> db.findFromCache("missing", c)));
    }

    @Test
    public void mediaStoreSongsAreGroupedIntoAlbumsSortedByArtist() {
        Application app = RuntimeEnvironment.getApplication();
        // Columns named as MediaStore audio columns. The rows alternate between the two albums,
        // with Zed first, so any grouping or artist order in the result comes from the repository.
        android.database.MatrixCursor cursor = new android.database.MatrixCursor(new String[]{"_id", "artist", "title",
                "_data", "_display_name", "duration", "author", "album_id", "album"});
        cursor.addRow(new Object[]{"1", "Zed", "z1", "/m/z1.mp3", "z1.mp3", 1000L, "", 20L, "Zebra"});
        cursor.addRow(new Object[]{"2", "Abe", "a1", "/m/a1.mp3", "a1.mp3", 1000L, "", 10L, "Apple"});
        cursor.addRow(new Object[]{"3", "Zed", "z2", "/m/z2.mp3", "z2.mp3", 1000L, "", 20L, "Zebra"});
        cursor.addRow(new Object[]{"4", "Abe", "a2", "/m/a2.mp3", "a2.mp3", 1000L, "", 10L, "Apple"});
        // The MediaStore provider, as the device would answer the audio query.
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new android.content.ContentProvider() {
            @Override public boolean onCreate() { return true; }
            // Every query gets the same cursor whatever its selection or sort order, so the
            // repository cannot rely on the provider to filter or sort.
            @Override public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) { return cursor; }
            @Override public String getType(android.net.Uri uri) { return null; }
            @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) { return null; }
            @Override public int delete(android.net.Uri uri, String selection, String[] args) { return 0; }
            @Override public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) { return 0; }
        });

        // The application's content resolver now routes the MediaStore authority to the provider
        // registered above.
        AlbumRepository repo = new AlbumRepository(app.getContentResolver(), db);
        List<Album> albums = run((s, c) -> repo.getAllAlbums(c));

        // Traced: album 10 (Abe) sorts before album 20 (Zed) despite Zed's row coming first, and
        // each album keeps its songs in cursor order.
        assertEquals(2, albums.size());
        assertEquals(10L, albums.get(0).id);
        assertEquals(Arrays.asList("2", "4"), mediaIds(albums.get(0).songs));
        assertEquals(20L, albums.get(1).id);
        assertEquals(Arrays.asList("1", "3"), mediaIds(albums.get(1).songs));
    }
}
