package unnamed;

import android.content.SharedPreferences;
import android.util.Pair;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;

import java.util.UUID;

/**
 * Counts values over a time window and keeps one of them. Each recorded value has an equal chance
 * of being the one kept.
 */
public final class TimedCounter {

    /** A persisted, private store for {@code TimedCounter}'s data. */
    public final PreferencesStore store;

    /** The name of the counter. Used to persist the relevant value in the store. */
    public final String key;

    /** The minimum assessment window (in milliseconds). */
    public final long window;

    public TimedCounter(PreferencesStore store, String key, long window) {
        this.store = store;
        // The key must be non-empty and the window positive; otherwise an IllegalArgumentException
        // is thrown.
        Preconditions.checkNotEmpty(key);
        Preconditions.checkArgument(window > 0L);
        this.key = key;
        this.window = window;
    }

    /**
     * Records a value and increments the count. Once a count exists, the stored value is
     * replaced by the new one with a probability of 1 / (count + 1).
     */
    public final void recordValue(String value) {
        // The first recording without a stored start time opens a window.
        if (this.getStartTime() == 0L) reset();

        // A null value is recorded as an empty string.
        String valueToRecord = value == null ? "" : value;

        // Makes each count read and its following write a single step for this instance.
        synchronized (this) {
            long count = PreferencesStore.getPreferences(this.store).getLong(this.getCountKey(), 0L);
            if (count <= 0L) {
                android.content.SharedPreferences.Editor editor = PreferencesStore.getPreferences(this.store).edit();
                editor.putString(this.getValueKey(), valueToRecord);
                editor.putLong(this.getCountKey(), 1L);
                editor.apply();
                return;
            }

            // The mask clears the sign bit, giving a random non-negative long.
            long behaviorTag = UUID.randomUUID().getLeastSignificantBits() & Long.MAX_VALUE;

            // The chance is about 1/(count+1). For example, with count 3 the threshold is MAX/4,
            // so the new value replaces the old one 25% of the time.
            boolean shouldOverwriteValue = (behaviorTag < Long.MAX_VALUE / (count + 1L));
            android.content.SharedPreferences.Editor editor = PreferencesStore.getPreferences(this.store).edit();

            if (shouldOverwriteValue) {
                editor.putString(this.getValueKey(), valueToRecord);
            }
            editor.putLong(this.getCountKey(), count + 1L);
            editor.apply();
        }
    }

    /**
     * Returns {@code null} while the current assessment window has not elapsed. If more than twice
     * the window has passed, the counter is reset and {@code null} is returned. Otherwise returns a
     * {@link Pair} of the stored value and its count (or {@code null} if none is stored) and resets.
     */
    public final Pair<String, Long> getValueWithinWindow() {
        long timeDifference = this.getStartTime();
        // With no start time, the difference is 0 and null is returned. abs() also covers a clock
        // that moved backwards.
        timeDifference = timeDifference == 0L ? 0L : Math.abs(timeDifference - this.store.getClock().currentTimeMillis());
        if (timeDifference < this.window) {
            return null;
        } else if (timeDifference > this.window << 1) {
            reset();
            return null;
        }

        String str = PreferencesStore.getPreferences(this.store).getString(this.getValueKey(), null);
        // Both values are read before reset() removes them.
        long count = PreferencesStore.getPreferences(this.store).getLong(this.getCountKey(), 0L);
        this.reset();

        return (str == null || count <= 0L) ? null : new Pair<>(str, Long.valueOf(count));
    }

    /** Removes persisted data, restarts the counter, and begins a new assessment window. */
    public final void reset() {
        long currentTimeMillis = this.store.getClock().currentTimeMillis();
        SharedPreferences.Editor editor = PreferencesStore.getPreferences(this.store).edit();
        editor.remove(this.getCountKey());
        editor.remove(this.getValueKey());
        editor.putLong(this.getStartKey(), currentTimeMillis);
        // commit() is synchronous, so the new start time is stored before this returns.
        editor.commit();
    }

    /** Get the assessment window's start time, or 0 if none is stored. */
    public final long getStartTime() {
        return PreferencesStore.getPreferences(this.store).getLong(getStartKey(), 0L);
    }

    /** Get the {@code SharedPreferences} key at which we store the assessment window's start time. */
    public final String getStartKey() {
        // Changing these suffixes orphans data already stored under the old keys.
        return String.valueOf(this.key).concat(":start");
    }

    /** Get the {@code SharedPreferences} key at which we store the number of values recorded. */
    public final String getCountKey() {
        return String.valueOf(this.key).concat(":count");
    }

    /** Get the {@code SharedPreferences} key at which we store the recorded value. */
    @VisibleForTesting
    public final String getValueKey() {
        return String.valueOf(this.key).concat(":value");
    }

    // Same as the three-argument constructor; the tag is ignored.
    public TimedCounter(PreferencesStore store, String key, long window, TimedCounterTag tag) {
        this(store, key, window);
    }
}
