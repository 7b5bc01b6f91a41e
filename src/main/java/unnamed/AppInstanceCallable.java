/*
 * Callable that runs a measurement data-store query on whichever thread executes it. The query is
 * keyed by the request's field and the stored package name and app id, and the query result is
 * what the task returns.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzm;

import java.util.concurrent.Callable;

public final class AppInstanceCallable implements Callable {
    public final MeasurementOwner owner;
    public final zzm request;
    public final String packageName;
    public final String appId;

    @Override
    public final Object call() throws Exception {
        // The service is fetched again for the query, but ensureReady must run first so the data
        // store is usable when queried.
        MeasurementOwner.getService(this.owner).ensureReady();
        return MeasurementOwner.getService(this.owner).getDataStore().query(this.request.a, this.packageName, this.appId);
    }

    public AppInstanceCallable(
            MeasurementOwner owner,
            zzm request,
            String packageName,
            String appId) {
        this.owner = owner;
        this.request = request;
        this.packageName = packageName;
        this.appId = appId;
    }
}
