/*
 * Drives the main screen's playlist tab through its rows, option menus and dialogs, then checks
 * both the Room tables and the tab's list after each step. setUp empties the app's persistent
 * database, binds the music service, opens MainActivity and switches the pager to the playlist
 * page, waiting for the tab's fragment and its leading "+" row. The stored data is read back
 * through the app's own suspending SongDao, run blocking from Java, and the listed titles come
 * from the tab adapter's items. Helpers create playlists through the create dialog, open a row's
 * options, add device songs through the add-to-playlist chooser and open a playlist's detail
 * screen from its row.
 */
package com.aldano.music.mp3downloader;

import static com.aldano.music.mp3downloader.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.aldano.music.mp3downloader.base.basemodules.appdatabase.AppProvider;
import com.aldano.music.mp3downloader.userinterface.asakmain.MainActivity;
import com.aldano.music.mp3downloader.userinterface.asakplaylist.DetailPlaylistActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.data.entity.Playlist;
import app.addsong.offline.OfflineFragment;
import com.aldano.music.mp3downloader.userinterface.asakaddsongtoplaylist.AddSongToPlaylistActivity;
import java.util.HashMap;
import java.util.Map;
import app.data.entity.SongPlaylist;
import app.playlist.AddToPlaylistDialog;
import app.playlist.CreatePlaylistDialog;
import app.sleeptimer.ConfirmDialog;
import app.sleeptimer.PlaylistOptionsDialog;
import app.songoptions.SongOptionDialog;
import app.data.dao.SongDao;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import model.Song;
import playlist.PlaylistFragment;
import playlist.RenamePlaylistDialog;
import playlist.model.PlaylistUI;

