/*
 * Applies a not-roaming network requirement to work, using the app-wide network state tracker.
 */
package unnamed;

import android.content.Context;

import androidx.work.NetworkType;

/**
 * Work that needs a network that is not roaming waits while there is none.
 */
public class NetworkStateTracker extends ValueFilter<NetworkStateInfo> {

    public NetworkStateTracker(Context context) {
        // The state comes from the SessionManager2 singleton, so every instance watches the same
        // source.
        super(SessionManager2.getInstance(context).getNetworkStateTracker());
    }

    @Override
    public boolean hasConstraint(Profile workSpec) {
        // Only work specs whose constraints' b() equals NOT_ROAMING are handled here.
        return workSpec.constraints.b() == NetworkType.NOT_ROAMING;
    }

    @Override
    public boolean isConstrained(NetworkStateInfo state) {
        // Example: a network that is connected but roaming still holds the work back.
        return !state.isConnected() || !state.isNotRoaming();
    }
}
