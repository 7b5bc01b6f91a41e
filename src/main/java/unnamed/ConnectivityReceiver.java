/*
 * On every broadcast, reads connectivity again through the owning monitor, stores the new state on
 * it, and notifies the monitor's listener only when the state changed.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ConnectivityReceiver extends BroadcastReceiver {
    public final ConnectivityMonitor owner;

    public ConnectivityReceiver(ConnectivityMonitor monitor) {
        this.owner = monitor;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The old state is read before the update so that a change can be detected: false then
        // true calls onConnectivityChanged(true), while true then true calls nothing.
        boolean wasConnected = ConnectivityMonitor.isConnected(this.owner);
        ConnectivityMonitor.setConnected(this.owner, ConnectivityMonitor.checkConnected(this.owner, context));
        if (wasConnected != ConnectivityMonitor.isConnected(this.owner)) {
            ConnectivityMonitor.getListener(this.owner).onConnectivityChanged(ConnectivityMonitor.isConnected(this.owner));
        }
    }
}
