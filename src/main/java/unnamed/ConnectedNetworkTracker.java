/*
 * Fed by the network state tracker of the SessionManager2 instance for the context. A work spec
 * counts only when the value its constraints give through b() is exactly NetworkType.CONNECTED.
 * Such work is held back while the latest state reports no connection.
 */
package unnamed;

import android.content.Context;

import androidx.work.NetworkType;

/**
 * Work that needs any network waits while none is connected.
 */
public class ConnectedNetworkTracker extends ValueFilter<NetworkStateInfo> {

    public ConnectedNetworkTracker(Context context) {
        super(SessionManager2.getInstance(context).getNetworkStateTracker());
    }

    @Override
    public boolean hasConstraint(Profile workSpec) {
        return workSpec.constraints.b() == NetworkType.CONNECTED;
    }

    @Override
    public boolean isConstrained(NetworkStateInfo state) {
        return !state.isConnected();
    }
}
