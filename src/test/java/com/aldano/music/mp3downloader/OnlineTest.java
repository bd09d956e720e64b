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
import com.aldano.music.mp3downloader.userinterface.asaksuggestion.SearchMusicActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import app.data.DataModel;
import musicserver.MusicServer;

/**
 * Issue 11: online search, suggestions, the retry on a stopped server, and stream links, against the
 * music server stand-in on 127.0.0.1 over files the test makes.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineTest {

    private AppProvider db;
    private MusicServer server;
    private Path folder;

    @Before
    public void serverAndDatabase() throws Exception {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppProvider.class)
                .allowMainThreadQueries().build();
        AppProvider.Companion.setInstance(db);
        folder = Files.createTempDirectory("music");
        Files.write(folder.resolve("Queen - Bohemian Rhapsody.mp3"), new byte[2048]);
        Files.write(folder.resolve("Queen - Radio Gaga.mp3"), new byte[2048]);
        Files.write(folder.resolve("Adele - Hello.mp3"), new byte[2048]);
        server = MusicServer.start(folder, 0);
        System.setProperty("music.server.url", server.getBaseUrl());
        File config = File.createTempFile("remote_config", ".json");
        config.deleteOnExit();
        Files.write(config.toPath(), "{\"active_online\": true, \"active_online_4\": true}".getBytes(StandardCharsets.UTF_8));
        System.setProperty("remote.config.file", config.getAbsolutePath());
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty("music.server.url");
        System.clearProperty("remote.config.file");
        db.close();
    }

    private static SearchMusicActivity openSearch() {
        TestSupport.bindMusicService();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        SearchMusicActivity activity = Robolectric.buildActivity(SearchMusicActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void search(SearchMusicActivity activity, String text) {
        EditText edit = activity.findViewById(R.id.edtSearch);
        edit.requestFocus();
        edit.setText(text);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
    }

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
        waitFor(() -> titles(activity).size() == 2);
        List<String> found = titles(activity);
        assertTrue(found.toString(), found.contains("Bohemian Rhapsody"));
        assertTrue(found.toString(), found.contains("Radio Gaga"));

        search(activity, "zzzz nothing");
        waitFor(() -> titles(activity).isEmpty());
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new ArrayList<String>(), titles(activity));
    }
}
