// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (com.google.firebase:firebase-config, not served): a
// fetch posts to the config server's fetch endpoint under the app's server setting (dravirix.server, the stand-in
// server), and activates the template's values it answers; "NO_CHANGE" keeps the active values.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private static final Executor FETCH = command -> {
        Thread thread = new Thread(command, "remote-config-fetch");
        thread.setDaemon(true);
        thread.start();
    };

    private volatile Map<String, FirebaseRemoteConfigValue> active = Collections.emptyMap();
    private volatile String templateVersion = "";

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /**
     * The settings are ignored here; Firebase applies their fetch timeout and minimum fetch
     * interval.
     */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /** True when a new template was fetched and its values are now active. */
    public Task<Boolean> fetchAndActivate() {
        // Each call fetches at once here, without the minimum fetch interval Firebase enforces.
        return Tasks.call(FETCH, () -> {
            URL url = new URL(System.getProperty("dravirix.server", "https://firebaseremoteconfig.googleapis.com")
                    + "/v1/projects/app/namespaces/firebase:fetch");
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(new JSONObject().put("templateVersion", templateVersion).toString().getBytes(StandardCharsets.UTF_8));
            }
            if (connection.getResponseCode() != 200) {
                throw new IOException("Remote Config fetch failed: HTTP " + connection.getResponseCode());
            }
            JSONObject reply;
            try (InputStream in = connection.getInputStream()) {
                reply = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            if ("NO_CHANGE".equals(reply.optString("state"))) {
                return false;
            }
            Map<String, FirebaseRemoteConfigValue> values = new HashMap<>();
            JSONObject entries = reply.getJSONObject("entries");
            for (Iterator<String> keys = entries.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, new Value(entries.getString(key)));
            }
            active = Collections.unmodifiableMap(values);
            templateVersion = reply.optString("templateVersion");
            return true;
        });
    }

    /**
     * Only fetched values here, empty before the first activation; Firebase also includes in-app
     * defaults set with setDefaultsAsync.
     */
    public Map<String, FirebaseRemoteConfigValue> getAll() {
        return active;
    }

    /** A remote value: its text, read as a boolean, number or text as asked. */
    private static final class Value implements FirebaseRemoteConfigValue {
        private final String text;

        Value(String text) {
            this.text = text;
        }

        @Override
        public String asString() {
            return text;
        }

        @Override
        public boolean asBoolean() {
            // Only true, false (any case), 1 and 0 parse here; Firebase also reads forms like yes,
            // no, on and off.
            if (text.equalsIgnoreCase("true") || text.equals("1")) return true;
            if (text.equalsIgnoreCase("false") || text.equals("0")) return false;
            throw new IllegalArgumentException("not a boolean: " + text);
        }

        @Override
        public long asLong() {
            return Long.parseLong(text.trim());
        }

        @Override
        public double asDouble() {
            return Double.parseDouble(text.trim());
        }

        @Override
        public String toString() {
            return text;
        }
    }
}
