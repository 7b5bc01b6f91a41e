package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

/**
 * The measurement values kept in the app's preferences (deferred deep link state, session
 * timeout) and the clock they are stamped with.
 */
public class PreferencesStore {
    public final SharedPreferences preferences;
    public final Clock clock;
    public final BooleanEntry deepLinkRetrieved;
    public final LongEntry deepLinkRetrievalAttempts;
    public final LongEntry sessionTimeout;

    public PreferencesStore(Context context) {
        this.preferences = context.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE);
        this.clock = DefaultClock.getInstance();
        this.deepLinkRetrieved = new BooleanEntry("deferred_analytics_collection", false);
        this.deepLinkRetrievalAttempts = new LongEntry("deep_link_retrieval_attempts", 0L);
        this.sessionTimeout = new LongEntry("session_timeout", 1800000L);
    }

    public static SharedPreferences getPreferences(PreferencesStore store) {
        return store.preferences;
    }

    public Clock getClock() {
        return clock;
    }

    public final class BooleanEntry {
        public final String key;
        public final boolean defaultValue;

        public BooleanEntry(String key, boolean defaultValue) {
            this.key = key;
            this.defaultValue = defaultValue;
        }

        public boolean get() {
            return preferences.getBoolean(key, defaultValue);
        }

        public void set(boolean value) {
            preferences.edit().putBoolean(key, value).apply();
        }
    }

    public final class LongEntry {
        public final String key;
        public final long defaultValue;

        public LongEntry(String key, long defaultValue) {
            this.key = key;
            this.defaultValue = defaultValue;
        }

        public long get() {
            return preferences.getLong(key, defaultValue);
        }

        public void set(long value) {
            preferences.edit().putLong(key, value).apply();
        }
    }
}
