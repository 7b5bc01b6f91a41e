/*
 * Process-wide remote config whose values come only from a default map read from an XML resource.
 * fetch always returns a failed task, and activateFetched always returns false. setDefaults parses
 * entry, key and value elements into a fresh map. When no app context exists yet, it only
 * remembers the resource id, and getString or getKeysByPrefix read that resource on their first
 * call after the context appears.
 */
package unnamed;

import android.content.Context;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Stand-in for the remote config client: there is no remote config service here, so every fetch
 * fails with that reason, nothing is ever activated, and the values are the defaults set from the
 * app's XML.
 */
public class FirebaseRemoteConfig {
    public static FirebaseRemoteConfig instance;

    public final Map<String, String> defaults = new HashMap<>();
    public FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    /**
     * Resource id still waiting to be read once a context exists; 0 means nothing is pending.
     */
    public int pendingDefaults;

    /**
     * Creates the single instance lazily; the method is synchronized so that two first callers
     * cannot make two instances.
     */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
    }

    public Info getInfo() {
        return new Info(settings);
    }

    /**
     * Reads the defaults from an XML resource of entry elements, each with a key and a value.
     */
    public void setDefaults(int xmlResourceId) {
        Context context = AppContextHolder.appContext;
        // Set before the app's context is known (the start fetches early): read on first use
        if (context == null) {
            pendingDefaults = xmlResourceId;
            return;
        }
        pendingDefaults = 0;
        Map<String, String> values = new HashMap<>();
        XmlResourceParser parser = context.getResources().getXml(xmlResourceId);
        try {
            String tag = null;
            String key = null;
            String value = null;
            // The last start tag decides where TEXT goes: text under key or value is stored, and
            // any end tag clears the tag. The end of an entry commits the pair and starts fresh.
            // An entry without a key is dropped, and one without a value maps to the empty string.
            // A later duplicate key replaces the earlier one.
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) {
                        key = parser.getText();
                    } else if ("value".equals(tag)) {
                        value = parser.getText();
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) {
                        values.put(key.trim(), value == null ? "" : value.trim());
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
            }
        } catch (Exception e) {
            // Parsing stops at the failure, but the entries collected before it are still
            // installed below.
            DebugLog.logErrorWithThrowable("RemoteConfig", "Could not read the remote config defaults", e);
        } finally {
            parser.close();
        }
        // The map is replaced under the same lock the lookups use, so a reader never sees it half
        // filled.
        synchronized (this) {
            defaults.clear();
            defaults.putAll(values);
        }
    }

    public Task<Void> fetch(long cacheExpirationSeconds) {
        Task<Void> task = new Task<>();
        // The task is returned already failed with this exception; no work is started.
        task.setException(new IllegalStateException("No remote config service is available"));
        return task;
    }

    /**
     * Makes fetched values current; false when there are none, which is always the case here.
     */
    public boolean activateFetched() {
        return false;
    }

    public synchronized String getString(String key) {
        readPendingDefaults();
        String value = defaults.get(key);
        // A missing key reads as the empty string, never null.
        return value == null ? "" : value;
    }

    public final void readPendingDefaults() {
        if (pendingDefaults != 0 && AppContextHolder.appContext != null) {
            setDefaults(pendingDefaults);
        }
    }

    public boolean getBoolean(String key) {
        // After trimming and lower-casing, true, 1, yes, on, y and t count as true. Every other
        // value is false, and so is a missing key, which reads as the empty string.
        String value = getString(key).trim().toLowerCase(java.util.Locale.ROOT);
        return "true".equals(value) || "1".equals(value) || "yes".equals(value) || "on".equals(value)
                || "y".equals(value) || "t".equals(value);
    }

    public synchronized Set<String> getKeysByPrefix(String prefix) {
        readPendingDefaults();
        Set<String> keys = new TreeSet<>();
        for (String key : defaults.keySet()) {
            if (key.startsWith(prefix)) {
                keys.add(key);
            }
        }
        return keys;
    }

    /**
     * The state of the client, with the settings it uses.
     */
    public static class Info {
        public final FirebaseRemoteConfigSettings configSettings;

        public Info(FirebaseRemoteConfigSettings configSettings) {
            this.configSettings = configSettings;
        }

        public FirebaseRemoteConfigSettings getConfigSettings() {
            return configSettings;
        }
    }
}
