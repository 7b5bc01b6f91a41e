/*
 * A BeaconManager only carries its Owner, which resolveOwner hands out statically; add wraps this
 * manager and the given beacons into a new BeaconAddCallback.
 */
package unnamed;

import android.content.Context;

import com.ad4screen.sdk.plugins.model.Beacon;

/**
 * Hands the beacons to watch to the beacon plugin's service.
 */
public class BeaconManager {

    /** What the beacon manager works for. */
    public interface Owner {
        Context getContext();
    }

    public final Owner owner;

    public BeaconManager(Owner owner) {
        this.owner = owner;
    }

    public static Owner resolveOwner(BeaconManager manager) {
        return manager.owner;
    }

    public BeaconAddCallback add(Beacon[] beacons) {
        return new BeaconAddCallback(this, beacons);
    }
}