/**
 * The playlist tab of the main screen, driven through its own rows and dialogs, with the
 * Room data and the list checked after each step.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaylistTest {

    private MainActivity main;
    /**
     * Set inside the wait in setUp once the fragment manager holds the playlist fragment; the
     * other helpers read it.
     */
    private PlaylistFragment tab;

    @Before
    public void openPlaylistTab() throws InterruptedException {
        TestSupport.freshEventBus();
        Application app = RuntimeEnvironment.getApplication();
        // The app's database file outlives one test; each test starts from empty tables (Room
        // refuses clearAllTables on the main thread).
        Thread clear = new Thread(() -> AppProvider.Companion.requireInstance().clearAllTables());
        clear.start();
        clear.join();
        // The service is bound before MainActivity opens, as in the playback runs.
        TestSupport.bindMusicService();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        ViewPager2 pager = main.findViewById(R.id.vpMain);
        waitFor(() -> pager.getAdapter() != null);
        // The pager goes to its second page without smooth scrolling, so the page's fragment is
        // created without an animation to wait for.
        pager.setCurrentItem(1, false);
        // At least one row means the "+" row is there, even with no playlists stored.
        waitFor(() -> (tab = playlistTab()) != null && tab.getView() != null && tab.getAdapter().getItemCount() >= 1);
    }

    private PlaylistFragment playlistTab() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PlaylistFragment) {
                return (PlaylistFragment) f;
            }
        }
        return null;
    }

    // ---- Room, read through the app's own DAO ----

    private static SongDao dao() {
        return AppProvider.Companion.requireInstance().getDao();
    }

    @SuppressWarnings("unchecked")
    private static List<Playlist> storedPlaylists() {
        try {
            // runBlocking calls the suspending DAO method from Java by passing the continuation it
            // is given; the cast of the result is unchecked.
            return (List<Playlist>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, cont) -> dao().getAllPlaylists((Continuation<? super List<Playlist>>) cont));
        } catch (InterruptedException e) {
            // An interrupt while blocked becomes an AssertionError, so the run fails instead of
            // needing a checked exception at every call.
            throw new AssertionError(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static List<SongPlaylist> storedSongs(int playlistId) {
        try {
            return (List<SongPlaylist>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, cont) -> dao().getSongsFromPlaylist(playlistId, (Continuation<? super List<SongPlaylist>>) cont));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static List<String> storedTitles() {
        List<String> titles = new ArrayList<>();
        // Titles come back in the order the DAO returns them, which the move up and move down
        // checks rely on.
        for (Playlist p : storedPlaylists()) {
            titles.add(p.title);
        }
        return titles;
    }

    /** Titles the tab's list shows, after its leading "+" row. */
    private List<String> listedTitles() {
        List<String> titles = new ArrayList<>();
        List<?> items = tab.getAdapter().items;
        // Index 0 is the "+" row, which is not a PlaylistUI, so counting starts at 1.
        for (int i = 1; i < items.size(); i++) {
            titles.add(((PlaylistUI) items.get(i)).title);
        }
        return titles;
    }

    // ---- driving the screens ----

    /** The bound row at the adapter position, laying the list out when it has not been yet. */
    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Only a row that is not already bound gets laid out.
        if (holder == null) {
            holder = TestSupport.laidOut(list, position);
        }
        assertNotNull("row " + position + " is bound", holder);
        return holder.itemView;
    }

    private int positionOf(String title) {
        List<?> items = tab.getAdapter().items;
        for (int i = 1; i < items.size(); i++) {
            if (title.equals(((PlaylistUI) items.get(i)).title)) {
                return i;
            }
        }
        // The failure message lists the rows that are there, to show what the tab held instead.
        throw new AssertionError("no row " + title + " in " + listedTitles());
    }

    private CreatePlaylistDialog openCreateDialog() {
        row(tab.getRecyclerView(), 0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The newest dialog is taken as the one the "+" row opened; a dialog of another type fails
        // here.
        assertTrue("the + row opens the create dialog", dialog instanceof CreatePlaylistDialog);
        assertTrue(dialog.isShowing());
        return (CreatePlaylistDialog) dialog;
    }

    private void createThroughTheTab(String name) {
        CreatePlaylistDialog dialog = openCreateDialog();
        ((EditText) dialog.findViewById(R.id.edtPlaylistName)).setText(name);
        dialog.findViewById(R.id.tvCreatePlayList).performClick();
        // The dialog closes at once on create, and the stored and listed titles follow later,
        // which is why they are waited for.
        assertFalse(dialog.isShowing());
        waitFor(() -> storedTitles().contains(name) && listedTitles().contains(name));
    }

    private PlaylistOptionsDialog openOptions(String title) {
        row(tab.getRecyclerView(), positionOf(title)).findViewById(R.id.ivMore).performClick();
        // The tag must match the one the tab shows the options dialog under exactly, trailing
        // spaces included.
        waitFor(() -> tab.getChildFragmentManager().findFragmentByTag("DialogOptionPlaylist  ") != null);
        PlaylistOptionsDialog options = (PlaylistOptionsDialog) tab.getChildFragmentManager().findFragmentByTag("DialogOptionPlaylist  ");
        // The dialog's view is awaited because the click handlers looked up through it exist only
        // once it is created.
        waitFor(() -> options.getView() != null);
        return options;
    }

    private static Song deviceSong() {
        return deviceSong("1001", "Local Song");
    }

    private static Song deviceSong(String mediaId, String title) {
        // The media id is parsed as a long for one of the numeric fields, so it must be all
        // digits, and the file path is built from it.
        return new Song(mediaId, title, "Local Artist", "Local Artist", "/storage/emulated/0/Music/" + mediaId + ".mp3", "",
                false, 0, 180_000L, 0, 0, 0L, 0L, false, 7L, "Local Album", 0L, Long.parseLong(mediaId), 0L, 0L, 0L, "");
    }

    /** Adds [song] to the only playlist through the chooser the song options open. */
    private void addThroughTheChooser(Song song, int playlistId) {
        // The count before is kept so the wait below succeeds on exactly one new song, whatever
        // the playlist already held.
        int before = storedSongs(playlistId).size();
        AddToPlaylistDialog chooser = AddToPlaylistDialog.Companion.newInstance(song);
        chooser.show(main.getSupportFragmentManager(), "ChoosePlaylist");
        // Two rows means the chooser lists one playlist after its first row, so this helper needs
        // exactly one stored playlist.
        waitFor(() -> chooser.getView() != null && chooser.adapter.getItemCount() == 2);
        RecyclerView chooserList = chooser.getView().findViewById(R.id.rcvPlayList);
        // Row 1 is that one playlist; clicking it stores the song.
        row(chooserList, 1).performClick();
        waitFor(() -> storedSongs(playlistId).size() == before + 1);
    }

    /** Opens the detail screen of the playlist [title] by tapping its row. */
    private DetailPlaylistActivity openDetail(String title) {
        row(tab.getRecyclerView(), positionOf(title)).performClick();
        // The started intent is taken from the shadow and used to build the detail activity, so
        // its extras reach the screen as the app set them.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("the row opens the detail screen", next);
        assertEquals(DetailPlaylistActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(DetailPlaylistActivity.class, next).setup().get();
    }

    private static List<String> songTitles(DetailPlaylistActivity detail) {
        List<String> titles = new ArrayList<>();
        for (Object song : detail.getSongAdapter().items) {
            titles.add(((Song) song).getTitle());
        }
        return titles;
    }

    // ---- the tests ----

    @Test
    public void thePlusRowCreatesAPlaylistThatIsStoredAndListed() {
        createThroughTheTab("Road Trip");

        assertEquals(List.of("Road Trip"), storedTitles());
        assertEquals(List.of("Road Trip"), listedTitles());
    }

    @Test
    public void anEmptyOrBlankNameIsRefused() {
        CreatePlaylistDialog dialog = openCreateDialog();
        EditText name = dialog.findViewById(R.id.edtPlaylistName);
        TextView create = dialog.findViewById(R.id.tvCreatePlayList);

        name.setText("   ");
        // Whitespace alone counts as blank: the create view is disabled, and the click after it
        // must change nothing.
        assertFalse("create is disabled for a blank name", create.isEnabled());
        create.performClick();
        name.setText("");
        assertFalse("create is disabled for an empty name", create.isEnabled());
        create.performClick();

        assertTrue("the dialog stays open", dialog.isShowing());
        // An always-true wait gives any work the clicks posted a chance to run before the empty
        // store and list are checked.
        waitFor(() -> true);
        assertEquals(List.of(), storedTitles());
        assertEquals(List.of(), listedTitles());

        name.setText("Ok");
        // Any non-blank name enables create again.
        assertTrue("a real name enables create", create.isEnabled());
    }

    @Test
    public void renameFromTheRowOptionsChangesTheStoredAndListedTitle() {
        createThroughTheTab("Old Name");

        PlaylistOptionsDialog options = openOptions("Old Name");
        options.getView().findViewById(R.id.lnRename).performClick();
        Dialog latest = ShadowDialog.getLatestDialog();
        assertTrue("rename opens the rename dialog", latest instanceof RenamePlaylistDialog);
        EditText name = latest.findViewById(R.id.edtPlaylistName);
        // The rename dialog reuses the create dialog's name field and button IDs, filled in with
        // the current title.
        assertEquals("prefilled with the current title", "Old Name", name.getText().toString());

        name.setText("New Name");
        latest.findViewById(R.id.tvCreatePlayList).performClick();

        waitFor(() -> storedTitles().equals(List.of("New Name")) && listedTitles().equals(List.of("New Name")));
    }

    @Test
    public void moveUpAndMoveDownReorderTheStoredAndListedPlaylists() {
        createThroughTheTab("First");
        createThroughTheTab("Second");
        // Playlists are stored in the order they were created.
        assertEquals(List.of("First", "Second"), storedTitles());

        // Moving the second playlist up swaps the two, and moving it down afterwards restores the
        // order, in both the store and the list.
        openOptions("Second").getView().findViewById(R.id.lnMoveUp).performClick();
        waitFor(() -> storedTitles().equals(List.of("Second", "First")) && listedTitles().equals(List.of("Second", "First")));

        openOptions("Second").getView().findViewById(R.id.lnMoveDown).performClick();
        waitFor(() -> storedTitles().equals(List.of("First", "Second")) && listedTitles().equals(List.of("First", "Second")));
    }

    @Test
    public void deleteAfterConfirmingRemovesThePlaylist() {
        createThroughTheTab("Keep");
        createThroughTheTab("Doomed");

        openOptions("Doomed").getView().findViewById(R.id.lnRemovePlaylist).performClick();
        Dialog latest = ShadowDialog.getLatestDialog();
        assertTrue("delete asks for confirmation", latest instanceof ConfirmDialog);
        // Confirming with OK deletes only the chosen playlist; the other one stays.
        latest.findViewById(R.id.tvOk).performClick();

        waitFor(() -> storedTitles().equals(List.of("Keep")) && listedTitles().equals(List.of("Keep")));
    }

    @Test
    public void aDeviceSongAddedFromTheDialogShowsInTheDetailScreenAndCanBeRemoved() {
        createThroughTheTab("Mix");
        // The only stored playlist supplies the ID that the chooser and the store reads use.
        int playlistId = storedPlaylists().get(0).id;

        // The chooser the song options open for a device song.
        addThroughTheChooser(deviceSong(), playlistId);
        // The stored song keeps the device song's media id.
        assertEquals("1001", storedSongs(playlistId).get(0).mediaId);

        // Tapping the playlist's row opens its detail screen.
        DetailPlaylistActivity detail = openDetail("Mix");
        waitFor(() -> detail.getSongAdapter().items.size() == 1);
        assertEquals("Local Song", ((Song) detail.getSongAdapter().items.get(0)).getTitle());
        assertEquals("Mix", ((TextView) detail.findViewById(R.id.tvPlaylistName)).getText().toString());

        // Remove it through the song's options and the confirmation.
        RecyclerView songs = detail.findViewById(R.id.rcvSongs);
        row(songs, 0).findViewById(R.id.ivMore).performClick();
        waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag("DialogOptionSong") != null);
        // The options dialog is looked up by its tag in the detail activity's fragment manager,
        // not in the tab's.
        SongOptionDialog options = (SongOptionDialog) detail.getSupportFragmentManager().findFragmentByTag("DialogOptionSong");
        waitFor(() -> options.getView() != null);
        options.getView().findViewById(R.id.lnRemoveFromPlaylist).performClick();
        Dialog latest = ShadowDialog.getLatestDialog();
        assertTrue("removing asks for confirmation", latest instanceof ConfirmDialog);
        latest.findViewById(R.id.tvOk).performClick();

        // Both the stored rows and the detail list must become empty.
        waitFor(() -> storedSongs(playlistId).isEmpty() && detail.getSongAdapter().items.isEmpty());
    }

    /** After a drag in edit mode, the moved row's remove icon removes its own song. */
    @Test
    public void afterADragTheMovedRowsRemoveIconRemovesItsOwnSong() {
        createThroughTheTab("Mix");
        int playlistId = storedPlaylists().get(0).id;
        for (String n : List.of("1", "2", "3")) {
            // Media ids 1001 to 1003 give each song a distinct, all-digit id.
            addThroughTheChooser(deviceSong("100" + n, "Song " + n), playlistId);
        }
        DetailPlaylistActivity detail = openDetail("Mix");
        waitFor(() -> detail.getSongAdapter().items.size() == 3);
        // The order is read from the screen rather than assumed, because the detail list sets its
        // own order.
        List<String> order = songTitles(detail);
        detail.findViewById(R.id.ivEdit).performClick();

        // The first row dragged to the last place, step by step, as the touch helper reports it.
        RecyclerView songs = detail.findViewById(R.id.rcvSongs);
        RecyclerView.ViewHolder dragged = TestSupport.laidOut(songs, 0);
        // The drag goes from row 0 to row 1 and then to row 2, one onMove per step, and clearView
        // ends it; the first song ends last and the others move up one place.
        detail.swipeDragCallback.onSelectedChanged(dragged, androidx.recyclerview.widget.ItemTouchHelper.ACTION_STATE_DRAG);
        detail.swipeDragCallback.onMove(songs, dragged, TestSupport.laidOut(songs, 1));
        detail.swipeDragCallback.onMove(songs, dragged, TestSupport.laidOut(songs, 2));
        detail.swipeDragCallback.clearView(songs, TestSupport.laidOut(songs, 2));
        assertEquals(List.of(order.get(1), order.get(2), order.get(0)), songTitles(detail));

        // The remove icon on the row now at position 2 must remove the moved song, order.get(0),
        // and not the song that was at that position before the drag; only the adapter list is
        // checked.
        TestSupport.laidOut(songs, 2).itemView.findViewById(R.id.ivRemove).performClick();
        assertEquals(List.of(order.get(1), order.get(2)), songTitles(detail));
    }

    /** The add-songs screen's device page marks the songs the playlist already has. */
    @Test
    public void theAddSongsDevicePageMarksTheSongsThePlaylistHas() {
        // Two device songs are put in the faked MediaStore, and only the first of them is added to
        // the playlist.
        TestSupport.mediaStore(new ArrayList<>(List.of(
                new Object[]{"1001", "Local Artist", "Song 1", "/storage/emulated/0/Music/1001.mp3", "1001.mp3", 1000L, "", 7L, "Local Album"},
                new Object[]{"1002", "Local Artist", "Song 2", "/storage/emulated/0/Music/1002.mp3", "1002.mp3", 1000L, "", 7L, "Local Album"})));
        createThroughTheTab("Mix");
        int playlistId = storedPlaylists().get(0).id;
        addThroughTheChooser(deviceSong("1001", "Song 1"), playlistId);

        // The playlist ID travels under the same extra key the detail screen uses.
        Intent open = new Intent(main, AddSongToPlaylistActivity.class).putExtra(DetailPlaylistActivity.ARG_PLAYLIST_ID, playlistId);
        AddSongToPlaylistActivity add = Robolectric.buildActivity(AddSongToPlaylistActivity.class, open).setup().get();
        ((ViewPager2) add.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        OfflineFragment device = TestSupport.shown(add, OfflineFragment.class);
        waitFor(() -> device.getAdapter().getItemCount() == 2);
        Map<String, Boolean> added = new HashMap<>();
        for (Object song : device.getAdapter().items) {
            added.put(((Song) song).getMediaId(), ((Song) song).isAdded());
        }
        // Each listed device song is marked as added only if the playlist already holds it: 1001
        // yes, 1002 no.
        assertEquals(Map.of("1001", true, "1002", false), added);
    }
}
