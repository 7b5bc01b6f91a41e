/*
 * When run, it lets the owner transform a measurement event for the given app info, ensures the
 * owner's service is initialized, and then hands that service the transformed event with the same
 * app info.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzan;
import com.google.android.gms.measurement.internal.zzm;

public final class ServiceTask2 implements Runnable {

    public final MeasurementOwner owner;
    public final zzan event;
    public final zzm appInfo;

    public ServiceTask2(MeasurementOwner owner, zzan event, zzm appInfo) {
        this.owner = owner;
        this.event = event;
        this.appInfo = appInfo;
    }

    @Override
    public final void run() {
        zzan modifiedEvent = this.owner.transformEvent(this.event, this.appInfo);
        MeasurementOwner.getService(this.owner).ensureInitialized();
        MeasurementOwner.getService(this.owner).handleEvent(modifiedEvent, this.appInfo);
    }

}
