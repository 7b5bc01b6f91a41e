/*
 * Service call holding a region count fixed at construction. invoke forwards it to the service's
 * setMonitoredRegionCount, and a RemoteException from the service propagates to the caller.
 */
package unnamed;

import android.os.RemoteException;

import com.ad4screen.sdk.IA4SService;

/**
 * Set the a4s number of monitored region on the IA4SService
 */
public class SetMonitoredRegionCountTask extends ServiceCallTasks.ServiceCall<IA4SService> {

    public final int regionCount;

    public SetMonitoredRegionCountTask(A4SConfiguration config, String name, int regionCount) {
        super(name);
        this.regionCount = regionCount;
    }

    @Override
    public void invoke(IA4SService a4SService) throws RemoteException {
        a4SService.setMonitoredRegionCount(regionCount);
    }
}
