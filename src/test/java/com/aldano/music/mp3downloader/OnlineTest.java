/*
 * Exercises the app's online search, suggestions, add-songs page, history sheet, Now Playing
 * downloads and stream playback against a MusicServer serving three small WAV files named as
 * artist and title. Before each test, setup installs an in-memory database, sets the server
 * address in music.server.url and writes a temp remote config with the online keys on. Afterwards,
 * stop destroys the bound MusicService and clears the static MusicServiceConnection so no player
 * outlives its test. Screens are built with Robolectric and polled through TestSupport.waitFor.
 * One test puts a thread-per-connection relay in front of the server to hold one search, and
 * status checks stream links directly over HTTP.
 */
package com.aldano.music.mp3downloader;

import static com.aldano.music.mp3downloader.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.room.Room;

import com.aldano.music.mp3downloader.base.basemodules.appdatabase.AppProvider;
import com.aldano.music.mp3downloader.base.basemodules.service.exoplayer.media.MusicService;
import com.aldano.music.mp3downloader.userinterface.asaksuggestion.SearchMusicActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.media.MediaInfo;
import com.aldano.music.mp3downloader.userinterface.asakdisplaybase.SelectionMode;
import com.aldano.music.mp3downloader.userinterface.asaknowplaying.NowPlayingActivity;
import nowplaying.list.NowPlayingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import java.util.Arrays;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.CountDownLatch;
import searchsource.SearchHistorySource;
import static org.junit.Assert.assertFalse;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import app.data.DataModel;
import app.data.entity.CacheSongOnline;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import suggestion.SuggestionItem;
import musicserver.MusicServer;
import android.support.v4.media.session.MediaControllerCompat;
import java.util.Collections;
import model.MusicSourceRegistry;
import service.MusicServiceConnection;
import model.Song;
import preferences.AppPreferences;
import android.content.Intent;
import app.addsong.online.OnlineFragment;
import app.data.entity.HistorySong;
import app.songoptions.SongOptionDialog;
import com.aldano.music.mp3downloader.base.basemodules.service.downloadmanager.service.DownloadService;
import com.aldano.music.mp3downloader.userinterface.asakaddsongtoplaylist.AddSongToPlaylistActivity;
import com.aldano.music.mp3downloader.userinterface.asakhistory.HistoryActivity;
import common.StorageConstants;
import download.DownloadManager;
import util.FileNameUtils;
import org.robolectric.annotation.Config;

