// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (firebase-config), which is
// not served here. Only the members the project calls, plus setDefaultsAsync for in-app defaults.
//
// The values come from a setting on this machine: the JSON object in the file named by the system
// property "remote.config.file", or, when that property is unset, the file remote_config.json in the
// app's files dir. A key missing there falls back to the in-app defaults (setDefaultsAsync), then to
// the SDK defaults (0, false, ""). The file is read when the instance is created and again by every
// fetchAndActivate(), whose Task completes successfully on the main looper, as the SDK's does.
package com.google.firebase.remoteconfig;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

public class FirebaseRemoteConfig {
    public static final String CONFIG_FILE_PROPERTY = "remote.config.file";
    public static final String CONFIG_FILE_NAME = "remote_config.json";

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    /**
     * Held in memory only; the SDK also keeps activated values on disk across restarts.
     */
    private volatile Map<String, String> active;

    private FirebaseRemoteConfig() {
        active = readConfigFile();
    }

    /**
     * Needs no FirebaseApp, unlike the SDK, whose getInstance throws IllegalStateException when
     * the default app is not initialised.
     */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /**
     * Re-reads the file. The values are active at once; the Task completes with true on the main
     * looper.
     */
    public Task<Boolean> fetchAndActivate() {
        // Never fails or is throttled and always gives true, unlike the SDK, which fetches over
        // the network, honours a minimum fetch interval and gives false when nothing new was
        // activated.
        active = readConfigFile();
        return completeOnMainLooper(Boolean.TRUE);
    }

    /**
     * Nothing is fetched apart from fetchAndActivate, so there is never anything new to activate:
     * the Task completes with false on the main looper.
     */
    public Task<Boolean> activate() {
        return completeOnMainLooper(Boolean.FALSE);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaultsMap) {
        synchronized (defaults) {
            defaults.clear();
            for (Map.Entry<String, Object> entry : defaultsMap.entrySet()) {
                // Every value goes through String.valueOf, so a byte[] gives its array text,
                // whereas the SDK decodes a byte[] default as a string.
                defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return completeOnMainLooper(null);
    }

    public long getLong(String key) {
        Long value = asLong(active.get(key));
        if (value == null) {
            value = asLong(getDefault(key));
        }
        return value == null ? 0L : value;
    }

    public boolean getBoolean(String key) {
        Boolean value = asBoolean(active.get(key));
        if (value == null) {
            value = asBoolean(getDefault(key));
        }
        return value != null && value;
    }

    public String getString(String key) {
        String value = active.get(key);
        if (value == null) {
            value = getDefault(key);
        }
        return value == null ? "" : value;
    }

    private String getDefault(String key) {
        synchronized (defaults) {
            return defaults.get(key);
        }
    }

    private <T> Task<T> completeOnMainLooper(T result) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> source.setResult(result));
        return source.getTask();
    }

    private static Long asLong(String value) {
        if (value == null) {
            return null;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            try {
                return (long) Double.parseDouble(value.trim());
            } catch (NumberFormatException e2) {
                return null;
            }
        }
    }

    // The SDK's spellings of true and false; anything else is not a boolean.
    private static Boolean asBoolean(String value) {
        if (value == null) {
            return null;
        }
        switch (value.trim().toLowerCase(Locale.ROOT)) {
            case "1":
            case "true":
            case "t":
            case "yes":
            case "y":
            case "on":
                return Boolean.TRUE;
            case "0":
            case "false":
            case "f":
            case "no":
            case "n":
            case "off":
            case "":
                return Boolean.FALSE;
            default:
                return null;
        }
    }

    /**
     * The file's top-level keys with their values as text; an absent or unreadable file gives no
     * values.
     */
    private static Map<String, String> readConfigFile() {
        Map<String, String> values = new HashMap<>();
        File file = configFile();
        if (file == null || !file.isFile()) {
            return values;
        }
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            JSONObject json = new JSONObject(text);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = json.get(key);
                values.put(key, value == JSONObject.NULL ? null : String.valueOf(value));
            }
        } catch (Exception e) {
            values.clear();
        }
        return values;
    }

    private static File configFile() {
        String path = System.getProperty(CONFIG_FILE_PROPERTY);
        if (path != null && !path.isEmpty()) {
            return new File(path);
        }
        Application application = currentApplication();
        return application == null ? null : new File(application.getFilesDir(), CONFIG_FILE_NAME);
    }

    // The SDK finds its app through FirebaseApp; the stand-in asks the running process for it.
    private static Application currentApplication() {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            return (Application) activityThread.getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
