/*
 * Wraps one private SharedPreferences file, looked up from the application context on every call.
 * Each value is stored as the JSON text Gson makes of it, and get parses it back into the class
 * the caller names. All three entry points return the single static PreferenceStore. put saves
 * with apply, so a later get sees the value at once while the disk write finishes in the
 * background.
 */
package preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.aldano.music.mp3downloader.base.AsakApplication;
import com.google.gson.Gson;

/**
 * The app's typed key-value store. Every value, primitives included, is kept in one
 * SharedPreferences file as its JSON text, so a value reads back under the class it was put with.
 *
 * Entry points: {@link #instance} (Kotlin), {@link #getInstance()}, and
 * {@code AppPreferences.Companion.getInstance()} (Java); all give the same store.
 */
public final class AppPreferences {
    public static final PreferenceStore instance = new PreferenceStore();
    public static final Companion Companion = new Companion();

    private AppPreferences() {
    }

    public static PreferenceStore getInstance() {
        return instance;
    }

    public static final class Companion {
        private Companion() {
        }

        public PreferenceStore getInstance() {
            return instance;
        }
    }

    public static final class PreferenceStore {
        private static final String FILE_NAME = "app_preferences";
        private final Gson gson = new Gson();

        private PreferenceStore() {
        }

        /**
         * The same store; RemoteConfig reads through it.
         */
        public PreferenceStore prefs() {
            return this;
        }

        /**
         * The value stored under key as cls, or def when nothing is stored there.
         */
        public <T> T get(String key, Class<T> cls, T def) {
            String json = sharedPreferences().getString(key, null);
            if (json == null) {
                // def is used only when the key is absent. A stored "null" text goes on to Gson,
                // which returns null.
                return def;
            }
            return gson.fromJson(json, cls);
        }

        /**
         * The value stored under key as cls, or null when nothing is stored there.
         */
        public <T> T get(String key, Class<T> cls) {
            return get(key, cls, null);
        }

        public void put(String key, Object value) {
            // gson.toJson(null) is the text "null", so putting null stores that text, and a later
            // get returns null rather than def.
            sharedPreferences().edit().putString(key, gson.toJson(value)).apply();
        }

        public void putBoolean(String key, boolean value) {
            // The value is boxed and stored as JSON text like any other, not as a
            // SharedPreferences boolean, so it must be read back with get and not getBoolean.
            put(key, value);
        }

        private SharedPreferences sharedPreferences() {
            // The file is looked up on each call rather than kept in a field.
            return AsakApplication.Companion.getAppContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        }
    }
}
