/*
 * Runnable that hands its stored data to the owner's ServiceContext: it calls checkReady, the
 * scheduler's checkOnThread and ensureInitialized in that order, then passes the data to process
 * once Preconditions.checkNotEmpty accepts its a field.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzm;

public final class DeferredSaveTask implements Runnable {
    public final zzm data;
    public final MeasurementOwner owner;

    public DeferredSaveTask(MeasurementOwner measurementOwner, zzm data) {
        this.owner = measurementOwner;
        this.data = data;
    }

    @Override
    public final void run() {
        MeasurementOwner.getServiceContext(this.owner).checkReady();
        ServiceContext service = MeasurementOwner.getServiceContext(this.owner);
        zzm currentData = this.data;
        service.getScheduler().checkOnThread();
        service.ensureInitialized();
        Preconditions.checkNotEmpty(currentData.a);
        service.process(currentData);
    }
}
