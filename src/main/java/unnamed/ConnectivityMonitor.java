/*
 * Implements Glide's monitor. onStart reads the current state and then registers a receiver for
 * CONNECTIVITY_ACTION, and onStop unregisters it. The registered flag makes repeated starts and
 * stops harmless. The static accessors give code holding a monitor access to its connected flag
 * and its listener.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells its listener when the device goes on or off line, while started.
 */
public class ConnectivityMonitor implements com.bumptech.glide.manager.ConnectivityMonitor {

    public final Context context;
    public final ConnectivityListener listener;
    /**
     * One receiver instance serves the monitor's whole life, since unregisterReceiver needs the
     * very instance that was registered.
     */
    public final BroadcastReceiver receiver = new ConnectivityReceiver(this);
    public boolean connected;
    public boolean registered;

    public ConnectivityMonitor(Context context, ConnectivityListener listener) {
        // The registration is made on the application context, so it is not tied to any one
        // screen.
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    public static boolean isConnected(ConnectivityMonitor monitor) {
        return monitor.connected;
    }

    public static boolean setConnected(ConnectivityMonitor monitor, boolean connected) {
        monitor.connected = connected;
        return connected;
    }

    public static boolean checkConnected(ConnectivityMonitor monitor, Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or no active network counts as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static ConnectivityListener getListener(ConnectivityMonitor monitor) {
        return monitor.listener;
    }

    @Override
    public void onStart() {
        if (!registered) {
            // Read before registering, so connected holds a starting value before any broadcast
            // arrives.
            connected = checkConnected(this, context);
            context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            registered = true;
        }
    }

    @Override
    public void onStop() {
        if (registered) {
            context.unregisterReceiver(receiver);
            registered = false;
        }
    }

    @Override
    public void onDestroy() {
        onStop();
    }
}
