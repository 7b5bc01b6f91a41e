/*
 * One instance per process holds five ConstraintTracker objects, all built on the application
 * context. Each BroadcastTracker reads its starting value straight from the system in
 * getInstance-free getInitialState. While tracking, it feeds broadcast updates to setState.
 * startTracking registers the receiver and stopTracking unregisters it, so the two calls must come
 * in pairs. getProfile returns the battery-not-low tracker and getProfileState returns the
 * storage-not-low tracker.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.BatteryManager;
import android.os.PowerManager;

/**
 * The trackers of the device conditions that work waits for, one of each per process. Each
 * listens to the system broadcasts of its condition while someone listens to it.
 */
public final class SessionManager2 {
    /**
     * Set by getInstance; the context of the first caller is the one all trackers keep.
     */
    public static SessionManager2 instance;

    public final BatteryChargingTracker batteryChargingTracker;
    public final BatteryNotLowTracker batteryNotLowTracker;
    public final StorageNotLowTracker storageNotLowTracker;
    public final NetworkTracker networkStateTracker;
    public final DeviceIdleTracker deviceIdleTracker;

    public SessionManager2(Context context) {
        // The application context outlives any activity the caller passes in.
        Context appContext = context.getApplicationContext();
        this.batteryChargingTracker = new BatteryChargingTracker(appContext);
        this.batteryNotLowTracker = new BatteryNotLowTracker(appContext);
        this.storageNotLowTracker = new StorageNotLowTracker(appContext);
        this.networkStateTracker = new NetworkTracker(appContext);
        this.deviceIdleTracker = new DeviceIdleTracker(appContext);
    }

    /**
     * Locked on the class so that racing first calls share one instance; later calls ignore their
     * context.
     */
    public static synchronized SessionManager2 getInstance(Context context) {
        if (instance == null) {
            instance = new SessionManager2(context);
        }
        return instance;
    }

    /** Whether the battery is not low. */
    public ConstraintTracker<Boolean> getProfile() {
        return batteryNotLowTracker;
    }

    /** Whether storage is not low. */
    public ConstraintTracker<Boolean> getProfileState() {
        return storageNotLowTracker;
    }

    public ConstraintTracker<Boolean> getBatteryChargingTracker() {
        return batteryChargingTracker;
    }

    public ConstraintTracker<NetworkStateInfo> getNetworkStateTracker() {
        return networkStateTracker;
    }

    public ConstraintTracker<Boolean> getDeviceIdleTracker() {
        return deviceIdleTracker;
    }

