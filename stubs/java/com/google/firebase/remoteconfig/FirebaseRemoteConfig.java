// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (served only as firebase-config
// 21.5.0, whose fetch needs Google's servers and takes no address setting). The "server" here is a JSON
// file named by the system property `remoteconfig.file`: one object of parameter names to values
// ({"code2": "19", "isForce2": "false", ...}; numbers and booleans are taken as their text).
// fetchAndActivate() reads it and makes its values active, and fails (FirebaseRemoteConfigException)
// without the setting or a readable file. The file is read at every call: with no server to spare, the
// settings' minimum fetch interval is kept but not applied. Values are read as Remote Config reads them:
// the active value, else the default, else "" / false / 0; getBoolean is true for 1, true, t, yes, y, on
// and false for 0, false, f, no, n, off, empty (any case), and getLong takes only whole numbers.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Pattern;

public class FirebaseRemoteConfig {

    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;

    private static final Pattern TRUE_REGEX = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE_REGEX = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        // Needs no FirebaseApp, unlike Remote Config, whose getInstance() throws
        // IllegalStateException when the default FirebaseApp has not been initialized.
        return INSTANCE;
    }

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        this.defaults.clear();
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            Object value = entry.getValue();
            this.defaults.put(entry.getKey(),
                    value instanceof byte[] ? new String((byte[]) value, StandardCharsets.UTF_8) : String.valueOf(value));
        }
        return Tasks.forResult(null);
    }

    /** Reads the file that `remoteconfig.file` names and activates its values; true once they are active. */
    public Task<Boolean> fetchAndActivate() {
        String file = System.getProperty("remoteconfig.file");
        if (file == null || file.isEmpty()) {
            return Tasks.forException(new FirebaseRemoteConfigException(
                    "Fetch failed: no Remote Config source; set the system property remoteconfig.file"));
        }
        Map<String, String> fetched = new HashMap<>();
        try {
            JSONObject json = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                fetched.put(key, json.getString(key));
            }
        } catch (IOException | JSONException e) {
            return Tasks.forException(new FirebaseRemoteConfigException("Fetch failed: " + file, e));
        }
        synchronized (this) {
            active.clear();
            active.putAll(fetched);
        }
        // Always true after a successful read, unlike Remote Config, which gives false when the
        // fetched values were already active.
        return Tasks.forResult(true);
    }

    public String getString(String key) {
        String value = value(key);
        return value == null ? DEFAULT_VALUE_FOR_STRING : value;
    }

    public synchronized boolean getBoolean(String key) {
        for (String value : new String[]{active.get(key), defaults.get(key)}) {
            if (value == null) continue;
            if (TRUE_REGEX.matcher(value).matches()) return true;
            if (FALSE_REGEX.matcher(value).matches()) return false;
        }
        return DEFAULT_VALUE_FOR_BOOLEAN;
    }

    public synchronized long getLong(String key) {
        for (String value : new String[]{active.get(key), defaults.get(key)}) {
            if (value == null) continue;
            try {
                return Long.parseLong(value);
            } catch (NumberFormatException ignored) {
                // not a whole number: the next source is tried
            }
        }
        return DEFAULT_VALUE_FOR_LONG;
    }

    private synchronized String value(String key) {
        String value = active.get(key);
        return value != null ? value : defaults.get(key);
    }
}
