/*
 * Gives the Robolectric tests the device and system behaviour they rely on: a bound MusicService,
 * an empty EventBus, a MediaStore filled from a list, and shadow classes that pass media-session
 * metadata and transport controls between sessions and controllers. Most checks rest on the
 * polling loop in play, which idles the paused main looper, checks a condition and sleeps, so that
 * coroutines on real threads can post their results back; shown and optionSheet are built on it.
 * The three relay shadows share static state: SessionRelay stores the last callback, handler and
 * metadata, ControllerRelay registers its controllers there, and ControlsRelay reads the callback.
 * Call bindMusicService before building a screen that connects to the service.
 */
package com.aldano.music.mp3downloader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.media.MediaBrowserServiceCompat;

import com.aldano.music.mp3downloader.base.basemodules.service.exoplayer.media.MusicService;

import app.songoptions.SongOptionDialog;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import android.content.Context;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaController;
import org.robolectric.shadows.ShadowMediaSession;

import java.lang.reflect.Field;
import java.util.ArrayList;

import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/** Helpers shared by the tests: waiting for work that the app runs on background threads. */
public final class TestSupport {
    private TestSupport() {
    }

    /**
     * The host's part of binding: the media browser that the screens open binds to the real
     * MusicService, created here, as the system would bind it.
     */
    public static MusicService bindMusicService() {
        Application app = RuntimeEnvironment.getApplication();
        // create() runs only onCreate, which is enough for onBind to hand out the browser binder;
        // the service is never started.
        MusicService service = Robolectric.buildService(MusicService.class).create().get();
        // MediaBrowserServiceCompat returns its binder only for an intent whose action is
        // SERVICE_INTERFACE.
        IBinder binder = service.onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE));
        // Every later bindService to this component receives this binder, so the service must be
        // bound before a screen connects; the returned instance lets tests reach its player.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class), binder);
        return service;
    }

    /**
     * The app's event bus as a new process has it. Robolectric empties the main looper between
     * the tests of a class; a bus whose main-thread delivery waited on a dropped message would
     * deliver no main-thread event again.
     */
    public static void freshEventBus() {
        try {
            // Clearing the static defaultInstance makes the next EventBus.getDefault() build a new
            // bus, so subscribers and sticky events from earlier tests are gone.
            Field instance = EventBus.class.getDeclaredField("defaultInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            // If the field is missing or inaccessible, the test fails here instead of running on
            // with the old bus.
            throw new AssertionError(e);
        }
    }

    /** The holder at [position] once [list] is laid out again, as the next frame lays it out. */
    public static androidx.recyclerview.widget.RecyclerView.ViewHolder laidOut(
            androidx.recyclerview.widget.RecyclerView list, int position) {
        // An EXACTLY spec of 1080×1920 sizes the list without a parent; the layout pass then binds
        // holders only for positions inside that window.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Gives null when the position lies outside the laid-out window, so a caller scrolls to it
        // first.
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Runs the main looper until the condition holds (background coroutines run on real threads). */
    public static void waitFor(BooleanSupplier condition) {
        // A step of 0 runs only the main-looper tasks that are already due, without moving the
        // clock.
        play(0, condition);
    }

    /** As waitFor, with the clock moving on 1 ms at a time, so the player's thread plays. */
    public static void play(BooleanSupplier condition) {
        play(1, condition);
    }

    /** As waitFor, with the clock moving on [step] ms at a time. */
    public static void play(long step, BooleanSupplier condition) {
        // The deadline uses the real wall clock, because the paused looper's clock moves only by
        // the steps below.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Each round first runs due tasks and moves the looper clock on by step. With step 1
            // and a 20 ms sleep, about 20 ms of real time passes for each 1 ms of looper time.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(step));
            // The condition is checked after the idle, so a result that a background thread posted
            // to the main looper is already seen.
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // Reached after about 10 s of real time, which is at most about 500 rounds of 20
                // ms sleep.
                throw new AssertionError("condition not reached in 10 s");
            }
            try {
                // The sleep gives background threads real time to finish their work and post it
                // back.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is restored before the test fails.
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }

    /**
     * The device's MediaStore: every audio query answers [rows] (_id, artist, title, _data,
     * _display_name, duration, author, album_id, album), and a delete by uri removes its row.
     */
    public static void mediaStore(List<Object[]> rows) {
        // Every content URI under MediaStore's authority reaches this provider, whatever its
        // volume or table.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            // Projection, selection, arguments and order are all ignored, so every query returns
            // all current rows in the nine fixed columns. Each row array must hold exactly nine
            // values in that order, or MatrixCursor.addRow throws.
            @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "artist", "title",
                        "_data", "_display_name", "duration", "author", "album_id", "album"});
                // The list is read on each query, so rows removed by an earlier delete no longer
                // appear.
                for (Object[] row : rows) {
                    cursor.addRow(row);
                }
                return cursor;
            }
            // getType, insert and update change nothing and report nothing.
            @Override public String getType(Uri uri) { return null; }
            @Override public Uri insert(Uri uri, ContentValues values) { return null; }
            @Override public int delete(Uri uri, String selection, String[] args) {
                String id = String.valueOf(ContentUris.parseId(uri));
                // Needs a mutable list, since removeIf on an immutable list throws. The result is
                // 1 even when several rows share the id and all of them are removed.
                return rows.removeIf(row -> String.valueOf(row[0]).equals(id)) ? 1 : 0;
            }
            @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });
    }

    /**
     * The system's part of media sessions that Robolectric leaves out: the metadata a session sets
     * reaches the controllers (each app's MediaControllerCompat), and the controllers' transport
     * controls reach the session's callback, as the system server relays them.
     */
    @Implements(MediaSession.class)
    public static class SessionRelay extends ShadowMediaSession {
        /**
         * Static, so it is shared by every session and controller in the process. ControllerRelay
         * adds each controller it builds, and nothing here removes them.
         */
        static final List<ControllerRelay> controllers = new ArrayList<>();
        /**
         * The last metadata any session set; a controller built later starts with it.
         */
        static MediaMetadata metadata;
        static MediaSession.Callback callback;
        static Handler handler;

        @Implementation
        protected void setCallback(MediaSession.Callback callback, Handler handler) {
            SessionRelay.callback = callback;
            // Without a handler, callbacks are posted to the main looper, so they run only when a
            // test idles it.
            SessionRelay.handler = handler != null ? handler : new Handler(Looper.getMainLooper());
        }

        @Implementation
        protected void setMetadata(MediaMetadata metadata) {
            // Stored before relaying, so controllers created after this call still receive the
            // metadata.
            SessionRelay.metadata = metadata;
            for (ControllerRelay controller : controllers) {
                // Passes the metadata to the callbacks registered on each controller, as the
                // system server would.
                controller.executeOnMetadataChanged(metadata);
            }
        }
    }

    /** A controller that receives the metadata that {@link SessionRelay} relays. */
    @Implements(MediaController.class)
    public static class ControllerRelay extends ShadowMediaController {
        @Implementation
        @Override
        protected void __constructor__(Context context, MediaSession.Token token) {
            super.__constructor__(context, token);
            // Starts from the session's last metadata, which is null if no session has set any
            // yet.
            setMetadata(SessionRelay.metadata);
            SessionRelay.controllers.add(this);
        }
    }

    /** The transport controls of a controller, delivered to the session's callback. */
    @Implements(MediaController.TransportControls.class)
    public static class ControlsRelay {
        /**
         * Transport calls are dropped when no session has set a callback. Otherwise they are
         * posted, so the callback runs only when that handler's looper is idled, not during the
         * call itself.
         */
        private static void send(Consumer<MediaSession.Callback> call) {
            // Reading the callback into a local keeps a later setCallback from changing which
            // callback receives this post.
            MediaSession.Callback callback = SessionRelay.callback;
            if (callback != null) {
                SessionRelay.handler.post(() -> call.accept(callback));
            }
        }

        @Implementation
        protected void play() {
            send(MediaSession.Callback::onPlay);
        }

        @Implementation
        protected void pause() {
            send(MediaSession.Callback::onPause);
        }

        @Implementation
        protected void playFromMediaId(String mediaId, Bundle extras) {
            // The media id and extras reach onPlayFromMediaId unchanged.
            send(callback -> callback.onPlayFromMediaId(mediaId, extras));
        }
    }

    /** Waits for the activity's fragment of [type] to show its view, as a tab or screen shows it. */
    public static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        // The list carries the match out of the lambda.
        List<T> found = new ArrayList<>();
        waitFor(() -> {
            // Only the activity's own fragment manager is searched, not the child managers of its
            // fragments.
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // A fragment that has been added but has no view yet does not count.
                if (type.isInstance(f) && f.getView() != null) {
                    found.add(type.cast(f));
                }
            }
            return !found.isEmpty();
        });
        // If several fragments match in one round, the first in getFragments order wins.
        return found.get(0);
    }

    /** Waits for the option sheet ("Option") in [manager] to show its song. */
    public static SongOptionDialog optionSheet(FragmentManager manager) {
        waitFor(() -> {
            Fragment f = manager.findFragmentByTag("Option");
            // A fragment of another type under the tag "Option" makes the cast throw.
            return f != null && f.getView() != null && ((SongOptionDialog) f).song != null;
        });
        // The fragment is looked up again because the lambda cannot return it.
        return (SongOptionDialog) manager.findFragmentByTag("Option");
    }

    /** A silent WAV (mono, 16 bits, 8000 samples a second) of [samples] samples. */
    public static byte[] wav(int samples) {
        // The size is a 44-byte header plus 2 bytes per sample, e.g. 8000 samples give 16044
        // bytes, or one second. RIFF fields are little-endian.
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + samples * 2).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        // The RIFF size counts everything after its own 8 bytes: 36 header bytes plus the data.
        b.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVE".getBytes());
        // The fmt chunk is 16 bytes: PCM format 1, one channel, 8000 Hz, a byte rate of 16000
        // (8000 × 2 bytes), block align 2 and 16 bits.
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16);
        // allocate fills the buffer with zeros, so every sample is zero and the sound is silent.
        b.put("data".getBytes()).putInt(samples * 2);
        return b.array();
    }
}