    /**
     * A tracker that follows the broadcasts of its filter while it has listeners.
     */
    public abstract static class BroadcastTracker<T> extends ConstraintTracker<T> {
        /**
         * Null intents are dropped; each subclass picks what it needs by the intent's action.
         */
        public final BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null) {
                    onBroadcastReceive(intent);
                }
            }
        };

        public BroadcastTracker(Context context) {
            super(context);
        }

        public abstract IntentFilter getIntentFilter();

        public abstract void onBroadcastReceive(Intent intent);

        @Override
        public void startTracking() {
            // Must be balanced by stopTracking; on Android, unregistering a receiver that is not
            // registered throws IllegalArgumentException.
            appContext.registerReceiver(receiver, getIntentFilter());
        }

        @Override
        public void stopTracking() {
            appContext.unregisterReceiver(receiver);
        }
    }

    public static final class BatteryChargingTracker extends BroadcastTracker<Boolean> {
        public BatteryChargingTracker(Context context) {
            super(context);
        }

        @Override
        public Boolean getInitialState() {
            // Registering a null receiver only returns the current sticky ACTION_BATTERY_CHANGED
            // intent and does not listen.
            Intent intent = appContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            if (intent == null) {
                // With no sticky battery intent, the battery is reported as not charging.
                return false;
            }
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            // A full battery counts as charging as well.
            return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
        }

        @Override
        public IntentFilter getIntentFilter() {
            IntentFilter filter = new IntentFilter();
            // Listens to power connect and disconnect broadcasts rather than battery-changed ones,
            // so level changes do not trigger updates.
            filter.addAction(Intent.ACTION_POWER_CONNECTED);
            filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
            return filter;
        }

        @Override
        public void onBroadcastReceive(Intent intent) {
            if (Intent.ACTION_POWER_CONNECTED.equals(intent.getAction())) {
                setState(true);
            } else if (Intent.ACTION_POWER_DISCONNECTED.equals(intent.getAction())) {
                setState(false);
            }
        }
    }

    public static final class BatteryNotLowTracker extends BroadcastTracker<Boolean> {
        /** Below this share of a full battery, and not charging, the battery counts as low. */
        public static final float BATTERY_LOW_THRESHOLD = 0.15f;

        public BatteryNotLowTracker(Context context) {
            super(context);
        }

        @Override
        public Boolean getInitialState() {
            Intent intent = appContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            if (intent == null) {
                // Unlike the charging tracker, this one answers null rather than false when there
                // is no battery intent.
                return null;
            }
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            // A scale of zero or less gives 0, which counts as low; level 10 on scale 100 gives
            // 0.10, also low.
            float percent = scale > 0 ? level / (float) scale : 0f;
            // The comparison is strict, so exactly 15 of 100 is low and 16 is not. An unknown
            // status counts as not low whatever the level, but a missing status extra reads as -1,
            // which is not the unknown status.
            return status == BatteryManager.BATTERY_STATUS_UNKNOWN || percent > BATTERY_LOW_THRESHOLD;
        }

        @Override
        public IntentFilter getIntentFilter() {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_BATTERY_OKAY);
            filter.addAction(Intent.ACTION_BATTERY_LOW);
            return filter;
        }

        @Override
        public void onBroadcastReceive(Intent intent) {
            if (Intent.ACTION_BATTERY_OKAY.equals(intent.getAction())) {
                setState(true);
            } else if (Intent.ACTION_BATTERY_LOW.equals(intent.getAction())) {
                setState(false);
            }
        }
    }

    public static final class StorageNotLowTracker extends BroadcastTracker<Boolean> {
        public StorageNotLowTracker(Context context) {
            super(context);
        }

        @Override
        public Boolean getInitialState() {
            // Fetches the sticky storage broadcast with the same filter that tracking uses.
            Intent intent = appContext.registerReceiver(null, getIntentFilter());
            // No sticky broadcast means storage has not been reported low.
            return intent == null || !Intent.ACTION_DEVICE_STORAGE_LOW.equals(intent.getAction());
        }

        @Override
        public IntentFilter getIntentFilter() {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_DEVICE_STORAGE_OK);
            filter.addAction(Intent.ACTION_DEVICE_STORAGE_LOW);
            return filter;
        }

        @Override
        public void onBroadcastReceive(Intent intent) {
            if (Intent.ACTION_DEVICE_STORAGE_OK.equals(intent.getAction())) {
                setState(true);
            } else if (Intent.ACTION_DEVICE_STORAGE_LOW.equals(intent.getAction())) {
                setState(false);
            }
        }
    }

    public static final class DeviceIdleTracker extends BroadcastTracker<Boolean> {
        public DeviceIdleTracker(Context context) {
            super(context);
        }

        @Override
        public Boolean getInitialState() {
            PowerManager powerManager = (PowerManager) appContext.getSystemService(Context.POWER_SERVICE);
            // With no power service the device reads as not idle.
            return powerManager != null && powerManager.isDeviceIdleMode();
        }

        @Override
        public IntentFilter getIntentFilter() {
            return new IntentFilter(PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED);
        }

        @Override
        public void onBroadcastReceive(Intent intent) {
            // The idle broadcast is only a signal, so the state is read again from PowerManager.
            setState(getInitialState());
        }
    }

    public static final class NetworkTracker extends BroadcastTracker<NetworkStateInfo> {
        public NetworkTracker(Context context) {
            super(context);
        }

        @Override
        public NetworkStateInfo getInitialState() {
            ConnectivityManager manager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A missing manager or no active network leaves info null, so connected becomes false.
            android.net.NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            boolean connected = info != null && info.isConnected();
            boolean validated = false;
            // validated is true only if the active network has NET_CAPABILITY_VALIDATED.
            if (manager != null && manager.getActiveNetwork() != null) {
                NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
                validated = capabilities != null
                        && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            }
            boolean metered = manager != null && manager.isActiveNetworkMetered();
            // Without network info, notRoaming is false, so having no network reads the same as
            // roaming.
            boolean notRoaming = info != null && !info.isRoaming();
            // Argument order is connected, validated, metered, notRoaming.
            return new NetworkStateInfo(connected, validated, metered, notRoaming);
        }

        @Override
        public IntentFilter getIntentFilter() {
            return new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        }

        @Override
        public void onBroadcastReceive(Intent intent) {
            // The connectivity broadcast is read only as a trigger; the whole state is queried
            // again.
            setState(getInitialState());
        }
    }
}
