/*
 * Tests DownloadService end to end under Robolectric, against a MusicServer that serves a temp
 * folder holding one file of random bytes. Each test swaps in an in-memory Room database as the
 * app-wide AppProvider and points the app at the server through the music.server.url property. It
 * builds the same intent the app sends and starts the service directly. It then polls with
 * waitLong, which idles the main looper between checks, until the file, the downloading rows and
 * the media scanner reach the expected state. The second test serves the song from a raw socket
 * that sends half the body and then closes, which drives the failure and the action-4 resume.
 */
package com.aldano.music.mp3downloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import androidx.room.Room;

import com.aldano.music.mp3downloader.base.basemodules.appdatabase.AppProvider;
import com.aldano.music.mp3downloader.base.basemodules.service.downloadmanager.service.DownloadService;
import com.aldano.music.mp3downloader.userinterface.asakdownload.DownloadActivity;
import com.aldano.music.mp3downloader.userinterface.asakmain.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.data.entity.DownloadingItem;
import app.mapper.MediaMetadataMapper;
import app.media.MediaInfo;
import common.StorageConstants;
import download.DownloadInfo;
import download.DownloadManager;
import download.DownloadStatus;
import downloader.DownloadTask;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import model.Song;
import musicserver.MusicServer;
import util.FileNameUtils;

