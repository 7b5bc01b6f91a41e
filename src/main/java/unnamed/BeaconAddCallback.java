/*
 * Once the beacon service is available, registers the given beacons with it under the owner's
 * package name. A null service ends the call quietly; a RemoteException is logged and not
 * rethrown.
 */
package unnamed;

import android.os.RemoteException;

import com.ad4screen.sdk.A4S;
import com.ad4screen.sdk.Log;
import com.ad4screen.sdk.plugins.beacons.IBeaconService;
import com.ad4screen.sdk.plugins.model.Beacon;

public class BeaconAddCallback implements A4S.Callback<IBeaconService>{
    public final BeaconManager beaconManager;
    public final Beacon[] beacons;

    public BeaconAddCallback(BeaconManager beaconManager, Beacon[] beacons){
        this.beaconManager = beaconManager;
        this.beacons = beacons;
    }

    @Override
    public void onResult(IBeaconService beaconService) {
        // A null service leaves nothing to register with, so the beacons are dropped without a log
        // entry.
        if(beaconService == null) {
            return;
        }
        try {
            beaconService.add(BeaconManager.resolveOwner(beaconManager).getContext().getPackageName(), beacons);
        } catch (RemoteException e) {
            Log.error("BeaconManager|Error while calling BeaconService methods", e);
        }
    }

    /**
     * A failure to obtain the service is ignored here: nothing is logged and the beacons are not
     * added.
     */
    @Override
    public void onError(int errorCode, String message) {
    }
}