/**
 * Online search, suggestions, the retry on a stopped server, and stream links, against the
 * music server stand-in on 127.0.0.1 over files the test makes.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineTest {

    /**
     * Shared with AppProvider as its instance and closed in stop.
     */
    private AppProvider db;
    private MusicServer server;
    private Path folder;
    /**
     * The MusicService a test binds. It is kept here so stop can destroy it, and it stays null in
     * tests that bind none.
     */
    private MusicService service;

    @Before
    public void serverAndDatabase() throws Exception {
        TestSupport.freshEventBus();
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppProvider.class)
                .allowMainThreadQueries().build();
        AppProvider.Companion.setInstance(db);
        folder = Files.createTempDirectory("music");
        // All three files hold the same WAV bytes. The download test compares the downloaded
        // length with a freshly built wav(800).
        Files.write(folder.resolve("Queen - Bohemian Rhapsody.mp3"), TestSupport.wav(800));
        Files.write(folder.resolve("Queen - Radio Gaga.mp3"), TestSupport.wav(800));
        Files.write(folder.resolve("Adele - Hello.mp3"), TestSupport.wav(800));
        server = MusicServer.start(folder, 0);
        System.setProperty("music.server.url", server.getBaseUrl());
        // Temp file named by remote.config.file, turning on the active_online and active_online_4
        // keys. deleteOnExit removes it when the JVM ends.
        File config = File.createTempFile("remote_config", ".json");
        config.deleteOnExit();
        Files.write(config.toPath(), "{\"active_online\": true, \"active_online_4\": true}".getBytes(StandardCharsets.UTF_8));
        System.setProperty("remote.config.file", config.getAbsolutePath());
    }

    @After
    public void stop() {
        // One test's service and connection end with it, as the app's end with its process.
        if (service != null) {
            // Destroying the service releases its player, so the next test's playback starts from
            // nothing.
            service.onDestroy();
        }
        // Cleared so the next test binds a new connection instead of reaching the destroyed
        // service.
        MusicServiceConnection.instance = null;
        server.stop();
        System.clearProperty("music.server.url");
        System.clearProperty("remote.config.file");
        db.close();
    }

    /**
     * Binds the music service first so a tapped song has a player, grants the audio read
     * permission, sets up the activity, and idles the main looper so startup work has run.
     */
    private SearchMusicActivity openSearch() {
        service = TestSupport.bindMusicService();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        SearchMusicActivity activity = Robolectric.buildActivity(SearchMusicActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * The search is sent as the keyboard's search action on the edit field, not by waiting for
     * typed text to settle.
     */
    private static void search(SearchMusicActivity activity, String text) {
        EditText edit = activity.findViewById(R.id.edtSearch);
        edit.requestFocus();
        edit.setText(text);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * Null entries in the adapter's items are skipped, so only song titles are collected.
     */
    private static List<String> titles(SearchMusicActivity activity) {
        List<String> titles = new ArrayList<>();
        for (DataModel item : activity.getAdapter().items) {
            if (item != null) {
                titles.add(item.getTitle());
            }
        }
        return titles;
    }

    @Test
    public void aSearchReturnsTheMatchingSongsAndANonMatchingOneNone() throws Exception {
        SearchMusicActivity activity = openSearch();
        search(activity, "queen");
        // Exactly two of the three files have Queen as the artist.
        waitFor(() -> titles(activity).size() == 2);
        List<String> found = titles(activity);
        assertTrue(found.toString(), found.contains("Bohemian Rhapsody"));
        assertTrue(found.toString(), found.contains("Radio Gaga"));

        search(activity, "zzzz nothing");
        waitFor(() -> titles(activity).isEmpty());
        // After the list empties, the test waits and idles once more, so a late result from the
        // earlier search would reappear and fail the equality.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new ArrayList<String>(), titles(activity));
    }

    private static <T> T run(kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope,
            kotlin.coroutines.Continuation<? super T>, Object> block) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Reads the suggestion adapter's items the same way titles reads the results, skipping nulls.
     */
    private static List<String> suggestionTexts(SearchMusicActivity activity) {
        List<String> texts = new ArrayList<>();
        for (SuggestionItem item : activity.suggestions().items) {
            if (item != null) {
                texts.add(item.getText());
            }
        }
        return texts;
    }

    private static void type(SearchMusicActivity activity, String text) {
        EditText edit = activity.findViewById(R.id.edtSearch);
        edit.requestFocus();
        edit.setText(text);
        // The field's text is debounced 200 ms on the main looper, whose clock moves only when told.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
    }

    @Test
    public void suggestionsFollowTheTypedText() {
        SearchMusicActivity activity = openSearch();
        // "que" matches the Queen songs but not Adele's, so Adele must not be offered.
        type(activity, "que");
        waitFor(() -> suggestionTexts(activity).contains("Queen"));
        assertTrue(suggestionTexts(activity).toString(), !suggestionTexts(activity).contains("Adele"));

        // The second text must replace the first text's suggestions, not add to them.
        type(activity, "hel");
        waitFor(() -> suggestionTexts(activity).contains("Hello"));
        assertTrue(suggestionTexts(activity).toString(), !suggestionTexts(activity).contains("Queen"));
    }

    /** A failed search after results shows the retry over no old results. */
    @Test
    public void aStoppedServerShowsTheRetry() throws InterruptedException {
        SearchMusicActivity activity = openSearch();
        search(activity, "queen");
        waitFor(() -> titles(activity).size() == 2);
        // Stopped only after the first results show, so the next search fails with old results on
        // screen.
        server.stop();
        search(activity, "hello");
        // The refused search's loading state and its error reach the screen together.
        Thread.sleep(300);
        View error = activity.findViewById(R.id.lnError);
        View retry = activity.findViewById(R.id.tvRetry);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, retry.getVisibility());
        // The earlier two results are cleared and not left beneath the error.
        assertTrue(titles(activity).isEmpty());
    }

    /** Searches [text], which has one result, and gives the result's position in the list. */
    private static int onlyResult(SearchMusicActivity activity, String text) {
        search(activity, text);
        waitFor(() -> titles(activity).size() == 1);
        // A null first item shifts the only song to position 1; otherwise it is at 0.
        return activity.getAdapter().items.get(0) != null ? 0 : 1;
    }

    /** Waits for the app to start DownloadService, and gives its intent. */
    private static Intent downloadStarted() {
        // A one-element array lets the lambda keep the match. Services started earlier that are
        // not DownloadService are taken from the queue and dropped.
        Intent[] started = new Intent[1];
        waitFor(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (next != null && DownloadService.class.getName().equals(next.getComponent().getClassName())) {
                started[0] = next;
            }
            return started[0] != null;
        });
        return started[0];
    }

    /** The media ids a DownloadService start asks for. */
    private static List<String> downloads(Intent start) {
        List<String> ids = new ArrayList<>();
        // Reads the extra_media_info list the download start carries and keeps each MediaInfo's
        // media id.
        for (MediaInfo info : start.<MediaInfo>getParcelableArrayListExtra("extra_media_info")) {
            ids.add(info.getMediaId());
        }
        return ids;
    }

    /** The sheets of a search result and of an online History row offer Download. */
    @Test
    public void anOnlineSongsSheetsOfferDownloadWhichDownloadsTheFile() {
        SearchMusicActivity activity = openSearch();
        int position = onlyResult(activity, "radio gaga");
        DataModel song = activity.getAdapter().items.get(position);
        // Opens the result's option sheet through the adapter's options callback, as the more
        // button would.
        activity.getAdapter().onItemOptions.invoke(activity.findViewById(R.id.rcvSongs), position, song);
        View download = TestSupport.optionSheet(activity.getSupportFragmentManager()).getView().findViewById(R.id.lnDownload);
        assertEquals(View.VISIBLE, download.getVisibility());
        download.performClick();
        // Robolectric records the service start without running it, so the recorded intent is run
        // through DownloadService here.
        Robolectric.buildService(DownloadService.class, downloadStarted()).create().startCommand(0, 1);
        File file = new File(StorageConstants.INSTANCE.getDownloadDirectory(),
                FileNameUtils.normalizeFileName("Radio Gaga") + DownloadManager.instance.fileExtension);
        // The download is complete when the file is as long as the served WAV.
        waitFor(() -> file.length() == TestSupport.wav(800).length);

        // A History row for the song just downloaded, so the same sheet can be checked from the
        // History screen.
        run((s, c) -> db.getDao().insertHistory(new HistorySong(song.getId(), 0, "Radio Gaga", "", "Queen",
                song.getId(), "", true, 100, 0, 100L), c));
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        waitFor(() -> history.getAdapter().getItemCount() == 1);
        // Opens row 0's sheet through the history adapter's options callback, passing the row's
        // Song.
        history.getAdapter().getOnSongOptionsClick().invoke(history.findViewById(R.id.rcvSongs), 0,
                (Song) history.getAdapter().items.get(0));
        assertEquals(View.VISIBLE, TestSupport.optionSheet(history.getSupportFragmentManager()).getView()
                .findViewById(R.id.lnDownload).getVisibility());
    }

    /** The add-songs screen's online page, once it lists the server's three top songs. */
    private OnlineFragment onlinePage() {
        service = TestSupport.bindMusicService();
        AddSongToPlaylistActivity activity = Robolectric.buildActivity(AddSongToPlaylistActivity.class).setup().get();
        // The online page is found among the fragments the activity shows. The wait for three
        // items confirms the top songs have loaded.
        OnlineFragment online = TestSupport.shown(activity, OnlineFragment.class);
        waitFor(() -> online.getAdapter().getItemCount() == 3);
        return online;
    }

    /**
     * On the add-songs screen's online page, the top songs come back without the error
     * of an earlier search with no match, and its Retry lists them once.
     */
    @Test
    public void theAddSongsOnlinePageHidesItsErrorAndItsRetryListsTheTopSongsOnce() {
        OnlineFragment online = onlinePage();
        EditText edit = online.requireActivity().findViewById(R.id.edtSearch);
        View error = online.getView().findViewById(R.id.lnError);

        // On this page, typed text alone runs the search; no editor action is sent.
        edit.setText("no such song");
        waitFor(() -> online.getAdapter().getItemCount() == 0 && error.getVisibility() == View.VISIBLE);
        // Clearing the text must bring back the three top songs with the earlier error hidden.
        edit.setText("");
        waitFor(() -> online.getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, error.getVisibility());

        edit.setText("no such song");
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        // A count of exactly 3 after Retry, not 6, shows the top songs are listed once.
        online.getView().findViewById(R.id.tvRetry).performClick();
        waitFor(() -> online.getAdapter().getItemCount() == 3 && error.getVisibility() == View.GONE);
    }

    /** The uri of the player's current item, "" when it has none. */
    private String playingUri() {
        // Read from the current MediaItem's local configuration. An empty string stands for no
        // item, so startsWith checks fail instead of throwing.
        return service.player.getCurrentMediaItem() == null ? ""
                : service.player.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    /**
     * Only the response code is read; the connection is disconnected either way.
     */
    private static int status(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            return connection.getResponseCode();
        } finally {
            connection.disconnect();
        }
    }

    @Test
    @Config(shadows = {TestSupport.SessionRelay.class, TestSupport.ControllerRelay.class, TestSupport.ControlsRelay.class})
    public void anExpiredLinkIsFetchedAgainAndTheSongPlaysOn() throws Exception {
        String id = null;
        // Finds Hello's id among the server's tracks; mediaId below needs a final copy for the
        // lambdas.
        for (MusicServer.Track track : server.getTracks()) {
            if (track.title.equals("Hello")) {
                id = track.id;
            }
        }
        final String mediaId = id;
        // One hour before now, so a link built with this time is already expired.
        long past = System.currentTimeMillis() - 60 * 60 * 1000L;
        String expired = server.streamUrl(mediaId, past);
        // 410 is HTTP Gone, the answer the server gives for this link.
        assertEquals("the stand-in refuses the expired link", 410, status(expired));
        // The cache row is stored with the past expiry, and findFromCache returning null shows an
        // expired row is never handed out.
        run((s, c) -> db.getDao().insertCacheSongOnline(new CacheSongOnline(mediaId, expired, past), c));
        CacheSongOnline cached = run((s, c) -> db.findFromCache(mediaId, c));
        assertEquals("the expired link is not used", null, cached);

        // The queue as an earlier session left it: the song with its old link, played again.
        Song song = new Song(mediaId, "Hello", "Adele", "Adele", expired, "", false, 0, 100L, 1, 0,
                0L, 0L, false, 0L, null, 0L, 0L, past, 0L, 0L, "");
        // The service is bound before the queue is saved, so the session token below belongs to
        // this service.
        service = TestSupport.bindMusicService();
        run((s, c) -> MusicSourceRegistry.instance.saveSongs(Collections.singletonList(song), c));
        // playFromMediaId takes the now_playing row id, not the online id.
        long row = MusicSourceRegistry.instance.getSongs().get(0).getId();
        new MediaControllerCompat(RuntimeEnvironment.getApplication(), service.getSessionToken())
                .getTransportControls().playFromMediaId(String.valueOf(row), null);

        // The player's error on the refused link (after its loader's retries, seconds apart) fetches
        // a new one, and the song plays on with it.
        String link = server.getBaseUrl() + "/media/" + mediaId + "?";
        TestSupport.play(100, () -> service.player.getPlayWhenReady()
                && playingUri().startsWith(link) && !playingUri().equals(expired));
        String fresh = playingUri();
        assertEquals("the fresh link plays", 200, status(fresh));
        // The fresh link is written back to the cache under the online id with an expiry still
        // ahead.
        CacheSongOnline stored = run((s, c) -> db.findFromCache(mediaId, c));
        assertEquals(fresh, stored.source);
        assertTrue(stored.expiredTime > System.currentTimeMillis());
    }

    private String trackId(String title) {
        for (MusicServer.Track track : server.getTracks()) {
            if (track.title.equals(title)) {
                return track.id;
            }
        }
        // Fails the test when the server lists no track with that title.
        throw new AssertionError("no track " + title);
    }

    /** An online song ending with auto-play on and a network goes on with a recommendation. */
    @Test
    @Config(shadows = {TestSupport.SessionRelay.class, TestSupport.ControllerRelay.class, TestSupport.ControlsRelay.class})
    public void anOnlineSongEndingWithAutoPlayOnGoesOnWithARecommendedSong() {
        // Auto-play is switched on first; the network is present under the test.
        AppPreferences.instance.putBoolean("key_auto_play", true);
        String id = trackId("Bohemian Rhapsody");
        Song song = new Song(id, "Bohemian Rhapsody", "Queen", "Queen", id, "", false, 0, 100L, 1, 0,
                0L, 0L, false, 0L, null, 0L, 0L, 0L, 0L, 0L, "");
        service = TestSupport.bindMusicService();
        run((s, c) -> MusicSourceRegistry.instance.saveSongs(Collections.singletonList(song), c));
        long row = MusicSourceRegistry.instance.getSongs().get(0).getId();
        new MediaControllerCompat(RuntimeEnvironment.getApplication(), service.getSessionToken())
                .getTransportControls().playFromMediaId(String.valueOf(row), null);

        // The same artist's other song is the server's first recommendation.
        String next = server.getBaseUrl() + "/media/" + trackId("Radio Gaga") + "?";
        // Holds only once Radio Gaga's stream is the current item and set to play.
        TestSupport.play(100, () -> playingUri().startsWith(next) && service.player.getPlayWhenReady());
    }

    @Test
    public void aTappedOnlineSongPlaysFromItsStreamLink() throws Exception {
        SearchMusicActivity activity = openSearch();
        int position = onlyResult(activity, "radio gaga");
        DataModel song = activity.getAdapter().items.get(position);
        // Taps the result through the adapter's click callback; openSearch has already bound the
        // service that plays it.
        activity.getAdapter().onItemClick.invoke(position, song);

        // The player's items are keyed by now_playing row; the stream link names the online id.
        String link = server.getBaseUrl() + "/media/" + song.getId() + "?";
        waitFor(() -> service.player.getPlayWhenReady() && playingUri().startsWith(link));
        assertEquals(song.getId(), service.getProviderMusicSource().getMediaMetadataCompat()
                .getString(android.support.v4.media.MediaMetadataCompat.METADATA_KEY_MEDIA_ID));
        // The link that plays is also cached under the online id.
        CacheSongOnline cached = run((s, c) -> db.findFromCache(song.getId(), c));
        assertTrue(cached.source, cached.source.startsWith(link));
        // The 100 ms length is read from the WAV header, which only the server's bytes carry.
        waitFor(() -> service.player.getDuration() == 100);
    }

    /**
     * A route to the music server on [socket]: each request goes on to the server and its answer
     * back, but a search for [held] waits until [release] opens.
     */
    private void relay(ServerSocket socket, String held, CountDownLatch release) {
        // Accept loop on its own thread. Every client gets a thread, so a held search never blocks
        // other requests, and closing the socket makes accept throw, which ends the loop.
        new Thread(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket client = socket.accept();
                    new Thread(() -> forward(client, held, release)).start();
                } catch (IOException closed) {
                    return;
                }
            }
        }).start();
    }

    private void forward(Socket client, String held, CountDownLatch release) {
        try (Socket c = client) {
            BufferedReader in = new BufferedReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8));
            // The path is the second token of the request line; "GET /x HTTP/1.1" gives "/x".
            // Headers after the first line are not read.
            String path = in.readLine().split(" ")[1];
            // Only search paths containing the held text wait; suggestions and every other request
            // pass straight through.
            if (path.startsWith("/api/search") && path.contains(held)) {
                release.await();
            }
            // The request is repeated as a plain GET to the real server; only the path is carried
            // over.
            HttpURLConnection real = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
            byte[] body = real.getInputStream().readAllBytes();
            OutputStream out = c.getOutputStream();
            // Always answers 200 with a JSON type, closing after the body. An error status from
            // the server makes getInputStream throw, so the client then gets no answer.
            out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: " + body.length
                    + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            out.write(body);
            out.flush();
        } catch (IOException | InterruptedException e) {
            // The app's request ended first.
        }
    }

    /** A search that a newer one has replaced shows nothing when it finishes last. */
    @Test
    public void anEarlierSearchFinishingLastLeavesTheNewerResults() throws Exception {
        CountDownLatch release = new CountDownLatch(1);
        try (ServerSocket route = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            relay(route, "queen", release);
            // Overrides the address from setup, so every app request goes through the relay; stop
            // clears it.
            System.setProperty("music.server.url", "http://127.0.0.1:" + route.getLocalPort());
            SearchMusicActivity activity = openSearch();
            // The queen search is held at the relay while the newer hello search goes through and
            // shows.
            search(activity, "queen");
            search(activity, "hello");
            waitFor(() -> titles(activity).equals(List.of("Hello")));

            release.countDown();
            // The held search is known to have finished once queen appears in the search history.
            // The sleep and idle then give any stale result time to reach the list.
            waitFor(() -> !new SearchHistorySource().lookup("queen").isEmpty());
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(List.of("Hello"), titles(activity));
        }
    }

    /** The add-songs online page's observers go with its view, not with the page. */
    @Test
    public void theAddSongsOnlinePagesObserversGoWithItsView() {
        OnlineFragment online = onlinePage();
        // The page's view goes while the page stays, as on the back stack.
        online.getParentFragmentManager().beginTransaction().detach(online).commitNow();
        // Observers tied to the view's lifecycle are removed when that view is destroyed, so none
        // may remain on either LiveData.
        assertFalse(online.getViewModel().liveData.hasObservers());
        assertFalse(online.mActivityViewModel.songUpdates.hasObservers());
    }

    /**
     * Now Playing's sheet downloads the playing online song, and a download of a
     * selection takes only its online songs.
     */
    @Test
    @Config(shadows = {TestSupport.SessionRelay.class, TestSupport.ControllerRelay.class, TestSupport.ControlsRelay.class})
    public void nowPlayingDownloadsThePlayingSongAndTheOnlineSongsOfASelection() {
        String id = trackId("Hello");
        // The stream link expires one hour ahead, so playback can use it as stored.
        Song online = new Song(id, "Hello", "Adele", "Adele", server.streamUrl(id, System.currentTimeMillis() + 3_600_000L),
                "", false, 0, 100L, 1, 0, 0L, 0L, false, 0L, null, 0L, 0L, 0L, 0L, 0L, "");
        // A device song with a storage path, which a selection download must leave out.
        Song device = new Song("d1", "Local", "Me", "Me", "/storage/emulated/0/Music/local.mp3",
                "", false, 0, 100L, 0, 0, 0L, 0L, false, 0L, null, 0L, 0L, 0L, 0L, 0L, "");
        service = TestSupport.bindMusicService();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        run((s, c) -> MusicSourceRegistry.instance.saveSongs(Arrays.asList(online, device), c));
        // The first saved row, the online song, is the one played.
        long row = MusicSourceRegistry.instance.getSongs().get(0).getId();
        new MediaControllerCompat(RuntimeEnvironment.getApplication(), service.getSessionToken())
                .getTransportControls().playFromMediaId(String.valueOf(row), null);
        NowPlayingActivity now = Robolectric.buildActivity(NowPlayingActivity.class).setup().get();
        NowPlayingAdapter queue = (NowPlayingAdapter) ((RecyclerView) now.findViewById(R.id.rcvNowPlaying)).getAdapter();
        // Waits until the queue shows both songs and the playlist view has a selected song, so the
        // sheet acts on the playing one.
        TestSupport.play(100, () -> queue.items.size() == 2 && ((app.ui.binding.FragmentNowPlayingBinding) now.getMViewBinding()).viewPlaylist.getSongSelected() != null);

        now.findViewById(R.id.ivMore).performClick();
        TestSupport.optionSheet(now.getSupportFragmentManager()).getView().findViewById(R.id.lnDownload).performClick();
        assertEquals(List.of(id), downloads(downloadStarted()));

        // Both rows are selected, yet the started download still asks only for the online song's
        // id.
        queue.setSelectionMode(SelectionMode.MULTI);
        for (Object song : queue.items) {
            ((Song) song).setSelected(true);
        }
        now.findViewById(R.id.ivDownloadSelected).performClick();
        assertEquals(List.of(id), downloads(downloadStarted()));
    }
}