/**
 * Downloads through DownloadService from the music server stand-in on 127.0.0.1 write the
 * file, show in the downloading table while they run, fail when the server drops the connection,
 * resume, and post a completed notification that opens the downloads screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    /**
     * In-memory database installed as the AppProvider instance and closed in stop, so every test
     * starts with an empty downloading table.
     */
    private AppProvider db;
    private MusicServer server;
    /**
     * The exact bytes the server serves; downloaded files are compared with them byte for byte.
     */
    private byte[] audio;
    private Path folder;

    @Before
    public void serverAndDatabase() throws Exception {
        TestSupport.freshEventBus();
        // Main-thread queries are allowed because the tests read the DAO with runBlocking on the
        // test thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppProvider.class)
                .allowMainThreadQueries().build();
        AppProvider.Companion.setInstance(db);
        // 300,000 bytes from a fixed seed, so every run serves the same content and a half-written
        // file is easy to tell from a complete one.
        audio = new byte[300_000];
        new Random(12).nextBytes(audio);
        folder = Files.createTempDirectory("music");
        // The only file in the folder, so it is the server's first track, which the tests read
        // back with getTracks().get(0).
        Files.write(folder.resolve("Artist - Song One.mp3"), audio);
        // Port 0 is passed, and the address is read back from getBaseUrl instead of being built
        // here.
        server = MusicServer.start(folder, 0);
        // The app reads the server address from this property, so it is set before any service
        // starts.
        System.setProperty("music.server.url", server.getBaseUrl());
    }

    @After
    public void stop() {
        server.stop();
        // Cleared so a later test never reaches this test's stopped server.
        System.clearProperty("music.server.url");
        db.close();
    }

    /**
     * Runs one suspend call to completion on the calling thread: the lambda gets the scope and the
     * Continuation to pass to a suspend DAO method, and its result is returned.
     * InterruptedException becomes an AssertionError so callers need no throws clause.
     */
    private static <T> T run(kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope,
            kotlin.coroutines.Continuation<? super T>, Object> block) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private List<DownloadingItem> downloading() {
        return run((s, c) -> db.getDao().getAllDownloading(c));
    }

    /**
     * Polls the condition until it holds, sleeping 20 ms between checks, and throws once the
     * deadline has passed. With seconds = 10 the deadline is 10,000 ms ahead, which allows at most
     * about 500 checks.
     */
    private static void waitLong(BooleanSupplier condition, long seconds) {
        long end = System.currentTimeMillis() + seconds * 1000;
        while (!condition.getAsBoolean()) {
            // Robolectric's paused main looper runs posted messages only when idled; without this,
            // the callbacks that the service and the database post would never run.
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in " + seconds + " s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Expected location of a downloaded song: the download directory, then the title after
     * normalizeFileName, then DownloadManager's file extension.
     */
    private static File target(String title) {
        return new File(StorageConstants.INSTANCE.getDownloadDirectory() + File.separator
                + FileNameUtils.normalizeFileName(title) + DownloadManager.instance.fileExtension);
    }

    private static boolean holds(File file, byte[] bytes) {
        try {
            // The length check short-circuits, so a file that is still growing is not read. Any
            // read error counts as not yet complete.
            return file.exists() && file.length() == bytes.length
                    && java.util.Arrays.equals(Files.readAllBytes(file.toPath()), bytes);
        } catch (Exception e) {
            return false;
        }
    }

    /** The intent BaseAdActivity.downloadSong sends for one song. */
    private static Intent downloadIntent(Song song) {
        // The list holds one MediaInfo that MediaMetadataMapper converts from the Song. Action 1
        // and the extras are keyed by the string names the service reads.
        ArrayList<MediaInfo> infos = new ArrayList<>();
        infos.add(MediaMetadataMapper.toMediaInfo(song));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadService.class);
        intent.putExtra("extra_action", 1);
        intent.putParcelableArrayListExtra("extra_media_info", infos);
        return intent;
    }

    private static Song song(String mediaId, String path, String title) {
        // The tests pass either the bare track id or a full http link as the path. The remaining
        // arguments are fixed defaults.
        return new Song(mediaId, title, "Artist", "Artist", path, "",
                false, -1, 1000L, 1, 0, 0L, 0L, false, 0L, null, 0L, 0L, 0L, 0L, 0L, "");
    }

    private static void startService(Intent intent) {
        // Creates the service and delivers one start command with start id 1, as the system would
        // after startService.
        Robolectric.buildService(DownloadService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void aSongIsDownloadedToTheFolderListedAndItsNotificationOpensTheDownloads() {
        // The track id serves as both media id and path, so the app builds the link from it.
        String id = server.getTracks().get(0).id;
        File file = target("Song One");
        startService(downloadIntent(song(id, id, "Song One")));

        // The content is checked first. The row leaving the table and the scanner call are then
        // awaited separately.
        waitLong(() -> holds(file, audio), 10);
        // The notification is posted under an id derived from the file's absolute path, so it is
        // computed from that same path here.
        int downloadId = DownloadTask.idOf(file.getAbsolutePath());
        // Completed: the row leaves the downloading table and the file goes to the media scanner.
        waitLong(() -> downloading().isEmpty()
                && ShadowMediaScannerConnection.getSavedPaths().contains(file.getAbsolutePath()), 10);

        Application app = RuntimeEnvironment.getApplication();
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        // The completed notification is looked up by its tag "Downloader" and the path-derived id.
        Notification done = shadowOf(nm).getNotification("Downloader", downloadId);
        assertNotNull("the completed notification is posted", done);
        // The player's service makes its own PendingIntent to the main screen; it must not take
        // over the notification's.
        TestSupport.bindMusicService();
        // getSavedIntent gives the Intent the PendingIntent was created with, which is what a tap
        // would deliver.
        Intent open = shadowOf(done.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("STATUS_DOWNLOADED", open.getStringExtra("extra_status"));

        // Opening it: the main screen goes on to the downloads screen.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_AUDIO);
        // setup takes the activity through create, start and resume with the notification's
        // intent, so the extra_status value reaches it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> started = new ArrayList<>();
        // Drains the started-activity queue until DownloadActivity appears, recording everything
        // started before it for the failure message.
        Intent next = shadowOf(app).getNextStartedActivity();
        while (next != null && !DownloadActivity.class.getName().equals(next.getComponent().getClassName())) {
            started.add(String.valueOf(next));
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("the downloads screen is opened; started: " + started + " finishing " + main.isFinishing(), next);
    }

    @Test
    public void aDroppedConnectionShowsDownloadingThenFailsAndTheResumeCompletesIt() throws Exception {
        String id = server.getTracks().get(0).id;
        // 150,000 bytes: each connection gets only this much of the 300,000-byte body.
        int half = audio.length / 2;
        // Holds the first connection open until the test has seen the DOWNLOADING row. The 5 s
        // timeout frees it even if the test never counts down.
        CountDownLatch release = new CountDownLatch(1);
        // Backlog of 50 on the loopback address, on a port the system picks.
        ServerSocket dropping = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread thread = new Thread(() -> {
            try {
                // Accepts connection after connection, so every retry also gets the short body.
                // The loop ends when closing the socket makes accept throw.
                while (true) {
                    try (Socket socket = dropping.accept()) {
                        InputStream in = socket.getInputStream();
                        int last = 0;
                        int b;
                        // Reads the request up to the blank line.
                        while ((b = in.read()) != -1) {
                            // Keeps the last four bytes read in one int, older bytes shifting out
                            // the top; 0x0D0A0D0A is CR LF CR LF, the end of the HTTP headers. For
                            // example, after "\r\n\r" the int ends in 0x0D0A0D, and the next 0x0A
                            // completes the match.
                            last = (last << 8 | b) & 0xFFFFFFFF;
                            if (last == 0x0D0A0D0A) {
                                break;
                            }
                        }
                        OutputStream out = socket.getOutputStream();
                        // Content-Length announces the whole file, so closing after half leaves
                        // the body short.
                        out.write(("HTTP/1.1 200 OK\r\nContent-Type: audio/mpeg\r\nContent-Length: " + audio.length
                                + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
                        out.write(audio, 0, half);
                        out.flush();
                        // Once the latch has reached zero, await returns at once, so later
                        // attempts get half the body and an immediate close.
                        release.await(5, TimeUnit.SECONDS);
                    }
                }
            } catch (Exception e) {
                // closed at the end of the test
            }
        });
        // Daemon, so a thread stuck in accept or await cannot keep the JVM running.
        thread.setDaemon(true);
        thread.start();
        try {
            // An absolute link sends the download to the dropping socket. The id still names the
            // real track, and the full bytes after the resume can only come from the MusicServer.
            String link = "http://127.0.0.1:" + dropping.getLocalPort() + "/media/" + id + ".mp3";
            File file = target("Song Two");
            // Computed before the start so the DOWNLOADING row can be matched by its id.
            int downloadId = DownloadTask.idOf(file.getAbsolutePath());
            startService(downloadIntent(song(id, link, "Song Two")));

            // While the server holds the connection, the song is listed as downloading.
            waitLong(() -> {
                List<DownloadingItem> rows = downloading();
                return rows.size() == 1 && rows.get(0).downloadId == downloadId
                        && rows.get(0).status == DownloadStatus.DOWNLOADING;
            }, 5);
            release.countDown();

            // Every attempt ends short, so after the retries the item is stored as failed with
            // half the file written. The network is up, so the code stores FAIL_EXPIRED.
            waitLong(() -> {
                List<DownloadingItem> rows = downloading();
                return rows.size() == 1 && rows.get(0).status == DownloadStatus.FAIL_EXPIRED;
            }, 30);
            // The partial file keeps exactly the first 150,000 served bytes.
            assertEquals(half, file.length());
            byte[] firstHalf = java.util.Arrays.copyOf(audio, half);
            assertArrayEquals(firstHalf, Files.readAllBytes(file.toPath()));

            // The state icon of DownloadingFragment sends a FAIL_EXPIRED item to action 4 (fresh link).
            ArrayList<DownloadInfo> infos = new ArrayList<>();
            // The DownloadInfo is built from the stored failed row, so the resume carries that
            // row's id and state.
            infos.add(new DownloadInfo(downloading().get(0)));
            Intent resume = new Intent(RuntimeEnvironment.getApplication(), DownloadService.class);
            resume.putExtra("extra_action", 4);
            resume.putParcelableArrayListExtra("extra_download_info", infos);
            startService(resume);

            // The full content is awaited first, then the empty table; the scanner path is
            // asserted last, after completion has run.
            waitLong(() -> holds(file, audio), 10);
            waitLong(() -> downloading().isEmpty(), 10);
            assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(file.getAbsolutePath()));
        } finally {
            // Counted down again in case the test failed before the first release, so the handler
            // does not sit out its timeout. Closing the socket ends its accept loop.
            release.countDown();
            dropping.close();
        }
    }
}
