/*
 * Blocks work that requires an unmetered network while the tracked network state is disconnected
 * or metered.
 */
package unnamed;

import android.content.Context;

import androidx.work.NetworkType;

/**
 * Tracks if the network is currently metered or not.
 */
public class NetworkUnmeteredController extends ValueFilter<NetworkStateInfo> {
    public NetworkUnmeteredController(Context context) {
        super(SessionManager2.getInstance(context).getNetworkStateTracker());
    }

    @Override
    public boolean hasConstraint(Profile workSpec) {
        // Only work whose constraints ask for exactly UNMETERED is covered; any other network type
        // returns false.
        return workSpec.constraints.b() == NetworkType.UNMETERED;
    }

    @Override
    public boolean isConstrained(NetworkStateInfo networkStateInfo) {
        // A disconnected network counts as constrained even when it reports itself as unmetered.
        return !networkStateInfo.isConnected() || networkStateInfo.isMetered();
    }

}
