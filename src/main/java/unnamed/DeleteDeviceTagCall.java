/*
 * Service call that asks a bound IA4SService to delete the stored device tag. tagName goes to the
 * superclass, and a RemoteException propagates out of call.
 */
package unnamed;

import android.os.RemoteException;

import com.ad4screen.sdk.DeviceTag;
import com.ad4screen.sdk.IA4SService;

public class DeleteDeviceTagCall extends ServiceCallTasks.ServiceCall<IA4SService> {
    public final DeviceTag deviceTag;

    public DeleteDeviceTagCall(A4SConfiguration config, String tagName, DeviceTag deviceTag) {
        super(tagName);
        this.deviceTag = deviceTag;
    }

    @Override
    public void call(IA4SService service) throws RemoteException {
        service.deleteDeviceTag(deviceTag);
    }
}
