/*
 * A deferred service call that passes a bundle of beacon data to the service once it is connected;
 * only the identifier and the bundle are kept.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.ad4screen.sdk.IA4SService;

public class TriggerBeaconsTask extends ServiceConnector.ServiceCall<IA4SService> {

    public final Bundle beaconData;

    public TriggerBeaconsTask(A4SConfiguration a4sConfiguration, String identifier, Bundle beaconData) {
        super(identifier);
        this.beaconData = beaconData;
    }

    @Override
    public void call(IA4SService iA4SService) throws RemoteException {
        // A RemoteException propagates to whatever runs the call.
        iA4SService.triggerBeacons(this.beaconData);
    }
}
