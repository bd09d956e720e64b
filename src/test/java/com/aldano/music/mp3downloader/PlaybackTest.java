package com.aldano.music.mp3downloader;

import static com.aldano.music.mp3downloader.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.room.Room;

import com.aldano.music.mp3downloader.base.basemodules.appdatabase.AppProvider;
import com.aldano.music.mp3downloader.base.basemodules.service.exoplayer.media.MusicService;
import com.aldano.music.mp3downloader.userinterface.displaydevicelist.DeviceActivity;

import model.Song;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Issue 9: playback of device songs (short audio files the test writes) in the real MusicService. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {

    private AppProvider db;
    private MusicService service;
    private Object[][] songs;

    /** A short silent WAV file on disk. */
    private static File wav(File dir, String name) throws IOException {
        int samples = 800;
        byte[] data = new byte[44 + samples * 2];
        java.nio.ByteBuffer b = java.nio.ByteBuffer.wrap(data).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVE".getBytes());
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes()).putInt(samples * 2);
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
        return file;
    }

    @Before
    public void setUp() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        db = Room.inMemoryDatabaseBuilder(app, AppProvider.class).allowMainThreadQueries().build();
        AppProvider.Companion.setInstance(db);
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        service = TestSupport.bindMusicService();
        File dir = app.getFilesDir();
        songs = new Object[][]{
                {"1", "Abe", "Adagio", wav(dir, "1.wav").getPath(), "1.wav", 100L, "", 10L, "Apple"},
                {"2", "Abe", "Bolero", wav(dir, "2.wav").getPath(), "2.wav", 100L, "", 10L, "Apple"},
                {"3", "Zed", "Canon", wav(dir, "3.wav").getPath(), "3.wav", 100L, "", 20L, "Zebra"},
        };
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "artist", "title",
                        "_data", "_display_name", "duration", "author", "album_id", "album"});
                for (Object[] row : songs) {
                    cursor.addRow(row);
                }
                return cursor;
            }
            @Override public String getType(Uri uri) { return null; }
            @Override public Uri insert(Uri uri, ContentValues values) { return null; }
            @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
            @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });
    }

    @After
    public void close() {
        db.close();
    }

    private String currentId() {
        return service.player.getCurrentMediaItem() == null ? null : service.player.getCurrentMediaItem().mediaId;
    }

    private DeviceActivity tap(String id) {
        DeviceActivity device = Robolectric.buildActivity(DeviceActivity.class).setup().get();
        waitFor(() -> device.getAdapter().getItemCount() == 3);
        Song song = null;
        int position = -1;
        for (int i = 0; i < device.getAdapter().items.size(); i++) {
            Song s = (Song) device.getAdapter().items.get(i);
            if (s.getMediaId().equals(id)) {
                song = s;
                position = i;
            }
        }
        device.getAdapter().getOnSongClick().invoke(position, song);
        return device;
    }

    @Test
    public void tappingADeviceSongPlaysItInTheService() {
        tap("3");
        try { waitFor(() -> service.player.getCurrentMediaItem() != null); } catch (AssertionError e) {
            throw new AssertionError("pwr=" + service.player.getPlayWhenReady() + " n=" + service.player.getMediaItemCount() + " id=" + currentId()); }
        try { waitFor(() -> service.player.getPlayWhenReady() && service.player.getCurrentMediaItem() != null
                && service.player.getCurrentMediaItem().localConfiguration.uri.getPath().endsWith("/3.wav")); } catch (AssertionError e) {
            throw new AssertionError("2pwr=" + service.player.getPlayWhenReady() + " n=" + service.player.getMediaItemCount() + " id=" + currentId()); }
        assertTrue(service.player.getPlayWhenReady());
    }
}
