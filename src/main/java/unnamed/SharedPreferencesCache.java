/*
 * Caches the full contents of a SharedPreferences file and serves single lookups from that
 * snapshot, with one shared instance per file name. getInstance creates and registers instances
 * under the class lock. The listener registered in the constructor drops the snapshot, invalidates
 * the FlagValue caches and notifies the listeners, and the next getValue reloads the snapshot with
 * getAll. clearInstances unregisters every listener and empties the registry, so later getInstance
 * calls build new objects.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class SharedPreferencesCache implements ValueCache
{
    /**
     * Keyed by the full name passed to getInstance, prefix included, so "flags" and
     * "direct_boot:flags" are separate entries.
     */
    public static final Map<String, SharedPreferencesCache> instances;
    public final SharedPreferences preferences;
    public final SharedPreferences.OnSharedPreferenceChangeListener changeListener;
    public final Object cacheLock;
    /**
     * Volatile so that getValue can read it without locking; null means the next read reloads it.
     */
    public volatile Map<String, ?> cachedValues;
    public final List<ChangeNotifier> listeners;
    
    static {
        instances = new ArrayMap<>();
    }
    
    public SharedPreferencesCache(final SharedPreferences preferences) {
        super();
        this.cacheLock = new Object();
        this.listeners = new ArrayList<ChangeNotifier>();
        // The snapshot is dropped under cacheLock, while the listeners are notified under this
        // object's monitor, so notifying them never holds cacheLock.
        this.changeListener = (sharedPreferences, key) -> {
            synchronized (this.cacheLock) {
                this.cachedValues = null;
                FlagValue.invalidateCaches();
            }
            synchronized (this) {
                for (final ChangeNotifier listener : this.listeners) {
                    listener.notifyChanged();
                }
            }
        };
        (this.preferences = preferences).registerOnSharedPreferenceChangeListener(this.changeListener);
    }
    
    public static SharedPreferencesCache getInstance(final Context context, final String s) {
        // On devices with direct boot, a locked user gets null for names without the
        // "direct_boot:" prefix, because credential-protected storage can't be read before unlock;
        // prefixed names are always served.
        if (DirectBootUtils.isDirectBootSupported() && !s.startsWith("direct_boot:") && !DirectBootUtils.isUserUnlocked(context)) {
            return null;
        }
        synchronized (SharedPreferencesCache.class) {
            SharedPreferencesCache sharedPreferencesCache;
            if ((sharedPreferencesCache = SharedPreferencesCache.instances.get(s)) == null) {
                // The prefix is stripped to get the file name, so "direct_boot:flags" opens
                // "flags" in device-protected storage when it is supported and in the normal
                // context otherwise. Mode 0 is MODE_PRIVATE.
                sharedPreferencesCache = new SharedPreferencesCache(s.startsWith("direct_boot:") ? (DirectBootUtils.isDirectBootSupported() ? context.createDeviceProtectedStorageContext() : context).getSharedPreferences(s.substring("direct_boot:".length()), 0) : context.getSharedPreferences(s, 0));
                SharedPreferencesCache.instances.put(s, sharedPreferencesCache);
            }
            return sharedPreferencesCache;
        }
    }
    
    /**
     * Being static synchronized, this uses the same class lock as the block in getInstance.
     */
    public static synchronized void clearInstances() {
        final Iterator<SharedPreferencesCache> iterator = SharedPreferencesCache.instances.values().iterator();
        while (iterator.hasNext()) {
            final SharedPreferencesCache sharedPreferencesCache = iterator.next();
            sharedPreferencesCache.preferences.unregisterOnSharedPreferenceChangeListener(sharedPreferencesCache.changeListener);
        }
        SharedPreferencesCache.instances.clear();
    }
    
    @Override
    public final Object getValue(final String s) {
        // Double-checked reload: the volatile field is read once without locking, then read again
        // under cacheLock, so concurrent callers don't each call getAll.
        Map<String, ?> map = this.cachedValues;
        if (map == null) {
            synchronized (this.cacheLock) {
                map = this.cachedValues;
                if (map == null) {
                    map = (Map<String, ?>)this.preferences.getAll();
                    this.cachedValues = map;
                }
            }
        }
        if (map != null) {
            // A key that isn't present yields null, the same as when no snapshot exists.
            return map.get(s);
        }
        return null;
    }
}
