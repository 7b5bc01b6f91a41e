/*
 * Builds one ContainerSession for each tag container; every session shares the same context,
 * measurement proxy, custom evaluator and container id.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.util.VisibleForTesting;

@VisibleForTesting
public final class SessionFactory {
    public final Context context;
    public final MeasurementProxy measurementProxy;
    public final String containerId;
    public final CustomEvaluator customEvaluator;

    public SessionFactory(Context context, MeasurementProxy measurementProxy, CustomEvaluator customEvaluator, String containerId) {
        // Only the application context is kept, so holding this factory does not keep an activity
        // alive.
        this.context = context.getApplicationContext();
        this.measurementProxy = measurementProxy;
        this.customEvaluator = customEvaluator;
        this.containerId = containerId;
    }

    public final ContainerSession createSession(TagContainer container, SessionCallback callback) {
        // The container id goes second here, although the constructor takes it last.
        return new ContainerSession(this.context, this.containerId, container, callback, this.measurementProxy, this.customEvaluator);
    }
}
