package com.aldano.music.mp3downloader;

import static com.aldano.music.mp3downloader.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.aldano.music.mp3downloader.base.basemodules.appdatabase.AppProvider;
import com.aldano.music.mp3downloader.userinterface.displaydevicelist.DeviceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.time.Duration;

/** Issue 6: device songs, albums and history screens over songs the test puts into MediaStore. */
@RunWith(RobolectricTestRunner.class)
public class DeviceAlbumHistoryTest {

    private static final Object[][] SONGS = {
            {"1", "Abe", "Adagio", "/m/1.mp3", "1.mp3", 1000L, "", 10L, "Apple"},
            {"2", "Abe", "Bolero", "/m/2.mp3", "2.mp3", 1000L, "", 10L, "Apple"},
            {"3", "Zed", "Canon", "/m/3.mp3", "3.mp3", 1000L, "", 20L, "Zebra"},
    };

    private AppProvider db;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        db = Room.inMemoryDatabaseBuilder(app, AppProvider.class).allowMainThreadQueries().build();
        AppProvider.Companion.setInstance(db);
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        TestSupport.bindMusicService();
        // The MediaStore provider, answering every audio query with the test's songs.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "artist", "title",
                        "_data", "_display_name", "duration", "author", "album_id", "album"});
                for (Object[] row : SONGS) {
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

    private static void type(EditText field, String text) {
        field.setText(text);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void deviceScreenListsTheSongsAndSearchNarrowsThemToEmpty() {
        DeviceActivity device = Robolectric.buildActivity(DeviceActivity.class).setup().get();
        RecyclerView list = device.findViewById(R.id.rcvDeviceSong);
        waitFor(() -> device.getAdapter().getItemCount() == 3);
        waitFor(() -> list.getAdapter() == device.getAdapter() && list.getChildCount() == 3);

        EditText search = device.findViewById(R.id.edtSearch);
        type(search, "bol");
        waitFor(() -> device.getAdapter().getItemCount() == 1);
        type(search, "zed");
        waitFor(() -> device.getAdapter().getItemCount() == 1);
        type(search, "nothing like it");
        waitFor(() -> device.getAdapter().getItemCount() == 0);
        type(search, "");
        waitFor(() -> device.getAdapter().getItemCount() == 3);
    }
}
